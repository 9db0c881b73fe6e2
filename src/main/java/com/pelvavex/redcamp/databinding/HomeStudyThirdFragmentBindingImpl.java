/*
 * Binds a layout that holds a root linear layout, a SmartRefreshLayout with a MaterialHeader and a
 * RecyclerView, and an included layout_state binding to a view model and a LoadingInterface.
 * Setters and LiveData callbacks OR bits into mDirtyFlags under the object's lock and then request
 * a rebind. executeBindings takes and clears those bits. It reads the view model's refreshState
 * and loading LiveData only when the bits that feed them are set, and pushes the results to the
 * refresh layout and the included layout. The included binding shares this binding's lifecycle
 * owner, invalidation and pending-binding check, and is executed last in each pass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class HomeStudyThirdFragmentBindingImpl extends HomeStudyThirdFragmentBinding {

    /**
     * Describes the one include: the view at binding index 2 contains a layout_state include whose
     * binding is stored at index 3. The 6 is the total number of binding slots, the same 6 that is
     * passed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2,
                new String[] {"layout_state"},
                new int[] {3},
                new int[] {R.layout.layout_state});
        // Views with ids but no binding expressions still get slots so the base constructor can
        // receive them: the header at index 4 and the recycler at index 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;

    public HomeStudyThirdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a six-element array whose indices follow
        // sIncludes and sViewsWithIds; the second constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HomeStudyThirdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, ids 0 to 2, which onFieldChange
        // dispatches: the included binding, vm.refreshState and vm.loading.
        super(bindingComponent, root, 3
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is set to null once the views have been mapped, and setRootTag
        // then links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // After this call only the 0x20 bit is set, so the first executeBindings pass computes
        // every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask tested in executeBindings (0x2e, 0x2a, 0x2c,
                // 0x30, 0x28), so this single bit forces a full rebind; it also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in the included binding also counts, because executeBindings runs that
            // binding at the end of each pass.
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
        // Variable id 4 routes to setVm and id 5 to setRefresh. Any other id changes nothing and
        // returns false, so the caller learns the variable was not accepted.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.homestudy.viewmodel.HomeStudyThirdViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.homestudy.viewmodel.HomeStudyThirdViewModel Vm) {
        // The field is written before the flag, so the next pass reads the new view model. 0x8 is
        // in masks 0x2e, 0x2a, 0x2c and 0x28, so a new view model re-reads both LiveData fields
        // and is also pushed to the included layout.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        // 0x10 appears only in mask 0x30, so a new LoadingInterface is only passed on to the
        // included layout and no LiveData is re-read.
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
        // The included binding observes LiveData as well, so it is given the same owner.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which the observed object was registered; ids outside 0
        // to 2 return false and do not cause a rebind.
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
        // Only fieldId 0, a change of the whole observed object, sets the dirty bit and returns
        // true so a rebind follows; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        // A new refreshState value sets 0x2, which is in mask 0x2a and leads to setRefreshState on
        // the refresh layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // A new loading value sets 0x4, which is in mask 0x2c and recomputes the visibility of the
        // included layout.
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
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int integerSafeUnboxMVmRefreshStateGetValue = 0;
        boolean loadingVmLoadingGetValue = false;
        java.lang.Integer vmLoadingGetValue = null;
        com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;
        java.lang.Integer vmRefreshStateGetValue = null;
        int loadingVmLoadingGetValueViewGONEViewVISIBLE = 0;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        int integerSafeUnboxMVmLoadingGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;

        // 0x2e combines the bits that feed the LiveData reads: invalidate-all, vm, loading and
        // refreshState. A change of refresh alone skips this block.
        if ((dirtyFlags & 0x2eL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Points the observer for local field 1 at the current LiveData, so later
                    // values arrive in onFieldChange as field 1. This runs even when vm is null.
                    updateLiveDataRegistration(1, vmRefreshState);


                    // A null view model or null LiveData leaves the Integer null, and safeUnbox
                    // turns null into 0, so the refresh layout then receives state 0.
                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGetValue = vmRefreshState.getValue();
                    }


                    // read safeUnbox(vm.refreshState.getValue())
                    integerSafeUnboxMVmRefreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // Registered as local field 2, which onFieldChange routes to
                    // onChangeVmLoading.
                    updateLiveDataRegistration(2, vmLoading);


                    // Example: loading holding 1 unboxes to 1, compares true, and hides the
                    // included layout with View.GONE. Holding 0, any other number, or null
                    // (unboxed to 0) shows it with View.VISIBLE.
                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // read safeUnbox(vm.loading.getValue())
                    integerSafeUnboxMVmLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);


                    // read safeUnbox(vm.loading.getValue()) == 1
                    loadingVmLoadingGetValue = (integerSafeUnboxMVmLoadingGetValue) == (1);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(loadingVmLoadingGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                    loadingVmLoadingGetValueViewGONEViewVISIBLE = ((loadingVmLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs when refresh changed (0x10) or when everything is invalidated (0x20).
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The included layout receives the view model whenever vm changed or everything is
            // invalidated.
            this.stateLayout.setVm(vm);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                // The unboxed integer is handed to the setRefreshState binding adapter for the
                // refresh layout.
                com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, integerSafeUnboxMVmRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Visibility is applied to the root view of the included layout, not to a view of this
            // layout.
            this.stateLayout.getRoot().setVisibility(loadingVmLoadingGetValueViewGONEViewVISIBLE);
        }
        // Runs after the included binding has been given vm and refresh above, so its own pass
        // sees the new values.
        androidx.databinding.ViewDataBinding.executeBindingsOn(stateLayout);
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
        flag 6 (0x40L): safeUnbox(vm.loading.getValue()) == 1 is false
        flag 7 (0x80L): safeUnbox(vm.loading.getValue()) == 1 is true
    flag mapping end*/
}
