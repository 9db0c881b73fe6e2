/*
 * Implements the room_activity binding by recording which inputs changed in a bit mask and
 * applying only the affected updates on the next rebind. Setting vm or refresh, a new value in the
 * view model's loading LiveData, or a change reported by the included state layout each ORs a bit
 * into mDirtyFlags. executeBindings then takes and clears the mask, forwards vm and refresh to the
 * included state binding, and hides that layout while loading equals 1. Finally it runs the
 * included binding's own pending updates. A lifecycle owner has to be set for the LiveData changes
 * to be delivered.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.room.viewmodel.RoomViewModel;

public class RoomActivityBindingImpl extends RoomActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine view slots in all. Slot 1, the RelativeLayout, holds the include of layout_state,
        // and the include's binding is stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {R.layout.layout_state});
        // Views that have ids but no binding expressions, assigned slots 3 to 8 so the constructor
        // can pick them out of the bindings array by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_in, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.bottom_line, 5);
        sViewsWithIds.put(R.id.bottom_ll, 6);
        sViewsWithIds.put(R.id.add_tv, 7);
        sViewsWithIds.put(R.id.create_tv, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public RoomActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 9-element array by slot index,
        // using the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RoomActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: onFieldChange treats slot 0 as the state layout and slot 1 as
        // vm.loading.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the layout used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Associates the root view with this binding, so the binding can later be found from the
        // view.
        setRootTag(root);
        // Forces a full first bind. It also replaces the all-ones field initializer with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit. Every mask in executeBindings includes it, so all
                // updates run, and the included binding is invalidated too.
                mDirtyFlags = 0x10L;
        }
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending when any local bit is set or when the included binding has updates of
        // its own.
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
        // 4 is the variable id for vm and 5 the id for refresh. Any other id is left alone and
        // reported as not set.
        if (4 == variableId) {
            setVm((RoomViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable RoomViewModel Vm) {
        // The field is written before the bit is set, so a bind triggered by this call reads the
        // new view model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        // Bit 0x8 is read only by the 0x18 mask, so a new refresh alone just re-sends it to the
        // state layout.
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so LiveData used inside the included layout is observed under the
        // same lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given when the observable was registered. Returning true tells
        // the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0, meaning the whole object changed, sets the bit; any
                        // other property id returns false.
                        mDirtyFlags |= 0x1L;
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
                        // Bit 0x2 lies inside the 0x16 mask, so a new loading value recomputes the
                        // state layout's visibility.
                        mDirtyFlags |= 0x2L;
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
            // The copy and the clear happen under the same lock, so changes that arrive during
            // this bind set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmLoadingGetValue = null;
        boolean vmLoadingInt1 = false;
        int vmLoadingInt1ViewGONEViewVISIBLE = 0;
        com.pelvavex.redcamp.view.room.viewmodel.RoomViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;

        // 0x16 covers invalidation, a new vm and a new loading value. Example: after setVm the
        // snapshot is 0x4. This block and the 0x14 and 0x16 blocks run, while the 0x18 block is
        // skipped.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read Vm.loading
                    vmLoading = vm.getLoading();
                }
                // Observes the LiveData in slot 1 in place of any earlier one, so later values
                // reach onChangeVmLoading. A null vm or null loading leaves nothing observed.
                updateLiveDataRegistration(1, vmLoading);


                // A missing LiveData or a null value unboxes to 0 below, which counts as not
                // loading.
                if (vmLoading != null) {
                    // read Vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }


                // read safeUnbox(Vm.loading.getValue()) == 1
                vmLoadingInt1 = ViewDataBinding.safeUnbox(vmLoadingGetValue) == 1;
            // Only loading equal to 1 hides the state layout with GONE. Values of 0, null or any
            // other number keep it VISIBLE.
            if((dirtyFlags & 0x16L) != 0) {
                if(vmLoadingInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read safeUnbox(Vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
            vmLoadingInt1ViewGONEViewVISIBLE = ((vmLoadingInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.stateLayout.setVm(vm);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Applied to the included layout's root view, so the whole state layout shows or hides
            // together.
            this.stateLayout.getRoot().setVisibility(vmLoadingInt1ViewGONEViewVISIBLE);
        }
        // Runs after vm and refresh have been handed to the included binding, so it binds with the
        // new values in the same pass.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): vm
        flag 3 (0x8L): refresh
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE (false)
        flag 6 (0x40L): safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
