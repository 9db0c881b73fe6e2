/*
 * Concrete binding for the huo_dong_activity layout, which has no binding expressions. It finds
 * the root LinearLayout, the tab indicator and the ViewPager, and it stores the view model.
 * Nothing observes the model and executeBindings writes no views, so the dirty-flag code here only
 * keeps the ViewDataBinding contract.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class HuoDongActivityBindingImpl extends HuoDongActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tab_in and viewPager get slots 1 and 2; the root LinearLayout takes slot 0.
        sViewsWithIds.put(R.id.tab_in, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public HuoDongActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2, are collected from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HuoDongActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until the next executeBindings
                // clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 (the view model) is accepted; any other id returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.activities.viewmodel.HuoDongViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.HuoDongViewModel Vm) {
        // Only stores the model. No flag is set and no rebind is requested, since executeBindings
        // reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
