/*
 * Binds the to-audit fragment. Two LiveData values on the view model drive the refresh layout
 * state and the visibility of the included state layout, while vm and the refresh callback are
 * handed down to that included binding. Setters and LiveData callbacks only set bits in
 * mDirtyFlags. executeBindings snapshots those bits, re-reads just the values whose masks match,
 * and runs the included binding last. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the included binding too.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class PartyMemberToAuditFragmentBindingImpl extends PartyMemberToAuditFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0 includes layout_state, whose binding goes to slot 2. The
        // refresh layout fills slot 1, and the RecyclerView, found by id, fills slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public PartyMemberToAuditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PartyMemberToAuditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observables: the state layout binding (id 0), vm.refreshState (id 1) and
        // vm.loading (id 2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The refresh layout's tag is cleared like the root's; the RecyclerView, mapped by id, is
        // left as is.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 appears in every mask executeBindings tests, so a full invalidate
                // rewrites all four targets. The included binding is invalidated as well.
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
        // Work pending only in the included layout still counts, because executeBindings runs it.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 4 is vm and id 5 is refresh; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: id of the "vm" variable, 5: id of the "refresh" variable
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberToAuditViewModel) variable);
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so its LiveData-based bindings share this
        // fragment's lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberToAuditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 makes executeBindings re-read both LiveData fields and pass vm down to the
            // included layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x10 reaches only the stateLayout.setRefresh step, through mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                        // Bit 0x1 is in none of the masks in executeBindings, so it changes no
                        // view here. It still makes a rebind pending, and every pass ends by
                        // running the included binding.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A refreshState value change sets 0x2, which selects only the refresh-state read and write
     * (mask 0x2a).
     */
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
    /**
     * A loading value change sets 0x4, which selects only the loading read and the visibility
     * write (mask 0x2c).
     */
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the pass works on one vm and one refresh reference
        // throughout.
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        int vmRefreshStateAndroidxDatabindingViewDataBindingSafeUnboxInt = 0;
        int vmLoadingViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoading1 = 0;
        com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberToAuditViewModel Vm = mVm;
        java.lang.Integer vmLoadingGet = null;
        java.lang.Integer vmRefreshStateGet = null;

        // 0x2e is the union of the refreshState, loading, vm and full-invalidate bits. A change to
        // the refresh callback alone (0x10) therefore skips all LiveData reads.
        if ((dirtyFlags & 0x2eL) != 0) {


                    if ((dirtyFlags & 0x2aL) != 0) {

                            if (Vm != null) {
                                // read vm.refreshState
                                vmRefreshState = Vm.getRefreshState();
                            }
                            // Registering each pass moves observation to the LiveData that vm
                            // currently returns, and a null vm drops it. LiveData updates are only
                            // observed once a lifecycle owner is set.
                            updateLiveDataRegistration(1, vmRefreshState);


                            // A null LiveData or null value leaves the Integer null, which
                            // safeUnbox turns into 0.
                            if (vmRefreshState != null) {
                                // read vm.refreshState.getValue()
                                vmRefreshStateGet = vmRefreshState.getValue();
                            }


                            // read ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                            vmRefreshStateAndroidxDatabindingViewDataBindingSafeUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGet);
                    }
                    if ((dirtyFlags & 0x2cL) != 0) {

                            if (Vm != null) {
                                // read vm.loading
                                vmLoading = Vm.getLoading();
                            }
                            updateLiveDataRegistration(2, vmLoading);


                            // The same null handling applies here. Example: a loading value of 1
                            // gives GONE, while 0, 2 or null (unboxed to 0) all give VISIBLE.
                            if (vmLoading != null) {
                                // read vm.loading.getValue()
                                vmLoadingGet = vmLoading.getValue();
                            }


                            // read ViewDataBinding.safeUnbox(vm.loading.getValue())
                            androidxDatabindingViewDataBindingSafeUnboxVmLoading1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGet);
                            // Bits 0x80 and 0x40 record which branch was taken in the local copy
                            // only; they are never written back to mDirtyFlags.
                            if ((androidxDatabindingViewDataBindingSafeUnboxVmLoading1) == (1)) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }


                            // read ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                            vmLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmLoading1) == (1)) ? (View.GONE) : (View.VISIBLE);
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {

            // The unboxed int is passed to the refresh layout whenever refreshState, vm or the
            // full-invalidate bit is dirty.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateAndroidxDatabindingViewDataBindingSafeUnboxInt);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Visibility is applied to the included layout's root view, hiding the whole state
            // layout while loading equals 1.
            this.stateLayout.getRoot().setVisibility(vmLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // vm is passed down only when vm or the full-invalidate bit is set, so a LiveData
            // change alone does not reassign the child's vm.
            this.stateLayout.setVm(Vm);
        }
        // Runs the included binding after its variables are set, so it sees the values assigned in
        // this pass.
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
        flag 6 (0x40L): vm.loading value is not 1
        flag 7 (0x80L): vm.loading value is 1
    flag mapping end*/
}
