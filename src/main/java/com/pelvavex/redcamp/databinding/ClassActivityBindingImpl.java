/*
 * Binds the class_activity layout to a ClassViewModel and a LoadingInterface. Setters and LiveData
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the object lock and updates only the views whose inputs changed. The view
 * model's refreshState value drives the pull-to-refresh container, its loading value hides or
 * shows the included state layout, and both vm and refresh are passed on to that included binding.
 * The included binding is invalidated, checked and given the lifecycle owner along with this one,
 * and it is bound at the end of every pass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class ClassActivityBindingImpl extends ClassActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. Slot 1, the RelativeLayout, holds the include of
        // layout_state, whose binding fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {R.layout.layout_state});
        // Views with ids but no expressions get fixed slots after the tagged views 0 to 3:
        // titleBar goes to 4 and recyclerView to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        // titleBar is found through the com.pelvavex.neixun R class, so that id must stay shared with
        // this module.
        sViewsWithIds.put(com.pelvavex.neixun.R.id.titleBar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public ClassActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of six entries indexed by the
        // slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ClassActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is the included stateLayout, 1 is vm.refreshState and
        // 2 is vm.loading, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits are 0x1 stateLayout, 0x2 refreshState, 0x4 loading, 0x8 vm, 0x10
                // refresh and 0x20 everything. Assigning 0x20 instead of or-ing it makes every
                // mask in executeBindings match.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so its own views are refreshed when everything
        // is rebound.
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
        // Pending work in the included binding counts as pending for this one.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 4 = vm, 5 = refresh
        boolean variableSet = true;
        // Ids 4 and 5 line up with the notifyPropertyChanged calls in the setters. Any other id
        // returns false, so the caller knows the variable does not belong to this layout.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.course.viewmodel.ClassViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.course.viewmodel.ClassViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marking 0x8 reruns the refreshState, loading and stateLayout.setVm steps, since each
            // of their masks (0x2a, 0x2c, 0x28) contains it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x10 appears only in the 0x30 mask, so a new refresh object just reaches
            // stateLayout.setRefresh.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its LiveData on the same
        // lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the library the change was taken and a rebind should follow;
        // unknown ids and field ids other than 0 return false.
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
                    // 0x1 is in none of the masks in executeBindings, so a change here only leads
                    // to executeBindingsOn(stateLayout) at the end of the pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches only the 0x2a mask, so the refresh container is updated without
                    // touching the state layout.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 matches only the 0x2c mask, so only the state layout's visibility is
                    // recomputed.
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
            // Copying and zeroing the flags under the lock means changes that arrive during
            // binding set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.course.viewmodel.ClassViewModel vm = mVm;
        int refreshStateGetValue = 0;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        int LoadingGetValueInt1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading = null;
        int GoneVisible = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState = null;
        java.lang.Integer VmRefreshStateGetValue = null;
        java.lang.Integer VmLoadingGetValue = null;

        if ((dirtyFlags & 0x2eL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read vm.refreshState
                    VmRefreshState = vm.getRefreshState();
                }
                // Re-registering on every pass keeps slot 1 observing whatever LiveData the
                // current vm returns; with no vm the value passed is null.
                updateLiveDataRegistration(1, VmRefreshState);


                if (VmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    VmRefreshStateGetValue = VmRefreshState.getValue();
                }


                // read safeUnbox(vm.refreshState.getValue())
                refreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmRefreshStateGetValue);
            }
            if ((dirtyFlags & 0x2cL) != 0) {


                if (vm != null) {
                    // read vm.loading
                    VmLoading = vm.getLoading();
                }
                updateLiveDataRegistration(2, VmLoading);


                if (VmLoading != null) {
                    // read vm.loading.getValue()
                    VmLoadingGetValue = VmLoading.getValue();
                }


                // read safeUnbox(vm.loading.getValue())
                LoadingGetValueInt1 = androidx.databinding.ViewDataBinding.safeUnbox(VmLoadingGetValue);
                // read safeUnbox(vm.loading.getValue()) == 1
                boolean loadingGetValueInt10loading1loading0 = (LoadingGetValueInt1) == (1);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(loadingGetValueInt10loading1loading0) {
                            // These branch bits are set only on the local copy; mDirtyFlags is not
                            // changed.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                GoneVisible = (loadingGetValueInt10loading1loading0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }

        if ((dirtyFlags & 0x2aL) != 0) {
            // Runs when vm, refreshState or a full invalidate changed; the helper receives the
            // unboxed int.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, refreshStateGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.stateLayout.getRoot().setVisibility(GoneVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.stateLayout.setVm(vm);
        }
        // Runs last so the included binding sees the vm and refresh just passed to it.
        executeBindingsOn(stateLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with
     * 0x20.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
