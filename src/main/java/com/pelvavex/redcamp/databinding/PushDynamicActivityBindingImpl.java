/*
 * Binds the push-dynamic screen to a PushDynamicViewModel in both directions: vm.dynamicTitle with
 * the plain EditText and vm.dynamicContent with the TextInputEditText. Taps on the tab label go to
 * the Presenter. Each setter and observable-field callback ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings takes and clears the bits and updates only the views whose inputs are
 * flagged. Text typed by the user travels through an inverse listener into the matching field,
 * which flags it and sends the value back to its view on the next pass. The constructor ends with
 * invalidateAll, so the first pass attaches the watchers and listener.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.redcamp.R;

public class PushDynamicActivityBindingImpl extends PushDynamicActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views and their slots: title bar 4, list 5. The tagged views fill slots 0 to 3.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText mboundView1;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView3;
    /**
     * Click callback with source id 1, attached to pushDynamicTabTv on the first full pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback38;
    /**
     * Fed by the title input's watcher; it copies the current text into vm.dynamicTitle. The write
     * is skipped while vm or the field is null, so typing before setVm changes only the view.
     */
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.dynamicTitle.get()
            //         is vm.dynamicTitle.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel vm = mVm;
            // vm.dynamicTitle
            androidx.databinding.ObservableField<java.lang.String> vmDynamicTitle = null;
            // vm.dynamicTitle != null
            boolean vmDynamicTitleJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmDynamicTitle = vm.getDynamicTitle();
                vmDynamicTitleJavaLangObjectNull = (vmDynamicTitle) != (null);
                if (vmDynamicTitleJavaLangObjectNull) {
                    vmDynamicTitle.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * The same round trip for the content input and vm.dynamicContent. The two listeners are
     * separate, so each input updates only its own field and flag: 0x1 for the title, 0x2 for the
     * content.
     */
    public InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.dynamicContent.get()
            //         is vm.dynamicContent.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel vm = mVm;
            // vm.dynamicContent
            androidx.databinding.ObservableField<java.lang.String> vmDynamicContent = null;
            // vm.dynamicContent != null
            boolean vmDynamicContentJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmDynamicContent = vm.getDynamicContent();
                vmDynamicContentJavaLangObjectNull = (vmDynamicContent) != (null);
                if (vmDynamicContentJavaLangObjectNull) {
                    vmDynamicContent.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public PushDynamicActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: four tagged views at 0 to 3 and the two id-only views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PushDynamicActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watched observable fields: slot 0 is vm.dynamicTitle and slot 1 is
        // vm.dynamicContent. Bindings slot 2, the tab label, becomes pushDynamicTabTv.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            );
        // Binding tags are cleared from each tagged view. The root is tagged with this binding so
        // it can be found again from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.pushDynamicTabTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x10, a bit every mask in executeBindings
        // contains. The first pass therefore loads both texts and installs the watchers and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because 0x10 already selects every update.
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
        // Variable id 4 is vm and 2 is presenter; unknown ids return false and change nothing.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in masks 0x15 and 0x16, so swapping vm rereads both fields and moves both
            // registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 is in none of the masks, so setting a presenter redraws nothing. The click
            // handler reads mPresenter each time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDynamicTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDynamicContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDynamicTitle(androidx.databinding.ObservableField<java.lang.String> VmDynamicTitle, int fieldId) {
        // A set() on the title field arrives as id 0 and marks 0x1; returning true asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDynamicContent(androidx.databinding.ObservableField<java.lang.String> VmDynamicContent, int fieldId) {
        // Marks 0x2 for the content field, mirroring the title handler.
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
            // Take and reset the flags under the lock, so any change raised during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmDynamicTitle = null;
        java.lang.String vmDynamicTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDynamicContent = null;
        com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel vm = mVm;
        java.lang.String vmDynamicContentGet = null;

        // Worked example: typing a title makes dirtyFlags 0x1. 0x1 & 0x15 is nonzero and 0x1 &
        // 0x16 is 0, so only the title is reread and pushed into mboundView1, and the content
        // input is left alone.
        if ((dirtyFlags & 0x17L) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {

                        if (vm != null) {
                            // read vm.dynamicTitle
                            vmDynamicTitle = vm.getDynamicTitle();
                        }
                        // Rebinds slot 0 to the current field, or unregisters it when vm or the
                        // field is null.
                        updateRegistration(0, vmDynamicTitle);

                        if (vmDynamicTitle != null) {
                            // read vm.dynamicTitle.get()
                            vmDynamicTitleGet = vmDynamicTitle.get();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.dynamicContent
                            vmDynamicContent = vm.getDynamicContent();
                        }
                        // The same for slot 1, so a replaced view model's content field stops
                        // triggering rebinds here.
                        updateRegistration(1, vmDynamicContent);

                        if (vmDynamicContent != null) {
                            // read vm.dynamicContent.get()
                            vmDynamicContentGet = vmDynamicContent.get();
                        }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The adapter skips text equal to what the view already shows, so the echo of the
            // user's own typing leaves the cursor in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmDynamicTitleGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watchers and the tab click listener are attached only when the full-invalidation
            // bit is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.pushDynamicTabTv.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A null vm or field gives null here, which empties the content input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDynamicContentGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        // One callback exists, so sourceId is not inspected; a null presenter drops the tap.
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dynamicTitle
        flag 1 (0x2L): vm.dynamicContent
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
