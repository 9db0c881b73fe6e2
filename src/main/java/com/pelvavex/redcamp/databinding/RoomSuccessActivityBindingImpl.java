/*
 * Binds a room-success screen's text views to a RoomSuccessViewModel's observable content and to
 * the account user's LiveData. setVm or a change in an observed value sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock, reads
 * the current values and writes formatted strings into five text views. The constructor maps nine
 * views from the root, clears their tags and calls invalidateAll, so the first pass writes every
 * bound view even before a vm is set.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class RoomSuccessActivityBindingImpl extends RoomSuccessActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression go to slots 6 to 8 of the bindings array;
        // slots 0 to 5 hold the root and the tagged views the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.url_des_tv, 6);
        sViewsWithIds.put(R.id.text_tv, 7);
        sViewsWithIds.put(R.id.copy_btn, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public RoomSuccessActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering indices 0 through 8 as used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RoomSuccessActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 watches vm.content and slot 1 the user
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings located these views through their tags, so the tags are cleared once the
        // references are stored.
        this.dateTv.setTag(null);
        this.manTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.roomIdTv.setTag(null);
        this.urlTv.setTag(null);
        // Ties this binding to the root view so that a later bind lookup on that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing is enough: both masks tested in executeBindings
                // (0xf and 0xd) contain 0x8, so every view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set after the last executeBindings
            // pass cleared the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the vm variable; any other id returns false to report that it was not
        // handled.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in 0xd and 0xf, so a new vm refreshes the date, title, code and url views
            // and also the invitation text.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that variable 4 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration and updateLiveDataRegistration in
        // executeBindings; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((androidx.databinding.ObservableField<com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper>) object, fieldId);
            case 1 :
                return onChangeAccountUtilsINSTANCELiveUser((androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper> Vm, int fieldId) {
        // fieldId 0 means the whole observed value changed; any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in both 0xd and 0xf, so a content change rewrites all five text
                    // views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountUtilsINSTANCELiveUser(androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo> AccountUtilsINSTANCELiveUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in 0xf but not in 0xd, so a user change rewrites only manTv.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContentDate = null;
        com.pelvavex.redcamp.model.data.UserInfoVo androidxLifecycleMutableLiveDataGetValue = null;
        com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper vmContent = null;
        java.lang.String stringValueOf = null;
        androidx.lifecycle.LiveData<com.pelvavex.redcamp.model.data.UserInfoVo> accountUtilsINSTANCELiveUser = null;
        java.lang.String javaLangStringBuilderVmContentCategorybuilderVmContentCategory = null;
        java.lang.String vmContentEntityUrl = null;
        java.lang.String javaLangStringBuilderVmContentTitletoString = null;
        java.lang.String javaLangStringBuilderVmContentCodetoString = null;
        java.lang.String javaLangStringBuilderVmContentDate = null;
        java.lang.String vmContentCode = null;
        com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel vm = mVm;
        com.pelvavex.redcamp.model.data.RoomEntity vmContentEntity = null;
        java.lang.String vmContentTitle = null;
        androidx.databinding.ObservableField<com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper> vmContent1 = null;
        java.lang.String androidxLifecycleMutableLiveDataGetValue1NickName = null;
        java.lang.String vmContentCategory = null;

        // 0xf covers all four input bits. Both registrations are refreshed on every pass, so the
        // binding follows a replaced vm or a different LiveData instance.
        if ((dirtyFlags & 0xfL) != 0) {

                    // read AccountUtils.INSTANCE.liveUser
                    accountUtilsINSTANCELiveUser = com.pelvavex.redcamp.helper.utils.AccountUtils.INSTANCE.getLiveUser();
                    updateLiveDataRegistration(1, accountUtilsINSTANCELiveUser);

                    if (vm != null) {
                        // read vm.content
                        vmContent1 = vm.getContent();
                    }
                    // When vm is null, vmContent1 stays null, every content read below is skipped
                    // and those locals stay null.
                    updateRegistration(0, vmContent1);

                    if (accountUtilsINSTANCELiveUser != null) {
                        // read AccountUtils.INSTANCE.liveUser.getValue()
                        androidxLifecycleMutableLiveDataGetValue = accountUtilsINSTANCELiveUser.getValue();
                    }
                    if (vmContent1 != null) {
                        // read vm.content.get()
                        vmContent = vmContent1.get();
                    }
                    if (androidxLifecycleMutableLiveDataGetValue != null) {
                        // read AccountUtils.INSTANCE.liveUser.getValue().nickName
                        androidxLifecycleMutableLiveDataGetValue1NickName = androidxLifecycleMutableLiveDataGetValue.getNickName();
                    }
                // 0xd leaves out the user bit 0x2 because these four strings depend only on vm and
                // its content.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (vmContent != null) {
                        // read vm.content.get().date
                        vmContentDate = vmContent.getDate();
                        // read vm.content.get().code
                        vmContentCode = vmContent.getCode();
                        // read vm.content.get().entity
                        vmContentEntity = vmContent.getEntity();
                        // read vm.content.get().title
                        vmContentTitle = vmContent.getTitle();
                    }


                    // read ("\u4f1a\u8bae\u65f6\u95f4\uff1a") + (vm.content.get().date)
                    javaLangStringBuilderVmContentDate = ("\u4f1a\u8bae\u65f6\u95f4\uff1a") + (vmContentDate);
                    // read ("") + (vm.content.get().code)
                    javaLangStringBuilderVmContentCodetoString = ("") + (vmContentCode);
                    // read ("\u4f1a\u8bae\u4e3b\u9898\uff1a") + (vm.content.get().title)
                    javaLangStringBuilderVmContentTitletoString = ("\u4f1a\u8bae\u4e3b\u9898\uff1a") + (vmContentTitle);

                    if (vmContentEntity != null) {
                        // read vm.content.get().entity.url
                        vmContentEntityUrl = vmContentEntity.getUrl();
                    }
                }
                    // This sits outside the 0xd block, so category is read for any dirty bit,
                    // including a change to the user alone.
                    if(vmContent != null) {
                        // read vm.content.get().category
                        vmContentCategory = vmContent.getCategory();
                    }

                        // read AccountUtils.INSTANCE.liveUser.getValue().nickName + ("\u9080\u8bf7\u60a8\u53c2\u52a0")
                        stringValueOf = androidxLifecycleMutableLiveDataGetValue1NickName + ("\u9080\u8bf7\u60a8\u53c2\u52a0");

                        // read AccountUtils.INSTANCE.liveUser.getValue().nickName + ("\u9080\u8bf7\u60a8\u53c2\u52a0") + (vm.content.get().category)
                        javaLangStringBuilderVmContentCategorybuilderVmContentCategory = stringValueOf + (vmContentCategory);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, javaLangStringBuilderVmContentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, javaLangStringBuilderVmContentTitletoString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomIdTv, javaLangStringBuilderVmContentCodetoString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlTv, vmContentEntityUrl);
        }
        // manTv combines user and content data, so any of the four bits rewrites it.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manTv, javaLangStringBuilderVmContentCategorybuilderVmContentCategory);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): AccountUtils.INSTANCE.liveUser
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
