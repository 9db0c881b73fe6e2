/*
 * Concrete binding for the settings screen, fed by two inputs. The view model's getAppVersion()
 * fills the text at index 2. The user LiveData held by AccountUtils.INSTANCE supplies the head
 * image URL loaded into the round image at index 1. The setter and the LiveData callback OR bits
 * into mDirtyFlags under this object's lock, and executeBindings reads only the inputs whose bits
 * are set. The other views are only looked up by id and get no values here.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class SettingActivityBindingImpl extends SettingActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets null for them.
        sIncludes = null;
        // Views with ids but no expressions take indexes 3 to 17; indexes 0 to 2 are the root and
        // the two bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_rl, 3);
        sViewsWithIds.put(R.id.head_iv, 4);
        sViewsWithIds.put(R.id.right_iv, 5);
        sViewsWithIds.put(R.id.word_rl, 6);
        sViewsWithIds.put(R.id.iv2, 7);
        sViewsWithIds.put(R.id.pwd_rl, 8);
        sViewsWithIds.put(R.id.iv3, 9);
        sViewsWithIds.put(R.id.my_address_cl, 10);
        sViewsWithIds.put(R.id.address_iv, 11);
        sViewsWithIds.put(R.id.address_tv, 12);
        sViewsWithIds.put(R.id.address_jiantou_iv, 13);
        sViewsWithIds.put(R.id.upgrade_rl, 14);
        sViewsWithIds.put(R.id.iv4, 15);
        sViewsWithIds.put(R.id.last_right_iv, 16);
        sViewsWithIds.put(R.id.exit_rl, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public SettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: 3 bound views plus 15 looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public SettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the shared user LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Tags that located bound views during mapping are cleared once each is held in a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, included in masks 0x7, 0x6 and 0x5, so both bound
                // views are written on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 (vm) belongs to this layout; anything else returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 appears only in mask 0x6 (and 0x7), so a new model only rewrites the version
            // text, not the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountUtilsINSTANCELiveUser((androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountUtilsINSTANCELiveUser(androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo> AccountUtilsINSTANCELiveUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x1 reaches mask 0x5 only, so a user change reloads the image but leaves the
                    // version text alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so changes during this pass trigger a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headImg = null;
        com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel vm = mVm;
        com.pelvavex.redcamp.model.data.UserInfoVo accountUtilsINSTANCEGetLiveUser = null;
        androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo> accountUtilsINSTANCELiveUser = null;
        java.lang.String accountUtilsINSTANCEGetLiveUserGetHeadImg = null;
        java.lang.String vmGetAppVersion = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // A null model leaves vmGetAppVersion null.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (vm != null) {
                        // read vm.getAppVersion()
                        vmGetAppVersion = vm.getAppVersion();
                    }
                }

                // The LiveData is read from the singleton on every pass with bit 0x1 or 0x4 and
                // observed at local field 0, so later user changes call back into onFieldChange.
                if ((dirtyFlags & 0x5L) != 0) {

                    // read AccountUtils.INSTANCE
                    accountUtilsINSTANCELiveUser = com.pelvavex.redcamp.helper.utils.AccountUtils.INSTANCE.getLiveUser();
                    updateLiveDataRegistration(0, accountUtilsINSTANCELiveUser);

                    // read AccountUtils.INSTANCE.getLiveUser()
                    accountUtilsINSTANCEGetLiveUser = ((accountUtilsINSTANCELiveUser != null) ? accountUtilsINSTANCELiveUser.getValue() : null);
                    // A missing LiveData or user leaves headImg null.
                    if (accountUtilsINSTANCEGetLiveUser != null) {
                        // read AccountUtils.INSTANCE.getLiveUser().getHeadImg()
                        accountUtilsINSTANCEGetLiveUserGetHeadImg = accountUtilsINSTANCEGetLiveUser.getHeadImg();
                    }


                    // read AccountUtils.INSTANCE.liveUser.getValue().headImg
                    headImg = accountUtilsINSTANCEGetLiveUserGetHeadImg;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Called even when headImg is null; what the image shows then is up to the helper.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.mboundView1, headImg, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only when the model or catch-all bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmGetAppVersion);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AccountUtils.INSTANCE.liveUser
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
