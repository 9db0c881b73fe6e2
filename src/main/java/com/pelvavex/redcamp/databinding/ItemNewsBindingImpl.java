/*
 * Keeps a news list row in step with a NewsItemWrapper and an ItemClickPresenter, using bit flags
 * in mDirtyFlags. setItem, setPresenter, invalidateAll and changes to the item's observable
 * hasRead each set a bit and request a rebind. executeBindings later takes and clears those bits
 * under the lock and pushes only the affected values into the views. Title, date, image and
 * department are re-read when a new item or a full invalidation is pending; the title colour also
 * follows hasRead changes. Row clicks go to _internalCallbackOnClick, which hands the view and
 * current item to the presenter.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemNewsBindingImpl extends ItemNewsBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings finds every view through its binding tag and needs no id table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root row view, slot 0 of the mapped bindings; mboundView5 below is slot 5 and receives
     * item.date.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * Created once in the constructor with source id 1 and attached to newRl only on a full
     * invalidation.
     */
    @Nullable
    public final View.OnClickListener mCallback110;

    public ItemNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six view slots (0 to 5) from the inflated tree, matching the indices the
        // three-argument constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, which executeBindings fills with
        // item.hasRead through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that marked each bound view so mapBindings could find it.
        this.authorTv.setTag(null);
        this.contentIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.newRl.setTag(null);
        this.titleTv.setTag(null);
        // Registers this binding on the root view so it can be found from the view again.
        setRootTag(root);
        // listeners
        mCallback110 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Runs last so the first binding pass sees every view and the click listener already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x8 alone is enough, because masks 0xb, 0xa
                // and 0x8 in executeBindings all include it, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter bit 0x4, which updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 1 is the item and 2 the presenter; any other id changes nothing and
     * returns false. A value of the wrong type fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper Item) {
        // The field is written before the flag is set, so a pass that sees bit 0x2 also sees the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of bindable property 1 on this binding before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        // Bit 0x4 is in no mask of executeBindings, so a new presenter changes no view; clicks
        // read mPresenter at the moment they happen.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered slot and holds the current item's hasRead
        // observable; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemHasRead((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemHasRead(androidx.databinding.ObservableBoolean ItemHasRead, int fieldId) {
        // Field id 0 means the whole observable changed. Returning true makes the base class
        // rebind, and bit 0x1 limits that pass to the hasRead registration and the title colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so a setter running during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper item = mItem;
        java.lang.String itemDate = null;
        java.lang.String itemImage = null;
        java.lang.String itemDepartment = null;
        boolean itemImageEmpty = false;
        boolean itemHasRead = false;
        int itemDepartmentEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean itemHasRead1 = null;
        int itemImageEmptyViewGONEViewVISIBLE = 0;
        boolean itemDepartmentEmpty = false;

        // Mask 0xb covers hasRead, item and full invalidation, any of which can change the hasRead
        // value to read.
        if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    // read item.hasRead
                    itemHasRead1 = item.getHasRead();
                }
                // Moves the observer onto the current item's hasRead, or drops it when the item or
                // its hasRead is null, so later toggles reach onFieldChange with local field 0.
                updateRegistration(0, itemHasRead1);

                if (itemHasRead1 != null) {
                    itemHasRead = itemHasRead1.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemHasRead) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Mask 0xa covers a new item or a full invalidation; a lone hasRead change skips
            // re-reading these strings.
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.date
                    itemDate = item.getDate();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.department
                    itemDepartment = item.getDepartment();
                }

                    // read item.image.isEmpty()
                    itemImageEmpty = itemImage != null && itemImage.isEmpty();

                if((dirtyFlags & 0xaL) != 0) {
                    if(itemImageEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read item.department.isEmpty()
                    itemDepartmentEmpty = itemDepartment != null && itemDepartment.isEmpty();

                if((dirtyFlags & 0xaL) != 0) {
                    if(itemDepartmentEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read item.image.isEmpty() ? View.GONE : View.VISIBLE
                    itemImageEmptyViewGONEViewVISIBLE = ((itemImageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read item.department.isEmpty() ? View.GONE : View.VISIBLE
                    itemDepartmentEmptyViewGONEViewVISIBLE = ((itemDepartmentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        int getColorFromResourceTitleTvItemHasReadTextHintWhiteColorVodNormal = 0;
        // Example: hasRead true gives text_hint_white; hasRead false, or a null item or
        // observable, gives color_vod_normal.
        if ((dirtyFlags & 0xbL) != 0) {
            // read item.hasRead ? @color/text_hint_white : @color/color_vod_normal
            getColorFromResourceTitleTvItemHasReadTextHintWhiteColorVodNormal = ((itemHasRead) ? (getColorFromResource(titleTv, R.color.text_hint_white)) : (getColorFromResource(titleTv, R.color.color_vod_normal)));
        }

        // Only an empty string hides a view. A null image or department counts as not empty and
        // stays visible: department "" hides authorTv, while null leaves it shown with null text.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTv, itemDepartment);
            this.authorTv.setVisibility(itemDepartmentEmptyViewGONEViewVISIBLE);
            this.contentIv.setVisibility(itemImageEmptyViewGONEViewVISIBLE);
            // Passes bg_loading_place for both drawable arguments and null as the last argument to
            // the image helper.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.contentIv, itemImage, getDrawableFromResource(contentIv, R.drawable.bg_loading_place), getDrawableFromResource(contentIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        // The listener reads presenter and item only at click time, so later setItem calls need
        // not reattach it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.newRl.setOnClickListener(mCallback110);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.titleTv.setTextColor(getColorFromResourceTitleTvItemHasReadTextHintWhiteColorVodNormal);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper item = mItem;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item.hasRead
        0x2L: item
        0x4L: presenter
        0x8L: set by invalidateAll
        0x10L / 0x20L: item.department not empty / empty
        0x40L / 0x80L: item.hasRead false / true
        0x100L / 0x200L: item.image not empty / empty
    */

}
