/*
 * Connects the register layout to a RegisterViewModel and a Presenter, using a bit set of dirty
 * flags to decide which views to refresh. Setters and observable-field callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, re-reads
 * only the affected view-model values, re-registers the watched fields, and writes text and
 * visibility to the views. Four inverse listeners carry edits from the EditTexts back into the
 * view model's fields, and thirteen click listeners all funnel through _internalCallbackOnClick
 * into whichever Presenter is current at click time.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener interface so that each OnClickListener made in the constructor,
 * tagged with its own source id, calls back into _internalCallbackOnClick on this binding.
 */
public class RegisterActivityBindingImpl extends RegisterActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no included layouts and no views looked up
        // by id alone, so mapBindings finds every bound view through its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * EditText at bindings index 16, two-way bound to vm.registerCode.
     */
    @NonNull
    public final android.widget.EditText mboundView16;
    /**
     * mboundView2, mboundView3, mboundView4 and mboundView20 have no other setter here;
     * executeBindings only sets their visibility from vm.isRegisterSuccess.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView20;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView4;
    /**
     * The EditTexts at indices 5, 6 and 7 are two-way bound to vm.registerTel, vm.registerPwd and
     * vm.registerName respectively.
     */
    @NonNull
    public final android.widget.EditText mboundView5;
    @NonNull
    public final android.widget.EditText mboundView6;
    @NonNull
    public final android.widget.EditText mboundView7;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback87;
    /**
     * Each mCallback field holds a click listener whose source id is its number minus 80:
     * mCallback81 carries id 1 and mCallback93 carries id 13.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback86;
    @Nullable
    public final android.view.View.OnClickListener mCallback82;
    @Nullable
    public final android.view.View.OnClickListener mCallback90;
    @Nullable
    public final android.view.View.OnClickListener mCallback88;
    @Nullable
    public final android.view.View.OnClickListener mCallback83;
    @Nullable
    public final android.view.View.OnClickListener mCallback91;
    @Nullable
    public final android.view.View.OnClickListener mCallback89;
    @Nullable
    public final android.view.View.OnClickListener mCallback84;
    @Nullable
    public final android.view.View.OnClickListener mCallback92;
    @Nullable
    public final android.view.View.OnClickListener mCallback85;
    @Nullable
    public final android.view.View.OnClickListener mCallback81;
    @Nullable
    public final android.view.View.OnClickListener mCallback93;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mboundView16androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once setTextWatcher has attached this listener, and copies the
        // EditText's current text into vm.registerCode. If vm or its registerCode field is null,
        // the edit is dropped and the view keeps text the model never receives.
        @Override
        public void onChange() {
            // Inverse of vm.registerCode.get()
            //         is vm.registerCode.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            // localize variables for thread safety
            // vm
            com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel vm = mVm;
            // vm.registerCode
            androidx.databinding.ObservableField<java.lang.String> vmRegisterCode = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.registerCode != null
            boolean vmRegisterCodeJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRegisterCode = vm.getRegisterCode();

                vmRegisterCodeJavaLangObjectNull = (vmRegisterCode) != (null);
                if (vmRegisterCodeJavaLangObjectNull) {




                    // Setting the field notifies its observers, which reaches
                    // onChangeVmRegisterCode, sets bit 0x10 and schedules a rebind that writes the
                    // same text back. TextViewBindingAdapter.setText leaves an unchanged text
                    // alone, which ends the round trip.
                    vmRegisterCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the registerCode listener, copying mboundView5's text into vm.registerTel;
     * the resulting field change sets bit 0x1.
     */
    public androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.registerTel.get()
            //         is vm.registerTel.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // vm
            com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel vm = mVm;
            // vm.registerTel
            androidx.databinding.ObservableField<java.lang.String> vmRegisterTel = null;
            // vm.registerTel != null
            boolean vmRegisterTelJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRegisterTel = vm.getRegisterTel();

                vmRegisterTelJavaLangObjectNull = (vmRegisterTel) != (null);
                if (vmRegisterTelJavaLangObjectNull) {




                    vmRegisterTel.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, copying mboundView6's text into vm.registerPwd; the resulting field change
     * sets bit 0x8.
     */
    public androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.registerPwd.get()
            //         is vm.registerPwd.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // vm
            com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel vm = mVm;
            // vm.registerPwd != null
            boolean vmRegisterPwdJavaLangObjectNull = false;
            // vm.registerPwd
            androidx.databinding.ObservableField<java.lang.String> vmRegisterPwd = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRegisterPwd = vm.getRegisterPwd();

                vmRegisterPwdJavaLangObjectNull = (vmRegisterPwd) != (null);
                if (vmRegisterPwdJavaLangObjectNull) {




                    vmRegisterPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, copying mboundView7's text into vm.registerName; the resulting field change
     * sets bit 0x2.
     */
    public androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.registerName.get()
            //         is vm.registerName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // vm.registerName != null
            boolean vmRegisterNameJavaLangObjectNull = false;
            // vm.registerName
            androidx.databinding.ObservableField<java.lang.String> vmRegisterName = null;
            // vm
            com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRegisterName = vm.getRegisterName();

                vmRegisterNameJavaLangObjectNull = (vmRegisterName) != (null);
                if (vmRegisterNameJavaLangObjectNull) {




                    vmRegisterName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits for pending work: 0x1 registerTel, 0x2 registerName, 0x4 isRegisterSuccess, 0x8
     * registerPwd, 0x10 registerCode, 0x20 vm replaced, 0x40 presenter replaced, 0x80 full rebind.
     * The initial all-ones value is overwritten with 0x80 by invalidateAll at the end of the
     * constructor. Except for this initializer, every read and write of the flags is done under
     * synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Builds a 22-slot view array, indexed 0 to 21, for the layout under root and hands it to the
     * constructor below.
     */
    public RegisterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Pulls views out of the array by index; the order passed to super follows
     * RegisterActivityBinding's constructor, so bindings[18] becomes registerArgueIv and
     * bindings[1] becomes registerBackIv. The 5 is the number of observable slots, matching local
     * field ids 0 to 4 in onFieldChange and updateRegistration.
     */
    public RegisterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.pelvavex.redcamp.view.widget.VerifyCodeView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view, leaving the tag free once the
        // view is bound.
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.core.widget.NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.registerArgueIv.setTag(null);
        this.registerBackIv.setTag(null);
        this.registerBirthdayTv.setTag(null);
        this.registerCodeTv.setTag(null);
        this.registerGangWeiTv.setTag(null);
        this.registerMianMaoTv.setTag(null);
        this.registerMinZuTv.setTag(null);
        this.registerRuDangTv.setTag(null);
        this.registerSexTv.setTag(null);
        this.registerSubmitSuccessBackTv.setTag(null);
        this.registerSubmitTv.setTag(null);
        this.registerXingZhengTv.setTag(null);
        this.registerZuZhiTv.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil.getBinding can find it from
        // there.
        setRootTag(root);
        // listeners
        mCallback87 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 7);
        mCallback86 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 6);
        mCallback82 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback90 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 10);
        mCallback88 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 8);
        mCallback83 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback91 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 11);
        mCallback89 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 9);
        mCallback84 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback92 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 12);
        mCallback85 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        mCallback81 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback93 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 13);
        // Sets the flags to 0x80 and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Overwrites the pending bits with 0x80 instead of adding to them. Every mask in
     * executeBindings includes 0x80, so the next pass re-reads all view-model values and
     * reattaches all watchers and click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set: from construction until the first pass clears the flags,
     * and again after any setter or field change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a layout variable by numeric id. 4 selects the view model and 2 the presenter, the same
     * ids the setters pass to notifyPropertyChanged; any other id changes nothing and returns
     * false. A value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which belongs to every field mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so the next
     * pass re-reads and re-registers all five fields from the new object. With a null vm, every
     * field is unregistered, the EditTexts get null text and the visibilities take their
     * false-case values.
     */
    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets bit 0x40, which no section of executeBindings tests. Clicks read mPresenter at the
     * moment they happen, so a new presenter takes effect without any view update.
     */
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot given to updateRegistration and selects which field and bit are
     * affected, and a true return makes the base class schedule a rebind. Unknown slots return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRegisterTel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmRegisterName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsRegisterSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmRegisterPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmRegisterCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableField.set reports. Any other property id
     * is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeVmRegisterTel(androidx.databinding.ObservableField<java.lang.String> VmRegisterTel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRegisterName(androidx.databinding.ObservableField<java.lang.String> VmRegisterName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4 so the next pass recomputes all four visibilities from isRegisterSuccess.
     */
    private boolean onChangeVmIsRegisterSuccess(androidx.databinding.ObservableBoolean VmIsRegisterSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRegisterPwd(androidx.databinding.ObservableField<java.lang.String> VmRegisterPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRegisterCode(androidx.databinding.ObservableField<java.lang.String> VmRegisterCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives during this pass sets
     * fresh bits for another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmRegisterTelGet = null;
        java.lang.String vmRegisterCodeGet = null;
        java.lang.String vmRegisterNameGet = null;
        int vmIsRegisterSuccessBooleanViewVISIBLEViewGONE = 0;
        int vmIsRegisterSuccessBooleanViewVISIBLEViewINVISIBLE = 0;
        int vmIsRegisterSuccessBooleanViewGONEViewVISIBLE = 0;
        java.lang.String vmRegisterPwdGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRegisterCode = null;
        androidx.databinding.ObservableField<java.lang.String> vmRegisterName = null;
        androidx.databinding.ObservableBoolean vmIsRegisterSuccess = null;
        androidx.databinding.ObservableField<java.lang.String> vmRegisterPwd = null;
        boolean vmIsRegisterSuccessBooleanView = false;
        com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmRegisterTel = null;

        // 0xbf covers every bit except the presenter's 0x40, so a pass caused only by setPresenter
        // skips all view-model reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 is full rebind 0x80, new vm 0x20 or registerTel change 0x1. For example, typing
            // into mboundView5 leaves dirtyFlags at 0x1, so only this section and the setText on
            // mboundView5 run.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.registerTel
                        vmRegisterTel = vm.getRegisterTel();
                    }
                    // Called even when vmRegisterTel is null, so moving to a null vm or to a vm
                    // without the field drops the listener on the previous observable.
                    updateRegistration(0, vmRegisterTel);


                    if (vmRegisterTel != null) {
                        // read vm.registerTel.get()
                        vmRegisterTelGet = vmRegisterTel.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.registerName
                        vmRegisterName = vm.getRegisterName();
                    }
                    // Slot 1 ties registerName to onFieldChange case 1 and bit 0x2.
                    updateRegistration(1, vmRegisterName);


                    if (vmRegisterName != null) {
                        // read vm.registerName.get()
                        vmRegisterNameGet = vmRegisterName.get();
                    }
            }
            // Computes the three visibility values from isRegisterSuccess. A null vm or a null
            // field leaves the boolean at false.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.isRegisterSuccess
                        vmIsRegisterSuccess = vm.isRegisterSuccess();
                    }
                    // Slot 2 ties isRegisterSuccess to onFieldChange case 2 and bit 0x4.
                    updateRegistration(2, vmIsRegisterSuccess);


                    if (vmIsRegisterSuccess != null) {
                        // read vm.isRegisterSuccess.get()
                        vmIsRegisterSuccessBooleanView = vmIsRegisterSuccess.get();
                    }


                    if((dirtyFlags & 0xa4L) != 0) {
                        if(vmIsRegisterSuccessBooleanView) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read vm.isRegisterSuccess.get() ? View.VISIBLE : View.GONE
                        vmIsRegisterSuccessBooleanViewVISIBLEViewGONE = ((vmIsRegisterSuccessBooleanView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    if((dirtyFlags & 0xa4L) != 0) {
                        if(vmIsRegisterSuccessBooleanView) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read vm.isRegisterSuccess.get() ? View.GONE : View.VISIBLE
                        vmIsRegisterSuccessBooleanViewGONEViewVISIBLE = ((vmIsRegisterSuccessBooleanView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    if((dirtyFlags & 0xa4L) != 0) {
                        if(vmIsRegisterSuccessBooleanView) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read vm.isRegisterSuccess.get() ? View.VISIBLE : View.INVISIBLE
                        vmIsRegisterSuccessBooleanViewVISIBLEViewINVISIBLE = ((vmIsRegisterSuccessBooleanView) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.registerPwd
                        vmRegisterPwd = vm.getRegisterPwd();
                    }
                    // Slot 3 ties registerPwd to onFieldChange case 3 and bit 0x8.
                    updateRegistration(3, vmRegisterPwd);


                    if (vmRegisterPwd != null) {
                        // read vm.registerPwd.get()
                        vmRegisterPwdGet = vmRegisterPwd.get();
                    }
            }
            // 0xb0 is 0x80, 0x20 or the registerCode bit 0x10. Slot 4 below ties this field to
            // onFieldChange case 4.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.registerCode
                        vmRegisterCode = vm.getRegisterCode();
                    }
                    updateRegistration(4, vmRegisterCode);


                    if (vmRegisterCode != null) {
                        // read vm.registerCode.get()
                        vmRegisterCodeGet = vmRegisterCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xb0L) != 0) {

            // Gated by the same mask as the read above, so the text written is the value just
            // read, or null when vm or its registerCode is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmRegisterCodeGet);
        }
        // Only a full rebind attaches watchers and click listeners. Because the constructor calls
        // invalidateAll, this runs on the first pass; later setVm calls or field changes do not
        // reattach them.
        if ((dirtyFlags & 0x80L) != 0) {

            // With the before, on and after handlers passed as null, only the inverse listener is
            // attached, and it forwards each edit into the matching vm field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            // Source ids by view: registerBackIv 1, registerSexTv 2, registerMinZuTv 3,
            // registerBirthdayTv 4, registerRuDangTv 5, registerZuZhiTv 6, registerXingZhengTv 7,
            // registerMianMaoTv 8, registerGangWeiTv 9, registerCodeTv 10, registerArgueIv 11,
            // registerSubmitTv 12, registerSubmitSuccessBackTv 13.
            this.registerArgueIv.setOnClickListener(mCallback91);
            this.registerBackIv.setOnClickListener(mCallback81);
            this.registerBirthdayTv.setOnClickListener(mCallback84);
            this.registerCodeTv.setOnClickListener(mCallback90);
            this.registerGangWeiTv.setOnClickListener(mCallback89);
            this.registerMianMaoTv.setOnClickListener(mCallback88);
            this.registerMinZuTv.setOnClickListener(mCallback83);
            this.registerRuDangTv.setOnClickListener(mCallback85);
            this.registerSexTv.setOnClickListener(mCallback82);
            this.registerSubmitSuccessBackTv.setOnClickListener(mCallback93);
            this.registerSubmitTv.setOnClickListener(mCallback92);
            this.registerXingZhengTv.setOnClickListener(mCallback87);
            this.registerZuZhiTv.setOnClickListener(mCallback86);
        }
        // When isRegisterSuccess is true, mboundView2 and mboundView20 show and mboundView3 and
        // mboundView4 are GONE. When it is false, mboundView2 is INVISIBLE and keeps its space,
        // mboundView20 is GONE, and mboundView3 and mboundView4 show.
        if ((dirtyFlags & 0xa4L) != 0) {

            this.mboundView2.setVisibility(vmIsRegisterSuccessBooleanViewVISIBLEViewINVISIBLE);
            this.mboundView20.setVisibility(vmIsRegisterSuccessBooleanViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmIsRegisterSuccessBooleanViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(vmIsRegisterSuccessBooleanViewGONEViewVISIBLE);
        }
        // Each remaining setText is gated by the same mask as its read, so a change to one field
        // only touches its own EditText.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmRegisterTelGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmRegisterPwdGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmRegisterNameGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        // Every source id from 1 to 13 does the same thing: it reads mPresenter at click time and,
        // if that is non-null, passes the clicked view to its onClick. The Presenter tells the
        // views apart by that argument. Clicks before setPresenter or after setPresenter(null) do
        // nothing, and any other id falls through with no effect.
        switch(sourceId) {
            case 1: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter1 = mPresenter;

                // presenter != null
                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {

                    // Id 1 comes from registerBackIv.
                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter2 = mPresenter;

                // presenter != null
                presenterJavaLangObjectNull = (presenter2) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter2.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter3 = mPresenter;

                // presenter != null
                presenterJavaLangObjectNull = (presenter3) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter3.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter4 = mPresenter;

                // presenter != null
                presenterJavaLangObjectNull = (presenter4) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter4.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter5 = mPresenter;

                // presenter != null
                presenterJavaLangObjectNull = (presenter5) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter5.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter6 = mPresenter;

                // presenter != null
                presenterJavaLangObjectNull = (presenter6) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter6.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter7 = mPresenter;

                // presenter != null
                presenterJavaLangObjectNull = (presenter7) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter7.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter8 = mPresenter;

                // presenter != null
                presenterJavaLangObjectNull = (presenter8) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter8.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter9 = mPresenter;

                // presenter != null
                presenterJavaLangObjectNull = (presenter9) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter9.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter10 = mPresenter;

                // presenter != null
                presenterJavaLangObjectNull = (presenter10) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter10.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter11 = mPresenter;

                // presenter != null
                presenterJavaLangObjectNull = (presenter11) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter11.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter12 = mPresenter;

                // presenter != null
                presenterJavaLangObjectNull = (presenter12) != (null);
                if (presenterJavaLangObjectNull) {

                    // Id 12 comes from registerSubmitTv.
                    presenter12.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter13 = mPresenter;

                // presenter != null
                presenterJavaLangObjectNull = (presenter13) != (null);
                if (presenterJavaLangObjectNull) {

                    // Id 13, the last one, comes from registerSubmitSuccessBackTv.
                    presenter13.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
