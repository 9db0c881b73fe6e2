/*
 * Binds the search screen's layout to a SearchKeChengViewModel, a LoadingInterface and a
 * Presenter. The search EditText is two-way bound to vm.searchInputStr: edits flow back through
 * searchKcEtandroidTextAttrChanged, and changes to the field flow forward through executeBindings,
 * which also shows or hides the clear button. vm.refreshState drives the refresh layout,
 * vm.loading shows or hides the included state layout, and the vm and refresh objects are handed
 * on to that included binding. Setters and observer callbacks only OR bits into mDirtyFlags;
 * executeBindings consumes them, and two click callbacks forward to the presenter.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class SearchKeChengActivityBindingImpl extends SearchKeChengActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has nine slots; the view at index 4 includes layout_state, whose
        // binding occupies slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(4, 
            new String[] {"layout_state"},
            new int[] {6},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        // Id-located views take slots 7 and 8. Slots 0 to 5 are tagged views: 1 is the EditText, 2
        // the clear button, 3 the cancel text and 5 the refresh layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.search_kc_tip_iv, 7);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener searchKcEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the EditText text changes. It reads the current text with getTextString and
        // stores it in vm.searchInputStr, and does nothing when vm or that field is null.
        @Override
        public void onChange() {
            // Inverse of vm.searchInputStr.get()
            //         is vm.searchInputStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchKcEt);
            // localize variables for thread safety
            // vm.searchInputStr
            androidx.databinding.ObservableField<java.lang.String> vmSearchInputStr = null;
            // vm
            com.pelvavex.redcamp.view.kecheng.viewmodel.SearchKeChengViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.searchInputStr.set((java.lang.String) callbackArg_0)
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmSearchInputStr = vm.getSearchInputStr();
                // vm.searchInputStr != null
                boolean vmSearchInputStrJavaLangObjectNull = false;
                vmSearchInputStrJavaLangObjectNull = (vmSearchInputStr) != (null);
                if (vmSearchInputStrJavaLangObjectNull) {




                    // Setting the field fires onChangeVmSearchInputStr, so executeBindings runs
                    // and writes the same text back. TextViewBindingAdapter.setText leaves the
                    // view alone when the text is unchanged, so the round trip ends there.
                    vmSearchInputStr.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    // dirty flag: one bit per binding expression that needs to be re-evaluated
    public long mDirtyFlags = -1L;
    public SearchKeChengActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-slot array that the next constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SearchKeChengActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchKcCancelTv.setTag(null);
        this.searchKcClearInput.setTag(null);
        this.searchKcEt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to the clear-input button and id 2 (mCallback10) to the cancel text;
        // _internalCallbackOnClick switches on these ids.
        mCallback9 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Starts with 0x80 so the first pass sets every view and installs the listeners and the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is in every mask tested in executeBindings (0x9e, 0x92, 0x94, 0x98, 0xa0, 0x90
            // and 0x80 itself), so a full invalidation refreshes all views.
            mDirtyFlags = 0x80L;
        }
        // stateLayout is invalidated separately because its views are not covered by this
        // binding's bits.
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
        // Work is pending if any local bit is set or if the included stateLayout still has work.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the included binding so it observes under the same lifecycle;
        // this binding's LiveData slots 2 and 3 rely on the owner kept by super.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4, 5 and 2 route to setVm, setRefresh and setPresenter; any other id returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.kecheng.viewmodel.SearchKeChengViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x20 appears only in mask 0xa0, so a new refresh object is just passed on to
            // stateLayout.setRefresh.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setVm(@Nullable com.pelvavex.redcamp.view.kecheng.viewmodel.SearchKeChengViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in every view-model mask, so a new vm re-reads searchInputStr, refreshState
            // and loading, re-registers their observers and is passed to stateLayout.setVm.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x40 is in no mask, because the presenter is read only at click time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are 0 stateLayout, 1 vm.searchInputStr, 2 vm.refreshState and 3 vm.loading.
        // Each handler sets its own bit (0x1, 0x2, 0x4 or 0x8) and returns false for any field id
        // other than 0.
        switch (localFieldId) {
            case 0 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
                return onChangeVmSearchInputStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchInputStr(androidx.databinding.ObservableField<java.lang.String> VmSearchInputStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving mid-pass are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmLoadingGetValue = null;
        java.lang.Integer vmRefreshStateGetValue = null;
        boolean vmSearchInputStrGetEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        int vmSearchInputStrGetViewGONEViewVISIBLE = 0;
        int vmLoadingGetValueInt1ViewGONEViewVISIBLE = 0;
        int safeUnboxVmRefreshStateGetValue = 0;
        boolean vmLoadingGetValueInt1 = false;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        com.pelvavex.redcamp.view.kecheng.viewmodel.SearchKeChengViewModel vm = mVm;
        java.lang.String vmSearchInputStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSearchInputStr = null;

        // 0x9e gathers every bit that needs a view-model read; a pass where only 0x20, 0x40 or 0x1
        // is set performs no reads.
        if ((dirtyFlags & 0x9eL) != 0) {


            if ((dirtyFlags & 0x92L) != 0) {
                    if (vm != null) {
                        // read vm.searchInputStr
                        vmSearchInputStr = vm.getSearchInputStr();
                    }
                    // Re-points slot 1 at the current ObservableField, or unregisters it when vm
                    // is null.
                    updateRegistration(1, vmSearchInputStr);


                    if (vmSearchInputStr != null) {
                        // read vm.searchInputStr.get()
                        vmSearchInputStrGet = vmSearchInputStr.get();
                    }


                    // A null string leaves vmSearchInputStrGetEmpty false, so the clear button
                    // stays visible. For example, "" hides it and "abc" shows it.
                    if (vmSearchInputStrGet != null) {
                        // read vm.searchInputStr.get().isEmpty()
                        vmSearchInputStrGetEmpty = vmSearchInputStrGet.isEmpty();
                    }
                if((dirtyFlags & 0x92L) != 0) {
                    if(vmSearchInputStrGetEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.searchInputStr.get().isEmpty() ? View.GONE : View.VISIBLE
                    vmSearchInputStrGetViewGONEViewVISIBLE = ((vmSearchInputStrGetEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x94L) != 0) {


                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // LiveData uses updateLiveDataRegistration instead of updateRegistration, so
                    // it is observed through the lifecycle owner; a null vm clears slot 2.
                    updateLiveDataRegistration(2, vmRefreshState);


                    // safeUnbox turns a null value (no vm, no LiveData or no value yet) into 0,
                    // which setRefreshState then receives.
                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGetValue = vmRefreshState.getValue();
                    }


                    // read safeUnbox(vm.refreshState.getValue())
                    safeUnboxVmRefreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
            if ((dirtyFlags & 0x98L) != 0) {


                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(3, vmLoading);


                    // A loading value equal to 1 hides the state layout; any other value shows it,
                    // including null, which unboxes to 0. For example, 1 gives GONE, while 0 or 2
                    // gives VISIBLE.
                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // read safeUnbox(vm.loading.getValue()) == (1)
                    vmLoadingGetValueInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue) == (1);
                if((dirtyFlags & 0x98L) != 0) {
                    if(vmLoadingGetValueInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read safeUnbox(vm.loading.getValue()) == (1) ? View.GONE : View.VISIBLE
                    vmLoadingGetValueInt1ViewGONEViewVISIBLE = ((vmLoadingGetValueInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Views are written only after all reads, each behind the mask that produced its value.
        if ((dirtyFlags & 0x94L) != 0) {

            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, safeUnboxVmRefreshStateGetValue);
        }
        // Listeners and the text watcher are set only on full invalidation (0x80). The watcher has
        // no before, on or after hooks and only calls searchKcEtandroidTextAttrChanged after each
        // edit.
        if ((dirtyFlags & 0x80L) != 0) {

            this.searchKcCancelTv.setOnClickListener(mCallback10);
            this.searchKcClearInput.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchKcEt, null, null, null, searchKcEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.searchKcClearInput.setVisibility(vmSearchInputStrGetViewGONEViewVISIBLE);
            // The text is written even when it came from the watcher itself; the inverse listener
            // above explains why this settles.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchKcEt, vmSearchInputStrGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.stateLayout.getRoot().setVisibility(vmLoadingGetValueInt1ViewGONEViewVISIBLE);
        }
        // 0xa0 covers a new refresh object or full invalidation, and 0x90 below covers a new vm.
        // Only the objects themselves are passed on, not values read from their observables.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.stateLayout.setVm(vm);
        }
        // Lets the included stateLayout apply its own pending changes after this binding's views
        // are set.
        executeBindingsOn(stateLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull_1 = false;



        // Both cases forward the clicked view to presenter.onClick, so the presenter tells the
        // clear button and the cancel text apart by the view it receives. Nothing happens when
        // mPresenter is null.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull_1 = (presenter) != (null);
                if (presenterJavaLangObjectNull_1) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
