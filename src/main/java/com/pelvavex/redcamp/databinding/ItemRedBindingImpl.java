/*
 * Binds a red course row. The item supplies the image URL, title, times text, live text and
 * liveState. A liveState of 2 picks the red living icon, background and animated drawable and
 * passes true to startAnimal; any other value picks the playback set. One click listener on redCl
 * forwards the clicked view and the current item to the presenter. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits and applies
 * only the values they cover.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemRedBindingImpl extends ItemRedBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.ImageView mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    /**
     * The only click callback; its id 1 arrives as sourceId, but the handler has a single path.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback95;

    public ItemRedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8; indexes 1 to 3 go to the base fields redCl, image and
        // titleTv in the order the casts below use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view; setRootTag then links this
        // binding to the root view.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.redCl.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback95 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Full-rebind bit 0x4, so the first pass also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x4, which the 0x5 tests treat as a full refresh.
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

    /**
     * Ids 1 and 2 map to item and presenter; other ids return false, and a wrong value type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that the item changed; the views update only
        // when the requested rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is not tested in executeBindings; the click handler reads the new presenter
        // directly.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper item = mItem;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so changes made during this pass mark new
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper item = mItem;
        // mboundView7DrawableJavaLangObjectNullIcRedTopPlaybackIcRedLiving
        android.graphics.drawable.Drawable mboundView7DrawableJavaLangObjectNullIcRedTopPlaybackIcRedLiving = null;
        // mboundView6DrawableJavaLangObjectNullBgBlackCorner850BgRedCorner8
        android.graphics.drawable.Drawable mboundView6DrawableJavaLangObjectNullBgBlackCorner850BgRedCorner8 = null;
        // liveState == 2
        boolean liveState2 = false;
        // liveState
        int liveState = 0;
        // mboundView5JavaLangObjectNullIcRedLivingMboundView5DrawableIcRedPlayback
        android.graphics.drawable.Drawable mboundView5JavaLangObjectNullIcRedLivingMboundView5DrawableIcRedPlayback = null;
        // item.title
        java.lang.String itemTitle = null;
        // item.liveText
        java.lang.String itemLiveText = null;
        // item.times
        java.lang.String itemTimes = null;
        // item.img
        java.lang.String itemImg = null;



        // item != null
        boolean itemJavaLangObjectNull = false;



        // Runs for item changes (0x1) or a full rebind (0x4). A null item leaves liveState at 0
        // and all texts and the URL null, so the playback drawables are chosen and the texts are
        // cleared.
        if ((dirtyFlags & 0x5L) != 0) {

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                liveState = item.getLiveState();
                itemTitle = item.getTitle();
                itemLiveText = item.getLiveText();
                itemTimes = item.getTimes();
                itemImg = item.getImg();
            }


            // Example: liveState 2 gives bg_red_corner_8, anim_red_living and ic_red_living;
            // liveState 0, 1 or 3 gives bg_black_corner_8_50, ic_red_top_playback and
            // ic_red_playback.
            liveState2 = (liveState) == (2);
            if((dirtyFlags & 0x5L) != 0) {
                if(liveState2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read liveState == 2 ? @drawable/bg_red_corner_8 : @drawable/bg_black_corner_8_50
            mboundView6DrawableJavaLangObjectNullBgBlackCorner850BgRedCorner8 = androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView6, liveState2 ? R.drawable.bg_red_corner_8 : R.drawable.bg_black_corner_8_50);

            // read liveState == 2 ? @drawable/anim_red_living : @drawable/ic_red_top_playback
            mboundView7DrawableJavaLangObjectNullIcRedTopPlaybackIcRedLiving = androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView7, liveState2 ? R.drawable.anim_red_living : R.drawable.ic_red_top_playback);

            // read liveState == 2 ? @drawable/ic_red_living : @drawable/ic_red_playback
            mboundView5JavaLangObjectNullIcRedLivingMboundView5DrawableIcRedPlayback = liveState2 ? androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView5, R.drawable.ic_red_living) : androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView5, R.drawable.ic_red_playback);
        }

        // The click listener is set only on a full rebind; it reads item and presenter at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.redCl.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the same bg_loading_place drawable as both drawable arguments and null as the
            // last one; the URL is null when the item is null.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.image, itemImg, androidx.databinding.ViewDataBinding.getDrawableFromResource(this.image, R.drawable.bg_loading_place), androidx.databinding.ViewDataBinding.getDrawableFromResource(this.image, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTimes);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5JavaLangObjectNullIcRedLivingMboundView5DrawableIcRedPlayback);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, mboundView6DrawableJavaLangObjectNullBgBlackCorner850BgRedCorner8);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, mboundView7DrawableJavaLangObjectNullIcRedTopPlaybackIcRedLiving);
            // Runs after mboundView7's background has been set for the same liveState2, so the
            // view already holds that state's drawable when startAnimal is called.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.startAnimal(this.mboundView7, liveState2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemLiveText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
