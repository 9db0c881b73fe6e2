/*
 * Wires up the chat_fragment views and evaluates no expression. Seven children are found by id and
 * the root through its tag. The view model can be set, but executeBindings only clears the dirty
 * flags. So the only flag cycle is invalidateAll setting 0x2 and the next pass resetting it to
 * zero.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ChatFragmentBindingImpl extends ChatFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the 8-entry bindings array, and the slots must match
        // the casts in the array constructor: R.id.chat_grid_view goes to slot 7, cast to
        // GridView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chat_context_listview, 1);
        sViewsWithIds.put(R.id.rl_inputdlg_view, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.chat_edittext, 4);
        sViewsWithIds.put(R.id.chat_expression, 5);
        sViewsWithIds.put(R.id.chat_sendmsg, 6);
        sViewsWithIds.put(R.id.chat_grid_view, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ChatFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ChatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[1]
            , (com.pelvavex.redcamp.view.widget.chat.ChatEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.GridView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false, and a value of the wrong
        // class throws at the cast.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.live.viewmodel.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.live.viewmodel.ChatViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
