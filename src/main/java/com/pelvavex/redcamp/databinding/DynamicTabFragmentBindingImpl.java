/*
 * Concrete binding for dynamic_tab_fragment that keeps the refresh layout and an included
 * layout_state binding in step with a DynamicTabViewModel. It watches the view model's
 * refreshState and loading LiveData in slots 0 and 1. A LiveData change, a new vm, a new refresh
 * or invalidateAll each sets its own bit in mDirtyFlags and schedules a rebind. executeBindings
 * takes and clears the bits under the lock and re-reads only what those bits need. It then
 * forwards vm and refresh to the include, sets the include's visibility and the refresh state, and
 * finally runs the include's own bindings.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class DynamicTabFragmentBindingImpl extends DynamicTabFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include, layout_state, which is stored at slot 2. The
        // bindings array has four slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // recyclerView is found by id at slot 3. refreshLayout at slot 1 is found through its
        // binding tag.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final com.pelvavex.redcamp.databinding.LayoutStateBinding mboundView01;

    public DynamicTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DynamicTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the refreshState LiveData in slot 0 and the loading LiveData in slot
        // 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2];
        // Registers the include as a child so its pending bindings are tracked together with this
        // one.
        setContainedBinding(this.mboundView01);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 means refresh everything. It is part of every mask tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, because this binding is the only place its variables are
        // set.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings also count as pending when only the include has work left.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 5 select vm and refresh. Other ids return false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicTabViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicTabViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData observers follow the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Both LiveData hold Integer. The slot number matches the one used in
                // updateLiveDataRegistration in executeBindings.
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        // A fieldId of 0 signals that the whole value changed, which is what a LiveData update
        // reports. Returning true tells the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmRefreshStateGetValue1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue = 0;
        com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicTabViewModel vm = mVm;
        java.lang.Integer vmRefreshStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        java.lang.Integer vmLoadingGetValue = null;

        // 0x17 combines the full-refresh, vm, loading and refreshState bits. When only refresh
        // changed (0x8), the view model reads are skipped.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 covers full refresh, a new vm or a refreshState change. For example, a
            // refreshState update sets only 0x1, so only this branch runs.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Called even with null so that a removed vm drops the old observer. A
                    // non-null LiveData gets an observer that later calls onFieldChange with slot
                    // 0.
                    updateLiveDataRegistration(0, vmRefreshState);


                    // With no vm or a null value, vmRefreshStateGetValue stays null, and safeUnbox
                    // turns it into 0.
                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGetValue = vmRefreshState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                    vmRefreshStateGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
            // 0x16 covers full refresh, a new vm or a loading change.
            if ((dirtyFlags & 0x16L) != 0) {
                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // As with slot 0, passing null here removes any observer from a previous view
                    // model.
                    updateLiveDataRegistration(1, vmLoading);


                    // A missing vm or a null value leaves the unboxed loading value at 0.
                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
                // A loading value of 1 hides the state layout. Any other value, including 0 from
                // null, shows it.
                this.mboundView01.getRoot().setVisibility((androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue==(1))? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs on 0x18, which is a full refresh or a new refresh value.
            this.mboundView01.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Runs on 0x14, which is a full refresh or a new vm.
            this.mboundView01.setVm(vm);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Receives the unboxed refresh state, for example 0 when refreshState holds null.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetValue1);
        }
        // Runs after the include's variables are set, so it binds with the new values.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
