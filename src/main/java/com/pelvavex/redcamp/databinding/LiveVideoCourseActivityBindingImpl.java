/*
 * Fills the title TextView with the name of the LiveDetailEntity held in the view model's
 * mLiveDetail ObservableField. setVm stores the model, sets bit 0x2 and requests a rebind, and a
 * change reported by the observed field sets bit 0x1 through onFieldChange. executeBindings takes
 * the flags, walks from vm to mLiveDetail to the entity to its name with a null check at each
 * step, re-registers the field observer, and sets the text.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class LiveVideoCourseActivityBindingImpl extends LiveVideoCourseActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids are found by id at slots 2 to 5. Slots 0 and 1, the root LinearLayout and
        // titleTv, are found by tags instead, and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fr_container, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.fr_chat, 4);
        sViewsWithIds.put(R.id.chat_empty_loading_layout, 5);
    }

    public LiveVideoCourseActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: the two tagged views plus the four views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LiveVideoCourseActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is only one observable local field, id 0, used for mLiveDetail.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.QMUIEmptyView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.aliyun.vodplayerview.widget.AliyunVodPlayerView) bindings[3]
            );
        this.linContanter.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so invalidating re-reads the title from the
                // current model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no includes, only this object's bits decide whether bindings are pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 4 = vm
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.live.viewmodel.LiveVideoCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.live.viewmodel.LiveVideoCourseViewModel Vm) {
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
                return onChangeVmMLiveDetail((androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.LiveDetailEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMLiveDetail(androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.LiveDetailEntity> VmMLiveDetail, int fieldId) {
        // Only a whole-value change (fieldId 0) sets bit 0x1 and asks for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMLiveDetailName = null;
        com.pelvavex.redcamp.view.live.viewmodel.LiveVideoCourseViewModel vm = mVm;
        androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.LiveDetailEntity> vmMLiveDetail = null;
        com.pelvavex.redcamp.model.data.LiveDetailEntity vmMLiveDetailGet = null;

        // All three bits share one mask, so a new model, a new value in the field, or an
        // invalidation each re-read the whole chain. Example: with vm null, vmMLiveDetail stays
        // null, the registration is cleared, and the title text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.mLiveDetail
                    vmMLiveDetail = vm.getMLiveDetail();
                }
                // The field is registered before it is read, so later set() calls on it reach
                // onFieldChange. Passing null drops the observer on a previous model's field.
                updateRegistration(0, vmMLiveDetail);


                if (vmMLiveDetail != null) {
                    // read vm.mLiveDetail.get()
                    vmMLiveDetailGet = vmMLiveDetail.get();
                }


                if (vmMLiveDetailGet != null) {
                    // read vm.mLiveDetail.get().name
                    vmMLiveDetailName = vmMLiveDetailGet.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, vmMLiveDetailName);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x4. Every access
     * in this class holds the lock on this object.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mLiveDetail
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
