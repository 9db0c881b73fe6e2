/*
 * Connects the create-activity form to a CreateActivitiesViewModel through its mInfo wrapper. The
 * wrapper's title, date, start and end time, address, category title, report title and description
 * are shown in the views, and the three EditTexts write what the user types back into the title,
 * address and des fields. When an observed field changes, onFieldChange sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits, re-reads only the value
 * paths they cover, moves the listeners to the current fields and writes the views. setVm and
 * invalidateAll set bits that every path includes, so all of them refresh.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.BR;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.model.data.ClassTypeEntity;
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivitiesViewModel;
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivityWrapper;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Views without an id are kept here as mboundView fields, numbered by their slot in the bindings
 * array. The views that have an id are passed to the superclass constructor.
 */
public class CreateActiviesActivityBindingImpl extends CreateActiviesActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings finds these ids and puts each view into the slot given here, so slots 9 to
        // 14 are filled by id. Slots 0 to 8 hold the views that this class writes values into.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.date_ll, 10);
        sViewsWithIds.put(R.id.address_ll, 11);
        sViewsWithIds.put(R.id.cate_ll, 12);
        sViewsWithIds.put(R.id.question_ll, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final EditText mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final EditText mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final EditText mboundView8;
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when mboundView1's text changes. It copies the text into vm.mInfo.get().title, and
        // it stops without writing if the view model, mInfo, the wrapper or the title field is
        // null at that moment.
        @Override
        public void onChange() {
            // Inverse of viewModel.mInfo.get().title
            //         is viewModel.mInfo.get().title.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.mInfo.get().title
            ObservableField<String> viewModelMInfoTitle = null;
            // viewModel
            CreateActivitiesViewModel viewModel = mVm;
            // viewModel.mInfo
            ObservableField<CreateActivityWrapper> viewModelMInfo = null;
            // viewModel.mInfo.get()
            CreateActivityWrapper viewModelMInfoGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mInfo != null
            boolean viewModelMInfoJavaLangObjectNull = false;
            // viewModel.mInfo.get() != null
            boolean viewModelMInfoGetJavaLangObjectNull = false;
            // viewModel.mInfo.get().title != null
            boolean viewModelMInfoTitleJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMInfo = viewModel.getMInfo();

                viewModelMInfoJavaLangObjectNull = (viewModelMInfo) != (null);
                if (viewModelMInfoJavaLangObjectNull) {

                    viewModelMInfoGet = viewModelMInfo.get();

                    viewModelMInfoGetJavaLangObjectNull = (viewModelMInfoGet) != (null);
                    if (viewModelMInfoGetJavaLangObjectNull) {

                        viewModelMInfoTitle = viewModelMInfoGet.getTitle();

                        viewModelMInfoTitleJavaLangObjectNull = (viewModelMInfoTitle) != (null);
                        if (viewModelMInfoTitleJavaLangObjectNull) {

                            // Setting the field notifies its observers, so onChangeVmMInfoTitle
                            // sets bit 0x8 and a later rebind writes the same text back into
                            // mboundView1. TextViewBindingAdapter.setText leaves the view alone
                            // when the text has not changed, so this does not loop.
                            viewModelMInfoTitle.set(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Does the same as the title listener, but for mboundView5 and vm.mInfo.get().address. It
     * writes only when the whole chain is non-null.
     */
    public InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mInfo.get().address
            //         is viewModel.mInfo.get().address.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel.mInfo.get().address
            ObservableField<String> viewModelMInfoAddress = null;
            // viewModel
            CreateActivitiesViewModel viewModel = mVm;
            // viewModel.mInfo
            ObservableField<CreateActivityWrapper> viewModelMInfo = null;
            // viewModel.mInfo.get()
            CreateActivityWrapper viewModelMInfoGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mInfo != null
            boolean viewModelMInfoJavaLangObjectNull = false;
            // viewModel.mInfo.get() != null
            boolean viewModelMInfoGetJavaLangObjectNull = false;
            // viewModel.mInfo.get().address != null
            boolean viewModelMInfoAddressJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMInfo = viewModel.getMInfo();

                viewModelMInfoJavaLangObjectNull = (viewModelMInfo) != (null);
                if (viewModelMInfoJavaLangObjectNull) {

                    viewModelMInfoGet = viewModelMInfo.get();

                    viewModelMInfoGetJavaLangObjectNull = (viewModelMInfoGet) != (null);
                    if (viewModelMInfoGetJavaLangObjectNull) {

                        viewModelMInfoAddress = viewModelMInfoGet.getAddress();

                        viewModelMInfoAddressJavaLangObjectNull = (viewModelMInfoAddress) != (null);
                        if (viewModelMInfoAddressJavaLangObjectNull) {

                            viewModelMInfoAddress.set(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Does the same for mboundView8 and vm.mInfo.get().des. Text typed while no view model or
     * wrapper is bound is not stored anywhere.
     */
    public InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mInfo.get().des
            //         is viewModel.mInfo.get().des.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel.mInfo.get().des
            ObservableField<String> viewModelMInfoDes = null;
            // viewModel
            CreateActivitiesViewModel viewModel = mVm;
            // viewModel.mInfo
            ObservableField<CreateActivityWrapper> viewModelMInfo = null;
            // viewModel.mInfo.get()
            CreateActivityWrapper viewModelMInfoGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mInfo != null
            boolean viewModelMInfoJavaLangObjectNull = false;
            // viewModel.mInfo.get() != null
            boolean viewModelMInfoGetJavaLangObjectNull = false;
            // viewModel.mInfo.get().des != null
            boolean viewModelMInfoDesJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMInfo = viewModel.getMInfo();

                viewModelMInfoJavaLangObjectNull = (viewModelMInfo) != (null);
                if (viewModelMInfoJavaLangObjectNull) {

                    viewModelMInfoGet = viewModelMInfo.get();

                    viewModelMInfoGetJavaLangObjectNull = (viewModelMInfoGet) != (null);
                    if (viewModelMInfoGetJavaLangObjectNull) {

                        viewModelMInfoDes = viewModelMInfoGet.getDes();

                        viewModelMInfoDesJavaLangObjectNull = (viewModelMInfoDes) != (null);
                        if (viewModelMInfoDesJavaLangObjectNull) {

                            viewModelMInfoDes.set(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public CreateActiviesActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 15 slots, indices 0 to 14, covering the bound slots 0 to 8 and
        // the id slots 9 to 14. sIncludes is null because the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CreateActiviesActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed here is the number of observable slots, 0 to 8, that onFieldChange and
        // updateRegistration use. The cast views, including slots 3 and 4 that this class later
        // uses as startTv and endTv, must be in the order the superclass constructor expects.
        super(bindingComponent, root, 9
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[3]
            , (CommonTitleBar) bindings[9]
            );
        // Each bound view's tag is cleared after mapBindings has used it to find the view, so the
        // tag is free again.
        this.endTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.startTv.setTag(null);
        // Links the root view to this binding. invalidateAll then schedules the first full bind,
        // which also installs the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, which drops any other bits. This is
                // safe because 0x400 is in every mask that executeBindings tests, so every path is
                // re-read.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Holds no child bindings, so pending work means only that some dirty bit is still set.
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
        // Only variable id 4 is handled, the same id that setVm reports through
        // notifyPropertyChanged. Any other id returns false, so the caller knows the variable was
        // not taken.
        if (4 == variableId) {
            setVm((CreateActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CreateActivitiesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 is in every path mask, so a new view model, even null, makes every view
            // re-read and re-register. Views are cleared when the chain is null.
            mDirtyFlags |= 0x200L;
        }
        // Tells property listeners on this binding that vm changed. The rebind request then
        // schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration for that field.
        // Slot n maps to dirty bit 1 << n; for example, slot 5 for address sets 0x20. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMInfoStartTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmMInfo((ObservableField<CreateActivityWrapper>) object, fieldId);
            case 2 :
                return onChangeVmMInfoCategory((ObservableField<ClassTypeEntity>) object, fieldId);
            case 3 :
                return onChangeVmMInfoTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmMInfoEndTime((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmMInfoAddress((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeVmMInfoReport((ObservableField<ClassTypeEntity>) object, fieldId);
            case 7 :
                return onChangeVmMInfoDes((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeVmMInfoDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMInfoStartTime(ObservableField<String> VmMInfoStartTime, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the path dirty.
        // Returning true asks for a rebind, while any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in all eight path masks, so replacing the wrapper inside mInfo refreshes every
     * field, because each one hangs off the new wrapper.
     */
    private boolean onChangeVmMInfo(ObservableField<CreateActivityWrapper> VmMInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMInfoCategory(ObservableField<ClassTypeEntity> VmMInfoCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMInfoTitle(ObservableField<String> VmMInfoTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMInfoEndTime(ObservableField<String> VmMInfoEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMInfoAddress(ObservableField<String> VmMInfoAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMInfoReport(ObservableField<ClassTypeEntity> VmMInfoReport, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMInfoDes(ObservableField<String> VmMInfoDes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMInfoDate(ObservableField<String> VmMInfoDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringStartTime = null;
        CreateActivitiesViewModel vm = mVm;
        ObservableField<String> vmMInfoStartTime = null;
        ObservableField<CreateActivityWrapper> vmMInfo = null;
        String javaLangStringEndTime = null;
        ObservableField<ClassTypeEntity> vmMInfoCategory = null;
        ClassTypeEntity vmMInfoReportGet = null;
        ObservableField<String> vmMInfoTitle = null;
        ObservableField<String> vmMInfoEndTime = null;
        String javaLangStringAddress = null;
        ObservableField<String> vmMInfoAddress = null;
        ObservableField<String> vmMInfoDes = null;
        String vmMInfoCategoryGetTitle = null;
        String javaLangStringDate = null;
        ObservableField<ClassTypeEntity> vmMInfoReport = null;
        String javaLangStringDes = null;
        String vmMInfoTitleGet = null;
        ClassTypeEntity vmMInfoCategoryGet = null;
        CreateActivityWrapper vmMInfoGet = null;
        ObservableField<String> vmMInfoDate = null;
        String vmMInfoReportGetTitle = null;

        // 0x7ff covers all 11 bits, 0x1 through 0x400. If any bit is set, mInfo is read again,
        // since every path goes through it.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if (vm != null) {
                // read vm.mInfo
                vmMInfo = vm.getMInfo();
            }
            // Moves the slot-1 listener to the current mInfo field. With a null value, as when
            // there is no view model, any earlier listener is removed.
            updateRegistration(1, vmMInfo);

            if (vmMInfo != null) {
                // read vm.mInfo.get()
                vmMInfoGet = vmMInfo.get();
            }

            // 0x603 is the startTime bit 0x1 plus mInfo 0x2, vm 0x200 and invalidate 0x400. A
            // title change alone sets only 0x8, so this block is skipped, and startTime keeps both
            // its listener and its view text.
            if ((dirtyFlags & 0x603L) != 0) {
                if (vmMInfoGet != null) {
                    // read vm.mInfo.get().startTime
                    vmMInfoStartTime = vmMInfoGet.getStartTime();
                }
                updateRegistration(0, vmMInfoStartTime);

                if (vmMInfoStartTime != null) {
                    // read vm.mInfo.get().startTime.get()
                    javaLangStringStartTime = vmMInfoStartTime.get();
                }
            }

            // 0x606 is category 0x4 plus the shared bits 0x2, 0x200 and 0x400.
            if ((dirtyFlags & 0x606L) != 0) {
                if (vmMInfoGet != null) {
                    // read vm.mInfo.get().category
                    vmMInfoCategory = vmMInfoGet.getCategory();
                }
                updateRegistration(2, vmMInfoCategory);

                if (vmMInfoCategory != null) {
                    // read vm.mInfo.get().category.get()
                    vmMInfoCategoryGet = vmMInfoCategory.get();
                }

                // If the category field holds null, the title stays null and mboundView6 is given
                // null text.
                if (vmMInfoCategoryGet != null) {
                    // read vm.mInfo.get().category.get().title
                    vmMInfoCategoryGetTitle = vmMInfoCategoryGet.getTitle();
                }
            }

            // 0x60a is title 0x8 plus the shared bits. A user edit to the title, made through the
            // inverse listener, lands here.
            if ((dirtyFlags & 0x60aL) != 0) {
                if (vmMInfoGet != null) {
                    // read vm.mInfo.get().title
                    vmMInfoTitle = vmMInfoGet.getTitle();
                }
                updateRegistration(3, vmMInfoTitle);

                if (vmMInfoTitle != null) {
                    // read vm.mInfo.get().title.get()
                    vmMInfoTitleGet = vmMInfoTitle.get();
                }
            }

            if ((dirtyFlags & 0x612L) != 0) {
                if (vmMInfoGet != null) {
                    // read vm.mInfo.get().endTime
                    vmMInfoEndTime = vmMInfoGet.getEndTime();
                }
                updateRegistration(4, vmMInfoEndTime);

                if (vmMInfoEndTime != null) {
                    // read vm.mInfo.get().endTime.get()
                    javaLangStringEndTime = vmMInfoEndTime.get();
                }
            }

            if ((dirtyFlags & 0x622L) != 0) {
                if (vmMInfoGet != null) {
                    // read vm.mInfo.get().address
                    vmMInfoAddress = vmMInfoGet.getAddress();
                }
                updateRegistration(5, vmMInfoAddress);

                if (vmMInfoAddress != null) {
                    // read vm.mInfo.get().address.get()
                    javaLangStringAddress = vmMInfoAddress.get();
                }
            }

            // 0x642 is report 0x40 plus the shared bits.
            if ((dirtyFlags & 0x642L) != 0) {
                if (vmMInfoGet != null) {
                    // read vm.mInfo.get().report
                    vmMInfoReport = vmMInfoGet.getReport();
                }
                updateRegistration(6, vmMInfoReport);

                if (vmMInfoReport != null) {
                    // read vm.mInfo.get().report.get()
                    vmMInfoReportGet = vmMInfoReport.get();
                }

                // As with category, the view shows only the entity's title, and it gets null when
                // no report is set.
                if (vmMInfoReportGet != null) {
                    // read vm.mInfo.get().report.get().title
                    vmMInfoReportGetTitle = vmMInfoReportGet.getTitle();
                }
            }

            if ((dirtyFlags & 0x682L) != 0) {
                if (vmMInfoGet != null) {
                    // read vm.mInfo.get().des
                    vmMInfoDes = vmMInfoGet.getDes();
                }
                updateRegistration(7, vmMInfoDes);

                if (vmMInfoDes != null) {
                    // read vm.mInfo.get().des.get()
                    javaLangStringDes = vmMInfoDes.get();
                }
            }

            // 0x702 is date 0x100 plus the shared bits.
            if ((dirtyFlags & 0x702L) != 0) {
                if (vmMInfoGet != null) {
                    // read vm.mInfo.get().date
                    vmMInfoDate = vmMInfoGet.getDate();
                }
                updateRegistration(8, vmMInfoDate);

                if (vmMInfoDate != null) {
                    // read vm.mInfo.get().date.get()
                    javaLangStringDate = vmMInfoDate.get();
                }
            }
        }
        // Each view is written under the same mask as the block that read its value. A view is
        // therefore updated only when its value was just re-read, and a null value is passed on to
        // setText.
        if ((dirtyFlags & 0x612L) != 0) {
            TextViewBindingAdapter.setText(this.endTv, javaLangStringEndTime);
        }
        if ((dirtyFlags & 0x60aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmMInfoTitleGet);
        }
        // The watchers are installed only when the invalidate bit is set, at the first bind or
        // after invalidateAll. setVm does not need to reinstall them, because the listeners read
        // mVm each time they fire.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x702L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringDate);
        }
        if ((dirtyFlags & 0x622L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, javaLangStringAddress);
        }
        if ((dirtyFlags & 0x606L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, vmMInfoCategoryGetTitle);
        }
        if ((dirtyFlags & 0x642L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, vmMInfoReportGetTitle);
        }
        if ((dirtyFlags & 0x682L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, javaLangStringDes);
        }
        if ((dirtyFlags & 0x603L) != 0) {
            TextViewBindingAdapter.setText(this.startTv, javaLangStringStartTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mInfo.startTime
        flag 1 (0x2L): vm.mInfo
        flag 2 (0x4L): vm.mInfo.category
        flag 3 (0x8L): vm.mInfo.title
        flag 4 (0x10L): vm.mInfo.endTime
        flag 5 (0x20L): vm.mInfo.address
        flag 6 (0x40L): vm.mInfo.report
        flag 7 (0x80L): vm.mInfo.des
        flag 8 (0x100L): vm.mInfo.date
        flag 9 (0x200L): vm
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
