/*
 * Keeps the login form and a LoginViewModel in step both ways. executeBindings copies the company
 * id, password, phone and agreement values into the views, and four inverse listeners copy the
 * user's edits back. An observed value reports a change through onFieldChange, which sets its bit
 * in mDirtyFlags; setVm and invalidateAll set their bits directly, and each of these asks for a
 * rebind. The next executeBindings takes and clears all bits under the object's lock, then
 * re-reads, re-registers and writes only the values whose own bit, the vm bit or the full-rebind
 * bit is set.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Two-way binding of the login form to the view model: company id, phone and the read-agreement
 * box to its LiveData, the password to its ObservableField. Dirty bits: 0x1 vm.qiYeIdStr, 0x2
 * vm.pwd, 0x4 vm.phone, 0x8 vm.isReaded, 0x10 vm, 0x20 full rebind.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that carry an id but no binding expression, keyed by resource id to their
     * slot in the array mapBindings fills; slots 1, 4 and 7 match the Button, TextInputLayout and
     * ImageView casts in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.loginBTN, 1);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.pwdTIL, 4);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.welcomTV, 7);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener passwdETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of passwdET once a full rebind has attached it; the text goes
        // into vm.pwd, and if vm or its field is null the edit is stored nowhere.
        @Override
        public void onChange() {
            // Inverse of vm.pwd.get()
            //         is vm.pwd.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwdET);
            com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel vm = mVm;
            if ((vm) != (null)) {
                androidx.databinding.ObservableField<java.lang.String> vmPwd = vm.getPwd();
                if ((vmPwd) != (null)) {
                    vmPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Uses setValue, not postValue, so the LiveData holds the text before the listener returns;
     * setValue needs the main thread, which is where text watchers run.
     */
    public androidx.databinding.InverseBindingListener phoneETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone.getValue()
            //         is vm.phone.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneET);
            com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel vm = mVm;
            if ((vm) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = vm.getPhone();
                if ((vmPhone) != (null)) {
                    vmPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads mVm when it fires rather than capturing it, so after setVm the same listener writes
     * into the new view model.
     */
    public androidx.databinding.InverseBindingListener qiYeIdEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.qiYeIdStr.getValue()
            //         is vm.qiYeIdStr.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(qiYeIdEt);
            com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel vm = mVm;
            if ((vm) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmQiYeIdStr = vm.getQiYeIdStr();
                if ((vmQiYeIdStr) != (null)) {
                    vmQiYeIdStr.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The box's state is boxed to Boolean for the LiveData; a null vm or field drops the tap from
     * the model, though the box itself stays toggled.
     */
    public androidx.databinding.InverseBindingListener readCBandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.isReaded.getValue()
            //         is vm.isReaded.setValue((Boolean) callbackArg_0)
            boolean callbackArg_0 = readCB.isChecked();
            com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel vm = mVm;
            if ((vm) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsReaded = vm.isReaded();
                if ((vmIsReaded) != (null)) {
                    vmIsReaded.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20, so the
     * first executeBindings is a full rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 8 views, found either by their binding tags
        // or through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // four observed local fields: 0 vm.qiYeIdStr, 1 vm.pwd, 2 vm.phone, 3 vm.isReaded
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (com.pelvavex.redcamp.view.widget.ClearEditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the tags mapBindings used to find these five views, so no binding tag is left on
        // them.
        this.contentLL.setTag(null);
        this.passwdET.setTag(null);
        this.phoneET.setTag(null);
        this.qiYeIdEt.setTag(null);
        this.readCB.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the views get their first values and listeners on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x20 alone is enough: every mask tested in
        // executeBindings includes that bit.
        synchronized(this) {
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
        // Only id 4, the id setVm notifies with, is accepted; any other id returns false so the
        // caller can tell this layout has no such variable.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel Vm) {
        // mVm is written before the bit is set, so a pass that sees 0x10 reads the new view model;
        // a null vm is allowed and blanks the views on the next pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings rather than running it, so several changes before the next
        // pass cost one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; a slot other than 0 to 3 returns
        // false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFlag(0x1L, fieldId);
            case 1 :
                return onChangeVmFlag(0x2L, fieldId);
            case 2 :
                return onChangeVmFlag(0x4L, fieldId);
            case 3 :
                return onChangeVmFlag(0x8L, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFlag(long flag, int fieldId) {
        // Field id 0 means the whole value changed, which is how LiveData and ObservableField.set
        // report; a change reported under any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmQiYeIdStr = null;
        java.lang.String vmQiYeIdStrGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmPwd = null;
        java.lang.String vmPwdGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
        java.lang.String vmPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsReaded = null;
        boolean vmIsReadedGetValue = false;

        // 0x3f covers every bit, so this block runs whenever anything is dirty; each inner mask
        // adds the vm bit and the full-rebind bit to one value's bit, for example 0x31 = 0x20 |
        // 0x10 | 0x1 for the company id.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.qiYeIdStr
                        vmQiYeIdStr = vm.getQiYeIdStr();
                    }
                    // Registering in slot 0 moves the observer from the old LiveData to this one;
                    // with a null vm it passes null, which drops the old observer and leaves the
                    // text null.
                    updateLiveDataRegistration(0, vmQiYeIdStr);
                    if (vmQiYeIdStr != null) {
                        vmQiYeIdStrGetValue = vmQiYeIdStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (vm != null) {
                        // read vm.pwd
                        vmPwd = vm.getPwd();
                    }
                    // The password is an ObservableField, so it is registered in slot 1 with
                    // updateRegistration instead of the LiveData form.
                    updateRegistration(1, vmPwd);
                    if (vmPwd != null) {
                        vmPwdGet = vmPwd.get();
                    }
            }
            // Example: the phone LiveData changes, slot 2 reports and bit 0x4 is set; 0x4 & 0x34
            // is nonzero while the other three masks give zero, so only the phone is re-read here
            // and only phoneET is written below.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.getPhone();
                    }
                    updateLiveDataRegistration(2, vmPhone);
                    if (vmPhone != null) {
                        vmPhoneGetValue = vmPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (vm != null) {
                        // read vm.isReaded
                        vmIsReaded = vm.isReaded();
                    }
                    updateLiveDataRegistration(3, vmIsReaded);
                    if (vmIsReaded != null) {
                        // read safeUnbox(vm.isReaded.getValue())
                        vmIsReadedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsReaded.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // setText leaves the view alone when the text is unchanged, so writing back what the
            // user just typed neither resets the cursor nor loops through the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwdET, vmPwdGet);
        }
        // Listeners are attached only on a full rebind, after construction or invalidateAll; a new
        // vm needs none, since each listener reads mVm when it fires.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwdET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwdETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.qiYeIdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, qiYeIdEtandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.readCB, (android.widget.CompoundButton.OnCheckedChangeListener)null, readCBandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneET, vmPhoneGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qiYeIdEt, vmQiYeIdStrGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // setChecked changes the box only when its state differs, so storing a tap does not
            // make the check listener fire again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.readCB, vmIsReadedGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.qiYeIdStr
        flag 1 (0x2L): vm.pwd
        flag 2 (0x4L): vm.phone
        flag 3 (0x8L): vm.isReaded
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
