/*
 * Binds a FriendSearchViewModel and a LoadingInterface to the friend search layout. The search
 * text flows both ways between vm.searchTel and the EditText, vm.refreshState drives the
 * SmartRefreshLayout, vm.loading toggles the visibility of the included state layout, and vm and
 * refresh are also forwarded into that included binding. A setter call, an observed field or
 * LiveData change, or invalidateAll each sets a bit in mDirtyFlags under a lock and asks for a
 * rebind. executeBindings then takes and clears those bits in one step and reruns only the updates
 * whose mask overlaps them. The bits are 0x1 searchTel, 0x2 stateLayout, 0x4 refreshState, 0x8
 * loading, 0x10 vm, 0x20 refresh and 0x40 everything.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class FriendSearchActivityBindingImpl extends FriendSearchActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: slot 2, the RelativeLayout, includes layout_state, and that
        // include's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"layout_state"},
            new int[] {4},
            new int[] {R.layout.layout_state});
        // These views are found by id, not by tag: the title bar goes to slot 5 and the
        // RecyclerView to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchFriendTitleBar, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener searchFriendInputEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.searchTel.get()
            //         is vm.searchTel.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchFriendInputEt);
            // localize variables for thread safety
            // vm
            com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchViewModel vm = mVm;
            // vm.searchTel
            androidx.databinding.ObservableField<java.lang.String> vmSearchTel = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.searchTel != null
            boolean vmSearchTelJavaLangObjectNull = false;



            // If vm or its searchTel is null, the typed text goes nowhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearchTel = vm.getSearchTel();

                vmSearchTelJavaLangObjectNull = (vmSearchTel) != (null);
                if (vmSearchTelJavaLangObjectNull) {




                    vmSearchTel.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills the seven-slot array that the second constructor
     * unpacks.
     */
    public FriendSearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FriendSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields and matches localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[5]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the views that were located by tag, now that each one is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchFriendInputEt.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings pushes every value, including
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is part of every mask in executeBindings.
                // The included binding is invalidated as well.
                mDirtyFlags = 0x40L;
        }
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or the included state layout
            // has its own.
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
        // Ids 4 and 5 select vm and refresh; any other id is ignored and reported with false, so
        // the caller can tell this binding does not hold that variable.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x10 is in every mask except the refresh-only 0x60, so a new vm makes every vm-derived value
     * get read again and its observer registered again.
     */
    public void setVm(@Nullable com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * 0x20 matches only the 0x60 mask, so a new callback is just forwarded to stateLayout.
     */
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchTel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 2 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchTel(androidx.databinding.ObservableField<java.lang.String> VmSearchTel, int fieldId) {
        // fieldId 0 stands for a change to the whole object; changes to any other property id are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        // Bit 0x2 is in none of the masks in executeBindings; stateLayout rebinds itself through
        // executeBindingsOn.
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
        // Snapshotting and resetting under the lock means a change that arrives mid-bind sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm and refresh are read once into locals, so the whole pass uses one consistent pair
        // even if a setter runs meanwhile.
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        int vmRefreshStateLiveDataGetValue = 0;
        java.lang.String vmSearchTelGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValueInt1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer vmLoadingLiveDataGetValue = null;
        int vmLoadingLiveDataGetValueInt1 = 0;
        androidx.databinding.ObservableField<java.lang.String> vmSearchTel = null;
        java.lang.Integer vmRefreshStateLiveDataGetValue1 = null;

        // 0x51 covers a full rebind, a new vm or a searchTel change.
        if ((dirtyFlags & 0x51L) != 0) {


                if (vm != null) {
                    // read vm.searchTel
                    vmSearchTel = vm.getSearchTel();
                }
                // Observes the current searchTel, or drops the registration when it is null, so
                // later set() calls arrive in onChangeVmSearchTel.
                updateRegistration(0, vmSearchTel);


                if (vmSearchTel != null) {
                    // read vm.searchTel.get()
                    vmSearchTelGet = vmSearchTel.get();
                }
        }
        // 0x54 covers a full rebind, a new vm or a refreshState change; a null vm, a null LiveData
        // or a null value all unbox to 0.
        if ((dirtyFlags & 0x54L) != 0) {



                if (vm != null) {
                    // read vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                // LiveData in slot 2 only delivers updates while a lifecycle owner is set.
                updateLiveDataRegistration(2, vmRefreshState);


                if (vmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    vmRefreshStateLiveDataGetValue1 = vmRefreshState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                vmRefreshStateLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateLiveDataGetValue1);
        }
        // 0x58 covers loading. For example, a value of 1 gives visibility 8 (View.GONE), which
        // hides the state layout, while 0, 2 or null (unboxed to 0) give 0 (View.VISIBLE).
        if ((dirtyFlags & 0x58L) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                updateLiveDataRegistration(3, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingLiveDataGetValue = vmLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingLiveDataGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValueInt1 = (androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValue) == (1);
            // The 0x80 and 0x100 bits only record in the local copy which branch was taken; no
            // mask below tests them.
            if((dirtyFlags & 0x58L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValueInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if(androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValueInt1) {
                    vmLoadingLiveDataGetValueInt1 = 8;
            }
            else {
                    vmLoadingLiveDataGetValueInt1 = 0;
            }
        }
        // TextViewBindingAdapter.setText skips a value equal to the current text, so writing back
        // here does not loop through the inverse listener.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchFriendInputEt, vmSearchTelGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full rebind, because the listener object never changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchFriendInputEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchFriendInputEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Hands the unboxed refreshState, which is 0 when unset, to setRefreshState to drive
            // the SmartRefreshLayout.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateLiveDataGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.stateLayout.getRoot().setVisibility(vmLoadingLiveDataGetValueInt1);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Forwarded only on a full rebind or a new refresh callback.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // stateLayout receives the same vm on a full rebind or a vm change.
            this.stateLayout.setVm(vm);
        }
        // Runs the included binding's pending work after its variables have been set in this pass.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
