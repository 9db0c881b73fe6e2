/*
 * Binds the homework list fragment layout to a list view model and a loading callback, and drives
 * an included state layout. Setters and LiveData callbacks record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and re-reads only the affected view-model values. It pushes the refresh state into
 * the refresh layout and the loading value into the state layout's visibility, then hands vm and
 * refresh to the included binding and runs its bindings. The included binding also receives
 * invalidation, pending-binding checks and the lifecycle owner.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class MyHomeWorkListFragmentBindingImpl extends MyHomeWorkListFragmentBinding  {

    /**
     * Six view slots are used; the view in slot 2 hosts one included layout_state, and that
     * included binding is placed in slot 3.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        // Views without binding expressions are located by id: header goes to slot 4 and
        // recyclerView to slot 5, matching the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;

    public MyHomeWorkListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a six-element array, which the
        // three-argument constructor unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MyHomeWorkListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: the included binding (0), vm.refreshState
        // (1) and vm.loading (2), matching the cases in onFieldChange. Slot 1 is the refresh
        // layout, while slots 0 and 2 are kept only as fields of this class.
        super(bindingComponent, root, 3
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then ties this binding to the root so a later bind on the same view can return it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass evaluate every expression, because 0x20 is part of
        // every mask tested there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x20 alone already selects every branch of
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings count as pending if any local bit is still set or the included layout still has
        // unexecuted work.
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
        // Ids 4 and 5 are the only variables this layout accepts; any other id returns false so
        // the caller knows nothing was set.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.homework.viewmodel.MyHomeWorkListViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.homework.viewmodel.MyHomeWorkListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x2a, 0x2c and 0x28, so the next pass re-reads refreshState
            // and loading from the new view model and passes it to the included layout, but does
            // not pass refresh again.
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
        // The included layout observes its own LiveData, so it needs the same owner to receive
        // updates.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId values are the slots used by updateLiveDataRegistration plus the
                // included binding's slot 0; unknown ids return false and trigger no rebind.
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        // Only field id 0 is acted on. Bit 0x1 matches none of the masks in executeBindings, so
        // such a change only leads to the unconditional executeBindingsOn(stateLayout) at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        // Bit 0x2 hits only mask 0x2a, so a new refreshState value updates just the refresh
        // layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // Bit 0x4 hits only mask 0x2c, so a new loading value updates just the state layout's
        // visibility.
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
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.homework.viewmodel.MyHomeWorkListViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        java.lang.Integer vmRefreshStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue = 0;
        boolean vmLoadingInt1 = false;
        int vmLoadingInt1ViewGONEViewVISIBLE = 0;
        java.lang.Integer vmLoadingGetValue = null;

        // 0x2e is the union of invalidate all, vm, vm.refreshState and vm.loading, the bits that
        // require reading from vm.
        if ((dirtyFlags & 0x2eL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                // Runs even when vm is null: passing null drops the earlier observer in slot 1,
                // while a non-null LiveData is observed so later changes reach
                // onChangeVmRefreshState.
                updateLiveDataRegistration(1, vmRefreshState);


                    // safeUnbox turns a missing view model or a null value into 0, so
                    // setRefreshState then receives 0.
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
                // Same registration rule as slot 1, here for vm.loading, whose changes reach
                // onChangeVmLoading.
                updateLiveDataRegistration(2, vmLoading);


                    // Example: loading holding 1 gives GONE; 0, 2 or null all give VISIBLE, since
                    // safeUnbox maps null to 0.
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

        // Example: after only setVm, dirtyFlags is 0x8, which matches 0x2a, 0x2c and 0x28 but not
        // 0x30, so refresh state, visibility and the included vm update while the included refresh
        // keeps its value.
        if ((dirtyFlags & 0x2aL) != 0) {

                com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                this.stateLayout.getRoot().setVisibility(vmLoadingInt1ViewGONEViewVISIBLE);
        }
        // The included layout gets refresh only when it was set again or on full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {

                this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                this.stateLayout.setVm(vm);
        }
        // Runs the included layout's pending bindings within this same pass, including those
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
