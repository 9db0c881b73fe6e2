/*
 * Binds a study-data layout to a view model and a refresh handler. The model's LiveData
 * refreshState is passed to NormalBindKt.setRefreshState on the refresh layout. Its LiveData
 * loading hides or shows the root of an included layout_state binding, which also receives the
 * model and the handler. The child binding is invalidated, given the same lifecycle owner, counted
 * in hasPendingBindings and executed inside this binding's pass. Dirty bits in mDirtyFlags decide
 * which of these updates each pass performs.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.redcamp.R;

public class StudyDataActivityBindingImpl extends StudyDataActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 7 include slots match the 7 binding slots. The layout_state include sits under the
        // view at index 1, and its binding is stored at index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar, header and list have no bound expression, so they are located by id and
        // stored at indices 4, 5 and 6.
        sViewsWithIds.put(R.id.study_data_tb, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @Nullable
    public final com.pelvavex.redcamp.databinding.LayoutStateBinding mboundView11;

    public StudyDataActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, indices 0 to 6, which the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public StudyDataActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes refreshState and slot 1 observes loading.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The included binding is registered as contained, so the base class treats it as a child
        // of this binding.
        this.mboundView11 = (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 is in every mask tested in executeBindings (0x17, 0x15, 0x16, 0x18,
                // 0x14), so it alone forces a full pass.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so its own expressions are recomputed on the next pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here, because this binding runs the child's
        // pass itself.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is vm and id 5 is refresh; unknown ids return false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.studydata.viewmodel.StudyDataViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.studydata.viewmodel.StudyDataViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x4 is in masks 0x15, 0x16 and 0x14, so a new model refreshes the refresh
            // state, the loading visibility and the child's vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Flag 0x8 appears only in mask 0x18, so a new handler is passed to the child and to
            // nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down so the included binding's LiveData expressions are
        // observed against the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        // Field id 0 is the catch-all change id; returning true asks for a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes that arrive mid-pass set
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.studydata.viewmodel.StudyDataViewModel vm = mVm;
        // This stays 0 when the model, the LiveData or its value is null, because safeUnbox turns
        // a null Integer into 0.
        int androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue = 0;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        int vmLoadingGetValueVISIBLEGONE = 0;

        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    // read vm.refreshState
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
                    // read vm.refreshState.getValue()
                    java.lang.Integer vmRefreshStateGetValue = null;



                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Slot 0 now observes the current model's refreshState LiveData and drops any
                    // previous one; null only unregisters.
                    updateLiveDataRegistration(0, vmRefreshState);


                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGetValue = vmRefreshState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    // read (vm.loading.getValue()) == (1)
                    boolean vmLoadingGetValueInt1 = false;
                    // read vm.loading
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
                    // read vm.loading.getValue()
                    java.lang.Integer vmLoadingGetValue = null;



                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // Slot 1 is re-pointed to the current model's loading LiveData.
                    updateLiveDataRegistration(1, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // read (vm.loading.getValue()) == (1)
                    vmLoadingGetValueInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue)) == (1);
                if((dirtyFlags & 0x16L) != 0) {
                    if(vmLoadingGetValueInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (vm.loading.getValue()) == (1) ? View.GONE : View.VISIBLE
                    vmLoadingGetValueVISIBLEGONE = ((vmLoadingGetValueInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // For example, a loading value of 1 gives GONE, while 2, or a null value unboxed to 0,
        // gives VISIBLE.
        if ((dirtyFlags & 0x16L) != 0) {

            // Only the included layout's root visibility changes here; its content is handled by
            // its own binding.
            this.mboundView11.getRoot().setVisibility(vmLoadingGetValueVISIBLEGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18 is refresh (0x8) plus full (0x10).
            this.mboundView11.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Mask 0x14 is vm (0x4) plus full (0x10); the child gets the same model object this
            // pass read.
            this.mboundView11.setVm(vm);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Mask 0x15 covers refreshState, vm and full; the unboxed value, which is 0 when
            // missing, goes to the adapter.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue);
        }
        // The child's bindings run last, after it has received this pass's vm and refresh.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.refreshState
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): vm
        flag 3 (0x8L): refresh
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.loading == 1 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): vm.loading == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
