/*
 * Implements the recent-data fragment binding by keeping one long of dirty bits, each marking an
 * input that changed, and redrawing only the views those bits reach. Setters and LiveData
 * callbacks OR bits in under a lock and request a rebind. executeBindings later takes the bits,
 * reads the view model's refresh-state and loading LiveData, pushes the refresh state onto the
 * SmartRefreshLayout and toggles the included state layout's visibility. It then forwards the view
 * model and refresh callback to that included binding before running its pending pass. The
 * included binding is invalidated, given the lifecycle owner and polled for pending work alongside
 * this one.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.redcamp.R;

public class RecentDataFragmentBindingImpl extends RecentDataFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in all; the layout_state include sits inside the view in slot 0 and
        // its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView carries only an id, not a binding tag, so it is found by id and placed
        // in slot 3.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public RecentDataFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the four-slot array that the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RecentDataFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching the three cases in onFieldChange. Slot
        // 1 holds the SmartRefreshLayout.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags on the root and the refresh layout removes the markers mapBindings
        // used to find them.
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the single 0x20 bit, which every mask in
        // executeBindings contains, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Resets the included binding too, so both redraw fully on the next pass.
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
        // The included binding can have work while this one has no bits set, so both must be
        // checked.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 5 are the same ids setVm and setRefresh pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller the variable does not belong to this layout.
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

    public void setVm(@Nullable com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read both LiveData from the new model and re-register
            // their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x10 only reaches the stateLayout.setRefresh call.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets LiveData observed inside the included binding follow the
        // same lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 2 are filled by updateLiveDataRegistration in executeBindings, and slot 0
        // belongs to the included state binding. Each case maps one slot to one dirty bit.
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
            // Only fieldId 0, a change to the whole object, sets a bit; any other field id returns
            // false and schedules nothing.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmRefreshStateGetValue = 0;
        // The view model is read through its PagedViewModel type, which supplies the two LiveData
        // getters used below.
        com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer vmRefreshStateGetValueJavaLangInteger = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmLoadingGetValue = null;
        boolean vmLoadingOne = false;

        // 0x2e is the union of the two inner masks, so the LiveData reads are skipped when only
        // the refresh callback or the included binding changed.
        if ((dirtyFlags & 0x2eL) != 0) {


            // 0x2a = 0x20 full invalidate | 0x8 new view model | 0x2 refresh-state LiveData
            // changed. After only setVm, dirtyFlags is 0x8, 0x8 & 0x2a is non-zero, so the refresh
            // state is re-read.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Points observer slot 1 at the current LiveData and drops the previous one. A
                    // null model leaves the slot empty, and later value changes come back through
                    // onFieldChange as bit 0x2.
                    updateLiveDataRegistration(1, vmRefreshState);


                // With no LiveData or a null value, safeUnbox yields 0, so the refresh layout
                // receives state 0.
                if (vmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    vmRefreshStateGetValueJavaLangInteger = vmRefreshState.getValue();
                }

                    // read safeUnbox(vm.refreshState.getValue())
                    vmRefreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValueJavaLangInteger);
            }

            // 0x2c = 0x20 full invalidate | 0x8 new view model | 0x4 loading LiveData changed.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // Same re-registration for slot 2, whose changes come back as bit 0x4.
                    updateLiveDataRegistration(2, vmLoading);


                // A missing LiveData or null value unboxes to 0, so vmLoadingOne is false; only
                // the exact value 1 makes it true.
                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }
                    // read safeUnbox(vm.loading.getValue()) == 1
                    vmLoadingOne = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue) == 1;
            }
                // Records the loading-test outcome as bit 0x80 or 0x40, in the local copy only;
                // mDirtyFlags is not touched.
                if ((dirtyFlags & 0x2cL) != 0) {
                    if(vmLoadingOne) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // Uses the same mask as the refresh-state read above, so vmRefreshStateGetValue here is
        // always the value just computed, not the initial 0.
        if ((dirtyFlags & 0x2aL) != 0) {

            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetValue);
        }
        // Loading equal to 1 gives GONE; a value of 2 or null gives VISIBLE.
        if ((dirtyFlags & 0x2cL) != 0) {
            // the state layout is hidden while loading
            this.stateLayout.getRoot().setVisibility(((vmLoadingOne) ? (int)(android.view.View.GONE) : (int)(android.view.View.VISIBLE)));
        }
        // 0x30 = full invalidate | new refresh callback; a null callback is passed through
        // unchanged.
        if ((dirtyFlags & 0x30L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        // 0x28 = full invalidate | new view model; the included binding receives the same object
        // read into vm.
        if ((dirtyFlags & 0x28L) != 0) {

            this.stateLayout.setVm(vm);
        }
        // Runs last, so the included binding draws with the view model and callback it was just
        // given in this same pass.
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
        flag 6 (0x40L): vm.loading.getValue() == 1 is false
        flag 7 (0x80L): vm.loading.getValue() == 1 is true
    flag mapping end*/
}
