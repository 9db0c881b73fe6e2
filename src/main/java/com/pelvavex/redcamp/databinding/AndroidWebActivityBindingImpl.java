package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the web screen layout's root, title bar and web view into three slots. It keeps no
 * observables and binds no expressions.
 */
public class AndroidWebActivityBindingImpl extends AndroidWebActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts; the title bar goes into slot 1 and the web view into slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.title_bar, 1);
        // The web view id is taken from the com.pelvavex.neixun R class, not com.pelvavex.redcamp.R; the
        // two must resolve to the id in the layout.
        sViewsWithIds.put(com.pelvavex.neixun.R.id.webView, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Only bit 0x2 (full invalidate) is set after construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AndroidWebActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a three-entry array with slot 0 as the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AndroidWebActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange is never asked about an observable.
        super(bindingComponent, root, 0
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag after it has been taken from the array.
        this.mboundView0.setTag(null);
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
        // Variable id 4 is vm; every other id returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.web.viewmodel.AndroidWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.web.viewmodel.AndroidWebViewModel Vm) {
        // Stores the model without marking flags, since no view reads from it.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all this does; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
