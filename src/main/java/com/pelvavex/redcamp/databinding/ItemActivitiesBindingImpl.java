/*
 * Fills one list row of item_activities from an ActivitiesItemWrapper and forwards row clicks to
 * an ItemClickPresenter. Setting item or presenter sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits, reads the item's image, date, button text and
 * title, and writes them to the views. The click listener is created once in the constructor and
 * attached on the first pass. On each click it reads the current presenter and item fields, so
 * swapping either takes effect without touching the listener.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class ItemActivitiesBindingImpl extends ItemActivitiesBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no views found by id alone: all six mapped slots are either bound views
        // or the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback67;

    public ItemActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.activityCl.setTag(null);
        this.image.setTag(null);
        this.itemActivitiseDateTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-in flag; it alone attaches the click listener and is also in mask
                // 0x5, so the first pass sets every view.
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

    public void setItem(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 reaches mask 0x5 and rebinds the image and all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in no mask: the click callback reads mPresenter when it fires, so no view
            // needs updating.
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
            // Read and cleared under the lock, so a setter running during this pass schedules
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;
        java.lang.String itemBtnStr = null;
        java.lang.String itemTitle = null;
        java.lang.String itemImage = null;
        java.lang.String itemDate = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item all four strings stay null and are written as null, clearing
                // the row's texts and giving loadImage a null image string.
                if (item != null) {
                    // read item.getDate()
                    itemDate = item.getDate();
                    // read item.getBtnStr()
                    itemBtnStr = item.getBtnStr();
                    // read item.getTitle()
                    itemTitle = item.getTitle();

                    // read item.getImage()
                    itemImage = item.getImage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only under the all-in flag, i.e. on the first pass or after invalidateAll,
            // because the listener object never changes.
            this.activityCl.setOnClickListener(this.mCallback67);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same bg_loading_place drawable is passed for both drawable arguments.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.image, itemImage, getDrawableFromResource(image, R.drawable.bg_loading_place), getDrawableFromResource(image, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemActivitiseDateTv, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemBtnStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A null presenter makes the click do nothing; item may still be null and is passed as it
        // is.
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
