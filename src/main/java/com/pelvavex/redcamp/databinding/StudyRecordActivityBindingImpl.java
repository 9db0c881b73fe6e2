/*
 * Concrete binding for the study record screen that keeps a bit mask of pending changes and
 * applies them in executeBindings. Setters and observable callbacks set bits in mDirtyFlags under
 * the object's lock and request a rebind. executeBindings takes and clears the mask, rereads only
 * the view-model values whose bits are set and re-registers observers on them. It then pushes
 * text, visibility, refresh state and variables into the views and the included state layout. The
 * select and delete text views send their clicks to _internalCallbackOnClick, which forwards them
 * to whatever presenter is current at click time.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StudyRecordActivityBindingImpl extends StudyRecordActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * Slot 1 of the bindings array (the RelativeLayout) holds an include of layout_state, whose
     * binding lands in slot 7; 11 is the total array size.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {7},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        // These views are found by id rather than by binding tag, and are mapped to array slots 8
        // to 10, which the constructor casts into titleBar, header and recyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.title_bar, 8);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.header, 9);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.view.View mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback104;
    @Nullable
    public final android.view.View.OnClickListener mCallback103;
    /**
     * Bit mask of pending work: 0x1, 0x2 and 0x4 stand for the selected-all flag, delete text and
     * edit flag; 0x8 for the state layout; 0x10 and 0x20 for refresh state and loading; 0x40 for
     * vm, 0x80 for refresh and 0x100 for presenter. 0x200 means rebind everything. The field
     * starts at -1, so every bit is set until invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public StudyRecordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 11-slot array from the include
        // and id tables; the second constructor only casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public StudyRecordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable local fields, the ids 0 to 5 that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[6]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[7]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[8]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use.
        this.deleteTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        this.selectTv.setTag(null);
        // Stores this binding on the root view, so lookups through bind or DataBindingUtil on that
        // view return it.
        setRootTag(root);
        // listeners
        mCallback104 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback103 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here: every mask tested in executeBindings
                // includes 0x200, so this one bit forces every view update and the listener
                // attachment.
                mDirtyFlags = 0x200L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, under the lock; the included binding is
            // asked only when this one has nothing pending.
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
        // Ids 4, 5 and 2 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.mine.viewmodel.StudyRecordViewModel) variable);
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

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.mine.viewmodel.StudyRecordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is part of every view-model mask, so a new vm makes executeBindings reread all
            // five of its observables and pass vm on to the state layout.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x80 is tested only in the 0x280 mask, so a new refresh callback is only forwarded
            // to the state layout.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x100. The click callbacks read mPresenter at click
            // time, so a new presenter takes effect without any view update.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layout gets the same owner, so the LiveData it observes follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Each case sets that slot's bit, from 0x1 for slot 0 up to 0x20 for slot
        // 5.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSelectedAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmDeleteText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 4 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSelectedAll(androidx.databinding.ObservableBoolean VmIsSelectedAll, int fieldId) {
        // Only a whole-object change (BR._all) counts as dirty; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeleteText(androidx.databinding.ObservableField<java.lang.String> VmDeleteText, int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEdit(androidx.databinding.ObservableBoolean VmIsEdit, int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        // State layout changes set 0x8, which no mask in executeBindings tests; the included
        // layout's own work runs through executeBindingsOn at the end of the pass.
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes that arrive while this
            // pass runs set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmIsSelectedAllTitleCancelSelectedAllSelectedAll = null;
        androidx.databinding.ObservableBoolean vmIsSelectedAll = null;
        androidx.databinding.ObservableField<java.lang.String> vmDeleteText = null;
        androidx.databinding.ObservableBoolean vmIsEdit = null;
        com.pelvavex.redcamp.view.mine.viewmodel.StudyRecordViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        int vmVisibleGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer vmRefreshStateGetValue = null;
        int vmRefreshStateGetValueInt = 0;
        java.lang.Integer vmLoadingGetValue = null;
        int vmLoadingGetValueInt = 0;
        int vmIsEditBooleanVisibleGone = 0;
        java.lang.String vmDeleteTextGet = null;
        boolean vmIsEditGet = false;
        boolean vmIsSelectedAllGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        boolean vmLoadingGetValueInt1 = false;

        // 0x277 is the union of all view-model masks, so when only refresh or presenter changed,
        // no vm values are read.
        if ((dirtyFlags & 0x277L) != 0) {


            if ((dirtyFlags & 0x241L) != 0) {

                    if (vm != null) {
                        // read vm.isSelectedAll
                        vmIsSelectedAll = vm.isSelectedAll();
                    }
                    // Re-registering on slot 0 moves the observer to the current observable, or
                    // drops it when vm is null.
                    updateRegistration(0, vmIsSelectedAll);


                    // read vm.isSelectedAll.get()
                    vmIsSelectedAllGet = vmIsSelectedAll != null ? vmIsSelectedAll.get() : false;
                if((dirtyFlags & 0x241L) != 0) {
                    if(vmIsSelectedAllGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read vm.isSelectedAll.get() ? cancel select all : select all
                    vmIsSelectedAllTitleCancelSelectedAllSelectedAll = ((vmIsSelectedAllGet) ? ("\u53d6\u6d88\u5168\u9009") : ("\u5168\u9009"));
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    if (vm != null) {
                        // read vm.deleteText
                        vmDeleteText = vm.getDeleteText();
                    }
                    updateRegistration(1, vmDeleteText);


                    // read vm.deleteText.get()
                    vmDeleteTextGet = vmDeleteText != null ? vmDeleteText.get() : null;
            }
            if ((dirtyFlags & 0x244L) != 0) {

                    if (vm != null) {
                        // read vm.isEdit
                        vmIsEdit = vm.isEdit();
                    }
                    updateRegistration(2, vmIsEdit);


                    // read vm.isEdit.get()
                    vmIsEditGet = vmIsEdit != null ? vmIsEdit.get() : false;
                if((dirtyFlags & 0x244L) != 0) {
                    if(vmIsEditGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read vm.isEdit.get() ? VISIBLE : GONE
                    vmIsEditBooleanVisibleGone = ((vmIsEditGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x250L) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // LiveData slots use updateLiveDataRegistration, which observes through the
                    // lifecycle owner set on this binding.
                    updateLiveDataRegistration(4, vmRefreshState);


                    // read vm.refreshState.getValue()
                    vmRefreshStateGetValue = vmRefreshState != null ? vmRefreshState.getValue() : null;


                    // read vm.refreshState.getValue().intValue()
                    vmRefreshStateGetValueInt = vmRefreshStateGetValue != null ? vmRefreshStateGetValue.intValue() : 0;
            }
            if ((dirtyFlags & 0x260L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(5, vmLoading);


                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading != null ? vmLoading.getValue() : null;


                    // read vm.loading.getValue().intValue()
                    vmLoadingGetValueInt = vmLoadingGetValue != null ? vmLoadingGetValue.intValue() : 0;


                    // read vm.loading.getValue().intValue() == 1
                    vmLoadingGetValueInt1 = (vmLoadingGetValueInt == 1);
                if((dirtyFlags & 0x260L) != 0) {
                    if(vmLoadingGetValueInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vm.loading.getValue().intValue() == 1 ? GONE : VISIBLE
                    vmVisibleGone = ((vmLoadingGetValueInt1) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // The listeners are final, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {

                this.deleteTv.setOnClickListener(mCallback104);
                this.selectTv.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x242L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteTv, vmDeleteTextGet);
        }
        if ((dirtyFlags & 0x244L) != 0) {

                this.mboundView3.setVisibility(vmIsEditBooleanVisibleGone);
                this.mboundView4.setVisibility(vmIsEditBooleanVisibleGone);
        }
        if ((dirtyFlags & 0x250L) != 0) {

                com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetValueInt);
        }
        if ((dirtyFlags & 0x241L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectTv, vmIsSelectedAllTitleCancelSelectedAllSelectedAll);
        }
        if ((dirtyFlags & 0x260L) != 0) {

                // Shows or hides the included layout's whole root from this parent, apart from the
                // state layout's own bindings.
                this.stateLayout.getRoot().setVisibility(vmVisibleGone);
        }
        if ((dirtyFlags & 0x280L) != 0) {

                // The refresh callback and vm are forwarded so the included layout can bind them
                // itself.
                this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x240L) != 0) {

                this.stateLayout.setVm(vm);
        }
        // Runs the included layout's pending bindings in the same pass, after its variables were
        // updated above.
        executeBindingsOn(stateLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both branches forward to presenter.onClick with the clicked view. sourceId 1 is selectTv
        // and 2 is deleteTv, so the presenter can tell them apart only by the view argument.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // A click before setPresenter runs, or after the presenter was set to null, is
                // ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
