/*
 * Keeps one text field and the view model's content ObservableField in step in both directions for
 * the organization edit screen. Setting vm, or a change notification from the field, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits, reads
 * vm.content, registers to listen on it and pushes its value into the field. The inverse listener,
 * installed only on a full invalidation, copies typed text back into vm.content. That write raises
 * a field change and one more pass, which finds the text unchanged. Every method here reads and
 * writes mDirtyFlags under the object's lock.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public class DangOrganizationEditActivityBindingImpl extends DangOrganizationEditActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is looked up by id here; slots 0 and 1 (root layout and text field)
        // are filled by mapBindings without this table, giving three slots in all.
        sViewsWithIds.put(R.id.title_bar, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView1;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content: copies the edited text back into the field
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationEditViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;



            // If vm or its content field is null the edit is dropped. Otherwise set() notifies the
            // field's callbacks, including this binding's slot 0, which marks flag 0x1 and
            // schedules a rebind.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.getContent();

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {




                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DangOrganizationEditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots: root layout, text field and title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DangOrganizationEditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 watches vm.content.
        super(bindingComponent, root, 1
            , (CommonTitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first executeBindings both fills the text and
        // installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already makes executeBindings redo every
                // step, since both of its checks include that bit.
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
        // 4 is the variable id for vm, the same id setVm passes to notifyPropertyChanged. Any
        // other id is ignored and reported as not set.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 forces the content to be re-read from the new model. Without 0x4, the
            // watcher is not installed a second time.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's own vm property hear about the swap.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot; any other id returns false, so no rebind is
                // scheduled.
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports; other ids are
        // ignored.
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
            // Taking and clearing the flags under the lock means a change that arrives while
            // binding runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model getters
        java.lang.String vmContentGet = null;
        // localize variables for thread safety
        // vm
        com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationEditViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.content != null
        boolean vmContentJavaLangObjectNull = false;
        // vm.content
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;

        // Any of the three bits means the shown text may be stale. For example, invalidateAll
        // gives 0x4, and 0x4 & 0x7 = 0x4, so this block runs.
        if ((dirtyFlags & 0x7L) != 0) {

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.getContent();
            }
            // Called even when vmContent is null, which drops the listener on the previous model's
            // field; with a new field it moves the listener there.
            updateRegistration(0, vmContent);

            vmContentJavaLangObjectNull = (vmContent) != (null);
            if (vmContentJavaLangObjectNull) {




                vmContentGet = vmContent.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null vm or content, the field receives null. TextViewBindingAdapter.setText
            // leaves the view alone when the text is unchanged, so the write-back from the inverse
            // listener does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation (0x4), so the watcher is added once per invalidateAll
            // rather than on each model or content change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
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
