/*
 * Binds the course list fragment layout to its view model and a loading callback, and drives an
 * included state layout. Setters and LiveData callbacks record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the object lock and re-reads
 * only what changed. It then applies the refresh state to the refresh layout, shows or hides the
 * state layout from the loading value, passes vm and refresh down, and runs the included bindings.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the included binding as
 * well.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class MyKeChengListFragmentBindingImpl extends MyKeChengListFragmentBinding  {

    /**
     * Seven view slots are used; the view in slot 1 hosts one included layout_state, and that
     * included binding is placed in slot 3.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        // Views without expressions are located by id: kc_ej_tab_rv in slot 4, header in slot 5
        // and recyclerView in slot 6, matching the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.kc_ej_tab_rv, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public MyKeChengListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array in one walk of the tree, which the
        // three-argument constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MyKeChengListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: the included binding (0), vm.refreshState
        // (1) and vm.loading (2). Slot 2 is the refresh layout, while slots 0 and 1 are kept only
        // as fields of this class.
        super(bindingComponent, root, 3
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers used to find these views; setRootTag lets a later
        // bind on the same root return this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation so the first pass evaluates everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x20 is in every mask tested in executeBindings, so it
                // alone selects a full rebind.
                mDirtyFlags = 0x20L;
        }
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any local bit is set or the included layout reports pending work.
        synchronized(this) {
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
        // Only ids 4 and 5 are accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.kecheng.viewmodel.MyKeChengListViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.kecheng.viewmodel.MyKeChengListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x2a, 0x2c and 0x28, so the next pass re-reads both LiveData
            // values from the new view model and passes it to the included layout, without passing
            // refresh again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's own LiveData observation follows the same lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Unknown localFieldId values return false, so no rebind is requested for them.
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        // Only field id 0 marks a change. Bit 0x1 matches no mask in executeBindings, so it only
        // leads to the final executeBindingsOn(stateLayout).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        // Bit 0x2 is covered only by mask 0x2a, so just the refresh layout is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // Bit 0x4 is covered only by mask 0x2c, so just the state layout's visibility is updated.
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
        // Snapshot and reset happen together under the lock, so a change made during this pass
        // sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.kecheng.viewmodel.MyKeChengListViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        java.lang.Integer vmRefreshStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue = 0;
        boolean vmLoadingInt1 = false;
        int vmLoadingInt1ViewGONEViewVISIBLE = 0;
        java.lang.Integer vmLoadingGetValue = null;

        // 0x2e combines invalidate all, vm, vm.refreshState and vm.loading, the cases where vm has
        // to be read.
        if ((dirtyFlags & 0x2eL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                // Called even with null: that removes the previous observer in slot 1, while a
                // non-null LiveData is observed so its changes reach onChangeVmRefreshState.
                updateLiveDataRegistration(1, vmRefreshState);


                    // A null view model or null value becomes 0 through safeUnbox, and 0 is what
                    // setRefreshState then receives.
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
                // Slot 2 follows the same rule for vm.loading, feeding onChangeVmLoading.
                updateLiveDataRegistration(2, vmLoading);


                    // Example: a loading value of 1 yields GONE; 0, 3 or null yield VISIBLE, since
                    // null unboxes to 0.
                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                    vmLoadingInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue) == 1;
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmLoadingInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // the state layout is hidden while loading == 1
                    vmLoadingInt1ViewGONEViewVISIBLE = ((vmLoadingInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Example: with only 0x10 set after setRefresh, only mask 0x30 matches, so just the
        // included refresh is updated and nothing is read from vm.
        if ((dirtyFlags & 0x2aL) != 0) {

                com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                this.stateLayout.getRoot().setVisibility(vmLoadingInt1ViewGONEViewVISIBLE);
        }
        // refresh reaches the included layout only after setRefresh or a full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {

                this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                this.stateLayout.setVm(vm);
        }
        // Executes the included layout's pending bindings in this same pass, including those
        // raised by the setters just above.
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
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): vm.loading != 1 (View.VISIBLE)
        flag 7 (0x80L): vm.loading == 1 (View.GONE)
    flag mapping end*/
}
