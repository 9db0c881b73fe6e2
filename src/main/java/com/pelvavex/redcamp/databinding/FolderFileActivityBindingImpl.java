/*
 * Concrete binding for folder_file_activity that keeps the view model's refresh-state and loading
 * LiveData wired to the views. Setting vm, setting refresh, a change in either LiveData, or
 * invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits and redoes only the work whose mask they hit. The loading value shows or hides
 * the included state layout, and the refresh state is pushed into the SmartRefreshLayout. vm and
 * refresh are forwarded to the state layout's own binding, which is executed last. LiveData is
 * observed only after a lifecycle owner has been set.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class FolderFileActivityBindingImpl extends FolderFileActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root LinearLayout, 1 the RelativeLayout, 2 the refresh
        // layout, 3 the included layout_state binding, 4 the title bar and 5 the recycler view.
        // The include entry places layout_state under slot 1 and stores its binding in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public FolderFileActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FolderFileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields: 0 is the included state binding, 1 is vm.refreshState and 2 is
        // vm.loading. These match the cases in onFieldChange and the ids passed to
        // updateLiveDataRegistration.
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
        // Clears the scan markers on the root, on its RelativeLayout child and on the refresh
        // layout; setRootTag then records this binding on root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. It is part of every mask in executeBindings, so
                // assigning it, rather than ORing it in, already selects every branch.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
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
        // Work pending only in the included binding also counts, because executeBindings finishes
        // by running that binding.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel Vm) {
            // Bit 0x8 falls in every vm-dependent mask (0x2e, 0x2a, 0x2c and 0x28). The next pass
            // therefore re-reads both LiveData, moves the observers to the new model's instances
            // and forwards the model to the state layout.
            this.mVm = Vm;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
            // Bit 0x10 is hit only by mask 0x30, so changing refresh alone just forwards the
            // callback to the state layout.
            this.mRefresh = Refresh;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that the included binding can observe its own LiveData as well.
        super.setLifecycleOwner(lifecycleOwner);
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies the watched source that changed: 0 is the state binding, 1 is
        // refreshState and 2 is loading. Each handler sets its bit only for fieldId 0 and then
        // returns true to ask for a rebind; any other id is ignored.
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
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmRefreshStateGetValue = 0;
        com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;
        int vmLoadingGetValue = 0;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        boolean vmLoadingGetValueInt1 = false;
        int vmLoadingGetValueInt1ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;

        // The bits are 0x2 refreshState, 0x4 loading, 0x8 vm, 0x10 refresh and 0x20 full rebind.
        // For example, if only loading changed, dirtyFlags is 0x4: 0x4 & 0x2e and 0x4 & 0x2c are
        // nonzero but 0x4 & 0x2a is zero, so only the loading branch runs again.
        if ((dirtyFlags & 0x2eL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Moves the slot 1 observer to the current refreshState, or drops it when vm
                    // or its LiveData is null, so updates from a replaced model stop reaching this
                    // binding.
                    updateLiveDataRegistration(1, vmRefreshState);


                    // safeUnbox turns a null value into 0, so a missing state is passed on as 0.
                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGetValue = safeUnbox(vmRefreshState.getValue());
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
                        vmLoadingGetValue = safeUnbox(vmLoading.getValue());
                    }


                    // read vm.loading.getValue() == 1
                    vmLoadingGetValueInt1 = (vmLoadingGetValue) == (1);
                // 0x80 marks loading == 1 and 0x40 marks any other value; the bits only record
                // which branch was chosen in this pass.
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmLoadingGetValueInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
                    vmLoadingGetValueInt1ViewGONEViewVISIBLE = (vmLoadingGetValueInt1) ? (View.GONE) : (View.VISIBLE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2cL) != 0) {

            // A loading value of 1 hides the state layout, and anything else shows it, including
            // the 0 that a null model or null value produces. For example, loading posting 1 gives
            // GONE, while posting 2 gives VISIBLE.
            this.stateLayout.getRoot().setVisibility(vmLoadingGetValueInt1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The refresh-state integer goes to a SmartRefreshLayout adapter, which receives 0
            // when vm, the LiveData or its value is null.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The state layout's variables are set only when their own bit or a full rebind is
            // present. A change in a LiveData value alone does not reset them.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.stateLayout.setVm(vm);
        }
        // Runs the included binding after its variables have been set, so it binds against this
        // pass's vm and refresh.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
