/*
 * Binds a WebViewModel and a LoadingInterface to the full web layout: vm.loading decides whether
 * the included state layout is shown, and vm and refresh are passed on into that included binding.
 * The web view and file view receive no values here. Each change sets a bit in mDirtyFlags under a
 * lock: 0x1 stateLayout, 0x2 loading, 0x4 vm, 0x8 refresh and 0x10 everything. executeBindings
 * takes and clears these bits at once and runs only the updates whose mask overlaps them.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class FullWebActivityBindingImpl extends FullWebActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root FrameLayout in slot 0 includes layout_state, which is bound into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {1},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        // webView and fileView are found by id and go to slots 2 and 3; their ids come from
        // com.pelvavex.neixun.R.
        sViewsWithIds.put(com.pelvavex.neixun.R.id.webView, 2);
        sViewsWithIds.put(com.pelvavex.neixun.R.id.fileView, 3);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FullWebActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four-slot array that the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FullWebActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: stateLayout at localFieldId 0 and vm.loading at localFieldId 1.
        super(bindingComponent, root, 2
            , (com.ycbjie.webviewlib.FileReaderView) bindings[3]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[1]
            , (com.ycbjie.webviewlib.X5WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is part of every mask in executeBindings.
                mDirtyFlags = 0x10L;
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
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 5 select vm and refresh; any other id returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.web.viewmodel.WebViewModel) variable);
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
     * 0x4 hits the 0x16 and 0x14 masks, so loading is read and observed again and vm is forwarded
     * to stateLayout.
     */
    public void setVm(@Nullable com.pelvavex.redcamp.view.web.viewmodel.WebViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * 0x8 matches only the 0x18 mask, so the new callback is just forwarded.
     */
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to the included binding so that it can observe LiveData too.
        super.setLifecycleOwner(lifecycleOwner);
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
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
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change during this pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.web.viewmodel.WebViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValue = 0;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValueInt1 = false;
        int vmLoadingLiveDataGetValueInt1 = 0;
        java.lang.Integer vmLoadingLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;

        // 0x16 covers a full rebind, a new vm or a loading change. For example, a loading value of
        // 1 gives 8 (View.GONE) and hides the state layout, while a null vm, a null LiveData or a
        // null value unboxes to 0 and gives 0 (View.VISIBLE).
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // The registration in slot 1 tracks the current LiveData and replaces any left
                // from an earlier vm; it is null when vm is null.
                updateLiveDataRegistration(1, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingLiveDataGetValue = vmLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingLiveDataGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValueInt1 = (androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValue) == (1);
            // The 0x20 and 0x40 bits only record the branch in the local copy; no mask below tests
            // them.
            if((dirtyFlags & 0x16L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValueInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if(androidxDatabindingViewDataBindingSafeUnboxVmLoadingLiveDataGetValueInt1) {
                    vmLoadingLiveDataGetValueInt1 = 8;
            }
            else {
                    vmLoadingLiveDataGetValueInt1 = 0;
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.stateLayout.getRoot().setVisibility(vmLoadingLiveDataGetValueInt1);
        }
        // Forwarded only on a full rebind or a new refresh callback.
        if ((dirtyFlags & 0x18L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.stateLayout.setVm(vm);
        }
        // Applies stateLayout's pending bindings after its variables have been set in this pass.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
