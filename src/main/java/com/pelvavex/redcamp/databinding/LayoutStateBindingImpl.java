/*
 * Binds a FrameLayout root that holds three included state layouts and shows at most one of them,
 * chosen by the Integer held in the view model's loading LiveData. Setters store a variable, set
 * its bit in mDirtyFlags and request a rebind. onFieldChange sets bits when that LiveData or an
 * included binding reports a change. executeBindings takes and clears the bits, recomputes only
 * the views whose masks match, and then runs each included binding's own pass. Invalidation,
 * pending-binding checks and the lifecycle owner are passed on to the three child bindings so they
 * stay in step with this one.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.redcamp.R;

public class LayoutStateBindingImpl extends LayoutStateBinding  {

    /**
     * All three included layouts sit inside the view at bindings index 0 (the root FrameLayout)
     * and land at indices 1, 2 and 3, which is where the constructor reads the data-state,
     * load-state and loading bindings from.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_state", "layout_load_state", "layout_loading"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_data_state,
                R.layout.layout_load_state,
                R.layout.layout_loading});
        // No view here is looked up by id, so mapBindings gets no id table.
        sViewsWithIds = null;
    }

    /**
     * mapBindings fills 4 slots from the inflated tree, the root plus the three includes, and
     * hands them to the main constructor.
     */
    public LayoutStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the count of observed local fields, ids 0 to 3 in onFieldChange,
        // not the slot count given to mapBindings above.
        super(bindingComponent, root, 4
            , (com.pelvavex.redcamp.databinding.LayoutLoadStateBinding) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutLoadingBinding) bindings[3]
            , (com.pelvavex.redcamp.databinding.LayoutDataStateBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag that marked the root for mapBindings, ties this binding to the root view,
        // and marks everything dirty so the first pass sets every view.
        this.stateRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x100 is part of every mask executeBindings
                // tests, so every expression is recomputed.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated as well, because their own dirty bits are not covered by
        // this binding's flags.
        dataNull.invalidateAll();
        dataError.invalidateAll();
        dataLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock, then each include is asked in turn,
        // so a change inside any include also counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataNull.hasPendingBindings()) {
            return true;
        }
        if (dataError.hasPendingBindings()) {
            return true;
        }
        if (dataLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 6 = loadingColor, 4 = vm, 5 = refresh, 3 = view
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (6 == variableId) {
            setLoadingColor((Integer) variable);
        }
        else if (4 == variableId) {
            setVm((com.pelvavex.redcamp.viewmodel.PagedViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else if (3 == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingColor(@Nullable Integer LoadingColor) {
        // Like the next two setters, this stores the value first, then sets its bit under the
        // lock, then notifies and schedules a rebind, so the later pass sees the new value
        // together with its bit.
        this.mLoadingColor = LoadingColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.viewmodel.PagedViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable View view) {
        // Only stores the view: no bit is set, no rebind is requested, and executeBindings never
        // reads mView.
        this.mView = view;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to each include so that LiveData in their expressions is observed under the same
        // owner. Without an owner, LiveData registrations such as vm.loading are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        dataNull.setLifecycleOwner(lifecycleOwner);
        dataError.setLifecycleOwner(lifecycleOwner);
        dataLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given at registration: 0 to 2 are the includes and 3 is
        // vm.loading. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataLoading((com.pelvavex.redcamp.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeDataError((com.pelvavex.redcamp.databinding.LayoutLoadStateBinding) object, fieldId);
            case 2 :
                return onChangeDataNull((com.pelvavex.redcamp.databinding.LayoutDataStateBinding) object, fieldId);
            case 3 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataLoading(com.pelvavex.redcamp.databinding.LayoutLoadingBinding DataLoading, int fieldId) {
        // Only fieldId 0, the whole-object change, sets a bit and returns true; other field ids
        // are ignored. The three handlers below follow the same rule.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The bits 0x1, 0x2 and 0x4 fall outside every mask in executeBindings, so
                        // these changes recompute nothing here; the children are refreshed by the
                        // executeBindingsOn calls at the end.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataError(com.pelvavex.redcamp.databinding.LayoutLoadStateBinding DataError, int fieldId) {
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
    private boolean onChangeDataNull(com.pelvavex.redcamp.databinding.LayoutDataStateBinding DataNull, int fieldId) {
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
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> Vm_Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x8 is part of the 0x128 mask, so a new loading value recomputes all
                        // three visibilities.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set while this pass runs are kept for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer loadingColor = mLoadingColor;
        boolean vmLoadingLayoutExpState = false;
        int vmLoadingLayoutExpVmLoadingGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmLoading = null;
        com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        boolean vmLoadingLayoutExpState1 = false;
        boolean vmLoadingLayoutExpState2 = false;
        int safeUnboxLoadingColor = 0;
        int dataErrorLayoutVISIBLEDataErrorLayoutGONE = 0;
        int vmLoadingLayoutExpVmLoadingGetValueVmLoadingLayoutExpStateVISIBLEVmLoadingLayoutExpStateGONE = 0;
        int dataNullLayoutVISIBLEDataNullLayoutGONE = 0;

        // 0x110 means invalidate-all or loadingColor. A null color unboxes to 0.
        if ((dirtyFlags & 0x110L) != 0) {
            safeUnboxLoadingColor = androidx.databinding.ViewDataBinding.safeUnbox(loadingColor);
        }
        // 0x128 means invalidate-all, a new vm or a new loading value. All three visibilities
        // depend on that one value.
        if ((dirtyFlags & 0x128L) != 0) {

                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Registers local field 3 even when vmLoading is null. This replaces the observer
                // left on a previous vm's LiveData, and null clears it.
                updateLiveDataRegistration(3, vmLoading);

                    // read vm.loading.getValue()
                    vmLoadingLayoutExpVmLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.getValue() : null);


                    // loading state: 0 = loading, -1 = load failed, -2 = no data
                    vmLoadingLayoutExpState = vmLoadingLayoutExpVmLoadingGetValue == 0;
                    // A null or unset value unboxes to 0 and so counts as loading. Example: a
                    // value of -1 makes only this flag true, so the error layout becomes VISIBLE
                    // and the other two become GONE. A value such as 5 matches none of 0, -1 or -2
                    // and hides all three.
                    vmLoadingLayoutExpState1 = vmLoadingLayoutExpVmLoadingGetValue == -1;
                    vmLoadingLayoutExpState2 = vmLoadingLayoutExpVmLoadingGetValue == -2;



                // These blocks record in the local copy which side of each comparison was taken.
                if((dirtyFlags & 0x128L) != 0) {
                    if(vmLoadingLayoutExpState) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x128L) != 0) {
                    if(vmLoadingLayoutExpState1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x128L) != 0) {
                    if(vmLoadingLayoutExpState2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read vm.loading.getValue() == -1 ? View.VISIBLE : View.GONE
                    dataErrorLayoutVISIBLEDataErrorLayoutGONE = ((vmLoadingLayoutExpState1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.loading.getValue() == 0 ? View.VISIBLE : View.GONE
                    vmLoadingLayoutExpVmLoadingGetValueVmLoadingLayoutExpStateVISIBLEVmLoadingLayoutExpStateGONE = ((vmLoadingLayoutExpState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.loading.getValue() == -2 ? View.VISIBLE : View.GONE
                    dataNullLayoutVISIBLEDataNullLayoutGONE = ((vmLoadingLayoutExpState2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The defaults above are 0, which equals View.VISIBLE, so applying them outside this mask
        // would show all three layouts at once.
        if ((dirtyFlags & 0x128L) != 0) {

            this.dataError.getRoot().setVisibility(dataErrorLayoutVISIBLEDataErrorLayoutGONE);
            this.dataLoading.getRoot().setVisibility(vmLoadingLayoutExpVmLoadingGetValueVmLoadingLayoutExpStateVISIBLEVmLoadingLayoutExpStateGONE);
            this.dataNull.getRoot().setVisibility(dataNullLayoutVISIBLEDataNullLayoutGONE);
        }
        // 0x140 means invalidate-all or a new refresh handler. The error layout receives the
        // handler even when it is null.
        if ((dirtyFlags & 0x140L) != 0) {

            this.dataError.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // The color goes to the root FrameLayout, not to the included layouts.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.setLoadingBackgroundColor(this.stateRoot, safeUnboxLoadingColor);
        }
        // Each include then runs its own pending bindings inside this pass, which is how changes
        // flagged by 0x1 to 0x4 reach the screen.
        executeBindingsOn(dataNull);
        executeBindingsOn(dataError);
        executeBindingsOn(dataLoading);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x100.
     * Every read and write in this class holds the lock on this object.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataLoading._all
        flag 1 (0x2L): dataError._all
        flag 2 (0x4L): dataNull._all
        flag 3 (0x8L): vm.loading
        flag 4 (0x10L): loadingColor
        flag 5 (0x20L): vm
        flag 6 (0x40L): refresh
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): vm.loading != -2
        flag 10 (0x400L): vm.loading == -2
        flag 11 (0x800L): vm.loading != 0
        flag 12 (0x1000L): vm.loading == 0
        flag 13 (0x2000L): vm.loading != -1
        flag 14 (0x4000L): vm.loading == -1
    flag mapping end*/
}
