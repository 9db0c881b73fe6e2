/*
 * Binds the create-room screen to a CreateRoomViewModel. The view model's observable fields fill a
 * title EditText, four TextViews (category title, a composed date line, start time and end time)
 * and a description EditText, and edits to the two EditTexts are written back into the title and
 * content fields. A change to an observable, a new view model or a full invalidation sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits and
 * refreshes only the views whose masks intersect them. updateRegistration ties each observable to
 * a local slot from 0 to 8, and onFieldChange maps that slot back to its bit.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

// 创建房间ViewBinding
public class CreateRoomActivityBindingImpl extends CreateRoomActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to their slots in the bindings
     * array, after the seven tagged views in slots 0 to 6; mapBindings uses it to fill slots 7 to
     * 11.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.room_cate_ll, 8);
        sViewsWithIds.put(R.id.date_ll, 9);
        sViewsWithIds.put(R.id.start_time_ll, 10);
        sViewsWithIds.put(R.id.end_time_ll, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // 房间名称的EditText
    @NonNull
    public final android.widget.EditText mboundView1;
    // 房间分类的TextView
    @NonNull
    public final android.widget.TextView mboundView2;
    // 日期的TextView
    @NonNull
    public final android.widget.TextView mboundView3;
    // 开始时间的TextView
    @NonNull
    public final android.widget.TextView mboundView4;
    // 结束时间的TextView
    @NonNull
    public final android.widget.TextView mboundView5;
    // 输入房间描述的EditText
    @NonNull
    public final android.widget.EditText mboundView6;

    /**
     * Two-way path for the title EditText: on a text change it copies the EditText's current text
     * into vm.title. If the view model or its title field is null, the edit is dropped and the
     * model keeps its old value. A successful set notifies slot 0, which marks bit 0x1 and leads
     * to a rebind that pushes the same text back through setText.
     */
    public androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.title
            //         is vm.title.set((String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm != null
            boolean vmTitleJavaLangObjectNull = false;
            // vm.title != null
            boolean vmTitleGet = false;
            // vm.title
            androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
            // vm
            com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel vm = mVm;

            vmTitleJavaLangObjectNull = (vm) != (null);
            if (vmTitleJavaLangObjectNull) {




                vmTitle = vm.getTitle();

                vmTitleGet = (vmTitle) != (null);
                if (vmTitleGet) {




                    vmTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the description EditText, writing into vm.content. A null view model
     * or content field drops the edit, and a successful set marks bit 0x10 through slot 4.
     */
    public androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content
            //         is vm.content.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // vm != null
            boolean vmContentJavaLangObjectNull = false;
            // vm.content != null
            boolean vmContentGet = false;
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm
            com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel vm = mVm;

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
    // dirty flag
    public  long mDirtyFlags = -1L;
    // 构造方法
    public CreateRoomActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,  @NonNull View root) {
        // Scans the inflated layout into a 12-slot array: slots 0 to 6 are the tagged views that
        // carry bindings, and slots 7 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CreateRoomActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // Passes 9 as the number of observable slots (fields 0 to 8 in the flag mapping) and hands
        // the five id-only views, among them the title bar in slot 7, to the base class.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[7]
            );
        // Captures the root and the six bound views, clearing each view's tag once it has been
        // taken from the array.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass reads every field and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x400, so
                // this one bit stands for a full refresh.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which is the case between a setter or field change and
            // the next executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the vm variable, the same id setVm passes to notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout does not declare it.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel Vm) {
        // The new view model is stored before bit 0x200 is set, so the rebind reads it. Because
        // 0x200 is in every field mask, a new view model makes all of its observables be re-read
        // and re-registered. With a null one, the title, category, time and content texts become
        // null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that property 4, the view model, changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so slot 2 is
        // vm.dateDay and slot 8 is vm.week. An unknown slot returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmRoomCate((androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity>) object, fieldId);
            case 2 :
                return onChangeVmDateDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDateYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmDateMon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmWeek((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object change that ObservableField.set reports. Only then is bit 0x1
     * set and true returned, which makes the base class schedule a rebind; other field ids are
     * ignored.
     */
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A category change sets bit 0x2, which refreshes only the category title view.
     */
    private boolean onChangeVmRoomCate(androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> VmRoomCate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A day change sets bit 0x4, part of mask 0x74c, so the empty check runs again and the whole
     * date line is rebuilt.
     */
    private boolean onChangeVmDateDay(androidx.databinding.ObservableField<java.lang.String> VmDateDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The year bit 0x8 is also in 0x74c. While the day is empty the date line is blank anyway, so
     * a year change then shows nothing new.
     */
    private boolean onChangeVmDateYear(androidx.databinding.ObservableField<java.lang.String> VmDateYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * An end time change sets bit 0x20, refreshing only the end time view.
     */
    private boolean onChangeVmEndTime(androidx.databinding.ObservableField<java.lang.String> VmEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A month change sets bit 0x40, another member of the date mask 0x74c.
     */
    private boolean onChangeVmDateMon(androidx.databinding.ObservableField<java.lang.String> VmDateMon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A start time change sets bit 0x80, refreshing only the start time view.
     */
    private boolean onChangeVmStartTime(androidx.databinding.ObservableField<java.lang.String> VmStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A week change sets bit 0x100, the last of the fields that make up the date line.
     */
    private boolean onChangeVmWeek(androidx.databinding.ObservableField<java.lang.String> VmWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the pending bits under the lock, so changes that arrive during this
        // pass set fresh bits and schedule another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String vmWeekJavaLangStringGet = null;
        java.lang.String vmContentJavaLangStringGet = null;
        java.lang.String vmDateMonJavaLangStringGet = null;
        java.lang.String vmStartTimeJavaLangStringGet = null;
        com.pelvavex.redcamp.model.data.ClassTypeEntity vmRoomCateItem = null;
        java.lang.String vmDateYearJavaLangStringGet = null;
        java.lang.String vmTitleJavaLangStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmWeek = null;
        java.lang.String vmEndTimeJavaLangStringGet = null;
        java.lang.String vmDateDayJavaLangStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        androidx.databinding.ObservableField<java.lang.String> vmEndTime = null;
        // java holds the date line without its week part, and JavaLangString holds the finished
        // line sent to the date view.
        java.lang.String java = null;
        java.lang.String vmRoomCateTitle = null;
        com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmDateDay = null;
        androidx.databinding.ObservableField<java.lang.String> vmDateYear = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> vmRoomCate = null;
        androidx.databinding.ObservableField<java.lang.String> vmStartTime = null;
        java.lang.String JavaLangString = null;
        // Stays false when the view model, the dateDay field or its value is null, so a missing
        // day takes the non-empty path.
        boolean vmDateDayJavaLangStringGetIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> vmDateMon = null;

        // 0x7ff covers bits 0 to 10: any observable, the view model or a full refresh. The blocks
        // inside read only the fields whose own mask matches.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 means a full refresh 0x400, a new view model 0x200 or a title change 0x1.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Registers vmTitle in slot 0, replacing whatever field was watched there.
                    // Passing null just stops watching, so after a swap or a cleared view model
                    // the old title field no longer triggers rebinds.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleJavaLangStringGet = vmTitle.get();
                    }
            }
            // 0x602 selects the category. Its view shows the entity's title, which stays null when
            // the field or the entity is null.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (vm != null) {
                        // read vm.roomCate
                        vmRoomCate = vm.getRoomCate();
                    }
                    updateRegistration(1, vmRoomCate);


                    if (vmRoomCate != null) {
                        // read vm.roomCate.get()
                        vmRoomCateItem = vmRoomCate.get();
                    }


                    if (vmRoomCateItem != null) {
                        // read vm.roomCate.get().title
                        vmRoomCateTitle = vmRoomCateItem.getTitle();
                    }
            }
            // 0x74c is a full refresh, a new view model, week 0x100, month 0x40, year 0x8 or day
            // 0x4; any of these rebuilds the date line.
            if ((dirtyFlags & 0x74cL) != 0) {

                    if (vm != null) {
                        // read vm.dateDay
                        vmDateDay = vm.getDateDay();
                    }
                    updateRegistration(2, vmDateDay);


                    if (vmDateDay != null) {
                        // read vm.dateDay.get()
                        vmDateDayJavaLangStringGet = vmDateDay.get();
                    }


                    if (vmDateDayJavaLangStringGet != null) {
                        // read vm.dateDay.get().isEmpty()
                        vmDateDayJavaLangStringGetIsEmpty = vmDateDayJavaLangStringGet.isEmpty();
                    }
                // Adds one of two local bits: 0x1000 when the day is empty, 0x800 otherwise. Only
                // 0x800 drives the block that composes the date line. For example, a dateMon
                // change sets 0x40, which matches 0x74c, and a non-empty day then adds 0x800.
                if((dirtyFlags & 0x74cL) != 0) {
                    if(vmDateDayJavaLangStringGetIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x610 selects the description content (bit 0x10) together with a full refresh or a
            // new view model.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (vm != null) {
                        // read vm.content
                        vmContent = vm.getContent();
                    }
                    updateRegistration(4, vmContent);


                    if (vmContent != null) {
                        // read vm.content.get()
                        vmContentJavaLangStringGet = vmContent.get();
                    }
            }
            // 0x620 selects the end time (bit 0x20) in the same way.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (vm != null) {
                        // read vm.endTime
                        vmEndTime = vm.getEndTime();
                    }
                    updateRegistration(5, vmEndTime);


                    if (vmEndTime != null) {
                        // read vm.endTime.get()
                        vmEndTimeJavaLangStringGet = vmEndTime.get();
                    }
            }
            // 0x680 selects the start time (bit 0x80) in the same way.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (vm != null) {
                        // read vm.startTime
                        vmStartTime = vm.getStartTime();
                    }
                    updateRegistration(7, vmStartTime);


                    if (vmStartTime != null) {
                        // read vm.startTime.get()
                        vmStartTimeJavaLangStringGet = vmStartTime.get();
                    }
            }
        }
        // Reached only when the day string is non-empty or null. Year, month and week are read and
        // registered in slots 3, 6 and 8 here and nowhere else.
        if ((dirtyFlags & 0x800L) != 0) {

                if (vm != null) {
                    // read vm.dateYear
                    vmDateYear = vm.getDateYear();
                    // read vm.dateMon
                    vmDateMon = vm.getDateMon();
                    // read vm.week
                    vmWeek = vm.getWeek();
                }
                updateRegistration(3, vmDateYear);
                updateRegistration(6, vmDateMon);
                updateRegistration(8, vmWeek);


                // The line composed after these reads is year年month月day日 week. With year "A",
                // month "B", day "C" and week "D" it becomes "A年B月C日 D"; Java string concatenation
                // writes any null part as the text null.
                if (vmDateYear != null) {
                    // read vm.dateYear.get()
                    vmDateYearJavaLangStringGet = vmDateYear.get();
                }


                if (vmDateMon != null) {
                    // read vm.dateMon.get()
                    vmDateMonJavaLangStringGet = vmDateMon.get();
                }


                if (vmWeek != null) {
                    // read vm.week.get()
                    vmWeekJavaLangStringGet = vmWeek.get();
                }


                // read vm.dateYear.get() + "年" + vm.dateMon.get() + "月" + vm.dateDay.get()
                java = ((((((vmDateYearJavaLangStringGet) + ("年"))) + (vmDateMonJavaLangStringGet)) + ("月"))) + (vmDateDayJavaLangStringGet);
                // read vm.dateYear.get() + "年" + vm.dateMon.get() + "月" + vm.dateDay.get() + "日 " + vm.week.get()
                JavaLangString = ((((java) + ("日 "))) + (vmWeekJavaLangStringGet));
        }
        // An empty day replaces the date text with an empty string, so the date view shows nothing
        // rather than a partial date.
        if ((dirtyFlags & 0x74cL) != 0) {
            if(vmDateDayJavaLangStringGetIsEmpty) {
                JavaLangString = "";
            }
        }
        // Pushes the title into the EditText. When this pass follows the user's own edit, the text
        // already matches what the EditText holds.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleJavaLangStringGet);
        }
        // Watchers are installed only on a full refresh (bit 0x400), so the constructor's
        // invalidateAll attaches them once. They forward each text change to the two inverse
        // listeners above.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        // Shows the category title, or null text when there is no category entity.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmRoomCateTitle);
        }
        // Uses the same 0x74c mask as the date computation, so the view always receives the value
        // decided there, including the empty string.
        if ((dirtyFlags & 0x74cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, JavaLangString);
        }
        // Start time text, refreshed on bit 0x80, a new view model or a full refresh.
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmStartTimeJavaLangStringGet);
        }
        // End time text, refreshed on bit 0x20, a new view model or a full refresh.
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmEndTimeJavaLangStringGet);
        }
        // Description text. Its watcher was attached on the first pass, so later refreshes only
        // set the text.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmContentJavaLangStringGet);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.roomCate
        flag 2 (0x4L): vm.dateDay
        flag 3 (0x8L): vm.dateYear
        flag 4 (0x10L): vm.content
        flag 5 (0x20L): vm.endTime
        flag 6 (0x40L): vm.dateMon
        flag 7 (0x80L): vm.startTime
        flag 8 (0x100L): vm.week
        flag 9 (0x200L): vm
        flag 10 (0x400L): null
        flag 11 (0x800L): vm.dateDay.get() is not empty
        flag 12 (0x1000L): vm.dateDay.get() is empty
    flag mapping end*/
}
