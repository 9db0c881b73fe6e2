/*
 * Binds a homework-details screen to a HomeWorkDetailsViewModel and a Presenter, and tracks what
 * changed since the last pass in the bit mask mDirtyFlags. The setters, the eight
 * observable-change handlers and invalidateAll only set bits and ask for a rebind. executeBindings
 * later takes and clears the mask, re-reads only the observables whose bits are set, moves its
 * listeners onto them, and then pushes texts, colors, drawables and visibilities to the views. One
 * boolean, homeWorkIsToAnswer, drives six view properties at once. Three click callbacks forward
 * to the presenter, which is read at the moment of the click.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

/**
 * Implements the callback Listener so the three OnClickListener objects built in the constructor
 * can route clicks back into _internalCallbackOnClick, each tagged with its own numeric id.
 */
public class HomeWorkDetailsActivityBindingImpl extends HomeWorkDetailsActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to slots 15 to 18 of the
        // bindings array that mapBindings fills; sIncludes is null because no included layouts are
        // bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.teacher_work_all_cl, 15);
        sViewsWithIds.put(R.id.teacher_work_rv, 16);
        sViewsWithIds.put(R.id.student_work_tip_tv, 17);
        sViewsWithIds.put(R.id.student_work_rv, 18);
    }
    /**
     * Bound views with no public field on the parent class; the number in each name is that view's
     * slot in the bindings array.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.view.View mboundView13;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.ImageView mboundView8;
    @NonNull
    public final android.widget.LinearLayout mboundView9;
    /**
     * Fixed click listeners with callback ids 1, 2 and 3. They are built once in the constructor
     * and attached to views only on a full invalidate (bit 0x400).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback100;
    @Nullable
    public final android.view.View.OnClickListener mCallback101;
    @Nullable
    public final android.view.View.OnClickListener mCallback102;

    public HomeWorkDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 19 view slots (indices 0 to 18) from the layout tags and sViewsWithIds, then
        // hands the array to the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public HomeWorkDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up is the number of observables this binding listens to, matching
        // localFieldId 0 to 7 in onFieldChange and the slots given to updateRegistration.
        super(bindingComponent, root, 8
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to find this view in the bindings array, leaving the view's
        // tag free; each bound view below gets the same step.
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.studentWorkToEditTv.setTag(null);
        this.teacherWorkContentTv.setTag(null);
        this.teacherWorkTijiaoTv.setTag(null);
        this.teacherWorkTitleTv.setTag(null);
        this.teacherWorkZkLl.setTag(null);
        this.titleBar.setTag(null);
        this.toWriteHomeWorkTv.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback100 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback101 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback102 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so that the first executeBindings fills every view and attaches
        // the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x400 alone is enough, because every mask tested in
                // executeBindings includes it, so all views get refreshed.
                mDirtyFlags = 0x400L;
        }
        // Only schedules executeBindings; the views are not updated inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from a setter, an observable
            // change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id: 4 goes to setVm and 2 goes to setPresenter. Any other id changes
        // nothing and returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDetailsViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x100 is in every value mask of executeBindings, so a new view model forces all
            // eight observables to be re-read and re-registered, and none of the old model's
            // fields keep a listener.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that variable 4 changed, before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x200 lies outside the 0x5ff mask, so a new presenter refreshes no views. The
            // click handler reads mPresenter at click time, which is enough for the new one to
            // take effect.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // teacherWorkZkStr, 1 teacherWorkTitle, 2 homeWorkIsToAnswer, 3 homeWorkTime, 4
        // teacherWorkIsZhanKai, 5 teacherWorkContent, 6 teacherWorkIsNeedZk, 7 studentWorkContent.
        // A slot outside 0 to 7 returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTeacherWorkZkStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTeacherWorkTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmHomeWorkIsToAnswer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmHomeWorkTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTeacherWorkIsZhanKai((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmTeacherWorkContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmTeacherWorkIsNeedZk((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmStudentWorkContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTeacherWorkZkStr(androidx.databinding.ObservableField<java.lang.String> VmTeacherWorkZkStr, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField or ObservableBoolean reports when
        // set. Only that change sets bit 0x1 and returns true; any other id returns false and no
        // rebind follows. The seven handlers below follow the same pattern with bits 0x2 to 0x80.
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
    private boolean onChangeVmTeacherWorkTitle(androidx.databinding.ObservableField<java.lang.String> VmTeacherWorkTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is the widest-reaching one, since it reselects six view properties in
     * executeBindings.
     */
    private boolean onChangeVmHomeWorkIsToAnswer(androidx.databinding.ObservableBoolean VmHomeWorkIsToAnswer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmHomeWorkTime(androidx.databinding.ObservableField<java.lang.String> VmHomeWorkTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmTeacherWorkIsZhanKai(androidx.databinding.ObservableBoolean VmTeacherWorkIsZhanKai, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmTeacherWorkContent(androidx.databinding.ObservableField<java.lang.String> VmTeacherWorkContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmTeacherWorkIsNeedZk(androidx.databinding.ObservableBoolean VmTeacherWorkIsNeedZk, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmStudentWorkContent(androidx.databinding.ObservableField<java.lang.String> VmStudentWorkContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. A change that arrives while this pass runs
        // then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once into a local, so the whole pass uses one instance even if
        // setVm runs meanwhile.
        com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDetailsViewModel mVm = this.mVm;
        // With a null view model every observable stays null and every value keeps these defaults:
        // texts are set to null and booleans act as false.
        androidx.databinding.ObservableField<java.lang.String> vmTeacherWorkZkStr = null;
        java.lang.String vmTeacherWorkZkStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTeacherWorkTitle = null;
        java.lang.String vmTeacherWorkTitleGet = null;
        androidx.databinding.ObservableBoolean vmHomeWorkIsToAnswer = null;
        boolean vmHomeWorkIsToAnswerGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmHomeWorkTime = null;
        java.lang.String vmHomeWorkTimeGet = null;
        androidx.databinding.ObservableBoolean vmTeacherWorkIsZhanKai = null;
        boolean vmTeacherWorkIsZhanKaiGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmTeacherWorkContent = null;
        androidx.databinding.ObservableBoolean vmTeacherWorkIsNeedZk = null;
        boolean vmTeacherWorkIsNeedZkGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmStudentWorkContent = null;
        android.graphics.drawable.Drawable vmHomeWorkIsToAnswerDraftLlBackgroundDrawableRes1WhiteRadius201GrayRadius20 = null;
        android.graphics.drawable.Drawable vmTeacherWorkIsZhanKaiDrawerImgViewAndroidDrawableIconXiangShangImgViewAndroidDrawableIconXiangXia = null;
        java.lang.String vmHomeWorkIsToAnswerDraftWorkTijiaoBtnGetResourcesGetStringVmHomeWorkIsToAnswerIsGetResourcesGetStringRIdHomes = null;
        java.lang.String vmTeacherWorkContentGet = null;
        int vmTeacherWorkIsNeedZkDrawerLlVISIBLEVISIBLEVISIBLE = 0;
        java.lang.String vmStudentWorkContentGet = null;
        java.lang.String vmHomeWorkIsToAnswerTitleBarBgatitlebarTitleText = null;
        int vmHomeWorkIsToAnswerDraftWorkTijiaoBtnVISIBLEINVISIBLEVmHomeWorkIsToAnswerINVISIBLE = 0;
        int vmHomeWorkIsToAnswerIsTeacherWorkTijiaoTvAndroidColorColor666666TeacherWorkTijiaoTvAndroidColorColorFf2020 = 0;
        int vmHomeWorkIsToAnswerDraftLlVISIBLEVISIBLE = 0;

        // 0x5ff covers the eight observable bits, 0x100 (vm) and 0x400 (invalidate), but not
        // 0x200, so a presenter change alone skips every read. Example: if only homeWorkTime
        // changed, the mask is 0x8. This block runs, only the 0x508 branch matches, and only
        // mboundView12's text is rewritten.
        if ((dirtyFlags & 0x5ffL) != 0) {


                // Each branch mask is one observable bit plus 0x100 and 0x400. The value is
                // therefore re-read when it changed, when the view model was replaced, or on a
                // full invalidate.
                if ((dirtyFlags & 0x501L) != 0) {

                        if (mVm != null) {
                            // read Vm.teacherWorkZkStr
                            vmTeacherWorkZkStr = mVm.getTeacherWorkZkStr();
                        }
                        // Runs even when the observable is null. It moves slot 0's listener onto
                        // the current object, or removes it when null, so a replaced view model's
                        // field no longer reaches onFieldChange.
                        updateRegistration(0, vmTeacherWorkZkStr);


                        // A missing observable leaves the string null, and the TextView is then
                        // given null text.
                        if (vmTeacherWorkZkStr != null) {
                            // read Vm.teacherWorkZkStr.get()
                            vmTeacherWorkZkStrGet = vmTeacherWorkZkStr.get();
                        }
                }
                if ((dirtyFlags & 0x502L) != 0) {

                        if (mVm != null) {
                            // read Vm.teacherWorkTitle
                            vmTeacherWorkTitle = mVm.getTeacherWorkTitle();
                        }
                        updateRegistration(1, vmTeacherWorkTitle);


                        if (vmTeacherWorkTitle != null) {
                            // read Vm.teacherWorkTitle.get()
                            vmTeacherWorkTitleGet = vmTeacherWorkTitle.get();
                        }
                }
                // This one flag picks the submit text and color of teacherWorkTijiaoTv,
                // mboundView2's background, and the title text. When true it also hides
                // mboundView13 and toWriteHomeWorkTv while showing mboundView9; when false it does
                // the opposite.
                if ((dirtyFlags & 0x504L) != 0) {

                        if (mVm != null) {
                            // read Vm.homeWorkIsToAnswer
                            vmHomeWorkIsToAnswer = mVm.getHomeWorkIsToAnswer();
                        }
                        updateRegistration(2, vmHomeWorkIsToAnswer);


                        if (vmHomeWorkIsToAnswer != null) {
                            // read Vm.homeWorkIsToAnswer.get()
                            vmHomeWorkIsToAnswerGet = vmHomeWorkIsToAnswer.get();
                        }
                    if((dirtyFlags & 0x504L) != 0) {
                        if(vmHomeWorkIsToAnswerGet) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                        // read VmHomeWorkIsToAnswer ? R.string.home_work_tj : R.string.home_work_not_tj
                        vmHomeWorkIsToAnswerDraftWorkTijiaoBtnGetResourcesGetStringVmHomeWorkIsToAnswerIsGetResourcesGetStringRIdHomes = ((vmHomeWorkIsToAnswerGet) ? (teacherWorkTijiaoTv.getResources().getString(R.string.home_work_tj)) : (teacherWorkTijiaoTv.getResources().getString(R.string.home_work_not_tj)));
                        // read VmHomeWorkIsToAnswer ? COLOR666666 : COLORFf2020
                        vmHomeWorkIsToAnswerIsTeacherWorkTijiaoTvAndroidColorColor666666TeacherWorkTijiaoTvAndroidColorColorFf2020 = ((vmHomeWorkIsToAnswerGet) ? (ViewDataBinding.getColorFromResource(teacherWorkTijiaoTv, R.color.color_666666)) : (ViewDataBinding.getColorFromResource(teacherWorkTijiaoTv, R.color.color_ff2020)));
                        // read VmHomeWorkIsToAnswer ? drawable.bg_white_radius_20 : drawable.bg_gray_radius_20
                        vmHomeWorkIsToAnswerDraftLlBackgroundDrawableRes1WhiteRadius201GrayRadius20 = ((vmHomeWorkIsToAnswerGet) ? (ViewDataBinding.getDrawableFromResource(mboundView2, R.drawable.bg_white_radius_20)) : (ViewDataBinding.getDrawableFromResource(mboundView2, R.drawable.bg_gray_radius_20)));
                        // read VmHomeWorkIsToAnswer ? GONE : VISIBLE
                        vmHomeWorkIsToAnswerDraftLlVISIBLEVISIBLE = ((vmHomeWorkIsToAnswerGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read VmHomeWorkIsToAnswer ? VISIBLE : GONE
                        vmHomeWorkIsToAnswerDraftWorkTijiaoBtnVISIBLEINVISIBLEVmHomeWorkIsToAnswerINVISIBLE = ((vmHomeWorkIsToAnswerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read VmHomeWorkIsToAnswer ? R.string.home_work_detail : R.string.home_work_to_write
                        vmHomeWorkIsToAnswerTitleBarBgatitlebarTitleText = ((vmHomeWorkIsToAnswerGet) ? (titleBar.getResources().getString(R.string.home_work_detail)) : (titleBar.getResources().getString(R.string.home_work_to_write)));
                }
                if ((dirtyFlags & 0x508L) != 0) {

                        if (mVm != null) {
                            // read Vm.homeWorkTime
                            vmHomeWorkTime = mVm.getHomeWorkTime();
                        }
                        updateRegistration(3, vmHomeWorkTime);


                        if (vmHomeWorkTime != null) {
                            // read Vm.homeWorkTime.get()
                            vmHomeWorkTimeGet = vmHomeWorkTime.get();
                        }
                }
                // The expanded flag only swaps mboundView8's drawable: icon_xiang_shang when true,
                // and icon_xiang_xia when false or when there is no view model.
                if ((dirtyFlags & 0x510L) != 0) {

                        if (mVm != null) {
                            // read Vm.teacherWorkIsZhanKai
                            vmTeacherWorkIsZhanKai = mVm.getTeacherWorkIsZhanKai();
                        }
                        updateRegistration(4, vmTeacherWorkIsZhanKai);


                        if (vmTeacherWorkIsZhanKai != null) {
                            // read Vm.teacherWorkIsZhanKai.get()
                            vmTeacherWorkIsZhanKaiGet = vmTeacherWorkIsZhanKai.get();
                        }
                    if((dirtyFlags & 0x510L) != 0) {
                        if(vmTeacherWorkIsZhanKaiGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read VmTeacherWorkIsZhanKai ? drawable.icon_xiang_shang : drawable.icon_xiang_xia
                        vmTeacherWorkIsZhanKaiDrawerImgViewAndroidDrawableIconXiangShangImgViewAndroidDrawableIconXiangXia = ((vmTeacherWorkIsZhanKaiGet) ? (ViewDataBinding.getDrawableFromResource(mboundView8, R.drawable.icon_xiang_shang)) : (ViewDataBinding.getDrawableFromResource(mboundView8, R.drawable.icon_xiang_xia)));
                }
                if ((dirtyFlags & 0x520L) != 0) {

                        if (mVm != null) {
                            // read Vm.teacherWorkContent
                            vmTeacherWorkContent = mVm.getTeacherWorkContent();
                        }
                        updateRegistration(5, vmTeacherWorkContent);


                        if (vmTeacherWorkContent != null) {
                            // read Vm.teacherWorkContent.get()
                            vmTeacherWorkContentGet = vmTeacherWorkContent.get();
                        }
                }
                // teacherWorkIsNeedZk shows teacherWorkZkLl when true and sets it to GONE
                // otherwise, including when the view model is null.
                if ((dirtyFlags & 0x540L) != 0) {

                        if (mVm != null) {
                            // read Vm.teacherWorkIsNeedZk
                            vmTeacherWorkIsNeedZk = mVm.getTeacherWorkIsNeedZk();
                        }
                        updateRegistration(6, vmTeacherWorkIsNeedZk);


                        if (vmTeacherWorkIsNeedZk != null) {
                            // read Vm.teacherWorkIsNeedZk.get()
                            vmTeacherWorkIsNeedZkGet = vmTeacherWorkIsNeedZk.get();
                        }
                    if((dirtyFlags & 0x540L) != 0) {
                        if(vmTeacherWorkIsNeedZkGet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                        // read VmTeacherWorkIsNeedZk ? VISIBLE : GONE
                        vmTeacherWorkIsNeedZkDrawerLlVISIBLEVISIBLEVISIBLE = ((vmTeacherWorkIsNeedZkGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x580L) != 0) {

                        if (mVm != null) {
                            // read Vm.studentWorkContent
                            vmStudentWorkContent = mVm.getStudentWorkContent();
                        }
                        updateRegistration(7, vmStudentWorkContent);


                        if (vmStudentWorkContent != null) {
                            // read Vm.studentWorkContent.get()
                            vmStudentWorkContentGet = vmStudentWorkContent.get();
                        }
                }
        }
        // Writes happen in a second phase, each guarded by the same mask as its read, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0x580L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmStudentWorkContentGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmHomeWorkTimeGet);
        }
        // Example: with no view model the flag reads false. mboundView13 and toWriteHomeWorkTv
        // become VISIBLE and mboundView9 GONE. The submit text uses home_work_not_tj in
        // color_ff2020, mboundView2 gets bg_gray_radius_20, and the title uses home_work_to_write.
        if ((dirtyFlags & 0x504L) != 0) {

            this.mboundView13.setVisibility(vmHomeWorkIsToAnswerDraftLlVISIBLEVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, vmHomeWorkIsToAnswerDraftLlBackgroundDrawableRes1WhiteRadius201GrayRadius20);
            this.mboundView9.setVisibility(vmHomeWorkIsToAnswerDraftWorkTijiaoBtnVISIBLEINVISIBLEVmHomeWorkIsToAnswerINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherWorkTijiaoTv, vmHomeWorkIsToAnswerDraftWorkTijiaoBtnGetResourcesGetStringVmHomeWorkIsToAnswerIsGetResourcesGetStringRIdHomes);
            this.teacherWorkTijiaoTv.setTextColor(vmHomeWorkIsToAnswerIsTeacherWorkTijiaoTvAndroidColorColor666666TeacherWorkTijiaoTvAndroidColorColorFf2020);
            this.titleBar.setBgatitlebar_titleText(vmHomeWorkIsToAnswerTitleBarBgatitlebarTitleText);
            this.toWriteHomeWorkTv.setVisibility(vmHomeWorkIsToAnswerDraftLlVISIBLEVISIBLE);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmTeacherWorkZkStrGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, vmTeacherWorkIsZhanKaiDrawerImgViewAndroidDrawableIconXiangShangImgViewAndroidDrawableIconXiangXia);
        }
        // The listeners never change, so they are attached only on a full invalidate, which the
        // constructor triggers once; setVm does not re-attach them.
        if ((dirtyFlags & 0x400L) != 0) {

            // Clicks on teacherWorkZkLl arrive as id 1, on studentWorkToEditTv as id 2, and on
            // toWriteHomeWorkTv as id 3.
            this.studentWorkToEditTv.setOnClickListener(mCallback101);
            this.teacherWorkZkLl.setOnClickListener(mCallback100);
            this.toWriteHomeWorkTv.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherWorkContentTv, vmTeacherWorkContentGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherWorkTitleTv, vmTeacherWorkTitleGet);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            this.teacherWorkZkLl.setVisibility(vmTeacherWorkIsNeedZkDrawerLlVISIBLEVISIBLEVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x400,
     * which every mask in executeBindings includes.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
