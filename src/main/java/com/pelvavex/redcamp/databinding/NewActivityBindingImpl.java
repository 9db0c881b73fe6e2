/*
 * Binds the new_activity layout to a NewViewModel and a LoadingInterface. It passes both down to
 * an included state layout, hides that layout while vm.loading is 1, and feeds vm.refreshState to
 * the refresh layout. Two LiveData values and the child binding are observed as local fields 0 to
 * 2. Their changes, along with setVm, setRefresh and invalidateAll, set bits in mDirtyFlags: 0x1
 * stateLayout, 0x2 refreshState, 0x4 loading, 0x8 vm, 0x10 refresh and 0x20 everything.
 * executeBindings takes a snapshot of the bits, clears them, recomputes only the masked
 * expressions and then runs the child's pending bindings.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class NewActivityBindingImpl extends NewActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; slot 1, the RelativeLayout, holds an include of layout_state whose binding
        // goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // titleBar goes into slot 4 and recyclerView into slot 5; slots 0 to 2 are the tagged
        // root, the relative layout and the refresh layout.
        sViewsWithIds.put(com.pelvavex.neixun.R.id.titleBar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public NewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the stateLayout binding (0), vm.refreshState (1) and vm.loading (2).
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is included in every mask tested in executeBindings. The child binding
                // is invalidated too, so it recomputes all of its own expressions.
                mDirtyFlags = 0x20L;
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
        // Pending work in the included binding also counts as pending for this one.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 sets vm and id 5 sets refresh; any other id returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.news.viewmodel.NewViewModel) variable);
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
            // Bit 0x8 makes the next pass re-read both LiveData fields from the new view model and
            // hand it to the state layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x10 only re-passes refresh to the state layout (mask 0x30).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData-backed expressions observe
        // with it as well.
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
        // Only fieldId 0 counts as a change; the bit makes hasPendingBindings true and requests a
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 limits the rerun to the refreshState branch (mask 0x2a) and the
                    // setRefreshState call.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 limits the rerun to the loading branch (mask 0x2c) and the
                    // visibility update.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmRefreshStateGet = 0;
        com.pelvavex.redcamp.view.news.viewmodel.NewViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        java.lang.Integer vmLoadingGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        int vmLoadingGetViewGONEViewVISIBLE = 0;

        // 0x2e is the union of full (0x20), vm (0x8), loading (0x4) and refreshState (0x2); a
        // refresh-only change (0x10) skips every read from vm.
        if ((dirtyFlags & 0x2eL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Moves the LiveData observer for field 1 to the current refreshState, or
                    // removes it when vm or the field is null.
                    updateLiveDataRegistration(1, vmRefreshState);


                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGet = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshState.getValue());
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(2, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGet = vmLoading.getValue();
                    }

                    // For example, loading values of 1 give true and hide the state layout, while
                    // null (unboxed to 0) or 2 give false and keep it visible.
                    boolean vmLoadingGetInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGet)==(1);
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(vmLoadingGetInt1) {
                                // Records the chosen branch only in the local snapshot, not in
                                // mDirtyFlags.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read (safeUnbox(vm.loading.getValue())==(1)) ? View.GONE : View.VISIBLE
                        vmLoadingGetViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGet)==(1)) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs when refresh changed or on a full invalidation.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.stateLayout.setVm(vm);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The state layout's root view is GONE exactly while vm.loading holds 1.
            this.stateLayout.getRoot().setVisibility(vmLoadingGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Receives 0 when vm, refreshState or its value is null.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGet);
        }
        // The child runs its pending bindings after refresh and vm are passed down, so it binds
        // with this pass's values.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.refreshState
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm
        flag 4 (0x10L): refresh
        flag 5 (0x20L): null
        flag 6 (0x40L): (safeUnbox(vm.loading.getValue())==(1)) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (safeUnbox(vm.loading.getValue())==(1)) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
