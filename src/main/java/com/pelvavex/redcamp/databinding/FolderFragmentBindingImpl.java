/*
 * Binds a fragment layout of a refresh container, a list and an included state layout to a
 * FolderDataViewModel and a LoadingInterface. Setters and LiveData observers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and recomputes only the outputs whose bits are set. The view model's refresh state drives
 * refreshLayout, and its loading value hides or shows the included state layout. vm and refresh
 * are pushed into that included binding before its own bindings run, and the constructor ends with
 * invalidateAll so the first pass binds everything.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Three observed sources map to local field ids 0, 1 and 2 in onFieldChange, which matches the
 * count of 3 handed to the superclass constructor.
 */
public class FolderFragmentBindingImpl extends FolderFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four view slots in all: slot 0, the root, contains the included layout_state, whose
        // binding lands in slot 2 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list has an id but no expression, so it is found by id into slot 3; slot 1 holds the
        // refresh layout.
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FolderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 4-element array by slot index; the
        // second constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FolderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared once the views sit in fields, and setRootTag links root to this binding
        // instance.
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // With vm and refresh still null, the first pass shows the state layout and passes refresh
        // state 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones start value. 0x20 is the
                // catch-all bit that every mask in executeBindings includes (0x2c, 0x2a, 0x30,
                // 0x28), so this bit alone forces every output to be recomputed.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so hasPendingBindings stays true until both
        // have executed.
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
        // Own flags may be clear while the included state layout still has work queued; either one
        // counts as pending.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched by value: 4 goes to setVm and 5 to setRefresh. Any other id returns
        // false so the caller knows the variable is not part of this layout, and an object of the
        // wrong type for 4 or 5 fails the cast.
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
        // The field is written outside the lock; only the ORing of bit 0x8 happens under it, so
        // bits set by other setters are not lost.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property id 4 is the same id setVariable maps to vm.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface refresh) {
        this.mRefresh = refresh;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its own LiveData with the same lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration (1 for refreshState,
        // 2 for loading), or 0 for the included binding. Returning true tells the caller a rebind
        // is needed.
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
        // Only field id 0 marks the included layout dirty (bit 0x1); other ids return false and
        // trigger nothing.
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

    /**
     * Bit 0x1 appears in none of the masks below, because the included layout's own work is run by
     * executeBindingsOn at the end regardless.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change arriving mid-pass sets fresh bits
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataBindJavaUtilFrameworkViewVISIBLEVmLoading3 = 0;
        com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer javaLangIntegerUnboxVmRefreshStateGetValue8 = null;
        int javaLangIntegerUnboxVmRefreshState9 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        boolean dataBindJavaUtilFrameworkViewVISIBLEVmLoading10 = false;
        java.lang.Integer vmLoadingGetValue = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;

        // 0x2c = vm (0x8) | vm.loading (0x4) | catch-all (0x20), so visibility is recomputed only
        // when one of these changed.
        if ((dirtyFlags & 0x2cL) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // The observer is re-registered at slot 2 on every pass, so a new vm moves
                // observation to its loading LiveData. With a null vm, null is passed and any
                // earlier observation is dropped.
                updateLiveDataRegistration(2, vmLoading);


                // Example: a loading value of 1 gives GONE; 0, 2, or a null value (which safeUnbox
                // turns into 0) gives VISIBLE.
                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }


                // read vm.loading.getValue() == 1
                dataBindJavaUtilFrameworkViewVISIBLEVmLoading10 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue) == 1;
            if((dirtyFlags & 0x2cL) != 0) {
                if(dataBindJavaUtilFrameworkViewVISIBLEVmLoading10) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // read vm.loading.getValue() == 1 ? android.view.View.GONE : android.view.View.VISIBLE
                    dataBindJavaUtilFrameworkViewVISIBLEVmLoading3 = ((dataBindJavaUtilFrameworkViewVISIBLEVmLoading10) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x2a = vm | vm.refreshState | catch-all; a null vm, LiveData or value yields state 0
        // through safeUnbox.
        if ((dirtyFlags & 0x2aL) != 0) {



                if (vm != null) {
                    // read vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                updateLiveDataRegistration(1, vmRefreshState);


                if (vmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    javaLangIntegerUnboxVmRefreshStateGetValue8 = vmRefreshState.getValue();
                }


                // read safeUnbox(vm.refreshState.getValue())
                javaLangIntegerUnboxVmRefreshState9 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangIntegerUnboxVmRefreshStateGetValue8);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // NormalBindKt.setRefreshState gets refreshLayout and the unboxed int, never null.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, javaLangIntegerUnboxVmRefreshState9);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Visibility is set on the included layout's root view, since stateLayout is a
            // binding, not a View.
            this.stateLayout.getRoot().setVisibility(dataBindJavaUtilFrameworkViewVISIBLEVmLoading3);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // 0x30 = refresh | catch-all: the included layout receives the same LoadingInterface
            // held here.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // 0x28 = vm | catch-all; the same vm object is handed to the included binding.
            this.stateLayout.setVm(vm);
        }
        // This runs last, after refresh and vm have been pushed down, so the included layout binds
        // with the values set in this pass.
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
    flag mapping end*/
}
