/*
 * Binds the wen_juan_list_activity layout. Five slots are mapped from the layout, and pending work
 * is kept as bits in mDirtyFlags. executeBindings recomputes only the values whose inputs changed,
 * then applies them to the refresh layout and to the included state binding mboundView11. Bits 0x1
 * and 0x2 mark changes in vm.refreshState and vm.loading; 0x4 and 0x8 mark new vm and refresh
 * variables; 0x10 marks a full invalidate. The included binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WenJuanListActivityBindingImpl extends WenJuanListActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the RelativeLayout, includes layout_state, whose binding is stored in slot 3.
        // recyclerView is found by id into slot 4, and no binding writes to it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] { com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @Nullable
    public final com.pelvavex.redcamp.databinding.LayoutStateBinding mboundView11;

    // General variables
    public long mDirtyFlags = -1L;

    public WenJuanListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WenJuanListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the LiveData ids 0 and 1 handled in
        // onFieldChange. Slot 2 holds the refresh layout.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3];
        // Registering the included binding as a child routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView11);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask tested in executeBindings, so the next pass
                // rewrites all values.
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        boolean variableSet = true;
        // Ids 4 and 5 match the notifyPropertyChanged calls in setVm and setRefresh. Any other id
        // returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.wenjuan.viewmodel.WenJuanListViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.wenjuan.viewmodel.WenJuanListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in the refreshState, loading and mboundView11.setVm masks, so a new vm
            // causes both LiveData values to be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x8 feeds only mboundView11.setRefresh, through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        // Only whole-object changes (BR._all) mark a bit. Other field ids return false and request
        // no rebind.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change that arrives mid-pass set a
        // new bit and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.loading.get() == 1
        boolean vmLoadingGetJavaLangIntegerInt1 = false;
        // vm.refreshState
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        // vm.loading
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        // vm.refreshState.get() ?: 0
        int vmRefreshStateGetJavaLangIntegerInt0 = 0;
        // vm.refreshState.get()
        java.lang.Integer vmRefreshStateGet = null;
        // vm
        com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;
        // refresh
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        // vm.loading.get()
        java.lang.Integer vmLoadingGet = null;
        // vm.loading.get() == 1 ? 8 : 0
        int vmLoadingGetJavaLangIntegerInt1Int8Int0 = 0;

        // 0x17 combines the full-invalidate, vm, loading and refreshState bits; any of them means
        // values must be read from vm.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Re-registering slot 0 moves observation to the current vm's LiveData, or
                    // drops it when vm or the LiveData is null.
                    updateLiveDataRegistration(0, vmRefreshState);


                    // A null LiveData or a null value reaches the refresh layout as 0 through
                    // safeUnbox.
                    if (vmRefreshState != null) {
                        // read vm.refreshState.get()
                        vmRefreshStateGet = vmRefreshState.getValue();
                    }


                    // read vm.refreshState.get() ?: 0
                    vmRefreshStateGetJavaLangIntegerInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGet);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(1, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.get()
                        vmLoadingGet = vmLoading.getValue();
                    }


                    // read vm.loading.get() == 1
                    vmLoadingGetJavaLangIntegerInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGet) == (1);
                // 0x40 and 0x20 record the branch taken for loading == 1, in the local copy only.
                // No later test here reads them.
                if((dirtyFlags & 0x16L) != 0) {
                    // Example: loading 1 hides the state layout with visibility 8 (View.GONE). A
                    // value of 0, any other value, or null shows it with 0 (View.VISIBLE).
                    if(vmLoadingGetJavaLangIntegerInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.loading.get() == 1 ? 8 : 0
                    vmLoadingGetJavaLangIntegerInt1Int8Int0 = ((vmLoadingGetJavaLangIntegerInt1) ? (8) : (0));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView11.getRoot().setVisibility(vmLoadingGetJavaLangIntegerInt1Int8Int0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView11.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // vm is held here through the PagedViewModel type. It is passed to the included
            // binding whenever it changes or everything is invalidated.
            this.mboundView11.setVm(vm);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetJavaLangIntegerInt0);
        }
        // Runs the included binding's pending work now, so the visibility, refresh and vm just set
        // on it apply in this pass.
        executeBindingsOn(mboundView11);
    }
}
