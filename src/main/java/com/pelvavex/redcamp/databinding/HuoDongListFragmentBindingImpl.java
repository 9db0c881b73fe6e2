/*
 * Maps the views of huo_dong_list_fragment, tracks what changed in a bit set and pushes the view
 * model's state onto those views. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock and
 * updates just the views whose inputs changed. The refresh-state LiveData drives the
 * SmartRefreshLayout and the loading LiveData drives the visibility of the included state layout.
 * Both variables are also handed to that included binding, which is rebound at the end of each
 * pass.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.activities.viewmodel.HuoDongListViewModel;

public class HuoDongListFragmentBindingImpl extends HuoDongListFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots are mapped; slot 1, the RelativeLayout, holds the layout_state include,
        // which is stored in slot 3 and later cast to LayoutStateBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        // recyclerView has no binding expression, so it is found by id and placed in slot 4.
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public HuoDongListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HuoDongListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is stateLayout, 1 is vm.refreshState and 2 is vm.loading,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Bound views have their tags cleared once mapped; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-in flag and is part of every mask in executeBindings, so one
                // pass refreshes every binding; it replaces the field's all-ones start value.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty bits, so it is invalidated separately.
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
        // A pending change in the included binding also counts as pending here.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 5 select vm and refresh; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (4 == variableId) {
            setVm((HuoDongListViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable HuoDongListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 feeds masks 0x2e, 0x2a, 0x2c and 0x28, so a new view model re-reads both
            // LiveData values and is passed on to stateLayout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x10 feeds only mask 0x30, which forwards refresh to stateLayout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding's LiveData observers follow the same
        // lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means a bit was set and a rebind is needed; only fieldId 0 is handled in
        // each case, other ids return false.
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
    private boolean onChangeStateLayout(LayoutStateBinding StateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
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
        // Taking and zeroing the flags under the lock means a change made during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmRefreshStateGet = null;
        int visibilityInt = 0;
        java.lang.Integer vmLoadingGet = null;
        boolean vmLoadingGetJavaLangObjectNull = false;
        com.pelvavex.redcamp.view.activities.viewmodel.HuoDongListViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        LiveData<java.lang.Integer> vmRefreshState = null;
        LiveData<java.lang.Integer> vmLoading = null;

        // 0x2e joins the all flag, vm, vm.loading and vm.refreshState, and the two inner masks
        // split it: a loading change (0x4) matches 0x2c but not 0x2a, so refreshState is neither
        // re-read nor re-observed.
        if ((dirtyFlags & 0x2eL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Called even when vmRefreshState is null, which drops the observer on an
                    // earlier LiveData; with a value it registers it so changes arrive as local
                    // field 1.
                    updateLiveDataRegistration(1, vmRefreshState);


                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGet = vmRefreshState.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(2, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGet = vmLoading.getValue();
                    }


                    // safeUnbox turns null into 0, so a missing view model or unset value counts
                    // as not 1. Worked: loading 1 ends with visibilityInt 8 (View.GONE); 0, 2 or
                    // null give 0 (View.VISIBLE).
                    vmLoadingGetJavaLangObjectNull = safeUnbox(vmLoadingGet) == 1;
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmLoadingGetJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }



                    // read !(vm.loading.getValue() == 1)
                    vmLoadingGetJavaLangObjectNull = !(vmLoadingGetJavaLangObjectNull);


                    // read (!(vm.loading.getValue() == 1)) ? 0 : 8
                    visibilityInt = ((vmLoadingGetJavaLangObjectNull) ? (0) : (8));
            }
        }

        // setRefreshState receives 0 when the LiveData or its value is null.
        if ((dirtyFlags & 0x2aL) != 0) {

            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, safeUnbox(vmRefreshStateGet));
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Only the include's root visibility changes; its inner bindings are untouched here.
            this.stateLayout.getRoot().setVisibility(visibilityInt);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // refresh reaches the include only through this call; its effect shows once
            // executeBindingsOn runs below.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.stateLayout.setVm(vm);
        }
        // Runs the included binding's pending work after its variables were set above, so it binds
        // the new values in this same pass.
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
        flag 6 (0x40L): vm.loading != 1
        flag 7 (0x80L): vm.loading == 1
    flag mapping end*/
}
