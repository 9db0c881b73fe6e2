/*
 * Connects an order-list layout to an OrderListViewModel and a LoadingInterface through a set of
 * dirty bits. The setters, invalidateAll and the two LiveData callbacks each set bits under the
 * object's lock. executeBindings takes and clears those bits, reads vm.refreshState and vm.loading
 * only when their bits are set, and pushes the results to the refresh layout and to the included
 * state layout's binding. The included binding shares this binding's lifecycle owner, invalidation
 * and pending check, and it is executed at the end of each pass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class OrderListActivityBindingImpl extends OrderListActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. Slot 1, the RelativeLayout, includes layout_state, and that
        // layout's binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {R.layout.layout_state});
        // Views in this table are found by id: the title bar goes into slot 4 and the recycler
        // view into slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @Nullable
    public final com.pelvavex.redcamp.databinding.LayoutStateBinding mboundView11;

    public OrderListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into the six-slot array described by the two static tables, then
        // hands the array to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public OrderListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: vm.refreshState under id 0 and vm.loading
        // under id 1, matching the cases in onFieldChange. The array indices used here must match
        // the static tables.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone stands for everything, because every
                // mask tested in executeBindings (0x17, 0x15, 0x16, 0x18, 0x14) includes it.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full rebind also reaches the state layout.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set here, including the all-ones starting value, or while
        // the included binding still has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 4 and 5 are accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.jifen.viewmodel.OrderListViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.jifen.viewmodel.OrderListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is part of the 0x15, 0x16 and 0x14 masks. A new vm therefore re-reads both
            // LiveData fields and is passed on to the included binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x8 is tested only by the 0x18 mask, so setting the callback alone just forwards
            // it to the included binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding's LiveData observers follow the same
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the ones passed to updateLiveDataRegistration in
        // executeBindings. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        // Only a whole-object change counts. It sets bit 0x1, which the 0x15 mask picks up to
        // re-read the refresh state.
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives during the
            // pass sets fresh bits for a later pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLoadingBooleanViewGONEViewVISIBLE = 0;
        java.lang.Integer vmRefreshStateGetValue = null;
        com.pelvavex.redcamp.view.jifen.viewmodel.OrderListViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmRefreshState = 0;
        boolean vmLoadingBoolean = false;
        java.lang.Integer vmLoadingGetValue = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;

        // 0x17 covers the vm, both LiveData fields and full invalidation. A change to the callback
        // alone (0x8) skips all reads.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Points the observer under local id 0 at the current LiveData. When vm is
                    // null, null is passed here.
                    updateLiveDataRegistration(0, vmRefreshState);


                    // A null LiveData or a null value leaves vmRefreshStateGetValue null, and
                    // safeUnbox then yields 0.
                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGetValue = vmRefreshState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmRefreshState = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(1, vmLoading);


                    // Only the value 1 counts as loading. For example, 1 makes vmLoadingBoolean
                    // true and the state layout GONE, while 0, 2 or null leave it VISIBLE.
                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                    vmLoadingBoolean = (androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue)) == (1);
                if((dirtyFlags & 0x16L) != 0) {
                    if(vmLoadingBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                    vmLoadingBooleanViewGONEViewVISIBLE = ((vmLoadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Applies the visibility computed in the 0x16 block to the included layout's root view.
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView11.getRoot().setVisibility(vmLoadingBooleanViewGONEViewVISIBLE);
        }
        // Passes the callback on when it changed or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView11.setRefresh(refresh);
        }
        // The included binding receives the same view model when the vm changed or on a full
        // rebind.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView11.setVm(vm);
        }
        // setRefreshState receives the unboxed integer, which is 0 when there is no vm, no
        // LiveData or no value.
        if ((dirtyFlags & 0x15L) != 0) {

            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshState);
        }
        // Runs the included binding's pending work after its variables and visibility have been
        // set in this pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
