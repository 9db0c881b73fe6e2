/*
 * Connects the party member list layout to its binding without pushing any data into views. The
 * four id-mapped views go to the superclass, only the root LinearLayout is kept here, and no
 * observable fields are registered. setVm stores the view model, and executeBindings only clears
 * the dirty bits, so the pending state set by invalidateAll is consumed on the first pass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PartyMemberListActivityBindingImpl extends PartyMemberListActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Title at slot 1, tab at 2, line at 3 and pager at 4, with the root at slot 0, giving the
        // five slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.party_member_title, 1);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.partyMemberTab, 2);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.party_member_line, 3);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.viewPager, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PartyMemberListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PartyMemberListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit 0x2, so hasPendingBindings stays true until
                // the next executeBindings.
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

    /**
     * Id 4 is vm; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: id of the "vm" variable
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberListViewModel Vm) {
        // Only the field is assigned here. No dirty bit is set, no property change is notified and
        // no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to views. Clearing the flags is what makes hasPendingBindings report
        // false afterwards.
        synchronized(this) {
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
