/*
 * Keeps an edit text and the view model's content field in sync both ways: executeBindings copies
 * vm.content into contentTET, and a text watcher, installed once, copies user edits back through
 * contentTETandroidTextAttrChanged. setVm and changes to the observed field only set bits in
 * mDirtyFlags and request a rebind. executeBindings reads and clears those bits under the same
 * lock and does only the work they call for.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class MyAddressActivityBindingImpl extends MyAddressActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener contentTETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into vm.content
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentTET);
            com.pelvavex.redcamp.view.setting.viewmodel.MyAddressViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmContent = vm.getContent();
                if (vmContent != null) {
                    vmContent.set(text);
                }
            }
        }
    };

    public MyAddressActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout at 0, edit text at 1 and title bar at 2, which are the indices
        // the other constructor casts by.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MyAddressActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[2]
            );
        this.contentTET.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first pass installs the text watcher as well as the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the vm variable id; any other id is refused with false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.setting.viewmodel.MyAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.setting.viewmodel.MyAddressViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: flags 0x2 give 0x2 & 0x7 != 0, so the text is read from the new vm, but 0x2
            // & 0x4 == 0, so the watcher is not installed again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        // Only fieldId 0 marks vm.content dirty; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that bits set during this pass start another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContentGet = null;
        com.pelvavex.redcamp.view.setting.viewmodel.MyAddressViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                }
                // Runs even when vmContent is null, which drops the listener on any earlier
                // content field, so only the current vm's field is watched.
                updateRegistration(0, vmContent);


                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTET, vmContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on flag 0x4, set by invalidateAll, so the watcher is attached at first bind
            // rather than on every vm or content change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentTET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTETandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
