/*
 * Binds a study-plan row to a HomeStudyPlanItemWrapper and sends clicks on the row to an
 * ItemClickPresenter. Setters OR a bit into mDirtyFlags (0x1 item, 0x2 presenter, 0x4 full
 * invalidation) and request a rebind. executeBindings takes a snapshot of those bits and reads the
 * item. From its guoQi flag and category it picks text colors, an icon and a label's visibility,
 * then writes them to the views. The single click callback reads the presenter and item only when
 * the click happens.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.home.viewmodel.HomeStudyPlanItemWrapper;

public class ItemHomeStudyDataBindingImpl extends ItemHomeStudyDataBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; all 7 slots are filled from the layout mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback29;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public ItemHomeStudyDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots, indices 0 to 6, are unpacked by position in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemHomeStudyDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelvavex.redcamp.view.widget.CircularProgressView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.itemHomeStudyDataCl.setTag(null);
        this.itemHomeStudyDataCpb.setTag(null);
        this.itemHomeStudyDataIv.setTag(null);
        this.itemHomeStudyDataName.setTag(null);
        this.itemHomeStudyDataTabTv.setTag(null);
        this.itemHomeStudyDataTime.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4; the item checks test 0x5, so a full invalidation also refreshes
                // the item views and attaches the listener.
                mDirtyFlags = 4L;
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
        // Id 1 goes to setItem and id 2 to setPresenter; any other id returns false.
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
        // A new presenter needs no view update, because the click callback reads the field each
        // time.
        synchronized(this) {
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
        // Copies and clears the flags under the lock, so bits set during this pass schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeStudyPlanItemWrapper item = mItem;
        int itemRate = 0;
        int itemCategory = 0;
        java.lang.String itemPlanTypeStr = null;
        java.lang.String itemEndTime = null;
        java.lang.String itemLabel = null;
        int guoQiVISIBLEGONE = 0;
        boolean guoQi = false;
        int itemHomeStudyDataNameTextColor = 0;
        int itemHomeStudyDataTabTvTextColor = 0;
        boolean itemCategoryTypeOne = false;
        boolean itemCategoryTypeTwo = false;
        android.graphics.drawable.Drawable itemIconDrawable = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item, rate stays 0, the texts stay null and guoQi stays false, so
                // the row is styled as not guoQi and gets the ic_px icon.
                if (item != null) {
                    // read item.rate
                    itemRate = item.getRate();
                    // read item.endTime
                    itemEndTime = item.getEndTime();
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.planTypeStr
                    itemPlanTypeStr = item.getPlanTypeStr();
                    // read item.guoQi
                    guoQi = item.getGuoQi();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // The higher bits record in the local flag word which branch guoQi took; 0x2000 is
                // set only when guoQi is false and decides below whether the category is read.
                if(guoQi) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read guoQi ? @color/color_888888 : @color/color_222222
                itemHomeStudyDataNameTextColor = ((guoQi) ? (androidx.databinding.ViewDataBinding.getColorFromResource(itemHomeStudyDataName, R.color.color_888888)) : (androidx.databinding.ViewDataBinding.getColorFromResource(itemHomeStudyDataName, R.color.color_222222)));
                // read guoQi ? @color/color_888888 : @color/color_222222
                itemHomeStudyDataTabTvTextColor = ((guoQi) ? (androidx.databinding.ViewDataBinding.getColorFromResource(itemHomeStudyDataTabTv, R.color.color_888888)) : (androidx.databinding.ViewDataBinding.getColorFromResource(itemHomeStudyDataTabTv, R.color.color_222222)));
                // read guoQi ? View.VISIBLE : View.GONE
                guoQiVISIBLEGONE = ((guoQi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The category is read only for rows that are not guoQi; 0x20 then records a category
        // other than 1 and decides whether category 2 is tested.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (item != null) {
                    // read item.category
                    itemCategory = item.getCategory();
                }


                // read item.category == 1
                itemCategoryTypeOne = (itemCategory) == (1);
            if((dirtyFlags & 0x2000L) != 0) {
                if(itemCategoryTypeOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Only categories other than 1 reach this step: category 2 picks ic_ks and any other value
        // picks ic_px.
        if ((dirtyFlags & 0x20L) != 0) {

                // read item.category == 2
                itemCategoryTypeTwo = (itemCategory) == (2);
            if((dirtyFlags & 0x20L) != 0) {
                if(itemCategoryTypeTwo) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read item.category == 2 ? @drawable/ic_ks : @drawable/ic_px
                itemIconDrawable = ((itemCategoryTypeTwo) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(itemHomeStudyDataIv, R.drawable.ic_ks)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(itemHomeStudyDataIv, R.drawable.ic_px)));
        }
        // Category 1 replaces the icon with ic_kc. When guoQi is true, 0x2000 was never set, so
        // the icon is set to null here and replaced by ic_guoqi in the next step. Worked cases:
        // guoQi false with category 1 gives ic_kc, category 2 gives ic_ks, and category 0 gives
        // ic_px; guoQi true gives ic_guoqi for any category.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read item.category == 1 ? @drawable/ic_kc : (item.category == 2 ? @drawable/ic_ks : @drawable/ic_px)
                if (itemCategoryTypeOne) {
                    itemIconDrawable = androidx.databinding.ViewDataBinding.getDrawableFromResource(itemHomeStudyDataIv, R.drawable.ic_kc);
                }
        }
        else {
                itemIconDrawable = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read guoQi ? @drawable/ic_guoqi : category icon
                if (guoQi) {
                    itemIconDrawable = androidx.databinding.ViewDataBinding.getDrawableFromResource(itemHomeStudyDataIv, R.drawable.ic_guoqi);
                }
        }
        else {
                // When neither the item nor a full invalidation is dirty the icon is null, but it
                // is not applied, because the view writes below use the same 0x5 test.
                itemIconDrawable = null;
        }
        // The listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemHomeStudyDataCl.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The item's rate goes to setCpProgress unchanged.
            this.itemHomeStudyDataCpb.setCpProgress(itemRate);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemHomeStudyDataIv, itemIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeStudyDataName, itemLabel);
            // guoQi rows draw the name and tab text in color_888888, other rows in color_222222.
            this.itemHomeStudyDataName.setTextColor(itemHomeStudyDataNameTextColor);
            this.itemHomeStudyDataTabTv.setTextColor(itemHomeStudyDataTabTvTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeStudyDataTabTv, itemPlanTypeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeStudyDataTime, itemEndTime);
            // mboundView3 is shown only for guoQi rows and is otherwise GONE.
            this.mboundView3.setVisibility(guoQiVISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        ItemClickPresenter presenter = mPresenter;
        // item
        HomeStudyPlanItemWrapper item = mItem;


        // With no presenter set the click is ignored; otherwise the presenter receives the clicked
        // view and the item current at click time.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
}
