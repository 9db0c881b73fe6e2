/*
 * Resolves the permission dialog's seven id'd views, plus the root ConstraintLayout, into an
 * eight-entry bindings array and passes them to the base class. It observes nothing and binds no
 * data. invalidateAll sets one flag and executeBindings simply clears it, so hasPendingBindings
 * goes false after the first pass. Text and click handling for the buttons and labels are not set
 * here.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class DialogPermissionBindingImpl extends DialogPermissionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot in the eight-entry array; slot 0 is the root, which needs
        // no id here.
        sViewsWithIds.put(R.id.bottomLL, 1);
        // These three ids come from the com.pelvavex.neixun R class, not this module's R; both must
        // resolve to the ids used in dialog_permission.
        sViewsWithIds.put(com.pelvavex.neixun.R.id.refuseBTN, 2);
        sViewsWithIds.put(com.pelvavex.neixun.R.id.okBTN, 3);
        sViewsWithIds.put(R.id.topRL, 4);
        sViewsWithIds.put(R.id.logoIV, 5);
        sViewsWithIds.put(R.id.welcomeTV, 6);
        sViewsWithIds.put(com.pelvavex.neixun.R.id.contentTV, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table: refuseBTN is slot 2 and okBTN is slot 3, so swapping those
        // entries in the static block would swap the two buttons.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag only marks a pass as pending.
                mDirtyFlags = 0x1L;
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
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass just resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
