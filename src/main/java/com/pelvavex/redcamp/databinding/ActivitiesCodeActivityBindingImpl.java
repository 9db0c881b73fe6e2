/*
 * Binds three text views to the address, title and date string fields of the view model's info
 * object, and redraws only the views whose data changed. Setting the view model, or a change
 * callback from one of the fields, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes those bits under the lock, reads the info object, moves its
 * listeners to the fields it reads and pushes their values into the matching text views. Bits 0 to
 * 2 track the address, title and date, bit 3 the view model and bit 4 a full refresh.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ActivitiesCodeActivityBindingImpl extends ActivitiesCodeActivityBinding  {

    /**
     * Null because the layout includes no other binding layouts; mapBindings gets only the id
     * mapping below.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the title bar and image view into slots 4 and 5 of the bindings array; slots 0 to 3
        // hold the root and the three text views, which are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.code_iv, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    /**
     * Scans the root into a six-slot array (0 to 5) and hands it to the other constructor.
     */
    public ActivitiesCodeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivitiesCodeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the three ObservableField cases in
        // onFieldChange; slots 5 and 4 become the superclass's image view and title bar.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for the scan.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding, then queues a first full pass; with no view model set
        // yet, that pass writes null to all three texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 alone is in every mask in
                // executeBindings, so any older bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, including a bit set only by a field callback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and the value is ignored.
        boolean variableSet = true;
        // 4 is the binding id of the "vm" variable
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesCodeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three text masks, so a new view model, or null, refreshes the
            // title, date and address on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateRegistration calls in executeBindings: 0 is address,
        // 1 is title, 2 is date; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMInfoAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMInfoTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMInfoDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMInfoAddress(androidx.databinding.ObservableField<java.lang.String> VmMInfoAddress, int fieldId) {
        // Only BR._all, which ObservableField sends when its value is set, marks the address as
        // dirty; returning true tells the base class to schedule a rebind.
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMInfoTitle(androidx.databinding.ObservableField<java.lang.String> VmMInfoTitle, int fieldId) {
        // Same rule for the title field, using bit 0x2.
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMInfoDate(androidx.databinding.ObservableField<java.lang.String> VmMInfoDate, int fieldId) {
        // Same rule for the date field, using bit 0x4.
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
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
            // Takes and clears the bits under the lock, so a change that arrives during this pass
            // sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesCodeWrapper vmMInfoObj = null;
        java.lang.String vmMInfoAddressGet = null;
        java.lang.String vmMInfoTitleGet = null;
        java.lang.String vmMInfoDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMInfoAddress = null;
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesCodeViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmMInfoTitle = null;
        androidx.databinding.ObservableField<java.lang.String> vmMInfoDate = null;

        // 0x1f covers every tracked bit. The info object is read once here and used by all three
        // branches; with a null view model every value below stays null.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (vm != null) {
                    // read Vm.mInfo
                    vmMInfoObj = vm.getMInfo();
                }

            // 0x19 is address, view model and full refresh. Example: a title-only change leaves
            // the flags at 0x2, which fails this test but passes the 0x1a test, so only the title
            // is reread and redrawn.
            if ((dirtyFlags & 0x19L) != 0) {
                if (vmMInfoObj != null) {
                    // read Vm.mInfo.address
                    vmMInfoAddress = vmMInfoObj.getAddress();
                }
                // Points listener slot 0 at the current address field, so the listener moves when
                // the info object changes; a null field drops the listener.
                updateRegistration(0, vmMInfoAddress);

                if (vmMInfoAddress != null) {
                    // read Vm.mInfo.address.get()
                    vmMInfoAddressGet = vmMInfoAddress.get();
                }
            }
            // 0x1a is title, view model and full refresh; slot 1 follows the title field.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vmMInfoObj != null) {
                    // read Vm.mInfo.title
                    vmMInfoTitle = vmMInfoObj.getTitle();
                }
                updateRegistration(1, vmMInfoTitle);

                if (vmMInfoTitle != null) {
                    // read Vm.mInfo.title.get()
                    vmMInfoTitleGet = vmMInfoTitle.get();
                }
            }
            // 0x1c is date, view model and full refresh; slot 2 follows the date field.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (vmMInfoObj != null) {
                    // read Vm.mInfo.date
                    vmMInfoDate = vmMInfoObj.getDate();
                }
                updateRegistration(2, vmMInfoDate);

                if (vmMInfoDate != null) {
                    // read Vm.mInfo.date.get()
                    vmMInfoDateGet = vmMInfoDate.get();
                }
            }
        }
        // Each setText reuses the mask of its own field, so a text view is written only when its
        // value was just reread: the title goes to mboundView1, the date to mboundView2 and the
        // address to mboundView3.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmMInfoTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMInfoDateGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmMInfoAddressGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.mInfo.address
        flag 1 (0x2L): Vm.mInfo.title
        flag 2 (0x4L): Vm.mInfo.date
        flag 3 (0x8L): Vm
        flag 4 (0x10L): null
    flag mapping end*/
}
