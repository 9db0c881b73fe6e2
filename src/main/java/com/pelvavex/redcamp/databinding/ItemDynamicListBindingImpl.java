/*
 * Fills one dynamic-list item view from a DynamicListItemWrapper. It binds the photo, title,
 * department, create time and a status text whose background depends on whether examineStatus
 * equals 1. The photo view is hidden when the photo string is empty. setItem marks the item dirty
 * and requests a rebind. setPresenter only stores the presenter, since no view or listener here
 * reads it. executeBindings derives extra local bits from the item, then uses them to pick the
 * status drawable and the photo visibility before writing to the views.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemDynamicListBindingImpl extends ItemDynamicListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The clickable layout has an id but no binding expression, so it is found by id and
        // placed in slot 6. That is why it is passed from bindings[6] and its tag is not cleared.
        sViewsWithIds.put(R.id.item_dynamic_list_cl, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ItemDynamicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 are found by tag, and slot 6 by the id mapping above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemDynamicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.itemDynamicListIv.setTag(null);
        this.itemDynamicListNameTv.setTag(null);
        this.itemDynamicListTimeTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit only, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown variable ids return false. Ids 1 and 2 go to the item and presenter setters.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        // Sets no dirty bit and requests no rebind, since nothing in executeBindings depends on
        // the presenter.
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a parallel setItem from being
            // lost, because it sets new bits and requests a new pass.
            mDirtyFlags = 0;
        }
        int itemExamineStatus = 0;
        java.lang.String itemPhoto = null;
        java.lang.String itemTitle = null;
        com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListItemWrapper item = mItem;
        java.lang.String itemCreateTime = null;
        java.lang.String itemDynamicStatusStr = null;
        boolean itemAdopted = false;
        java.lang.String itemDepartment = null;
        boolean itemPhotoEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item keeps examineStatus at 0 and the photo null. That gives the
                // not-adopted background, a visible image view and empty texts.
                if (item != null) {
                    // read item.photo
                    itemPhoto = item.getPhoto();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.examineStatus
                    itemExamineStatus = item.getExamineStatus();
                    // read item.dynamicStatusStr
                    itemDynamicStatusStr = item.getDynamicStatusStr();
                    // read item.department
                    itemDepartment = item.getDepartment();
                }


                // read item.examineStatus == 1
                itemAdopted = (itemExamineStatus) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemAdopted) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // A null photo counts as not empty, so it leads to bit 0x8 rather than 0x10.
                if (itemPhoto != null) {
                    // read item.photo.empty
                    itemPhotoEmpty = itemPhoto.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemPhotoEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        int itemPhotoVisibility = 0;
        android.graphics.drawable.Drawable statusBackground = null;
        // The status background is looked up against mboundView5, the view it is later applied to.
        if ((dirtyFlags & 0x40L) != 0) {

                statusBackground = getDrawableFromResource(mboundView5, R.drawable.bg_item_dynamic_caina);
        }
        else if ((dirtyFlags & 0x20L) != 0) {

                statusBackground = getDrawableFromResource(mboundView5, R.drawable.bg_item_dynamic_wei_caina);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Bit 0x10 is set only when the photo is empty, so this yields GONE. Otherwise
                // itemPhotoVisibility keeps 0, which equals View.VISIBLE.
                itemPhotoVisibility = itemPhotoEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Visibility is applied before loading the image. An empty photo string therefore hides
        // the view even though loadImage still runs with it.
        if ((dirtyFlags & 0x5L) != 0) {

            this.itemDynamicListIv.setVisibility(itemPhotoVisibility);
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemDynamicListIv, itemPhoto, getDrawableFromResource(this.itemDynamicListIv, R.drawable.bg_loading_place), getDrawableFromResource(this.itemDynamicListIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDynamicListNameTv, itemDepartment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDynamicListTimeTv, itemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            // The background is set in the same pass as the status text, so the text and its
            // colour always come from the same examineStatus.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, statusBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDynamicStatusStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): item.photo is not empty
        flag 4 (0x10L): item.photo is empty
        flag 5 (0x20L): item.examineStatus != 1
        flag 6 (0x40L): item.examineStatus == 1
    flag mapping end*/
}
