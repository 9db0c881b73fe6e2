/*
 * Fills the mine screen from the view model's info, the current user's avatar and five clickable
 * rows. The info supplies the name, the label and three SpannableString sums. Two observed sources
 * share one dirty-bit word: vm.info at slot 0 as an ObservableField, and AccountUtils.INSTANCE's
 * live user at slot 1 as LiveData. Their change callbacks, the two setters and invalidateAll set
 * bits that executeBindings takes and clears under the lock. Each pass then recomputes only the
 * matching groups: mask 0x15 for the info text, 0x12 for the avatar and 0x10 for the listeners.
 * Row clicks come back through _internalCallbackOnClick with ids 1 to 5 and reach the presenter
 * only when one is set.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class MineFragmentBindingImpl extends MineFragmentBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // header_cl is the only view here found by id alone, at slot 12. Slots 0 to 11 hold the
        // tagged views that have expressions or listeners.
        sViewsWithIds.put(R.id.header_cl, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView4, mboundView5 and mboundView6 exist only in this class. They receive the day,
     * week and total sums in executeBindings.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback79;
    /**
     * Source ids per listener: mCallback76 is 1 on mineStudyZuoyeLl, 77 is 2 on mineColletLl, 78
     * is 3 on mineStudyJiluLl, 79 is 4 on mineYijianLl and 80 is 5 on mineSetLl.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback77;
    @Nullable
    public final android.view.View.OnClickListener mCallback80;
    @Nullable
    public final android.view.View.OnClickListener mCallback78;
    @Nullable
    public final android.view.View.OnClickListener mCallback76;

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: tagged views 0 to 11 plus header_cl at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for vm.info and 1 for the live user.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.headerIv.setTag(null);
        // The root and the three sum TextViews have no field in the parent class, so this class
        // keeps them itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mineColletLl.setTag(null);
        this.mineDanweiTv.setTag(null);
        this.mineSetLl.setTag(null);
        this.mineStudyJiluLl.setTag(null);
        this.mineStudyZuoyeLl.setTag(null);
        this.mineYijianLl.setTag(null);
        this.nameTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback77 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback80 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        mCallback78 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback76 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Needed for the first pass to set listeners, text and avatar, since bit 0x10 is in all
        // three masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the initial all-ones value with bit 0x10. That bit is part
                // of 0x15, 0x12 and the listener mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 2 match the ids passed to notifyPropertyChanged by setVm and setPresenter. Any
        // other id returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is only in the 0x15 mask, so a new view model refreshes the text but does
            // not reload the avatar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings, so no view changes. The click
            // callbacks read mPresenter only when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration and updateLiveDataRegistration calls in
        // executeBindings. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInfo((androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.MineInfo>) object, fieldId);
            case 1 :
                return onChangeAccountUtilsINSTANCELiveUser((androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInfo(androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.MineInfo> VmInfo, int fieldId) {
        // ObservableField.set reports with field id 0. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountUtilsINSTANCELiveUser(androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo> AccountUtilsINSTANCELiveUser, int fieldId) {
        // Changes to the LiveData value are reported with field id 0 as well.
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
            // The flags are taken and cleared under the lock, so changes arriving mid-pass set new
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmInfoName = null;
        com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel vm = mVm;
        android.text.SpannableString vmInfoWeekSum = null;
        androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.MineInfo> vmInfo = null;
        android.text.SpannableString vmInfoTotalSum = null;
        java.lang.String accountUtilsINSTANCELiveUserGetValueHeadImg = null;
        com.pelvavex.redcamp.model.data.MineInfo vmInfoGet = null;
        android.text.SpannableString vmInfoDaySum = null;
        com.pelvavex.redcamp.model.data.UserInfoVo accountUtilsINSTANCELiveUserGetValue = null;
        androidx.lifecycle.LiveData<com.pelvavex.redcamp.model.data.UserInfoVo> accountUtilsINSTANCELiveUser = null;
        java.lang.String vmInfoLabel = null;

        // 0x15 combines an info change (0x1), a new view model (0x4) and invalidateAll (0x10).
        if ((dirtyFlags & 0x15L) != 0) {



                if (vm != null) {
                    // read vm.info
                    vmInfo = vm.getInfo();
                }
                // Runs even with a null vmInfo, so a replaced view model's old field stops
                // triggering rebinds.
                updateRegistration(0, vmInfo);


                if (vmInfo != null) {
                    // read vm.info.get()
                    vmInfoGet = vmInfo.get();
                }


                // A null view model, field or MineInfo leaves all five strings null, and setText
                // then clears the five TextViews.
                if (vmInfoGet != null) {
                    // read vm.info.get().daySum()
                    vmInfoDaySum = vmInfoGet.daySum();
                    // read vm.info.get().name
                    vmInfoName = vmInfoGet.getName();
                    // read vm.info.get().weekSum()
                    vmInfoWeekSum = vmInfoGet.weekSum();
                    // read vm.info.get().totalSum()
                    vmInfoTotalSum = vmInfoGet.totalSum();
                    // read vm.info.get().label
                    vmInfoLabel = vmInfoGet.getLabel();
                }
        }
        // 0x12 combines a live user change (0x2) and invalidateAll (0x10). The user comes from
        // AccountUtils.INSTANCE, not the view model, so setVm never re-reads it.
        if ((dirtyFlags & 0x12L) != 0) {



                // read AccountUtils.INSTANCE.getLiveUser()
                accountUtilsINSTANCELiveUser = com.pelvavex.redcamp.helper.utils.AccountUtils.INSTANCE.getLiveUser();
                // LiveData values reach onChangeAccountUtilsINSTANCELiveUser only while the
                // binding has an active lifecycle owner set.
                updateLiveDataRegistration(1, accountUtilsINSTANCELiveUser);


                if (accountUtilsINSTANCELiveUser != null) {
                    // read AccountUtils.INSTANCE.getLiveUser().getValue()
                    accountUtilsINSTANCELiveUserGetValue = accountUtilsINSTANCELiveUser.getValue();
                }


                // A null user leaves headImg null. Both drawable arguments to loadImage are
                // ic_default, resolved against headerIv.
                if (accountUtilsINSTANCELiveUserGetValue != null) {
                    // read AccountUtils.INSTANCE.getLiveUser().getValue().headImg
                    accountUtilsINSTANCELiveUserGetValueHeadImg = accountUtilsINSTANCELiveUserGetValue.getHeadImg();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.headerIv, accountUtilsINSTANCELiveUserGetValueHeadImg, androidx.databinding.ViewDataBinding.getDrawableFromResource(headerIv, R.drawable.ic_default), androidx.databinding.ViewDataBinding.getDrawableFromResource(headerIv, R.drawable.ic_default), null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmInfoDaySum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmInfoWeekSum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmInfoTotalSum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineDanweiTv, vmInfoLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, vmInfoName);
        }
        // The listener objects are final, so they are attached only on a full invalidate (bit
        // 0x10).
        if ((dirtyFlags & 0x10L) != 0) {

            this.mineColletLl.setOnClickListener(mCallback77);
            this.mineSetLl.setOnClickListener(mCallback80);
            this.mineStudyJiluLl.setOnClickListener(mCallback78);
            this.mineStudyZuoyeLl.setOnClickListener(mCallback76);
            this.mineYijianLl.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Every case does the same thing and passes the clicked view to presenter.onClick, so the
        // presenter tells the rows apart by the view. A click made while no presenter is set is
        // dropped.
        switch(sourceId) {
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.info
        flag 1 (0x2L): AccountUtils.INSTANCE.getLiveUser()
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
