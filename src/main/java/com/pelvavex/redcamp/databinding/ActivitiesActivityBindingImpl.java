/*
 * Concrete binding for activities_activity that records changed inputs in a dirty-flag bitmask and
 * pushes them into the included state layout. Setters and LiveData change callbacks set bits and
 * request a rebind. executeBindings then copies and clears the mask under the lock. It shows or
 * hides the state layout from the view model's loading value and forwards the refresh callback and
 * the view model to the state binding. invalidateAll marks everything dirty so the first pass
 * writes every view.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel;

public class ActivitiesActivityBindingImpl extends ActivitiesActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all; slot 1, the RelativeLayout, holds the layout_state include,
        // which takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {R.layout.layout_state});
        // Views with ids but no bound expression still get slots 3 to 5 so they can be exposed as
        // fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelvavex.neixun.R.id.titleBar, 3);
        sViewsWithIds.put(R.id.tab_in, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;

    public ActivitiesActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the six-slot array that the other
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivitiesActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, matching onFieldChange: 0 is the state layout binding and
        // 1 is vm.loading.
        super(bindingComponent, root, 2
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all bit; each check mask in executeBindings includes it, so every
                // forwarded value is refreshed.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty flags, so it is invalidated as well.
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this mask is non-zero or the included binding still has changes
            // it has not applied.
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
        // Ids 4 and 5 are this layout's vm and refresh; any other id returns false so the caller
        // knows nothing was set.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x8 feeds the refresh forwarding check, which uses mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ActivitiesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 marks vm as changed and belongs to both the visibility mask 0x16 and the vm
            // mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its LiveData observation follows the same
        // lifecycle.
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
        // Field id 0 means the observed object changed as a whole; any other id is ignored and
        // returns false.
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
            // Copying then clearing under the lock means a setter called during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmLoadingGetValue = null;
        com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;
        java.lang.Integer vmLoadingValue = null;
        int vmLoadingValueBoolean1Int0 = 0;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        boolean vmLoadingValueBoolean1 = false;

        if ((dirtyFlags & 0x16L) != 0) {


            // Worked cases: a null vm leaves loading null, safeUnbox turns that into 0 and the
            // state layout stays VISIBLE, while a loading value of 1 gives GONE.
            if (vm != null) {
                // read vm.loading
                vmLoading = vm.getLoading();
            }
            // Observes the current loading LiveData; passing null when vm is null stops observing
            // the previous one.
            updateLiveDataRegistration(1, vmLoading);


            if (vmLoading != null) {
                // read vm.loading.getValue()
                vmLoadingGetValue = vmLoading.getValue();
            }

                // read safeUnbox(vm.loading.getValue())
                vmLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
            // read safeUnbox(vm.loading.getValue()) == 1
            vmLoadingValueBoolean1 = (vmLoadingValue) == (1);
            if((dirtyFlags & 0x16L) != 0) {
                if(vmLoadingValueBoolean1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                vmLoadingValueBoolean1Int0 = ((vmLoadingValueBoolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x16L) != 0) {

            // Mask 0x16 covers vm (0x4), vm.loading (0x2) and the all bit (0x10).
            this.stateLayout.getRoot().setVisibility(vmLoadingValueBoolean1Int0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18 is refresh (0x8) plus the all bit.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Mask 0x14 is vm (0x4) plus the all bit.
            this.stateLayout.setVm(vm);
        }
        // Runs the included binding's pending work after its variables were set, so those values
        // are applied within this pass.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): vm
        flag 3 (0x8L): refresh
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
