/*
 * Fills one study-plan card from a HomeStudyPlanItemWrapper and forwards a tap on the card to the
 * presenter along with the item. setItem and setPresenter only set dirty bits and request a
 * rebind. executeBindings then reads the item once and sets the progress, icon and end time
 * together. No fields are observed, so changes inside the item appear only after setItem is called
 * again.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.home.viewmodel.HomeStudyPlanItemWrapper;

/**
 * Binds one study-plan card: progress, an icon by category (or the expired icon), the end time,
 * and a click on the card passed to the presenter with the item. Bit 0x1 item, 0x2 presenter,
 * 0x4 full rebind.
 */
public class ItemHomeStudyPlanBindingImpl extends ItemHomeStudyPlanBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null here means every view in the layout carries a binding, so no view is found by id
        // alone.
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback30;

    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x4.
     */
    public  long mDirtyFlags = -1L;

    public ItemHomeStudyPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 bound views fill bindings[0] through bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemHomeStudyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields means nothing inside the item is watched for changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelvavex.redcamp.view.widget.CircularProgressView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.itemHomeStudyPlanCl.setTag(null);
        this.itemHomeStudyPlanCpb.setTag(null);
        this.itemHomeStudyPlanIv.setTag(null);
        this.itemHomeStudyPlanTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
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
        // 1 and 2 match the ids in setItem and setPresenter; any other id returns false.
        if (1 == variableId) {
            setItem((HomeStudyPlanItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeStudyPlanItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields this has nothing to handle, so it never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeStudyPlanItemWrapper item = mItem;
        int itemRate = 0;
        int itemCategory = 0;
        boolean guoQi = false;
        java.lang.String itemEndTime = null;
        android.graphics.drawable.Drawable itemIconDrawable = null;

        // 0x5 is item plus full rebind, so a presenter-only change (0x2) touches no view.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the defaults stand: progress 0, no end time, not expired and
                // category 0. Category 0 falls through to ic_px.
                if (item != null) {
                    // read item.rate
                    itemRate = item.getRate();
                    // read item.endTime
                    itemEndTime = item.getEndTime();
                    // read item.guoQi
                    guoQi = item.getGuoQi();
                    // read item.category
                    itemCategory = item.getCategory();
                }
                // read item.guoQi ? @drawable/ic_guoqi : item.category == 1 ? @drawable/ic_kc : item.category == 2 ? @drawable/ic_ks : @drawable/ic_px
                itemIconDrawable = ((guoQi) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(itemHomeStudyPlanIv, R.drawable.ic_guoqi)) : (((itemCategory) == (1)) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(itemHomeStudyPlanIv, R.drawable.ic_kc)) : (((itemCategory) == (2)) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(itemHomeStudyPlanIv, R.drawable.ic_ks)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(itemHomeStudyPlanIv, R.drawable.ic_px)))));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.itemHomeStudyPlanCl.setOnClickListener(mCallback30);
        }
        // Progress, icon and end time are always refreshed together, from the values read in the
        // block above.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.itemHomeStudyPlanCpb.setCpProgress(itemRate);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemHomeStudyPlanIv, itemIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeStudyPlanTime, itemEndTime);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        ItemClickPresenter presenter = mPresenter;
        // item
        HomeStudyPlanItemWrapper item = mItem;

        // The item is read at click time and may be null; a click with no presenter set is
        // ignored.
        if ((presenter) != (null)) {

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
