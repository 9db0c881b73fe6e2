/*
 * Copies fields from the detail view model onto the detail screen's views and drives an included
 * state layout. The setters and change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits and clears them. It updates only the views
 * whose bit masks match the snapshot. It re-registers listeners on the current vm.mInfo and
 * vm.loading objects, and passes vm and refresh down to the included binding before running that
 * binding's own pending work.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.utils.DataBindingUtil;

public class ActivityDetailActivityBindingImpl extends ActivityDetailActivityBinding  {

    /**
     * Holds 11 binding slots; the root in slot 0 contains one included layout_state whose binding
     * goes into slot 9.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * title_bar has an id but no bound expressions, so it is mapped by id into slot 10.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {9},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.title_bar, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final com.pelvavex.redcamp.view.widget.RoundCornerImageView mboundView2;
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
    /**
     * Bits 0x1 vm.mInfo changed, 0x2 stateLayout changed, 0x4 vm.loading changed, 0x8 vm set, 0x10
     * refresh set, 0x20 full invalidate; starts all-set until the constructor's invalidateAll
     * replaces it with 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree and fills an 11-entry array: slot 0 is the root, 1 to 7 the
        // bound views, 8 bottomBtn, 9 the included binding, 10 the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is vm.mInfo, 1 is the included stateLayout binding, 2 is
        // vm.loading; these ids must match the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[8]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[9]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[10]
            );
        // Clears the tag each bound view carried for lookup once it has been taken from the
        // bindings array.
        this.bottomBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2];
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
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is part of every mask executeBindings
                // tests, so the other bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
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
        // Pending work inside the included binding counts as pending for this screen too.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is vm and 5 is refresh; for example setVariable(7, x) changes nothing and
        // returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.activities.viewmodel.ActivityDetailViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.ActivityDetailViewModel Vm) {
        // The field is stored before the bit is set, so a rebind that reads 0x8 sees the new
        // model. Bit 0x8 is part of the masks 0x29, 0x2c and 0x28, so it re-reads mInfo and
        // loading and pushes the model into stateLayout.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        // Bit 0x10 appears only in mask 0x30, so a new refresh object only reaches
        // stateLayout.setRefresh.
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData read inside the included layout is observed under the
        // same lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true when a registered observable changed in a way that needs a rebind; unknown
        // local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMInfo((androidx.databinding.ObservableField<com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper>) object, fieldId);
            case 1 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 2 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMInfo(androidx.databinding.ObservableField<com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper> VmMInfo, int fieldId) {
        // Only fieldId 0 counts as a change here; any other property id on the field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == 0) {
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
        // Reads and resets under the lock, so a change that arrives while views are being updated
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int vmLoadingValueInt1ViewGONEViewVISIBLE = 0;
        java.lang.String vmMInfoCategory = null;
        android.graphics.drawable.Drawable vmMInfoNotClickBottomBtnAndroidDrawableBtnHadJoinHuodong6BottomBtnAndroidDrawableBtnShapeCorner6 = null;
        com.pelvavex.redcamp.view.activities.viewmodel.ActivityDetailViewModel vm = mVm;
        java.lang.String vmMInfoBtnStr = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        boolean vmLoadingValueInt1 = false;
        boolean vmMInfoNotClick = false;
        int vmLoadingValue = 0;
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper vmMInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.String vmMInfoTitle = null;
        androidx.databinding.ObservableField<com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper> vmMInfo1 = null;
        java.lang.String vmMInfoDesc = null;
        java.lang.String vmMInfoTimes = null;
        java.lang.String vmMInfoImage = null;
        java.lang.String vmMInfoPeopleNum = null;
        java.lang.String vmMInfoAddress = null;

        // 0x2d combines the mInfo mask 0x29 and the loading mask 0x2c.
        if ((dirtyFlags & 0x2dL) != 0) {


                // Runs when mInfo changed, vm was replaced, or everything was invalidated.
                if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.mInfo
                        vmMInfo1 = vm.getMInfo();
                    }
                    // Points listener 0 at the current field, or at nothing when vm is null, so a
                    // replaced field no longer triggers rebinds.
                    updateRegistration(0, vmMInfo1);


                    if (vmMInfo1 != null) {
                        // read vm.mInfo.get()
                        vmMInfo = vmMInfo1.get();
                    }


                    // With a null vm or null info, every text stays null and notClick stays false,
                    // so the button gets btn_shape_corner_6.
                    if (vmMInfo != null) {
                        // read vm.mInfo.get().desc
                        vmMInfoDesc = vmMInfo.getDesc();
                        // read vm.mInfo.get().category
                        vmMInfoCategory = vmMInfo.getCategory();
                        // read vm.mInfo.get().title
                        vmMInfoTitle = vmMInfo.getTitle();
                        // read vm.mInfo.get().times
                        vmMInfoTimes = vmMInfo.getTimes();
                        // read vm.mInfo.get().address
                        vmMInfoAddress = vmMInfo.getAddress();
                        // read vm.mInfo.get().notClick
                        vmMInfoNotClick = vmMInfo.getNotClick();
                        // read vm.mInfo.get().btnStr
                        vmMInfoBtnStr = vmMInfo.getBtnStr();
                        // read vm.mInfo.get().peopleNum
                        vmMInfoPeopleNum = vmMInfo.getPeopleNum();
                        // read vm.mInfo.get().image
                        vmMInfoImage = vmMInfo.getImage();
                    }
                    if((dirtyFlags & 0x29L) != 0) {
                        if(vmMInfoNotClick) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read vm.mInfo.get().notClick ? @drawable/btn_had_join_huodong_6 : @drawable/btn_shape_corner_6
                        vmMInfoNotClickBottomBtnAndroidDrawableBtnHadJoinHuodong6BottomBtnAndroidDrawableBtnShapeCorner6 = vmMInfoNotClick ? getDrawableFromResource(bottomBtn, R.drawable.btn_had_join_huodong_6) : getDrawableFromResource(bottomBtn, R.drawable.btn_shape_corner_6);
                }


                // Runs when loading changed, vm was replaced, or everything was invalidated.
                if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // LiveData is observed through the lifecycle owner; a change calls
                    // onFieldChange with local id 2.
                    updateLiveDataRegistration(2, vmLoading);


                    // safeUnbox turns a null Integer into 0, so a missing value counts as not
                    // equal to 1.
                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingValue = safeUnbox(vmLoading.getValue());
                    }


                        // read vm.loading.getValue() == 1
                        vmLoadingValueInt1 = vmLoadingValue == 1;
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(vmLoadingValueInt1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
                        vmLoadingValueInt1ViewGONEViewVISIBLE = vmLoadingValueInt1 ? View.GONE : View.VISIBLE;
                }
        }

        // The same mask that triggered the reads above guards these writes, so the computed locals
        // are fresh when they are used.
        if ((0x29L & dirtyFlags) != 0) {

                ViewBindingAdapter.setBackground(this.bottomBtn, vmMInfoNotClickBottomBtnAndroidDrawableBtnHadJoinHuodong6BottomBtnAndroidDrawableBtnShapeCorner6);
                TextViewBindingAdapter.setText(this.bottomBtn, vmMInfoBtnStr);
                TextViewBindingAdapter.setText(this.mboundView1, vmMInfoTitle);
                // Passes bg_loading_place for both drawable arguments and null as the last
                // argument.
                DataBindingUtil.loadImage(this.mboundView2, vmMInfoImage, getDrawableFromResource(this.mboundView2, R.drawable.bg_loading_place), getDrawableFromResource(this.mboundView2, R.drawable.bg_loading_place), null);
                TextViewBindingAdapter.setText(this.mboundView3, vmMInfoCategory);
                TextViewBindingAdapter.setText(this.mboundView4, vmMInfoTimes);
                TextViewBindingAdapter.setText(this.mboundView5, vmMInfoAddress);
                TextViewBindingAdapter.setText(this.mboundView6, vmMInfoPeopleNum);
                TextViewBindingAdapter.setText(this.mboundView7, vmMInfoDesc);
            }
        if ((0x2cL & dirtyFlags) != 0) {

                // Loading value 1 hides the state layout (GONE); 0, null, a missing vm or any
                // other value such as 2 shows it.
                this.stateLayout.getRoot().setVisibility(vmLoadingValueInt1ViewGONEViewVISIBLE);
            }
        // Runs on a new refresh object or a full invalidate.
        if ((0x30L & dirtyFlags) != 0) {

                this.stateLayout.setRefresh(refresh);
            }
        // Runs on a new vm or a full invalidate; a field change inside vm does not re-send it.
        if ((0x28L & dirtyFlags) != 0) {

                this.stateLayout.setVm(vm);
            }
        // Runs last, so the included binding applies the vm and refresh it has just received in
        // the same pass.
        executeBindingsOn(stateLayout);
    }
}
