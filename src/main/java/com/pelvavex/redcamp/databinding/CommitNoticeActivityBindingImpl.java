/*
 * Binds the commit_notice_activity layout to a NewViewModel, a Presenter and a LoadingInterface.
 * Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits and updates only the views whose inputs changed: refreshState feeds
 * the refresh container, loading hides or shows the included state layout, and vm and refresh pass
 * down to that binding. Taps on addIb go through one click listener to _internalCallbackOnClick,
 * which forwards them to whatever presenter is current at tap time. The included binding is
 * invalidated, checked and given the lifecycle owner together with this one.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class CommitNoticeActivityBindingImpl extends CommitNoticeActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. Slot 1 holds the layout_state include, whose binding takes slot
        // 4, while addIb sits at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {4},
            new int[] {R.layout.layout_state});
        // Views with ids but no expressions follow the tagged ones: titleBar at 5 and recyclerView
        // at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        // The titleBar id comes from com.pelvavex.neixun.R and has to resolve in this layout.
        sViewsWithIds.put(com.pelvavex.neixun.R.id.titleBar, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    /**
     * Created once in the constructor with source id 1, and attached to addIb on a full
     * invalidate.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback64;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public CommitNoticeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CommitNoticeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed local fields are 0 for stateLayout, 1 for vm.refreshState and 2 for
        // vm.loading.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[4]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[5]
            );
        // Clears the tags mapBindings used to find the bound views.
        this.addIb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the binding pass it schedules attaches this
        // listener to addIb.
        mCallback64 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits are 0x1 stateLayout, 0x2 refreshState, 0x4 loading, 0x8 vm, 0x10
                // presenter, 0x20 refresh and 0x40 all. 0x40 is part of every mask in
                // executeBindings.
                mDirtyFlags = 0x40L;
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
        // The included binding's pending work counts as pending here.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 2 = presenter, 4 = vm, 5 = refresh
        boolean variableSet = true;
        // Ids match the notifyPropertyChanged calls in the setters. Unknown ids return false, so
        // the caller can tell the variable is not in this layout.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.news.viewmodel.NewViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.news.viewmodel.NewViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 lies in the 0x4a, 0x4c and 0x48 masks, so a new vm refreshes the refresh state,
            // the state layout's visibility and its vm.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 is in none of the masks; the presenter is read only when addIb is clicked, so
            // no view needs updating.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x20 matches only the 0x60 mask, which passes refresh down to stateLayout.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes its LiveData with the same owner.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                    // 0x1 matches no mask, so a stateLayout change leads only to executeBindingsOn
                    // at the end of the pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 reaches only the 0x4a mask, which updates the refresh container.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 reaches only the 0x4c mask, which recomputes the state layout's
                    // visibility.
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
            // Taking and zeroing the flags under the lock lets changes made during the pass
            // schedule another one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.news.viewmodel.NewViewModel vm = mVm;
        int refreshStateGetValue = 0;
        int LoadingGetValueInt1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading = null;
        int GoneVisible = 0;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState = null;
        java.lang.Integer VmRefreshStateGetValue = null;
        java.lang.Integer VmLoadingGetValue = null;

        if ((dirtyFlags & 0x4eL) != 0) {

            if ((dirtyFlags & 0x4aL) != 0) {

                if (vm != null) {
                    // read vm.refreshState
                    VmRefreshState = vm.getRefreshState();
                }
                // Registering on each pass keeps slot 1 on the LiveData the current vm returns, or
                // on none when vm is null.
                updateLiveDataRegistration(1, VmRefreshState);


                if (VmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    VmRefreshStateGetValue = VmRefreshState.getValue();
                }


                // read safeUnbox(vm.refreshState.getValue())
                refreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmRefreshStateGetValue);
            }
            if ((dirtyFlags & 0x4cL) != 0) {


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
                if((dirtyFlags & 0x4cL) != 0) {
                    if(loadingGetValueInt10loading1loading0) {
                            // Marks the taken branch in the local copy only.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                GoneVisible = (loadingGetValueInt10loading1loading0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full invalidate sets the listener, because the presenter is looked up at
            // click time instead.
            this.addIb.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, refreshStateGetValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.stateLayout.getRoot().setVisibility(GoneVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.stateLayout.setVm(vm);
        }
        // Binds the included layout after its vm and refresh were set above.
        executeBindingsOn(stateLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A tap with no presenter set does nothing; otherwise the clicked view is handed to
        // presenter.onClick.
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll then replaces the value with 0x40.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
