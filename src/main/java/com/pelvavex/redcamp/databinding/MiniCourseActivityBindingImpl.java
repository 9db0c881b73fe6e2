/*
 * Binds the course screen: it maps the six views of the layout into slots, passes the view model
 * and the refresh callback into the included state layout, and mirrors two LiveData integers from
 * the view model onto the refresh container and the state layout's visibility. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose bits are set. The
 * included state binding is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.redcamp.R;

public class MiniCourseActivityBindingImpl extends MiniCourseActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The include of layout_state sits under the view in slot 1, and its
        // binding goes into slot 3, which the constructor casts to LayoutStateBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {R.layout.layout_state});
        // Views that have ids but no expressions get fixed slots: titleBar in slot 4 and
        // recyclerView in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.neixun.R.id.titleBar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the single
     * full-refresh bit 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public MiniCourseActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into a six-element array indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MiniCourseActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Makes the first pass bind everything once all view fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so its first pass also covers all of its
        // own views.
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
        // Pending work in the included layout also counts as pending here.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 goes to setVm and id 5 to setRefresh. Any other id returns false, telling
        // the caller this layout has no such variable.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 matches the 0x2a, 0x2c and 0x28 checks in executeBindings, so both LiveData
            // are read and registered again and the state layout receives the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x10 matches only the 0x30 check, so a new callback reaches the state layout
            // without any LiveData being read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout observe its own LiveData. Without an
        // owner, LiveData changes are not observed.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the contained state layout (0) and the ids passed to
        // updateLiveDataRegistration (1 and 2). Each handler returns true only for a whole-object
        // change (fieldId 0) and marks its bit for the next pass.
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
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is not part of any mask tested in executeBindings. The included
                    // layout is refreshed through executeBindingsOn at the end of each pass
                    // instead.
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
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setter that runs during the
            // pass sets fresh bits and requests another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied into locals once, so the whole pass uses one consistent pair.
        com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        int vmRefreshStateJavaLangIntegerValue = 0;
        int vmLoadingViewGONEViewVISIBLE = 0;

        // 0x2e combines the full-refresh, vm and both LiveData bits, and either LiveData is read
        // only when one of these is set.
        if ((dirtyFlags & 0x2eL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {
                    // read vm != null ? vm.refreshState : null
                    androidx.lifecycle.LiveData<java.lang.Integer> vmRefreshState = null;
                if (vm != null) {
                    // read vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                // Moves the observer for local field 1 to the current LiveData, or drops it when
                // vm is null. Later value changes then reach onChangeVmRefreshState.
                updateLiveDataRegistration(1, vmRefreshState);

                // A null vm, a null LiveData or a null value all end up as 0, because safeUnbox
                // maps null to 0.
                java.lang.Integer vmRefreshStateGetValue = null;
                if (vmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    vmRefreshStateGetValue = vmRefreshState.getValue();
                }


                // read ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                vmRefreshStateJavaLangIntegerValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
            if ((dirtyFlags & 0x2cL) != 0) {


                    // read vm != null ? vm.loading : null
                    androidx.lifecycle.LiveData<java.lang.Integer> vmLoading = null;
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Same registration for local field 2, so loading changes reach onChangeVmLoading.
                updateLiveDataRegistration(2, vmLoading);

                java.lang.Integer vmLoadingGetValue = null;
                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }


                // read ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                boolean vmLoadingInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue) == 1;
                // Records which side of loading == 1 was taken, then picks the visibility. For
                // example, loading 1 gives GONE and hides the state layout, while 0, 2 or null
                // (unboxed to 0) give VISIBLE.
                dirtyFlags |= vmLoadingInt1 ? 0x80L : 0x40L;
                // read ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                vmLoadingViewGONEViewVISIBLE = vmLoadingInt1 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // For example, after only setRefresh (0x10) this check fails and the refresh container
            // keeps its state. After setVm (0x8) it runs with the new value.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateJavaLangIntegerValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Sets the visibility on the included layout's root view directly.
            this.stateLayout.getRoot().setVisibility(vmLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The new callback is handed to the included binding, which applies it in its own pass
            // below.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.stateLayout.setVm(vm);
        }
        // Runs the included layout's pending bindings after its variables have been updated in
        // this pass.
        executeBindingsOn(stateLayout);
    }
    /* flag mapping
        flag 0 (0x1L): stateLayout.all
        flag 1 (0x2L): vm.refreshState
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm
        flag 4 (0x10L): refresh
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): vm.loading != 1
        flag 7 (0x80L): vm.loading == 1
    flag mapping end*/
}
