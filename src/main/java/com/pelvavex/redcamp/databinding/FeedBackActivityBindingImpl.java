/*
 * Binds the feed_back_activity layout to a FeedBackModel and a Presenter. The content observable
 * fills contentTET and enables commitBTN only when it is non-empty. Edits to contentTET are
 * written back into that observable, and commitBTN clicks go to the presenter. The setters and
 * onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and applies only the updates they select.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Implements the Listener interface so mCallback5 can route commitBTN clicks back into
 * _internalCallbackOnClick.
 */
public class FeedBackActivityBindingImpl extends FeedBackActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tvCount, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener contentTETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content
            //         is vm.getContent().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentTET);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.pelvavex.redcamp.view.mine.viewmodel.FeedBackModel vm = mVm;
            // vm.getContent()
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm.getContent() != null
            boolean vmJavaLangObjectNull_1 = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmContent = vm.getContent();

                vmJavaLangObjectNull_1 = (vmContent) != (null);
                if (vmJavaLangObjectNull_1) {




                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FeedBackActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 are tagged views, while 3 and 4 are the id-only recyclerView and
        // tvCount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FeedBackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable id, 0, used for vm.getContent().
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.commitBTN.setTag(null);
        this.contentTET.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks tested in executeBindings, so the first pass sets the text
                // and enabled state and also attaches the click listener and text watcher.
                mDirtyFlags = 0x8L;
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

    /**
     * Id 4 sets the view model and id 2 the presenter; any other id returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.mine.viewmodel.FeedBackModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.mine.viewmodel.FeedBackModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, because the presenter is read only
            // when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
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
        // ObservableField reports field id 0 when set replaces its value; other ids are ignored.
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
        boolean vmContentJavaLangObjectNullLengthLength = false;
        com.pelvavex.redcamp.view.mine.viewmodel.FeedBackModel vm = mVm;
        java.lang.String vmContent = null;
        int vmContentGetJavaLangObjectNullLength = 0;
        androidx.databinding.ObservableField<java.lang.String> vmContentGet0 = null;
        java.lang.String vmContentGet0GetJavaLangObjectNull = null;

        // 0xb is 0x8, 0x2 and 0x1 combined: full invalidation, a new vm, or a change to content.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.getContent()
                    vmContentGet0 = vm.getContent();
                }
                // Registers content under id 0 so later sets reach onFieldChange; a null
                // observable releases the previous registration.
                updateRegistration(0, vmContentGet0);


                if (vmContentGet0 != null) {
                    // read vm.getContent().get()
                    vmContentGet0GetJavaLangObjectNull = vmContentGet0.get();
                }


                // read vm.getContent().get() != null ? vm.getContent().get().length() : 0
                vmContentGetJavaLangObjectNullLength = (vmContentGet0GetJavaLangObjectNull != null) ? vmContentGet0GetJavaLangObjectNull.length() : 0;


                // read vm.getContent().get().length() > 0
                vmContentJavaLangObjectNullLengthLength = (vmContentGetJavaLangObjectNullLength) > (0);
                // read vm.getContent().get()
                vmContent = vmContentGet0GetJavaLangObjectNull;
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.commitBTN.setEnabled(vmContentJavaLangObjectNullLengthLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTET, vmContent);
        }
        // Attached only on full invalidation, so each listener is set once per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.commitBTN.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentTET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTETandroidTextAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Read at click time, so a null presenter drops the click and a late setPresenter needs no
        // rebind.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
