/*
 * Concrete binding for the select question screen. The constructor maps the inflated tree into a
 * five-slot array, stores the views and marks everything dirty. Setters and change callbacks OR
 * bits into mDirtyFlags under this object's lock and then request a rebind. executeBindings takes
 * the flags and, by which bits are set, does four things: pushes the model's refresh state into
 * the refresh layout, shows or hides the included state layout from the loading value, and passes
 * the callback and the model on to the included binding. Local field ids 0 to 2 stand for the
 * included binding and the model's two LiveData objects.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class SelectQuestionActivityBindingImpl extends SelectQuestionActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout_state include sits under the view at index 1, and its binding goes into index
        // 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has an id but no expression, so it is found by id and put at index 4.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public SelectQuestionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns a 5-element array indexed as in sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SelectQuestionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching the three ids handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags that located bound views during mapping are cleared once each view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit. Every mask in executeBindings (0x2e, 0x2a, 0x2c,
                // 0x30, 0x28) contains it, so all bindings run again; the included binding is
                // invalidated as well.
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
        // Work still waiting in the included binding counts too, so this returns true until both
        // are settled.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 5 are the vm and refresh variables. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.activities.viewmodel.SelectQuestionViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.SelectQuestionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of masks 0x2a, 0x2c and 0x28, so a new model re-reads both LiveData
            // values and is handed to the state layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x10 appears only in mask 0x30, so a new callback only reaches the state layout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes through the same owner, so its LiveData updates follow the
        // same lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a dirty bit was set; the base class then schedules a rebind.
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
                    // Only fieldId 0, meaning the whole object changed, sets a bit; any other id
                    // is ignored.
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
                    // Bit 0x2 is in masks 0x2a and 0x2e, so only the refresh layout is rebound.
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
                    // Bit 0x4 is in masks 0x2c and 0x2e, so only the state layout visibility is
                    // recomputed.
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
            // Flags are copied and zeroed under the lock, so changes arriving during this pass set
            // new bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmRefreshStateGetValue = 0;
        java.lang.Integer vmLoadingGetValue = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        int vmLoadingGetValueBoolean1ViewGONEViewVISIBLE = 0;
        com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        boolean vmLoadingGetValueBoolean1 = false;

        // 0x2e covers refresh state, loading, model and the catch-all bit; without one of them
        // neither LiveData is read.
        if ((dirtyFlags & 0x2eL) != 0) {

                // A null model, null LiveData or null value all unbox to 0, so 0 is what reaches
                // setRefreshState in those cases.
                if ((dirtyFlags & 0x2aL) != 0) {

                        // read vm.refreshState
                        vmRefreshState = ((vm != null) ? vm.getRefreshState() : null);
                        // Observes the current refresh-state LiveData at local field 1; passing
                        // null drops any earlier observation.
                        updateLiveDataRegistration(1, vmRefreshState);

                        // read vm.refreshState.getValue()
                        vmRefreshStateGetValue = safeUnbox((vmRefreshState != null) ? vmRefreshState.getValue() : null);
                }

                // Only a loading value of exactly 1 hides the state layout. For example, 1 gives
                // GONE, while 0, 2 or null (unboxed to 0) give VISIBLE.
                if ((dirtyFlags & 0x2cL) != 0) {


                        // read vm.loading
                        vmLoading = ((vm != null) ? vm.getLoading() : null);
                        // Observes the loading LiveData at local field 2, the id routed to
                        // onChangeVmLoading.
                        updateLiveDataRegistration(2, vmLoading);

                        // read vm.loading.getValue()
                        vmLoadingGetValue = ((vmLoading != null) ? vmLoading.getValue() : null);


                        // read vm.loading.getValue() == 1
                        vmLoadingGetValueBoolean1 = (safeUnbox(vmLoadingGetValue) == (1));
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(vmLoadingGetValueBoolean1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
                        vmLoadingGetValueBoolean1ViewGONEViewVISIBLE = ((vmLoadingGetValueBoolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Runs only when the refresh state, the model or the catch-all bit changed.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Applied to the included layout's root view, so the whole state layout appears or
            // disappears.
            this.stateLayout.getRoot().setVisibility(vmLoadingGetValueBoolean1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs when the callback bit 0x10 or the catch-all bit is set.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs when the model bit 0x8 or the catch-all bit is set.
            this.stateLayout.setVm(vm);
        }
        // Runs the included binding's pending work in this same pass, after its variables were set
        // above.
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
        flag 6 (0x40L): vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
