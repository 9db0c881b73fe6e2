/*
 * Keeps the three password fields of the modify-password screen in two-way sync with the oldPwd,
 * newPwd and rePwd ObservableFields of a SettingViewModel. Model to view: setVm or a field change
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then reads the flags once,
 * re-registers each ObservableField under local slots 0 to 2, and writes its text into the
 * matching ClearEditText. View to model: the three InverseBindingListeners are attached as text
 * watchers on a full pass, and they copy typed text back into the fields. After construction,
 * mDirtyFlags is read or changed only while holding this binding's lock.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.redcamp.R;

public class ModifyPwdActivityBindingImpl extends ModifyPwdActivityBinding  {

    /**
     * The layout has no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * title_bar has no binding expression, so it is listed by id to get slot 4 of the bindings
     * array. Slots 0 to 3 hold the root and the three password fields.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    public InverseBindingListener oldPasswdETandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when oldPasswdET's text changes: it reads the current text and stores it in
        // vm.oldPwd. If no view model is set, or it returns a null field, the typed text is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.oldPwd.get()
            //         is vm.oldPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(oldPasswdET);
            // localize variables for thread safety
            // vm.oldPwd != null
            boolean vmOldPwdJavaLangObjectNull = false;
            // vm.oldPwd
            androidx.databinding.ObservableField<java.lang.String> vmOldPwd = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmOldPwd = vm.getOldPwd();

                vmOldPwdJavaLangObjectNull = (vmOldPwd) != (null);
                if (vmOldPwdJavaLangObjectNull) {




                    // Setting a new value notifies the field's observers, which include this
                    // binding through slot 0. onChangeVmOldPwd then marks bit 0x1, and a rebind
                    // writes the same text back to the view.
                    vmOldPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener passwdETandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the old-password listener, but for passwdET and vm.newPwd, which use
        // slot 2 and dirty bit 0x4.
        @Override
        public void onChange() {
            // Inverse of vm.newPwd.get()
            //         is vm.newPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwdET);
            // localize variables for thread safety
            // vm.newPwd != null
            boolean vmNewPwdJavaLangObjectNull = false;
            // vm.newPwd
            androidx.databinding.ObservableField<java.lang.String> vmNewPwd = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNewPwd = vm.getNewPwd();

                vmNewPwdJavaLangObjectNull = (vmNewPwd) != (null);
                if (vmNewPwdJavaLangObjectNull) {




                    vmNewPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener rePasswdETandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for rePasswdET and vm.rePwd, which use slot 1 and dirty bit 0x2.
        @Override
        public void onChange() {
            // Inverse of vm.rePwd.get()
            //         is vm.rePwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rePasswdET);
            // localize variables for thread safety
            // vm.rePwd != null
            boolean vmRePwdJavaLangObjectNull = false;
            // vm.rePwd
            androidx.databinding.ObservableField<java.lang.String> vmRePwd = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRePwd = vm.getRePwd();

                vmRePwdJavaLangObjectNull = (vmRePwd) != (null);
                if (vmRePwdJavaLangObjectNull) {




                    vmRePwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // General Methods
    public ModifyPwdActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 5-slot array: indexes 0 to 3 for the
        // bound views and 4 for title_bar from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ModifyPwdActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks, one per ObservableField
        // registered in executeBindings. The casts rely on the slot order set by mapBindings.
        super(bindingComponent, root, 3
            , (com.pelvavex.redcamp.view.widget.ClearEditText) bindings[1]
            , (com.pelvavex.redcamp.view.widget.ClearEditText) bindings[2]
            , (com.pelvavex.redcamp.view.widget.ClearEditText) bindings[3]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate the views are cleared once the views are held in fields;
        // setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.oldPasswdET.setTag(null);
        this.passwdET.setTag(null);
        this.rePasswdET.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the first executeBindings both fills the fields and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet it is part of every mask in executeBindings (0x19,
                // 0x1a, 0x1c and 0x10). One full pass therefore re-reads all three fields and
                // re-attaches the watchers. Assigning rather than OR-ing drops older bits, and
                // this pass covers them anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the view-model variable, the same id setVm passes to notifyPropertyChanged. Any
        // other id is refused with false, so the caller can tell the value was not applied.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null: executeBindings then registers null in all three slots and empties the three
     * fields. Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model re-reads all three
     * passwords but does not re-attach the watchers.
     */
    public void setVm(@Nullable com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for oldPwd, 1 for rePwd and 2 for
     * newPwd. Returning true tells the base class that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmOldPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmRePwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmNewPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOldPwd(androidx.databinding.ObservableField<java.lang.String> VmOldPwd, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableField reports from set. Any other
            // id is ignored and returns false, so no rebind follows.
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is only in masks 0x19 and 0x1f, so the next pass rewrites just
                        // oldPasswdET.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmRePwd(androidx.databinding.ObservableField<java.lang.String> VmRePwd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 only reaches mask 0x1a, which is the rePasswdET block.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmNewPwd(androidx.databinding.ObservableField<java.lang.String> VmNewPwd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 only reaches mask 0x1c, which is the passwdET block.
                        mDirtyFlags |= 0x4L;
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
            // The flags are copied and cleared together under the lock. A change that arrives
            // while the views are being written sets new bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel vm = mVm;
        // read vm.oldPwd.get()
        java.lang.String vmOldPwdGet = null;
        // read vm.rePwd.get()
        java.lang.String vmRePwdGet = null;
        // read vm.newPwd.get()
        java.lang.String vmNewPwdGet = null;
        // Worked example: after setVm alone, dirtyFlags is 0x8. 0x8 & 0x19, 0x8 & 0x1a and 0x8 &
        // 0x1c are all non-zero, so all three fields are read. 0x8 & 0x10 is zero, so the watchers
        // are left as they are.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    // read vm.oldPwd
                    androidx.databinding.ObservableField<java.lang.String> vmOldPwd = null;
                    // read vm != null
                    boolean vmJavaLangObjectNull = false;
                    // read vm
                    com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel vm1 = vm;



                    vmJavaLangObjectNull = (vm1) != (null);
                    if (vmJavaLangObjectNull) {


                        vmOldPwd = vm1.getOldPwd();
                    }
                    // Registering on every read moves the observer to whatever field the current
                    // view model returns. A null view model registers null, which stops observing
                    // this slot.
                    updateRegistration(0, vmOldPwd);


                    // A null field leaves vmOldPwdGet null, so the text of oldPasswdET is emptied
                    // below.
                    if (vmOldPwd != null) {
                        // read vm.oldPwd.get()
                        vmOldPwdGet = vmOldPwd.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read vm.rePwd
                    androidx.databinding.ObservableField<java.lang.String> vmRePwd = null;
                    // read vm != null
                    boolean vmJavaLangObjectNull = false;
                    // read vm
                    com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel vm1 = vm;



                    vmJavaLangObjectNull = (vm1) != (null);
                    if (vmJavaLangObjectNull) {


                        vmRePwd = vm1.getRePwd();
                    }
                    updateRegistration(1, vmRePwd);


                    if (vmRePwd != null) {
                        // read vm.rePwd.get()
                        vmRePwdGet = vmRePwd.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read vm.newPwd
                    androidx.databinding.ObservableField<java.lang.String> vmNewPwd = null;
                    // read vm != null
                    boolean vmJavaLangObjectNull = false;
                    // read vm
                    com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel vm1 = vm;



                    vmJavaLangObjectNull = (vm1) != (null);
                    if (vmJavaLangObjectNull) {


                        vmNewPwd = vm1.getNewPwd();
                    }
                    updateRegistration(2, vmNewPwd);


                    if (vmNewPwd != null) {
                        // read vm.newPwd.get()
                        vmNewPwdGet = vmNewPwd.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.oldPasswdET, vmOldPwdGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only on a full pass (bit 0x10), which comes from the
            // constructor or a later invalidateAll. They are wired once rather than on every
            // rebind.
            TextViewBindingAdapter.setTextWatcher(this.oldPasswdET, null, null, null, oldPasswdETandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwdET, null, null, null, passwdETandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rePasswdET, null, null, null, rePasswdETandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.passwdET, vmNewPwdGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.rePasswdET, vmRePwdGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.oldPwd
        flag 1 (0x2L): vm.rePwd
        flag 2 (0x4L): vm.newPwd
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
