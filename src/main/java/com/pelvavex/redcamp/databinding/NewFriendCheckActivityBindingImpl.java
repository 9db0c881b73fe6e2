/*
 * Binds the new-friend check screen to a NewFriendCheckViewModel and a LoadingInterface, and
 * passes both into an included state layout. The setters and the LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * rereads the view model's refreshState and loading LiveData, and updates only the views whose
 * bits are set. Bit 0x20 comes from invalidateAll and matches every mask, so the constructor's
 * call to invalidateAll makes the first pass bind everything. Local field ids 0, 1 and 2 stand for
 * the include, refreshState and loading.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class NewFriendCheckActivityBindingImpl extends NewFriendCheckActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_state"}, new int[]{3}, new int[]{R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newFriendTitleBar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public NewFriendCheckActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a six-element array whose indices match the
        // casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NewFriendCheckActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local field ids 0 to 2, which onFieldChange maps to the state layout,
        // vm.refreshState and vm.loading.
        super(bindingComponent, root, 3
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initialisers, so mDirtyFlags ends up as 0x20 rather than its
        // all-ones start value, and the first pass takes every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any single bits, because 0x20 on its own
                // already matches every mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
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
        // A pending included binding also counts, because executeBindings ends by running it.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 goes to setVm and id 5 to setRefresh. Any other id returns false. An object of the
        // wrong type for 4 or 5 fails at the cast.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.chatmessage.viewmodel.NewFriendCheckViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.chatmessage.viewmodel.NewFriendCheckViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 falls inside masks 0x2a, 0x2c and 0x28. So a new vm makes both LiveData be
            // reread and observed again, and sends vm to the state layout, but it does not send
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
            // Bit 0x10 appears only in mask 0x30, so a new refresh is just handed on to the state
            // layout and nothing is reread from the view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding's LiveData observers follow the same lifecycle as
        // this one.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots return false, which reports no change.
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
        // Only fieldId 0 is accepted. Bit 0x1 is in none of executeBindings' masks, so this change
        // leads only to executeBindingsOn(stateLayout).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        // Bit 0x2 lies only in mask 0x2a, so just the refresh state is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // Bit 0x4 lies only in mask 0x2c, so just the state layout's visibility is recomputed.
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
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> vmLoading = null;
        com.pelvavex.redcamp.view.chatmessage.viewmodel.NewFriendCheckViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue = 0;
        java.lang.Integer vmRefreshStateGetValue = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        boolean vmLoadingInt1 = false;
        int vmLoadingInt1ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer vmLoadingGetValue = null;

        // 0x2e is the union of the two LiveData masks, so the view model is not read at all when
        // only refresh or the include changed.
        if ((dirtyFlags & 0x2eL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // This is called even when vmRefreshState is null, so slot 1 follows the
                    // current LiveData and a replaced vm's LiveData stops driving this binding.
                    updateLiveDataRegistration(1, vmRefreshState);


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
                    // Slot 2 is registered the same way, keyed to the loading LiveData.
                    updateLiveDataRegistration(2, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                    vmLoadingInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue)) == (1);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmLoadingInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                    vmLoadingInt1ViewGONEViewVISIBLE = ((vmLoadingInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {

            // For example, a refreshState holding 2 passes 2. A null vm or a null value passes 0,
            // through safeUnbox.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // For example, a loading value of 1 gives GONE. A value of 0, any other number, or
            // null (unboxed to 0) gives VISIBLE.
            this.stateLayout.getRoot().setVisibility(vmLoadingInt1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // refresh and vm are pushed into the included binding, which does its own binding work
            // inside executeBindingsOn.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.stateLayout.setVm(vm);
        }
        // This runs last, after vm and refresh were pushed, so the included layout binds the new
        // values in this same pass.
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
