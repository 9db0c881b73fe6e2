/*
 * Binds a party member detail screen: a view model's observable record is read field by field into
 * six text views and the title bar. setVm and changes to the observed record only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * re-reads the record through null checks and writes every text view in one pass. The record
 * holder is registered again on each pass, so the listener follows whatever holder the current vm
 * returns.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PartyMemberInfoActivityBindingImpl extends PartyMemberInfoActivityBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id go into fixed slots of the bindings array: sex at 8, birthday at 9 and
        // partyMemberInfoRuDangTv at 10. Slots 0 to 7 hold the remaining views that mapBindings
        // collects.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.partyMemberInfoSexTv, 8);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.partyMemberInfoBirthDayTv, 9);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.partyMemberInfoRuDangTv, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;

    public PartyMemberInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 through 10, cover the highest index used (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PartyMemberInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, vm.info, under local id 0. The id-mapped slots and the
        // title bar in slot 1 are cast and passed in the superclass parameter order, so swapping
        // indices here would cast the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is reset to null once the view has been located.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.partyMemberInfoTitle.setTag(null);
        // invalidateAll runs last, so the first bind is scheduled only after every view field is
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 is the full-invalidate flag. Because executeBindings tests 0x7, it forces every
        // text view to be rewritten even when no vm is set.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit counts as pending, whether it came from setVm, an info change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4 (vm) belongs to this layout, and the cast throws if an object of another
     * type is passed. Any other id returns false, so the caller can tell the variable was not
     * applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: id of the "vm" variable
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks bit 0x2 and notifies property 4 so observers of this binding learn that vm
            // changed. The view update itself waits for the scheduled executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the vm.info holder registered in executeBindings; no other local ids are
        // registered here.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInfo((androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.PartyMemberCheckEntity.Record>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInfo(androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.PartyMemberCheckEntity.Record> VmInfo, int fieldId) {
        // Only field id 0 marks bit 0x1. Any other field id returns false and schedules nothing.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.model.data.PartyMemberCheckEntity.Record vmInfoGet = null;
        java.lang.String vmInfoOrgName = null;
        // mVm is read once into a local, so the whole pass works on one reference even if setVm
        // runs meanwhile.
        com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberInfoViewModel Vm = mVm;
        java.lang.String vmInfoStationName = null;
        java.lang.String vmInfoNationName = null;
        java.lang.String vmInfoName = null;
        java.lang.String vmInfoAdministrativeLevelName = null;
        java.lang.String vmInfoPoliticalStatusName = null;
        androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.PartyMemberCheckEntity.Record> vmInfo = null;

        // Any of the three bits leads to a full re-read. For example, info.set(...) yields flags
        // 0x1, and 0x1 & 0x7 is non-zero, so all six strings are read again.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (Vm != null) {
                        // read vm.info
                        vmInfo = Vm.getInfo();
                    }
                    // Registering on each pass moves the listener to the holder vm currently
                    // returns; a null holder just drops the registration.
                    updateRegistration(0, vmInfo);


                    // A null vm, holder or record leaves every string null, and those nulls are
                    // passed unchanged to the views below.
                    if (vmInfo != null) {
                        // read vm.info.get()
                        vmInfoGet = vmInfo.get();
                    }


                    if (vmInfoGet != null) {
                        // read vm.info.get().stationName
                        vmInfoStationName = vmInfoGet.getStationName();
                        // read vm.info.get().nationName
                        vmInfoNationName = vmInfoGet.getNationName();
                        // read vm.info.get().administrativeLevelName
                        vmInfoAdministrativeLevelName = vmInfoGet.getAdministrativeLevelName();
                        // read vm.info.get().politicalStatusName
                        vmInfoPoliticalStatusName = vmInfoGet.getPoliticalStatusName();
                        // read vm.info.get().name
                        vmInfoName = vmInfoGet.getName();
                        // read vm.info.get().orgName
                        vmInfoOrgName = vmInfoGet.getOrgName();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmInfoNationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmInfoOrgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmInfoAdministrativeLevelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmInfoPoliticalStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmInfoStationName);
            // The member's name is shown both in mboundView2 and as the title bar text.
            this.partyMemberInfoTitle.setBgatitlebar_titleText(vmInfoName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.info
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
