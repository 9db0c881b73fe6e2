/*
 * Implements the room_list_fragment binding. Besides the vm and refresh variables, it watches two
 * LiveData values of the list view model. Each input owns one bit of mDirtyFlags; setters,
 * LiveData changes and changes in the included layout set bits, and executeBindings runs only the
 * updates those bits select. refreshState is unboxed and passed to a helper that drives the
 * SmartRefreshLayout. loading decides whether the included state layout is visible, and vm and
 * refresh are forwarded into that included binding before it runs.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.room.viewmodel.RoomListViewModel;

public class RoomListFragmentBindingImpl extends RoomListFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. The include of layout_state sits directly in the root RelativeLayout, slot
        // 0, and its binding takes slot 2. The refresh layout at slot 1 is found by tag rather
        // than by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {R.layout.layout_state});
        // Only header and recyclerView are looked up by id, at slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public RoomListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RoomListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is the state layout, 1 is vm.refreshState and 2 is vm.loading,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The refresh layout carries a binding expression, so the tag used to find it is cleared
        // here, as it is for the root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, replacing the all-ones initial mask with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit here, present in every mask that executeBindings
                // tests.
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
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 selects vm and 5 selects refresh; any other id returns false and changes
        // nothing.
        if (4 == variableId) {
            setVm((RoomListViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable RoomListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of the 0x2a, 0x2c and 0x28 masks. A new view model therefore re-reads
            // both LiveData values and is forwarded to the state layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x10 appears only in the 0x30 mask, so a new refresh is just passed to the state
            // layout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
                // Slots 1 and 2 hold LiveData of the same type, so the slot number, not the
                // object, decides which bit gets set.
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
                        // Bit 0x2 triggers only the refreshState read and the refresh-layout
                        // update.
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
                        // Bit 0x4 triggers only the loading read and the visibility update.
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
            // Taken and cleared under the lock, so changes during the bind set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmRefreshStateGetValue = null;
        int safeUnboxVmRefreshStateGetValue = 0;
        java.lang.Integer vmLoadingGetValue = null;
        boolean vmLoadingInt1 = false;
        int vmLoadingInt1ViewGONEViewVISIBLE = 0;
        com.pelvavex.redcamp.view.room.viewmodel.RoomListViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;

        // 0x2a covers invalidation, a new vm and a new refreshState. Example: a refreshState
        // change alone gives 0x2, so only this block and the setRefreshState call run. Visibility
        // and the state layout's variables stay unchanged.
        if ((dirtyFlags & 0x2aL) != 0) {


                if (vm != null) {
                    // read Vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                // Keeps the slot 1 observation pointed at the current LiveData, so its later
                // values reach onChangeVmRefreshState.
                updateLiveDataRegistration(1, vmRefreshState);


                // With no LiveData or a null value, the unboxed refresh state passed on is 0.
                if (vmRefreshState != null) {
                    // read Vm.refreshState.getValue()
                    vmRefreshStateGetValue = vmRefreshState.getValue();
                }


                // read safeUnbox(Vm.refreshState.getValue())
                safeUnboxVmRefreshStateGetValue = ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                if (vm != null) {
                    // read Vm.loading
                    vmLoading = vm.getLoading();
                }
                // Slot 2 follows the current loading LiveData; a null vm leaves it unobserved.
                updateLiveDataRegistration(2, vmLoading);


                if (vmLoading != null) {
                    // read Vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }


                // read safeUnbox(Vm.loading.getValue()) == 1
                vmLoadingInt1 = ViewDataBinding.safeUnbox(vmLoadingGetValue) == 1;
            // loading equal to 1 hides the state layout. Anything else, including null unboxed to
            // 0, shows it.
            if((dirtyFlags & 0x2cL) != 0) {
                if(vmLoadingInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read safeUnbox(Vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
            vmLoadingInt1ViewGONEViewVISIBLE = ((vmLoadingInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The int passed here is 0 whenever vm, refreshState or its value is null.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, safeUnboxVmRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs on invalidation or on a new vm only; LiveData changes alone do not re-send the
            // view model.
            this.stateLayout.setVm(vm);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.stateLayout.getRoot().setVisibility(vmLoadingInt1ViewGONEViewVISIBLE);
        }
        // Runs last, so the included binding applies the vm and refresh it was just given.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.refreshState
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm
        flag 4 (0x10L): refresh
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE (false)
        flag 7 (0x80L): safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
