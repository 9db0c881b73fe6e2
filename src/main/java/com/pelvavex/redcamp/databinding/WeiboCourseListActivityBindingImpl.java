/*
 * Binds the weibo course list screen. Views are taken from an eight-slot array built from the
 * layout, and pending work is kept as a bitmask in mDirtyFlags. executeBindings recomputes only
 * the values whose input bits are set, then writes them to views and to the included state
 * binding. Bits 0x1, 0x4 and 0x8 mark changes in vm.content, vm.refreshState and vm.loading; 0x10,
 * 0x20 and 0x40 mark new vm, refresh and presenter variables; 0x80 marks a full invalidate. Text
 * typed into contentTET flows back into vm.content through an inverse listener, and taps on
 * searchTv reach the presenter through mCallback8.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the click callback interface lets mCallback8 call back into
 * _internalCallbackOnClick with source id 1.
 */
public class WeiboCourseListActivityBindingImpl extends WeiboCourseListActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3, the RelativeLayout, hosts an include of layout_state whose binding lands in slot
        // 5 of the eight-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"layout_state"},
            new int[] {5},
            new int[] { com.pelvavex.redcamp.R.layout.layout_state});
        // back_iv and recyclerView are found by id into slots 6 and 7; nothing in executeBindings
        // writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.back_iv, 6);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    // listeners
    public androidx.databinding.InverseBindingListener contentTETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentTET);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm
            com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel vm = mVm;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;



            // Typed text is stored only when both vm and vm.content are non-null. Otherwise the
            // edit stays in the view and the model is not updated.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.getContent();

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {




                    // Setting the field notifies observers, which marks bit 0x1 in
                    // onChangeVmContent and schedules a rebind that writes the same text back to
                    // contentTET.
                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // General variables
    public long mDirtyFlags = -1L;

    public WeiboCourseListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the eight slots using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WeiboCourseListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching the ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[5]
            );
        // Clearing these tags frees each view's tag once the view has been found.
        this.contentTET.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchTv.setTag(null);
        // Stores this binding on the root so that a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass writes all values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask tested in executeBindings, so the next pass
                // recomputes and writes every value. The included binding is invalidated
                // separately.
                mDirtyFlags = 0x80L;
        }
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local bit is set or if the included binding still has
            // work of its own.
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
        boolean variableSet = true;
        // Ids 4, 5 and 2 are the same ids passed to notifyPropertyChanged by setVm, setRefresh and
        // setPresenter. Any other id returns false and leaves the binding unchanged.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel) variable);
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

    public void setVm(@Nullable com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in the masks for content, refreshState and loading, so a new vm causes
            // all three to be re-read and re-registered. The new vm is also passed to stateLayout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x20 feeds only stateLayout.setRefresh, via mask 0xa0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x40. The presenter is read at click time in
            // _internalCallbackOnClick, so no view write depends on it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2 and 3 are the registrations made in executeBindings for vm.content,
        // vm.refreshState and vm.loading. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 2 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper marks its bit only for a whole-object change (BR._all). Any other field
     * id returns false, so no rebind is requested.
     */
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding so its LiveData observations
        // follow the same lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change arriving during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.loading.get() == 1
        boolean vmLoadingGetJavaLangIntegerInt1 = false;
        // vm.refreshState
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        // vm.loading
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        // vm.refreshState.get()
        java.lang.Integer vmRefreshStateGet = null;
        // vm
        com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel vm = mVm;
        // refresh
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        // vm.content.get()
        java.lang.String vmContentGet = null;
        // vm.content
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        // vm.refreshState.get() ?: 0
        int vmRefreshStateGetJavaLangIntegerInt0 = 0;
        // vm.loading.get()
        java.lang.Integer vmLoadingGet = null;
        // vm.loading.get() == 1 ? 8 : 0
        int vmLoadingGetJavaLangIntegerInt1Int8Int0 = 0;

        // 0x9d is 0x80, 0x10, 0x8, 0x4 and 0x1 together. A full invalidate, a new vm, or a change
        // to loading, refreshState or content requires reading from vm.
        if (((dirtyFlags & 0x9dL) != 0)) {


            if (((dirtyFlags & 0x91L) != 0)) {

                    if (vm != null) {
                        // read vm.content
                        vmContent = vm.getContent();
                    }
                    // Slot 0 is re-pointed at the current content field, or cleared when it is
                    // null, so a replaced vm's old field no longer triggers rebinds.
                    updateRegistration(0, vmContent);


                    if (vmContent != null) {
                        // read vm.content.get()
                        vmContentGet = vmContent.get();
                    }
            }
            if (((dirtyFlags & 0x94L) != 0)) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    updateLiveDataRegistration(2, vmRefreshState);


                    // A missing LiveData and a null value both become 0 through safeUnbox.
                    if (vmRefreshState != null) {
                        // read vm.refreshState.get()
                        vmRefreshStateGet = vmRefreshState.getValue();
                    }


                    // read vm.refreshState.get() ?: 0
                    vmRefreshStateGetJavaLangIntegerInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGet);
            }
            if (((dirtyFlags & 0x98L) != 0)) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(3, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.get()
                        vmLoadingGet = vmLoading.getValue();
                    }


                    // read vm.loading.get() == 1
                    vmLoadingGetJavaLangIntegerInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGet) == (1);
                // Bits 0x200 and 0x100 record which branch of the loading comparison was taken,
                // only in the local copy. No later test in this method reads them.
                if((dirtyFlags & 0x98L) != 0) {
                    // Example: a loading value of 1 gives the state layout visibility 8
                    // (View.GONE), while 0, 2 or null give 0 (View.VISIBLE).
                    if(vmLoadingGetJavaLangIntegerInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.loading.get() == 1 ? 8 : 0
                    vmLoadingGetJavaLangIntegerInt1Int8Int0 = ((vmLoadingGetJavaLangIntegerInt1) ? (8) : (0));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x91L) != 0) {

            // The adapter skips the write when the text is unchanged, so the round trip through
            // the inverse listener does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTET, vmContentGet);
        }
        // The text watcher and click listener depend on no variable, so they are attached only on
        // a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentTET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTETandroidTextAttrChanged);
            this.searchTv.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // The unboxed refreshState value is handed to the project's setRefreshState helper
            // together with the refresh layout.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetJavaLangIntegerInt0);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.stateLayout.getRoot().setVisibility(vmLoadingGetJavaLangIntegerInt1Int8Int0);
        }
        // 0xa0 is the full-invalidate bit plus the refresh bit.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.stateLayout.setVm(vm);
        }
        // Runs the included binding's pending work now, so the values just set on it take effect
        // in this same pass.
        executeBindingsOn(stateLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Taps are ignored while no presenter is set. Because mPresenter is read here, a later
        // setPresenter applies without any rebind.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
}
