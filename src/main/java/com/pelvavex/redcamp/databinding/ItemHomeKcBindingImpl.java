/*
 * Binds one home list row to a HomeKcItemWrapper and sends clicks on two of its views to an
 * ItemClickPresenter. Setting the item or presenter, or invalidating everything, ORs a bit into
 * mDirtyFlags and requests a rebind: 0x1 is the item, 0x2 the presenter and 0x4 a full
 * invalidation. executeBindings later takes a snapshot of those bits, reads the item's fields once
 * and writes text, image and visibility to the views. The item's localType decides which sections
 * show. Both click callbacks go through _internalCallbackOnClick, which reads the presenter and
 * item at click time, not at bind time.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.home.viewmodel.HomeKcItemWrapper;

/**
 * Implements the callback Listener so each OnClickListener built in the constructor can call back
 * here with its own source id.
 */
public class ItemHomeKcBindingImpl extends ItemHomeKcBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and put into these
        // slots; 9 and 10 come after the bound views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_home_kc_name_temp, 9);
        sViewsWithIds.put(R.id.item_home_kc_line, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback27;
    @Nullable
    public final android.view.View.OnClickListener mCallback26;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public ItemHomeKcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 11-slot array, indices 0 to 10, which the
        // other constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemHomeKcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the number of observable local fields; none are tracked, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that were used to find each view during mapping.
        this.itemHomeKcAllTv.setTag(null);
        this.itemHomeKcCl.setTag(null);
        this.itemHomeKcIv.setTag(null);
        this.itemHomeKcName.setTag(null);
        this.itemHomeKcPbTv.setTag(null);
        this.itemHomeKcPersonNumTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Marks the bindings dirty so the first pass attaches the click listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x4 set; this is enough because
                // executeBindings tests 0x5 for item work, so 0x4 covers the item too.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit set by a setter or by invalidateAll is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 goes to setItem and id 2 to setPresenter; any other id returns false, telling the
        // caller this binding has no such variable. A value of the wrong type for a matching id
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((HomeKcItemWrapper) variable);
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
    public void setItem(@Nullable HomeKcItemWrapper Item) {
        // The field is written before the flag, so the rebind pass reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        // Sets only 0x2, and executeBindings has no work that depends on that bit alone, because
        // the presenter is read when a click happens.
        this.mPresenter = Presenter;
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
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeKcItemWrapper item = mItem;
        java.lang.String itemWatchNum = null;
        java.lang.String itemKcTypeName = null;
        java.lang.String itemTitle = null;
        int itemLocalType = 0;
        boolean localTypeTypeZero = false;
        boolean localTypeTypeOne = false;
        boolean localTypeTypeTwo = false;
        boolean localTypeTypeThree = false;
        java.lang.String itemProgress = null;
        java.lang.String itemImage = null;
        boolean itemImageEmpty = false;
        int localTypeTypeZeroViewGONEViewVISIBLE = 0;
        int localTypeTypeZeroViewVISIBLEViewGONE = 0;
        int localTypeTypeOneViewGONEViewVISIBLE = 0;
        int localTypeTypeTwoViewVISIBLEViewINVISIBLE = 0;
        int localTypeTypeThreeViewVISIBLEViewINVISIBLE = 0;
        int itemImageEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item every value keeps its default: texts null, image null and
                // localType 0, so the row is laid out as type 0.
                if (item != null) {
                    // read item.watchNum
                    itemWatchNum = item.getWatchNum();
                    // read item.KcTypeName
                    itemKcTypeName = item.getKcTypeName();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.localType
                    itemLocalType = item.getLocalType();
                    // read item.progress
                    itemProgress = item.getProgress();
                    // read item.image
                    itemImage = item.getImage();
                }


                // read item.localType == 0
                localTypeTypeZero = (itemLocalType) == (0);
                // read item.localType == 2
                localTypeTypeTwo = (itemLocalType) == (2);
                // read item.localType == 1
                localTypeTypeOne = (itemLocalType) == (1);
                // read item.localType == 3
                localTypeTypeThree = (itemLocalType) == (3);
            if((dirtyFlags & 0x5L) != 0) {
                if(localTypeTypeZero) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(localTypeTypeTwo) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(localTypeTypeOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(localTypeTypeThree) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // A null image leaves itemImageEmpty false, so the image view stays visible and
                // loadImage receives null; only an empty string hides it.
                if (itemImage != null) {
                    // read item.image.empty
                    itemImageEmpty = itemImage.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemImageEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read item.localType == 0 ? View.GONE : View.VISIBLE
                localTypeTypeZeroViewGONEViewVISIBLE = ((localTypeTypeZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.image.empty ? View.GONE : View.VISIBLE
                itemImageEmptyViewGONEViewVISIBLE = ((itemImageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.localType == 2 ? View.VISIBLE : View.INVISIBLE
                localTypeTypeTwoViewVISIBLEViewINVISIBLE = ((localTypeTypeTwo) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read item.localType == 1 ? View.GONE : View.VISIBLE
                localTypeTypeOneViewGONEViewVISIBLE = ((localTypeTypeOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.localType == 0 ? View.VISIBLE : View.GONE
                localTypeTypeZeroViewVISIBLEViewGONE = ((localTypeTypeZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.localType == 3 ? View.VISIBLE : View.INVISIBLE
                localTypeTypeThreeViewVISIBLEViewINVISIBLE = ((localTypeTypeThree) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Listeners are attached only on a full invalidation; later item or presenter changes do
        // not attach them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemHomeKcAllTv.setOnClickListener(mCallback26);
            this.itemHomeKcCl.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Worked cases: localType 0 shows the root and itemHomeKcCl, hides mboundView1 with
            // GONE, and makes mboundView2 and itemHomeKcAllTv INVISIBLE, which keeps their space.
            // localType 3 shows the root, mboundView1 and itemHomeKcAllTv and hides itemHomeKcCl.
            // localType 1 sets the root LinearLayout to GONE, which removes the whole row from
            // layout.
            this.itemHomeKcAllTv.setVisibility(localTypeTypeThreeViewVISIBLEViewINVISIBLE);
            this.itemHomeKcCl.setVisibility(localTypeTypeZeroViewVISIBLEViewGONE);
            this.itemHomeKcIv.setVisibility(itemImageEmptyViewGONEViewVISIBLE);
            // Loads itemImage into itemHomeKcIv through the app's loadImage helper, passing
            // bg_loading_place for both drawable arguments.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemHomeKcIv, itemImage, androidx.databinding.ViewDataBinding.getDrawableFromResource(itemHomeKcIv, R.drawable.bg_loading_place), androidx.databinding.ViewDataBinding.getDrawableFromResource(itemHomeKcIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeKcName, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeKcPbTv, itemProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeKcPersonNumTv, itemWatchNum);
            this.mboundView0.setVisibility(localTypeTypeOneViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(localTypeTypeZeroViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemKcTypeName);
            this.mboundView2.setVisibility(localTypeTypeTwoViewVISIBLEViewINVISIBLE);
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
        HomeKcItemWrapper item = mItem;

        // Both sources call onItemClick with the clicked view and the current item, so a presenter
        // that must tell them apart has to inspect the view. With no presenter set, clicks do
        // nothing.
        switch(sourceId) {
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
}
