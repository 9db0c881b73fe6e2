/*
 * Builds the concrete binding for layout_data_state. A single mapBindings pass fills a four-slot
 * array: slot 0 is the root ConstraintLayout, found by its tag, and slots 1 to 3 are the views
 * whose ids appear in sViewsWithIds. Because the layout holds no variables or expressions,
 * executeBindings only clears the dirty flag that invalidateAll set, and no view is written after
 * construction.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class LayoutDataStateBindingImpl extends LayoutDataStateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root is not listed because it sits in slot 0 and is found by tag; only child ids
        // need a slot here.
        sViewsWithIds.put(R.id.dataIV, 1);
        sViewsWithIds.put(R.id.dataTV, 2);
        sViewsWithIds.put(R.id.loginBTN, 3);
    }

    public LayoutDataStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 counts the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutDataStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[3]
            );
        // dataCL is slot 0, the root, so clearing its tag frees it before setRootTag stores this
        // binding there.
        this.dataCL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value the field initializer set with a single pending
                // flag, so the first frame runs executeBindings once.
                mDirtyFlags = 1L;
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
        // Returns true for any id, though there is nothing to store.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
