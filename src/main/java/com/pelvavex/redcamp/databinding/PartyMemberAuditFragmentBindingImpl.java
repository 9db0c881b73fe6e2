/*
 * Binds the party-member audit fragment's views to a PartyMemberAuditViewModel and a
 * LoadingInterface using dirty bits. The included state layout takes local field 0, and the two
 * LiveData fields take ids 1 and 2. The bits are 0x2 for refresh state, 0x4 for loading, 0x8 for
 * vm, 0x10 for the callback and 0x20 for full invalidation. Setters and callbacks set bits under
 * the lock, and executeBindings clears them and pushes refresh state to the refresh layout and
 * visibility, vm and callback to the state layout.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class PartyMemberAuditFragmentBindingImpl extends PartyMemberAuditFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots. Slot 0, the root RelativeLayout, includes layout_state into slot
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view is found by id into slot 3; slot 1 is cast to the refresh layout by
        // the constructor.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public PartyMemberAuditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into the four-slot array, then hands it to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PartyMemberAuditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the local fields: the state layout (0), vm.refreshState (1) and vm.loading
        // (2), matching the cases of onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone means everything, because every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the included binding too, so a full rebind reaches it.
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set here, including the all-ones starting value, or
            // while the state layout still has work pending.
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
        // Only ids 4 and 5 are accepted; any other id returns false.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberAuditViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberAuditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new vm falls under the 0x2a, 0x2c and 0x28 masks. Both LiveData fields are re-read
            // and the vm is forwarded to the state layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x10 is tested only by 0x30, so a new callback alone is simply forwarded.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner for its LiveData observers.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids not listed here report no change.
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
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    // Bit 0x1 appears in none of the masks in executeBindings, so a pass started
                    // only by this bit runs just the final executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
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
        synchronized(this) {
            // Copies and clears the flags in one locked step, so bits set during the pass are kept
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmLoadingGetValue = null;
        int vmLoadingBooleanViewGONEViewVISIBLE = 0;
        com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberAuditViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer vmRefreshStateGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmRefreshState = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        boolean vmLoadingBoolean = false;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;

        // 0x2e covers refresh state, loading, vm and full invalidation. A pass for the callback
        // alone (0x10) skips every read.
        if ((dirtyFlags & 0x2eL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Observes the refresh-state LiveData under local id 1. With no vm, null is
                    // passed.
                    updateLiveDataRegistration(1, vmRefreshState);


                    // A missing LiveData or value leaves vmRefreshStateGetValue null, which
                    // safeUnbox turns into 0.
                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGetValue = vmRefreshState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmRefreshState = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // Observes the loading LiveData under local id 2.
                    updateLiveDataRegistration(2, vmLoading);


                    // Only a loading value of 1 hides the state layout with GONE. For example, 0
                    // or null gives 0 after safeUnbox, so the layout stays VISIBLE.
                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                    vmLoadingBoolean = (androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue)) == (1);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmLoadingBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                    vmLoadingBooleanViewGONEViewVISIBLE = ((vmLoadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Sends the unboxed refresh state, 0 when none is available, to the refresh layout.
        if ((dirtyFlags & 0x2aL) != 0) {

            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshState);
        }
        // Uses the visibility computed in the 0x2c block.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.stateLayout.getRoot().setVisibility(vmLoadingBooleanViewGONEViewVISIBLE);
        }
        // Forwards the callback when it changed or on a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        // Forwards the vm when it changed or on a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {

            this.stateLayout.setVm(vm);
        }
        // Runs the state layout's pending work after its variables and visibility are set.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
