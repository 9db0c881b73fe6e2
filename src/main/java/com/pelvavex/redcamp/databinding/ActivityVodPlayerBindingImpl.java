package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the video player layout's views by id into six slots. It tracks no observables and writes
 * nothing to the views.
 */
public class ActivityVodPlayerBindingImpl extends ActivityVodPlayerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts; the views with ids fill slots 1 to 5, and the root goes into slot
        // 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.fr_container, 1);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.video_view, 2);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.ll_tabout, 3);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.tab_course, 4);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.vp_course, 5);
    }
    /**
     * Only bit 0x2 (full invalidate) is ever set after construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVodPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityVodPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the root in slot 0 becomes lineRoot, and the argument order is fixed
        // by the superclass constructor, not by slot number.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (com.aliyun.vodplayerview.widget.AliyunVodPlayerView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Only the root carries a lookup tag to clear; the id-mapped views are left as they are.
        this.lineRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 4 is vm; any other id leaves the binding unchanged and returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.building.viewmodel.BuildingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.building.viewmodel.BuildingViewModel Vm) {
        // Stores the model only: no bit is set and no rebind is requested, because executeBindings
        // pushes nothing to views.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is its only effect, which makes hasPendingBindings false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
