/*
 * Two-way binding between the join screen's EditText and the view model's content ObservableField
 * of String. In the forward direction, setVm (bit 0x2), a change of the observed field (bit 0x1,
 * via onFieldChange) or invalidateAll (bit 0x4) schedules executeBindings, which reads vm.content
 * and sets it as the text. In the backward direction, the text watcher installed on a full
 * invalidate calls mboundView1androidTextAttrChanged, which writes the edited text into
 * vm.content. Local slot 0 is re-registered on each pass that reads the field, so it follows the
 * current view model's field.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class JoinRoomActivityBindingImpl extends JoinRoomActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The join button has an id but no expression, so it is only located, in slot 2.
        sViewsWithIds.put(R.id.join_btn, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText mboundView1;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (mVm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = mVm.getContent();
                // vm.content != null
                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {
                    // read vm.content.set((java.lang.String) callbackArg_0)
                    vmContent.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    public JoinRoomActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root LinearLayout, 1 the EditText and 2 the join button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public JoinRoomActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, which holds vm.content.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model; any other id returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.room.viewmodel.JoinRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.room.viewmodel.JoinRoomViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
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
        // fieldId 0 is the whole-value change an ObservableField reports, and only that change
        // marks bit 0x1.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.room.viewmodel.JoinRoomViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        java.lang.String vmContentGet = null;

        // 0x7 means the content changed, the view model was replaced or everything was
        // invalidated. For example, setVm alone gives 0x2, so the content is re-read,
        // re-registered and written to the EditText.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                }
                // Switches the observed object in slot 0 to the current field, or stops observing
                // when the field is null.
                updateRegistration(0, vmContent);


                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full invalidate because the listener object never changes; the
            // three null callbacks leave only the inverse-binding listener attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
