/*
 * Keeps the three text fields of the forgotten-password screen in step with the view model in both
 * directions, and sends taps on its three clickable views to the presenter. Setters and
 * field-change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes only the affected values to the views.
 * Typed text flows back through the three InverseBindingListener fields into the view model's
 * ObservableFields. Those fields are registered as observed fields 0 to 2, so a change in one of
 * them marks its bit and triggers the next pass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Two-way binding of the forgotten-password form (phone, new password, verification code) to the
 * view model's ObservableFields, and clicks on back, get-code and submit routed to the presenter.
 * Dirty bits: 0x1 vm.phone, 0x2 vm.pwd, 0x4 vm.code, 0x8 vm, 0x10 presenter, 0x20 full rebind.
 */
public class ForgetActivityBindingImpl extends ForgetActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // pwdTIL has an id but no binding expression, so mapBindings places it at slot 5 of the
        // bindings array by this entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.pwdTIL, 5);
    }
    // views
    @NonNull
    public final android.widget.EditText mboundView7;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback94;
    @Nullable
    public final android.view.View.OnClickListener mCallback95;
    @Nullable
    public final android.view.View.OnClickListener mCallback96;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener phoneETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone.get()
            //         is vm.phone.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneET);
            com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel vm = mVm;
            if ((vm) != (null)) {
                androidx.databinding.ObservableField<java.lang.String> vmField = vm.getPhone();
                if ((vmField) != (null)) {
                    // This set fires onChangeVmPhone and marks bit 0x1. The rebind that follows
                    // writes the same text back, and the library's setText adapter skips that
                    // write when the contents have not changed.
                    vmField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener passwdETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.pwd.get()
            //         is vm.pwd.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwdET);
            com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel vm = mVm;
            if ((vm) != (null)) {
                androidx.databinding.ObservableField<java.lang.String> vmField = vm.getPwd();
                if ((vmField) != (null)) {
                    // Same round trip as the phone field, but it marks bit 0x2 and reaches
                    // passwdET.
                    vmField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.code.get()
            //         is vm.code.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel vm = mVm;
            if ((vm) != (null)) {
                androidx.databinding.ObservableField<java.lang.String> vmField = vm.getCode();
                if ((vmField) != (null)) {
                    // Same round trip again, marking bit 0x4 and reaching the code field
                    // mboundView7.
                    vmField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The constructor's invalidateAll overwrites this all-ones start with 0x20 before any pass
     * runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ForgetActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of bound views, which fill bindings[0] through bindings[7] in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ForgetActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // three observed local fields: 0 vm.phone, 1 vm.pwd, 2 vm.code
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (com.pelvavex.redcamp.view.widget.ClearEditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.pelvavex.redcamp.view.widget.VerifyCodeView) bindings[6]
            );
        // Clearing the tags that mapBindings used to find the views hands each view's tag back to
        // the app.
        this.backIv.setTag(null);
        this.contentLL.setTag(null);
        this.loginBTN.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.passwdET.setTag(null);
        this.phoneET.setTag(null);
        this.registerCodeTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback95 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback96 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        // Only bit 0x20 is set here. Every mask used in executeBindings (0x29, 0x2a, 0x2c and
        // 0x2f) contains it, so the first pass reads all fields and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x20 already covers every branch that any
                // other bit would select.
                mDirtyFlags = 0x20L;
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
        // 4 and 2 match the ids that setVm and setPresenter pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller the variable is not part of this layout.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in the phone, password and code masks, so a new view model re-registers and
            // refreshes all three text fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 is in no mask in executeBindings. The click handlers read mPresenter at click
            // time, so a new presenter needs no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 are the slots passed to updateRegistration in executeBindings.
        // Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.databinding.ObservableField<java.lang.String> VmPhone, int fieldId) {
        // ObservableField.set notifies with field id 0, so only a whole-value change marks the
        // bit; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPwd(androidx.databinding.ObservableField<java.lang.String> VmPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCode(androidx.databinding.ObservableField<java.lang.String> VmCode, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a change made during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
        java.lang.String vmPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPwd = null;
        java.lang.String vmPwdGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCode = null;
        java.lang.String vmCodeGet = null;

        // 0x2f is phone, password, code, view model and full rebind together, so a presenter-only
        // change (0x10) reads nothing.
        if ((dirtyFlags & 0x2fL) != 0) {

            // For example, typing into the phone field sets only 0x1. 0x1 & 0x29 is nonzero but
            // 0x1 & 0x2a and 0x1 & 0x2c are zero, so only the phone value is reread.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.getPhone();
                    }
                    // Called even when vmPhone is null, so a replaced or cleared view model stops
                    // being observed in slot 0.
                    updateRegistration(0, vmPhone);
                    if (vmPhone != null) {
                        vmPhoneGet = vmPhone.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (vm != null) {
                        // read vm.pwd
                        vmPwd = vm.getPwd();
                    }
                    updateRegistration(1, vmPwd);
                    if (vmPwd != null) {
                        vmPwdGet = vmPwd.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (vm != null) {
                        // read vm.code
                        vmCode = vm.getCode();
                    }
                    updateRegistration(2, vmCode);
                    if (vmCode != null) {
                        vmCodeGet = vmCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
            // If the view model or its field is null, vmPhoneGet stays null and the field is
            // cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneET, vmPhoneGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwdET, vmPwdGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmCodeGet);
        }
        // Listeners and text watchers are attached only on a full rebind, not on every value
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backIv.setOnClickListener(mCallback94);
            this.registerCodeTv.setOnClickListener(mCallback95);
            this.loginBTN.setOnClickListener(mCallback96);
            // The watcher calls the inverse listener after each text change, which is how typed
            // text reaches vm.phone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwdET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwdETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every source forwards the clicked view to the same presenter method
        switch(sourceId) {
            // The clicked view is passed on, so the presenter must tell back, get code and submit
            // apart by the view itself.
            case 1: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter1 = mPresenter;
                // A click that arrives before setPresenter has been called is ignored.
                if ((presenter1) != (null)) {

                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter2 = mPresenter;
                if ((presenter2) != (null)) {

                    presenter2.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter3 = mPresenter;
                if ((presenter3) != (null)) {

                    presenter3.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.phone
        flag 1 (0x2L): vm.pwd
        flag 2 (0x4L): vm.code
        flag 3 (0x8L): vm
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
