/*
 * Binds the create-schedule screen to a CreateScheduleViewModel and a Presenter. vm.content fills
 * an EditText and vm.timeStr fills a TextView, and text changes in both views are written back
 * into those fields. A click on the time row goes through mCallback1 to _internalCallbackOnClick,
 * which passes the clicked view to the presenter. Setters and observable changes set bits in
 * mDirtyFlags and request a rebind; executeBindings snapshots the bits and refreshes only the
 * views whose masks match.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class CreateScheduleActivityBindingImpl extends CreateScheduleActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title bar is found by id, into slot 4; slots 0 to 3 are the tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // 输入文字的EditText
    @NonNull
    public final android.widget.EditText mboundView1;
    // 显示时间的TextView
    @NonNull
    public final android.widget.TextView mboundView3;
    // callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Two-way path for the content EditText: each text change copies its text into vm.content,
     * unless the view model or the field is null, in which case the edit is dropped. A successful
     * set reports field id 0 on slot 0, which sets bit 0x1 and requests a rebind.
     */
    public androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm != null
            boolean vmContentJavaLangObjectNull = false;
            // vm.content != null
            boolean vmContentGet = false;
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm
            com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel vm = mVm;

            vmContentJavaLangObjectNull = (vm) != (null);
            if (vmContentJavaLangObjectNull) {




                vmContent = vm.getContent();

                vmContentGet = (vmContent) != (null);
                if (vmContentGet) {




                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for the time TextView, writing into vm.timeStr through slot 1 and bit 0x2.
     */
    public androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.timeStr
            //         is vm.timeStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm != null
            boolean vmTimeStrJavaLangObjectNull = false;
            // vm.timeStr
            androidx.databinding.ObservableField<java.lang.String> vmTimeStr = null;
            // vm.timeStr != null
            boolean vmTimeStrGet = false;
            // vm
            com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel vm = mVm;

            vmTimeStrJavaLangObjectNull = (vm) != (null);
            if (vmTimeStrJavaLangObjectNull) {




                vmTimeStr = vm.getTimeStr();

                vmTimeStrGet = (vmTimeStr) != (null);
                if (vmTimeStrGet) {




                    vmTimeStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = -1L;
    // 构造方法
    public CreateScheduleActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,  @NonNull View root) {
        // mapBindings fills a 5-slot array: tagged views in slots 0 to 3 and the title bar in slot
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CreateScheduleActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // There are two observable slots, 0 for vm.content and 1 for vm.timeStr. bindings[2] is
        // the clickable time row and bindings[4] is the title bar.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            );
        this.createScheduleTimeLl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // mCallback1 is created above, before the first binding pass that attaches it. Its source
        // id 1 is the value _internalCallbackOnClick receives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes bit 0x10, so this bit alone forces a full
                // refresh and the one-time listener setup.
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
        // Id 4 is the view model and id 2 the presenter, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        // Sets bit 0x8, which no mask in executeBindings tests, so the rebind refreshes no view.
        // The click callback reads mPresenter when the click happens, so the new presenter takes
        // effect at once.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is vm.content and slot 1 is vm.timeStr, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        // Only a whole-object change (field id 0, which ObservableField.set reports) marks bit 0x1
        // and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTimeStr(androidx.databinding.ObservableField<java.lang.String> VmTimeStr, int fieldId) {
        // Same rule for the time field, marking bit 0x2.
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
        // Bits are read and cleared under the lock, so a change during this pass sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String vmContentJavaLangStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTimeStr = null;
        java.lang.String vmTimeStrJavaLangStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel vm = mVm;

        // 0x17 covers content 0x1, timeStr 0x2, the view model 0x4 and a full refresh 0x10. 0x15
        // leaves out timeStr and 0x16 leaves out content, so a timeStr change (0x2) reads only
        // timeStr.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.content
                        vmContent = vm.getContent();
                    }
                    // Registers the content field in slot 0, replacing the field watched before.
                    // With a null view model, null is registered and the EditText text becomes
                    // null.
                    updateRegistration(0, vmContent);


                    if (vmContent != null) {
                        // read vm.content.get()
                        vmContentJavaLangStringGet = vmContent.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.timeStr
                        vmTimeStr = vm.getTimeStr();
                    }
                    // Registers the time field in slot 1 the same way.
                    updateRegistration(1, vmTimeStr);


                    if (vmTimeStr != null) {
                        // read vm.timeStr.get()
                        vmTimeStrJavaLangStringGet = vmTimeStr.get();
                    }
            }
        }
        // Runs on a full refresh only: it attaches the click callback to the time row and the text
        // watchers that feed the inverse listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            this.createScheduleTimeLl.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmContentJavaLangStringGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTimeStrJavaLangStringGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;


        // sourceId is not checked because mCallback1 is the only callback. A null presenter turns
        // the click into a no-op.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm.timeStr
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
