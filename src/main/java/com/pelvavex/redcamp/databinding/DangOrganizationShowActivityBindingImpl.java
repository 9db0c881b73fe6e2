/*
 * Locates the organization show screen's views once and binds nothing to them. The constructor
 * maps four view slots, hands three to the base class and keeps the root layout. setVm stores the
 * model without marking anything dirty, and executeBindings only clears mDirtyFlags, so the two
 * info views are not filled from vm here.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class DangOrganizationShowActivityBindingImpl extends DangOrganizationShowActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array from mapBindings. The constructor casts slots 1 to 3 to the
        // title bar and the two text views; slot 0 is the root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.dangOrganInfoTitle, 2);
        sViewsWithIds.put(R.id.dangOrganInfoContent, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DangOrganizationShowActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root layout plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DangOrganizationShowActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, matching onFieldChange, which returns false for any field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used; it just keeps hasPendingBindings true until the next
                // executeBindings.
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
        // 4 is the vm variable id; other ids are reported as not set.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationShowViewModel Vm) {
        // No dirty flag or notification, since no expression in executeBindings reads the model.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; it turns hasPendingBindings back to false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
