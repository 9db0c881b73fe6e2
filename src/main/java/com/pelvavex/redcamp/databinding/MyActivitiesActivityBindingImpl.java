/*
 * Drives the my-activities screen from a MyActivitiesViewModel and a LoadingInterface. The view
 * model's refreshState LiveData sets the state of the pull-to-refresh layout, and its loading
 * LiveData shows or hides the included layout_state view. Both variables are also passed down to
 * that included binding. Setters and LiveData changes set bits in mDirtyFlags and request a
 * rebind; executeBindings reads the flags once, updates only the views whose inputs changed, then
 * runs the included binding's pending work. Invalidation, pending checks and the lifecycle owner
 * are forwarded to the included binding so it stays in step with this one.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.redcamp.R;

public class MyActivitiesActivityBindingImpl extends MyActivitiesActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. Slot 1, the RelativeLayout, contains the layout_state include, which
        // goes into slot 3 as its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {R.layout.layout_state});
        // The title bar and the list have no binding expressions, so they are found by id and put
        // in slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public MyActivitiesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The resulting array holds the root in 0, the RelativeLayout in 1, the refresh layout in
        // 2, the included state binding in 3, the title bar in 4 and the list in 5. The next
        // constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MyActivitiesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the included binding, 1 for refreshState and 2 for
        // loading.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is in every mask used in executeBindings (0x2a, 0x2c, 0x30 and
                // 0x28), so it forces a full pass. The included binding is invalidated as well, so
                // its own values are rebound.
                mDirtyFlags = 0x20L;
        }
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included layout also counts, because it is run from this binding's
        // executeBindings.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the view model and id 5 the refresh callback, matching the ids sent by setVm and
        // setRefresh. Any other id returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.activities.viewmodel.MyActivitiesViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.MyActivitiesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in masks 0x2a, 0x2c and 0x28. A new view model therefore re-reads both
            // LiveData values and is passed on to the state layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x10 only reaches mask 0x30, so changing the callback just forwards it to the
            // state layout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registrations are observed through a lifecycle owner, so the owner is passed on
        // to stateLayout for the LiveData it binds.
        super.setLifecycleOwner(lifecycleOwner);
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches slot 0 for the included binding and the slots given to
        // updateLiveDataRegistration, 1 and 2. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is in none of the masks below, so this change leads to a pass
                        // that only reaches executeBindingsOn(stateLayout).
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 reaches mask 0x2a, so the refresh state is re-read and
                        // re-applied.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 reaches mask 0x2c, so the loading value is re-read and the state
                        // view's visibility is recomputed.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps any change that arrives during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue = 0;
        com.pelvavex.redcamp.view.activities.viewmodel.MyActivitiesViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer vmRefreshStateGetValue = null;
        boolean vmLoadingEqualsValue1 = false;
        int vmLoadingEqualsValue1ViewGONEViewVISIBLE = 0;
        java.lang.Integer vmLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;

        if ((dirtyFlags & 0x2eL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Registering on every pass moves observation to the LiveData of the current
                    // view model. A null view model registers null, leaving slot 1 unobserved.
                    updateLiveDataRegistration(1, vmRefreshState);


                    // When the LiveData or its value is null, vmRefreshStateGetValue stays null
                    // and safeUnbox turns it into 0. The refresh layout then receives state 0.
                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGetValue = vmRefreshState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(2, vmLoading);


                    // A null loading LiveData or a null value unboxes to 0, which is not 1, so the
                    // state view is shown.
                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                    vmLoadingEqualsValue1 = (androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue)) == (1);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmLoadingEqualsValue1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
                    vmLoadingEqualsValue1ViewGONEViewVISIBLE = ((vmLoadingEqualsValue1) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Worked example: a refreshState change alone gives dirtyFlags 0x2. 0x2 & 0x2a is
        // non-zero, while 0x2 & 0x2c, 0x2 & 0x30 and 0x2 & 0x28 are zero. Only setRefreshState
        // runs, followed by the included binding.
        if ((dirtyFlags & 0x2aL) != 0) {
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // A loading value of 1 gives View.GONE and hides the whole included state view. Any
            // other value, including a missing one, gives View.VISIBLE.
            this.stateLayout.getRoot().setVisibility(vmLoadingEqualsValue1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.stateLayout.setVm(vm);
        }
        // Runs the included binding's pending work after the new vm and refresh have been handed
        // to it, so both bindings update in the same pass.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.refreshState
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm
        flag 4 (0x10L): refresh
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
