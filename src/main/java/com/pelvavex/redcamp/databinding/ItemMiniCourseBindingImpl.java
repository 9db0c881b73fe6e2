/*
 * Fills a mini course row from a MiniCourseItemWrapper with the author, image, date, video time
 * and title, and sends clicks on the row to the presenter. Setting the item or presenter ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings then consumes the bits, reads all five
 * values together when the item or a full refresh is dirty, and writes them into the views.
 * Nothing is observed, so the views change only when a setter or invalidateAll runs again.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemMiniCourseBindingImpl extends ItemMiniCourseBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback97;

    public ItemMiniCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 6 views: 0 is the root ConstraintLayout, 1 the image, 2 the title, 3
        // the time, 4 the author and 5 the date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemMiniCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.authorTv.setTag(null);
        this.contentIv.setTag(null);
        this.dateTv.setTag(null);
        this.miniCl.setTag(null);
        this.timeTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback97 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Changes mDirtyFlags from its all-ones initial value to 0x4, which alone satisfies both
        // masks in executeBindings, so the first pass binds every view and the listener.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Any id other than 1 or 2 returns false and leaves the binding unchanged.
            setItem((com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // executeBindings tests bit 0x1 together with 0x4 before reading the item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is never tested when binding, because the presenter matters only when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
            // Reading and clearing under one lock keeps changes made during a pass for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String itemDate = null;
        java.lang.String itemVideoTimes = null;
        java.lang.String itemTitle = null;
        java.lang.String itemAuthor = null;
        java.lang.String itemImage = null;
        com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves every value null, which clears each text and passes a null
                // image to loadImage.
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.videoTimes
                    itemVideoTimes = item.getVideoTimes();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.image
                    itemImage = item.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTv, itemAuthor);
            // Calls the app's loadImage helper with bg_loading_place for both drawable arguments
            // and null as the last argument.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.contentIv, itemImage, getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, itemVideoTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // For example, setItem sets 0x1; 0x1 & 0x5 is nonzero, so the texts and image refresh,
            // but 0x1 & 0x4 is zero, so the unchanging listener is not reattached.
            this.miniCl.setOnClickListener(mCallback97);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



        // sourceId is not checked, as mCallback97 is the only callback; a click with no presenter
        // set does nothing, and the item handed over may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
