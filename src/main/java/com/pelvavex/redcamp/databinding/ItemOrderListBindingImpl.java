/*
 * Keeps an order list row in step with an OrderListItemEntityWrapper and an ItemClickPresenter.
 * The setters set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under a lock, reads the item's five string fields when a new item or a full invalidation is
 * pending, and writes them into the image and text views. No observable fields are tracked, so
 * only the setters and invalidateAll cause updates. A click on the row container reaches
 * _internalCallbackOnClick, which passes the view and current item to the presenter.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemOrderListBindingImpl extends ItemOrderListBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // item_order_line is found by its id and placed in slot 7, the last of the eight slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_order_line, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 4 receives item.fileTypeStr; mboundView5 below is slot 5 and receives item.wuliu.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @Nullable
    public final View.OnClickListener mCallback73;

    public ItemOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 container, 2 image, 3 name, 4 and 5 the unnamed text views, 6
        // time, 7 item_order_line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is registered. itemOrderTimeTv comes from
        // slot 6, not 4, because it follows the two unnamed text views in the mapped order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared only on views found by tag; item_order_line, found by id, is left
        // alone.
        this.itemDynamicListCl.setTag(null);
        this.itemOrderListIv.setTag(null);
        this.itemOrderNameTv.setTag(null);
        this.itemOrderTimeTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone suffices, because both the data mask 0x5 and the listener mask 0x4
                // in executeBindings include it.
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

    /**
     * Id 1 sets the item and id 2 the presenter; other ids return false, and a value of the wrong
     * type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5, so a new item refreshes the image and all four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings; the presenter is read only when a click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every change report is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setter running during the pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFileTypeStr = null;
        java.lang.String itemName = null;
        java.lang.String itemChangeTime = null;
        java.lang.String itemImgUrl = null;
        java.lang.String itemWuliu = null;
        com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves all five strings null, so the texts and the image URL are
                // passed on as null.
                if (item != null) {
                    // read item.fileTypeStr
                    itemFileTypeStr = item.getFileTypeStr();
                    // read item.name
                    itemName = item.getName();
                    // read item.changeTime
                    itemChangeTime = item.getChangeTime();
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.wuliu
                    itemWuliu = item.getWuliu();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation; it reads the fields at click time, so a new item
            // needs no new listener.
            this.itemDynamicListCl.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Same bg_loading_place drawable for both drawable arguments, and null as the last
            // argument.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemOrderListIv, itemImgUrl, getDrawableFromResource(itemOrderListIv, R.drawable.bg_loading_place), getDrawableFromResource(itemOrderListIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderNameTv, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderTimeTv, itemChangeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemFileTypeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemWuliu);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean presenterJavaLangObjectNull = false;
        // Read once so the null check and the call see one presenter. A null presenter ignores the
        // click; a null item is passed through.
        com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper item = mItem;
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: presenter
        0x4L: set by invalidateAll
    */

}
