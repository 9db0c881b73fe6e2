/*
 * Binds a ScheduleItemWrapper to a schedule row: its time text, its content text and a line drawn
 * above the entry. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then copies and clears those bits under the lock and, if either bit is set,
 * re-reads the item and updates all three views together. The line above the entry is hidden when
 * the item reports isFirst.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper;

public class ItemScheduleListBindingImpl extends ItemScheduleListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views that have no binding expression are found by id and placed in slots 4 and
        // 5; every other slot comes from a tagged view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_schedule_list_cl, 4);
        sViewsWithIds.put(R.id.item_schedule_time_iv, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemScheduleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 the root LinearLayout, 1 the time text, 2 the content text, 3 the
        // upper line, 4 the container, 5 the time icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemScheduleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.itemScheduleContentTv.setTag(null);
        this.itemScheduleTimeTv.setTag(null);
        this.itemScheduleUpLine.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 is the item bit. executeBindings tests the
                // mask 0x3, so either bit triggers the same full update.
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
        // Only variable id 1 is known; any other id is ignored and returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((ScheduleItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ScheduleItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read timeShow, content and isFirst.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Example: an item with isFirst true sets itemScheduleUpLine to GONE. An item with isFirst
        // false, or a null item, makes it VISIBLE, and a null item also sets both texts to null.
        long dirtyFlags = 0;
        // Clearing the flags inside the lock means a setItem during this pass leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper Item = mItem;
        java.lang.String itemTimeShow = null;
        java.lang.String itemContent = null;
        boolean itemIsFirst = false;
        int itemIsFirstViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both texts stay null and isFirst stays false.
                if (Item != null) {
                    // read item.timeShow
                    itemTimeShow = Item.getTimeShow();
                    // read item.isFirst
                    itemIsFirst = Item.isFirst();
                    // read item.content
                    itemContent = Item.getContent();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsFirst) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.isFirst ? View.GONE : View.VISIBLE
                itemIsFirstViewGONEViewVISIBLE = ((itemIsFirst) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemScheduleContentTv, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemScheduleTimeTv, itemTimeShow);
            // All three views are updated on every run of this block, even when only one value
            // changed.
            this.itemScheduleUpLine.setVisibility(itemIsFirstViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
