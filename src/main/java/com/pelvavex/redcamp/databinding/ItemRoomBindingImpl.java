/*
 * Fills one room row with its title and sends taps on the row and on its cancel button to the
 * presenter, along with the row's item. Setters only set dirty bits and request a rebind, and
 * executeBindings applies them in one pass. No fields are observed, so a changed title appears
 * only after setItem is called again.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one room row: the title, and clicks on the row and on its cancel button, both passed to
 * the presenter with the item (RoomListFragment tells them apart by the view's id). Bit 0x1 item,
 * 0x2 presenter, 0x4 full rebind.
 */
public class ItemRoomBindingImpl extends ItemRoomBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // stateTv has an id but no binding expression. It reaches the base class as bindings[2],
        // and unlike the other views it is not among those whose tag is cleared below.
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.stateTv, 2);
    }
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback60;
    @Nullable
    public final android.view.View.OnClickListener mCallback61;

    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 bound views fill bindings[0] through bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields means onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.cancelTv.setTag(null);
        this.contentRL.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Source id 1 is the row and 2 is the cancel button.
        mCallback61 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because both branches of executeBindings test it.
                mDirtyFlags = 0x4L;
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
        // 1 and 2 match the ids in setItem and setPresenter; any other id returns false.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper item = mItem;
        java.lang.String itemTitle = null;

        // Only the title depends on the item; a presenter-only change (0x2) skips this read.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.cancelTv.setOnClickListener(mCallback61);
            // Both click listeners are attached only on a full rebind.
            this.contentRL.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper item = mItem;

        // both sources (1 the row, 2 the cancel button) go to the same presenter method
        if ((presenter) != (null)) {

            // The item is read at click time and may be null; the passed view is what separates a
            // row tap from a cancel tap.
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
