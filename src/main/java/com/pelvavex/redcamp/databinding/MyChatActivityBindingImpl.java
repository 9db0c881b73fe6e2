/*
 * Binds the my_chat_activity layout, which has no binding expressions: it finds the root layout
 * and the title bar and holds the view model. mapBindings fills two slots, the constructor clears
 * the root's tag and requests a first pass, and executeBindings only clears the dirty flags.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class MyChatActivityBindingImpl extends MyChatActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar goes to slot 1; slot 0 is the root layout.
        sViewsWithIds.put(R.id.chatPageTitleBar, 1);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MyChatActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MyChatActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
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
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the vm variable id; other ids return false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatViewModel Vm) {
        // Only stores the reference: no flag, notification or rebind follows, since no view reads
        // vm.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
