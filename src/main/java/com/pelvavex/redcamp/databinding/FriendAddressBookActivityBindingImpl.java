/*
 * Binds the friend address book layout to a FriendAddressBookViewModel, a LoadingInterface and a
 * Presenter. Setters and LiveData observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then recomputes the refresh state,
 * the visibility of the included state layout, and the values pushed into that included binding.
 * Clicks on friendAddressAddPeopleCl go through mCallback4 to _internalCallbackOnClick, which
 * reads the current presenter at click time.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing Listener lets this binding be the target of click callbacks, each identified by a
 * source id.
 */
public class FriendAddressBookActivityBindingImpl extends FriendAddressBookActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 2, a RelativeLayout, contains the included layout_state, whose binding
        // is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"layout_state"},
            new int[] {4},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.chatMessageTitleBar, 5);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.friend_address_add_people_iv, 6);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.friend_address_add_people_point, 7);
        // Views with ids but no expressions fill slots 5 to 8; slots 1 and 3 hold
        // friendAddressAddPeopleCl and refreshLayout.
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public FriendAddressBookActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array by slot index in one walk over the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FriendAddressBookActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[4]
            );
        // Tags are cleared on each view that carries an expression, now that each one sits in a
        // field.
        this.friendAddressAddPeopleCl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // mCallback4 wraps this binding with source id 1 and must exist before the first pass
        // attaches it; invalidateAll then marks everything dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the catch-all bit: every mask in executeBindings includes it, and it is
                // the only bit that attaches the click listener.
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
        // Own flags may be clear while the included layout still has work queued; either one
        // counts as pending.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 goes to setVm, 5 to setRefresh and 2 to setPresenter; any other id returns false,
        // and a wrong object type fails the cast.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressBookViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressBookViewModel Vm) {
        this.mVm = Vm;
        // Only the ORing of bit 0x8 is done under the lock, so bits set concurrently by other
        // setters are kept.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface refresh) {
        this.mRefresh = refresh;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x20 appears in none of the masks in executeBindings. The presenter is read at
            // click time rather than during binding, so changing it needs no view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its LiveData with the same lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots used below: 0 for the included binding, 1 for refreshState, 2
        // for loading; true requests a rebind.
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
        // Only field id 0 sets bit 0x1; other ids are ignored.
        switch (fieldId) {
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
            // Taking and zeroing the flags under one lock makes a change during this pass cause
            // another pass rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataBindJavaUtilFrameworkViewVISIBLEVmLoading3 = 0;
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressBookViewModel vm = mVm;
        int javaLangIntegerUnboxVmRefreshState9 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer javaLangIntegerUnboxVmRefreshStateGetValue8 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        boolean dataBindJavaUtilFrameworkViewVISIBLEVmLoading10 = false;
        java.lang.Integer vmLoadingGetValue = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;

        // 0x4c = vm | vm.loading | catch-all.
        if ((dirtyFlags & 0x4cL) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Re-registered on every pass so a new vm moves observation to its loading
                // LiveData; a null vm drops the earlier observation.
                updateLiveDataRegistration(2, vmLoading);


                // Example: a loading value of 1 gives GONE; 0, or a null value unboxed to 0, gives
                // VISIBLE.
                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }


                // read vm.loading.getValue() == 1
                dataBindJavaUtilFrameworkViewVISIBLEVmLoading10 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue) == 1;
            if((dirtyFlags & 0x4cL) != 0) {
                if(dataBindJavaUtilFrameworkViewVISIBLEVmLoading10) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                    // read vm.loading.getValue() == 1 ? android.view.View.GONE : android.view.View.VISIBLE
                    dataBindJavaUtilFrameworkViewVISIBLEVmLoading3 = ((dataBindJavaUtilFrameworkViewVISIBLEVmLoading10) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x4a = vm | vm.refreshState | catch-all; any null along the chain gives state 0.
        if ((dirtyFlags & 0x4aL) != 0) {



                if (vm != null) {
                    // read vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                updateLiveDataRegistration(1, vmRefreshState);


                if (vmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    javaLangIntegerUnboxVmRefreshStateGetValue8 = vmRefreshState.getValue();
                }


                // read safeUnbox(vm.refreshState.getValue())
                javaLangIntegerUnboxVmRefreshState9 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangIntegerUnboxVmRefreshStateGetValue8);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only when 0x40 is set, which happens on the first pass and after
            // invalidateAll; later vm or presenter changes leave the listener as it is.
            this.friendAddressAddPeopleCl.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // NormalBindKt.setRefreshState receives refreshLayout and the unboxed int, never null.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, javaLangIntegerUnboxVmRefreshState9);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // Visibility goes on the included layout's root view.
            this.stateLayout.getRoot().setVisibility(dataBindJavaUtilFrameworkViewVISIBLEVmLoading3);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // 0x50 = refresh | catch-all.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // 0x48 = vm | catch-all.
            this.stateLayout.setVm(vm);
        }
        // This runs after refresh and vm have been pushed down, so the included layout binds this
        // pass's values; bit 0x1 is in no mask because this call runs regardless.
        executeBindingsOn(stateLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mPresenter is read at click time, so the latest setPresenter value is used. sourceId is
        // not checked; mCallback4, built with id 1, is the only callback created here.
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter set, the click is ignored instead of failing.
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.refreshState
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm
        flag 4 (0x10L): refresh
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
    flag mapping end*/
}
