/*
 * Connects an edit-homework layout to an EditHomeWorkViewModel and a Presenter. Six observables on
 * the view model fill four views and set the visibility of editTeacherWorkZkLl. Text typed into
 * editStudentEt is written back into the view model, and two clickable views report to the
 * presenter. The setters and onFieldChange record changes as bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, re-reads only the
 * observables they select and rewrites only the matching views. Each read also re-registers the
 * observable, so later changes reach onFieldChange under the same local id.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Implements the Listener interface so the two click objects built in the constructor call back
 * into _internalCallbackOnClick with their source id.
 */
public class EditHomeWorkActivityBindingImpl extends EditHomeWorkActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to their slot in the bindings array,
        // so mapBindings can place them; these fill slots 8 to 13 handed to the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_home_work_tb, 8);
        sViewsWithIds.put(R.id.edit_teacher_work_all_cl, 9);
        sViewsWithIds.put(R.id.edit_teacher_work_rv, 10);
        sViewsWithIds.put(R.id.edit_student_work_iv_count, 11);
        sViewsWithIds.put(R.id.edit_student_work_rv, 12);
        sViewsWithIds.put(R.id.edit_teacher_work_all_ll, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.ImageView mboundView5;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback74;
    @Nullable
    public final android.view.View.OnClickListener mCallback75;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener editStudentEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.studentWorkContent
            //         is vm.getStudentWorkContent().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editStudentEt);
            // localize variables for thread safety
            // vm
            com.pelvavex.redcamp.view.homework.viewmodel.EditHomeWorkViewModel vm = mVm;
            // vm.getStudentWorkContent()
            androidx.databinding.ObservableField<java.lang.String> vmStudentWorkContent = null;
            // vm.getStudentWorkContent() != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull_1 = false;



            // The view model is checked before its field; if either is null the typed text is not
            // stored anywhere but the view.
            vmJavaLangObjectNull_1 = (vm) != (null);
            if (vmJavaLangObjectNull_1) {



                vmStudentWorkContent = vm.getStudentWorkContent();

                vmJavaLangObjectNull = (vmStudentWorkContent) != (null);
                if (vmJavaLangObjectNull) {




                    vmStudentWorkContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public EditHomeWorkActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover bound views 0 to 7 plus the six id-only views 8 to 13 listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public EditHomeWorkActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids, 0 to 5, that onFieldChange handles; slots
        // 6, 7 and 3 hold the tagged views editStudentEt, editSubmitHomeWorkTv and
        // editTeacherWorkZkLl.
        super(bindingComponent, root, 6
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the binding markers the layout placed on these views once mapBindings has located
        // them.
        this.editStudentEt.setTag(null);
        this.editSubmitHomeWorkTv.setTag(null);
        this.editTeacherWorkZkLl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback74 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback75 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        // Must follow the creation of the callbacks, because the first executeBindings pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings includes 0x100, so
                // this single bit rewrites every view and attaches the listeners.
                mDirtyFlags = 0x100L;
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
     * Dispatches by variable id: 4 sets the view model and 2 the presenter, the same ids the
     * setters pass to notifyPropertyChanged. Any other id returns false and changes nothing, and a
     * value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.homework.viewmodel.EditHomeWorkViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.homework.viewmodel.EditHomeWorkViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is part of every view-model mask, so a new vm re-reads and re-registers all
            // six observables in place of the previous vm's.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x80 appears in no mask in executeBindings, because the presenter is read only
            // when a click arrives; on its own this rebind updates no view.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings; ids 0 to 5 map
     * one-to-one onto bits 0x1 to 0x20. A true result tells the base class to schedule a rebind,
     * and unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTeacherWorkTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTeacherWordIsNeedZk((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmTeacherWorkZkStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTeacherWorkContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTeacherWordIsZhanKai((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmStudentWorkContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTeacherWorkTitle(androidx.databinding.ObservableField<java.lang.String> VmTeacherWorkTitle, int fieldId) {
        // Field id 0 is what ObservableField and ObservableBoolean report when set replaces the
        // value; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTeacherWordIsNeedZk(androidx.databinding.ObservableBoolean VmTeacherWordIsNeedZk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTeacherWorkZkStr(androidx.databinding.ObservableField<java.lang.String> VmTeacherWorkZkStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTeacherWorkContent(androidx.databinding.ObservableField<java.lang.String> VmTeacherWorkContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTeacherWordIsZhanKai(androidx.databinding.ObservableBoolean VmTeacherWordIsZhanKai, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStudentWorkContent(androidx.databinding.ObservableField<java.lang.String> VmStudentWorkContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means changes that arrive during this pass
        // set fresh bits and get a pass of their own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTeacherWorkTitle = null;
        com.pelvavex.redcamp.view.homework.viewmodel.EditHomeWorkViewModel vm = mVm;
        int vmTeacherWordIsNeedZkViewVISIBLEViewGONE = 0;
        boolean vmTeacherWordIsNeedZk = false;
        java.lang.String vmTeacherWorkZkStr = null;
        java.lang.String vmTeacherWorkContent = null;
        boolean vmTeacherWordIsZhanKai = false;
        androidx.databinding.ObservableField<java.lang.String> vmTeacherWorkTitleGet0 = null;
        androidx.databinding.ObservableBoolean vmTeacherWordIsNeedZkGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmTeacherWorkZkStrGet2 = null;
        androidx.databinding.ObservableField<java.lang.String> vmTeacherWorkContentGet3 = null;
        androidx.databinding.ObservableBoolean vmTeacherWordIsZhanKaiGet4 = null;
        android.graphics.drawable.Drawable vmTeacherWordIsZhanKaiDrawable = null;
        androidx.databinding.ObservableField<java.lang.String> vmStudentWorkContentGet6 = null;
        java.lang.String vmStudentWorkContentGet6GetJavaLangObjectNull = null;

        // 0x17f covers bits 0 to 6 plus 0x100, that is every observable, the vm and full
        // invalidation, but not the presenter. Each inner mask pairs 0x140 with one field bit. For
        // example, after teacherWorkContent is set only 0x8 is dirty, so only the 0x148 block runs
        // and only mboundView2 is rewritten.
        if ((dirtyFlags & 0x17fL) != 0) {



                if ((dirtyFlags & 0x141L) != 0) {
                    if (vm != null) {
                        // read vm.getTeacherWorkTitle()
                        vmTeacherWorkTitleGet0 = vm.getTeacherWorkTitle();
                    }
                    // Registers even when the observable is null, so whatever was held under id 0
                    // is released; this registration is how onChangeVmTeacherWorkTitle hears later
                    // sets.
                    updateRegistration(0, vmTeacherWorkTitleGet0);


                    if (vmTeacherWorkTitleGet0 != null) {
                        // read vm.getTeacherWorkTitle().get()
                        vmTeacherWorkTitle = vmTeacherWorkTitleGet0.get();
                    }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    if (vm != null) {
                        // read vm.getTeacherWordIsNeedZk()
                        vmTeacherWordIsNeedZkGet1 = vm.getTeacherWordIsNeedZk();
                    }
                    updateRegistration(1, vmTeacherWordIsNeedZkGet1);


                    if (vmTeacherWordIsNeedZkGet1 != null) {
                        // read vm.getTeacherWordIsNeedZk().get()
                        vmTeacherWordIsNeedZk = vmTeacherWordIsNeedZkGet1.get();
                    }
                    if((dirtyFlags & 0x142L) != 0) {
                        if(androidx.databinding.ViewDataBinding.safeUnbox(vmTeacherWordIsNeedZk)) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getTeacherWordIsNeedZk().get())
                        vmTeacherWordIsNeedZkViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmTeacherWordIsNeedZk))) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                if ((dirtyFlags & 0x144L) != 0) {
                    if (vm != null) {
                        // read vm.getTeacherWorkZkStr()
                        vmTeacherWorkZkStrGet2 = vm.getTeacherWorkZkStr();
                    }
                    updateRegistration(2, vmTeacherWorkZkStrGet2);


                    if (vmTeacherWorkZkStrGet2 != null) {
                        // read vm.getTeacherWorkZkStr().get()
                        vmTeacherWorkZkStr = vmTeacherWorkZkStrGet2.get();
                    }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                    if (vm != null) {
                        // read vm.getTeacherWorkContent()
                        vmTeacherWorkContentGet3 = vm.getTeacherWorkContent();
                    }
                    updateRegistration(3, vmTeacherWorkContentGet3);


                    if (vmTeacherWorkContentGet3 != null) {
                        // read vm.getTeacherWorkContent().get()
                        vmTeacherWorkContent = vmTeacherWorkContentGet3.get();
                    }
                }
                if ((dirtyFlags & 0x150L) != 0) {
                    if (vm != null) {
                        // read vm.getTeacherWordIsZhanKai()
                        vmTeacherWordIsZhanKaiGet4 = vm.getTeacherWordIsZhanKai();
                    }
                    updateRegistration(4, vmTeacherWordIsZhanKaiGet4);


                    if (vmTeacherWordIsZhanKaiGet4 != null) {
                        // read vm.getTeacherWordIsZhanKai().get()
                        vmTeacherWordIsZhanKai = vmTeacherWordIsZhanKaiGet4.get();
                    }
                    if((dirtyFlags & 0x150L) != 0) {
                        if(vmTeacherWordIsZhanKai) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read vm.getTeacherWordIsZhanKai() ? @drawable/icon_xiang_shang : @drawable/icon_xiang_xia
                        vmTeacherWordIsZhanKaiDrawable = (vmTeacherWordIsZhanKai) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView5, R.drawable.icon_xiang_shang)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView5, R.drawable.icon_xiang_xia));
                }
                if ((dirtyFlags & 0x160L) != 0) {
                    if (vm != null) {
                        // read vm.getStudentWorkContent()
                        vmStudentWorkContentGet6 = vm.getStudentWorkContent();
                    }
                    updateRegistration(5, vmStudentWorkContentGet6);


                    if (vmStudentWorkContentGet6 != null) {
                        // read vm.getStudentWorkContent().get()
                        vmStudentWorkContentGet6GetJavaLangObjectNull = vmStudentWorkContentGet6.get();
                    }
                }
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // A null vm or field yields null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editStudentEt, vmStudentWorkContentGet6GetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Installed only on full invalidation; after each edit the watcher calls
            // editStudentEtandroidTextAttrChanged, which makes the text binding two-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editStudentEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editStudentEtandroidTextAttrChanged);
            this.editSubmitHomeWorkTv.setOnClickListener(mCallback75);
            this.editTeacherWorkZkLl.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.editTeacherWorkZkLl.setVisibility(vmTeacherWordIsNeedZkViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTeacherWorkTitle);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTeacherWorkContent);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTeacherWorkZkStr);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, vmTeacherWordIsZhanKaiDrawable);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.teacherWorkTitle
        flag 1 (0x2L): vm.teacherWordIsNeedZk
        flag 2 (0x4L): vm.teacherWorkZkStr
        flag 3 (0x8L): vm.teacherWorkContent
        flag 4 (0x10L): vm.teacherWordIsZhanKai
        flag 5 (0x20L): vm.studentWorkContent
        flag 6 (0x40L): vm
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.teacherWordIsZhanKai false
        flag 10 (0x400L): vm.teacherWordIsZhanKai true
        flag 11 (0x800L): vm.teacherWordIsNeedZk false
        flag 12 (0x1000L): vm.teacherWordIsNeedZk true
    flag mapping end*/
}
