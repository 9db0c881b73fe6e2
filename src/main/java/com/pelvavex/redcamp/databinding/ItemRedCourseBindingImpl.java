/*
 * Binds an ItemLiveWrapper to a row that shows a cover image, a title, a time, a people count and
 * a watch button, and sends row clicks to an ItemClickPresenter. setItem, setPresenter and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the views whose inputs changed. The
 * item's liveState decides the button's background and text color. The click listener is attached
 * on a full invalidation and reads the current presenter and item only when a click happens, so a
 * new presenter needs no view update.
 */
package com.pelvavex.redcamp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.live.viewmodel.ItemLiveWrapper;

public class ItemRedCourseBindingImpl extends ItemRedCourseBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views looked up by id, so every slot of the bindings
     * array is filled from a tagged view.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 5 holds this view, which shows item.peopleNums.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback96;

    public ItemRedCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 6-slot array with indices 0 to 5, one slot per bound
        // view, which the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRedCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the round-corner image, and slots 4, 3 and 2 are the three text views the base
        // class stores; the local field count is 0 because no bound value is observed for changes.
        super(bindingComponent, root, 0
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each view is now held in a field, so the tags used to find them are cleared.
        this.contentIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.timeTv.setTag(null);
        this.titleTv.setTag(null);
        this.watchBtn.setTag(null);
        // Marks root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback96 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Starts with the full-refresh bit so that the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits in mDirtyFlags: 0x1 means the item changed, 0x2 means the presenter
                // changed, 0x4 means a full refresh. This line replaces the flags rather than
                // ORing them, and it also overwrites the all-ones start value during construction.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any set call or invalidateAll has not yet been consumed by
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id: 1 is the item and 2 is the presenter. Any other id leaves
        // the state untouched and returns false, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((ItemLiveWrapper) variable);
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
    public void setItem(@Nullable ItemLiveWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read every item field and restyle the
            // button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a new presenter changes no
            // view; clicks read mPresenter directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Watch button cases: liveState 2 gives a red background with theme-colored text,
        // liveState 1 gives a gray background with gray text, and any other value or a null item
        // gives a gray background with theme-colored text.
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means that a set call racing with this
        // pass marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTime = null;
        java.lang.String itemTitle = null;
        java.lang.String itemPeopleNums = null;
        java.lang.String itemLiveText = null;
        com.pelvavex.redcamp.view.live.viewmodel.ItemLiveWrapper Item = mItem;
        Drawable watchBtnBackground = null;
        java.lang.String itemImgUrl = null;
        boolean stateReplay = false;
        int watchBtnTextColor = 0;
        boolean stateTeacher = false;

        // The mask 0x5 runs this block when either the item changed or a full refresh is pending.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every string stays null and both state flags stay false.
                if (Item != null) {
                    // read item.liveState
                    int itemLiveState = Item.getLiveState();


                    // read item.time
                    itemTime = Item.getTime();
                    // read item.title
                    itemTitle = Item.getTitle();
                    // read item.imgUrl
                    itemImgUrl = Item.getImgUrl();
                    // read item.liveText
                    itemLiveText = Item.getLiveText();
                    // read item.peopleNums
                    itemPeopleNums = Item.getPeopleNums();


                    // read item.liveState == 2
                    stateReplay = (itemLiveState) == (2);
                    // read item.liveState == 1
                    stateTeacher = (itemLiveState) == (1);
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(stateReplay) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(stateTeacher) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // liveState 2 gets the red button, any other state the gray one
                watchBtnBackground = getDrawableFromResource(watchBtn, ((stateReplay) ? (R.drawable.btn_shape_12_red) : (R.drawable.btn_shape_12_gray)));
                // liveState 1 gets the gray text, any other state the theme color
                watchBtnTextColor = getColorFromResource(watchBtn, ((stateTeacher) ? (R.color.text_gray) : (R.color.color_theme)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes bg_loading_place for both drawable arguments and null for the last one;
            // itemImgUrl may be null here.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.contentIv, itemImgUrl, getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemPeopleNums);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.watchBtn, watchBtnBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.watchBtn, itemLiveText);
            this.watchBtn.setTextColor(watchBtnTextColor);
        }
        // Only a full refresh sets the listener, so changes to the item or presenter leave the
        // attached listener as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback96);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.pelvavex.redcamp.view.live.viewmodel.ItemLiveWrapper Item = mItem;



        // The presenter and item are read at click time. With no presenter the click is dropped,
        // and a null item is passed on unchanged.
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {



            Presenter.onItemClick(callbackArg_0, Item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
