/*
 * Binds the item_new_activities row: it fills an image, title, time, address, people count and a
 * button label from the item, and styles that button by whether the item is expired. Setters set
 * the bits 0x1 (item) or 0x2 (presenter), invalidateAll sets 0x4, and each of them requests a
 * rebind. executeBindings takes and clears the bits under the lock, reads all item values once,
 * and writes them to the views only when the mask 0x5 matches. The one click listener on the root
 * forwards the click and the current item to the presenter.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemNewActivitiesBindingImpl extends ItemNewActivitiesBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // all bits set until the first binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;
    /**
     * The only listener, with source id 1, attached to the root itemActivityCl; the other views
     * get no click handler from this binding.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback44;

    public ItemNewActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are mapped; the null static tables mean there are no included layouts and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemNewActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.itemActivitiseDateTv.setTag(null);
        this.itemActivityCl.setTag(null);
        this.itemActivityPeopleNum.setTag(null);
        // Slots 4 (address) and 6 (button label) have no public field, so only this class holds
        // them.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleTv.setTag(null);
        // Puts this binding on the root so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback44 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x4, which the first pass reads as both "attach
        // the listener" and, through mask 0x5, "fill every view".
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
        boolean variableSet = true;
        // Ids 1 and 2 match what setItem and setPresenter report through notifyPropertyChanged;
        // any other id returns false.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps other pending bits; the rebind is requested outside the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 drives no view update, because the presenter is read only when a click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setter that runs during this pass
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetPeopleNum = null;
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;
        java.lang.String itemGetBtnStr = null;
        // Stays false when the item is null, so an empty row gets the non-expired styling and null
        // texts.
        boolean itemIsExpired = false;
        java.lang.String itemGetTitle = null;
        java.lang.String itemGetAddress = null;
        android.graphics.drawable.Drawable itemIsExpiredMboundView6AndroidDrawableDrawableDrawableBgCircleLineA2MboundView6AndroidDrawableDrawableDrawableBgCircleLineThem = null;
        int itemIsExpiredMboundView6AndroidColorColor_a2a2a2MboundView6AndroidColorColor_theme = 0;
        java.lang.String itemGetImage = null;
        java.lang.String itemGetOnlyTime = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x5 is nonzero, so all seven values
        // are read; after setPresenter alone the flags are 0x2 and the whole block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.peopleNum
                    itemGetPeopleNum = item.getPeopleNum();
                    // read item.btnStr
                    itemGetBtnStr = item.getBtnStr();
                    // read item.isExpired()
                    itemIsExpired = item.isExpired();
                    // read item.title
                    itemGetTitle = item.getTitle();
                    // read item.address
                    itemGetAddress = item.getAddress();
                    // read item.image
                    itemGetImage = item.getImage();
                    // read item.onlyTime
                    itemGetOnlyTime = item.getOnlyTime();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemIsExpired) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Expired rows use bg_circle_line_a2 and color_a2a2a2, other rows bg_circle_line_them
            // and color_theme; both are loaded through mboundView6's context, so they follow that
            // view's theme.
            itemIsExpiredMboundView6AndroidDrawableDrawableDrawableBgCircleLineA2MboundView6AndroidDrawableDrawableDrawableBgCircleLineThem = ((itemIsExpired) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView6, R.drawable.bg_circle_line_a2)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView6, R.drawable.bg_circle_line_them)));
            itemIsExpiredMboundView6AndroidColorColor_a2a2a2MboundView6AndroidColorColor_theme = ((itemIsExpired) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView6, R.color.color_a2a2a2)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView6, R.color.color_theme)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Calls the app's own loadImage helper, not the androidx DataBindingUtil, with the
            // image string, bg_loading_place given twice and null as the last argument.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.image, itemGetImage, androidx.databinding.ViewDataBinding.getDrawableFromResource(image, R.drawable.bg_loading_place), androidx.databinding.ViewDataBinding.getDrawableFromResource(image, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemActivitiseDateTv, itemGetOnlyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemActivityPeopleNum, itemGetPeopleNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemGetAddress);
            // Background, label and text colour come from the same isExpired value, so the
            // button's look always matches the item read in this pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, itemIsExpiredMboundView6AndroidDrawableDrawableDrawableBgCircleLineA2MboundView6AndroidDrawableDrawableDrawableBgCircleLineThem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemGetBtnStr);
            this.mboundView6.setTextColor(itemIsExpiredMboundView6AndroidColorColor_a2a2a2MboundView6AndroidColorColor_theme);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemGetTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh (bit 0x4), not on each item change.
            this.itemActivityCl.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // Does nothing while no presenter is set; otherwise passes the clicked view and the item
        // read at click time, which may be null.
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
}
