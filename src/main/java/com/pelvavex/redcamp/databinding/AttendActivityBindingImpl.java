/*
 * Concrete binding for attend_activity that pushes the view model's refreshState and loading
 * LiveData, and the refresh callback, into the views. Setters and LiveData change callbacks only
 * OR bits into mDirtyFlags under the object's lock and then request a rebind. executeBindings
 * later snapshots and clears those bits, re-reads only the values whose bits are set, and applies
 * them to the refresh layout, to the included state layout and to that layout's root visibility.
 * The included binding shares this binding's lifecycle owner and invalidation, and it is executed
 * at the end of every pass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class AttendActivityBindingImpl extends AttendActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all; slot 1, the RelativeLayout, includes layout_state, and that
        // included binding is stored at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {R.layout.layout_state});
        // The recycler view is located by its id and stored at index 4, rather than being found by
        // a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public AttendActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 5 slots: 0 the LinearLayout root, 1 the
        // RelativeLayout, 2 the SmartRefreshLayout, 3 the state layout binding and 4 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AttendActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots, matching the three cases in onFieldChange: 0 stateLayout,
        // 1 vm.refreshState and 2 vm.loading.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        // Associates this binding with the root view, so a later lookup of the binding from that
        // view returns this instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x20 on its own selects every branch in
                // executeBindings, because each mask used there (0x2e, 0x2a, 0x2c, 0x28, 0x30)
                // contains it.
                mDirtyFlags = 0x20L;
        }
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has dirty bits or when the included state layout still has
            // its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 4 and 5 belong to this layout; any other id returns false, so the
        // caller can tell that the variable was not taken.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesListViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 re-reads refreshState (mask 0x2a) and loading (mask 0x2c), and passes vm on
            // to the state layout (mask 0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x10 falls only under mask 0x30, so a new callback just re-runs
            // stateLayout.setRefresh.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so LiveData observed by the included layout follows the same
        // lifecycle as this binding.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; returning true
        // records the change and leads to a rebind.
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
        // Only fieldId 0 counts as a change; any other field id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmRefreshStateGetValue = 0;
        java.lang.Integer vmLoadingGetValue = null;
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesListViewModel vm = mVm;
        int vmLoadingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmLoading = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmRefreshState = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueBoolean1 = false;

        // 0x2e combines refreshState 0x2, loading 0x4, vm 0x8 and full invalidation 0x20.
        if ((dirtyFlags & 0x2eL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Moves the observation in slot 1 to the current LiveData; when vm is null,
                    // null is passed and the old observation is dropped.
                    updateLiveDataRegistration(1, vmRefreshState);


                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshState.getValue());
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(2, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue) == 1;
                if((dirtyFlags & 0x2cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueBoolean1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                    vmLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueBoolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The state layout receives the same vm only when vm changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x28L) != 0) {

            this.stateLayout.setVm(vm);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Hands the refresh layout and the unboxed state integer to
            // NormalBindKt.setRefreshState.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Hides or shows the whole included state layout, based on the loading value computed
            // above.
            this.stateLayout.getRoot().setVisibility(vmLoadingViewGONEViewVISIBLE);
        }
        // Runs the included binding after its variables were set in this pass, so it renders with
        // the new vm and refresh values.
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
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
