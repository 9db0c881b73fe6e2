/*
 * Fills a search result row from a HomeKcItemWrapper with the image, the progress text, the title
 * and the watch count, and forwards row clicks to the presenter. Setters OR bits into mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits, reads all four item values
 * together when the item or a full refresh is dirty, and pushes them into the views. The row has
 * no observable fields, so updates come only from setting the item or presenter, or from
 * invalidateAll.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemKcSearchBindingImpl extends ItemKcSearchBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback70;

    public ItemKcSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 6 tagged views: 0 is the root LinearLayout, 1 the clickable
        // ConstraintLayout, 2 the image, 3 the title, 4 the progress text and 5 the watch count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemKcSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.itemSearchKcCl.setTag(null);
        this.itemSearchKcIv.setTag(null);
        this.itemSearchKcPb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, so the first pass both
        // binds the item and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of mask 0x5 and is also tested alone, so a full refresh reads the
                // item and reattaches the listener.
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
        // Returns false for any id other than 1 or 2, telling the caller the variable is not used
        // by this layout.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.home.viewmodel.HomeKcItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.home.viewmodel.HomeKcItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 drives the item reads and view updates in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit is never tested in executeBindings, because the click handler
            // reads mPresenter when the click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under one lock, so bits set during a binding pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemWatchNumStr = null;
        java.lang.String itemProgress = null;
        java.lang.String itemTitle = null;
        java.lang.String itemImage = null;
        com.pelvavex.redcamp.view.home.viewmodel.HomeKcItemWrapper item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item all four strings stay null, so the text views are cleared and
                // loadImage receives a null image value.
                if (item != null) {
                    // read item.watchNumStr
                    itemWatchNumStr = item.getWatchNumStr();
                    // read item.progress
                    itemProgress = item.getProgress();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // For example, setItem alone sets 0x1; 0x1 & 0x4 is zero, so the listener is not
            // reattached, while 0x1 & 0x5 is nonzero, so the views are refreshed.
            this.itemSearchKcCl.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the image string to the app's own loadImage helper, with the bg_loading_place
            // drawable as both drawable arguments and null as the last argument.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemSearchKcIv, itemImage, getDrawableFromResource(this.itemSearchKcIv, R.drawable.bg_loading_place), getDrawableFromResource(this.itemSearchKcIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSearchKcPb, itemProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemWatchNumStr);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.pelvavex.redcamp.view.home.viewmodel.HomeKcItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



        // sourceId is ignored since mCallback70 is the only callback targeting this binding, and
        // the click is dropped when no presenter has been set.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // The item passed along may be null if none has been set.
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
