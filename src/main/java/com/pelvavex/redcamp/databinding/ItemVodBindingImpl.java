/*
 * Binds one vod row to a VodItemWrapper. Position, title, time and a played-percentage text come
 * from the item. An icon view shows an animated drawable when the item is selected, and otherwise
 * a video or audio icon. Setters and observable callbacks OR bits into mDirtyFlags, and
 * executeBindings takes those bits, reads only the inputs behind them and updates the matching
 * views. The selected state also drives the title colour and an animation helper, and a row tap is
 * forwarded to the presenter.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemVodBindingImpl extends ItemVodBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback94;

    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemVodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 6 tagged views, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemVodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots: 0 progress, 1 isSelected, 2 isVideo. bindings[1], [4], [3]
        // and [2] become postTv, progressTv, timeTv and titleTv.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.postTv.setTag(null);
        this.progressTv.setTag(null);
        this.timeTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and is part of every mask except the ones that test
                // only the derived branch bits.
                mDirtyFlags = 0x20L;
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
            setItem((com.pelvavex.redcamp.view.video.viewmodel.VodItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.video.viewmodel.VodItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 marks the item as replaced, so every item-derived value is re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 is tested by no mask; the presenter is read only at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemProgress(androidx.databinding.ObservableInt ItemProgress, int fieldId) {
        // Only field id 0 marks the view dirty. Bit 0x1 refreshes only progressTv.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSelected(androidx.databinding.ObservableBoolean ItemIsSelected, int fieldId) {
        // Bit 0x2 refreshes the icon, the title colour and the animation.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsVideo(androidx.databinding.ObservableBoolean ItemIsVideo, int fieldId) {
        // Bit 0x4 is inside mask 0x2e but not 0x2a, so only the icon is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so updates arriving mid-pass schedule a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProgressJavaLangObjectNullStringJavaLangStringPercentItemProgressGetPercent = null;
        java.lang.String itemTime = null;
        java.lang.String itemTitle = null;
        android.graphics.drawable.Drawable itemIsSelectedBooleanTrueViewDataBindingGetDrawableFromResourceMboundView5RDrawableAnim_vod_playViewDataBindingItemIsVideoJavaLangObjectNullMboundView5AndroidDrawableIc_vod_normalMboundView5AndroidDrawableIcon_audio = null;
        androidx.databinding.ObservableInt itemProgress = null;
        int itemProgressGet = 0;
        boolean itemIsSelectedBooleanTrue = false;
        androidx.databinding.ObservableBoolean itemIsVideo = null;
        androidx.databinding.ObservableBoolean itemIsSelected = null;
        int itemIsSelectedBooleanTrueViewDataBindingGetColorFromResourceTitleTvRColorColor_themeViewDataBindingGetColorFromResourceTitleTvRColorColor_vod_normal = 0;
        boolean itemIsVideoJavaLangObjectNull = false;
        android.graphics.drawable.Drawable itemIsVideoJavaLangObjectNullMboundView5AndroidDrawableIc_vod_normalMboundView5AndroidDrawableIcon_audio = null;

        com.pelvavex.redcamp.view.video.viewmodel.VodItemWrapper item = mItem;
        java.lang.String itemPosition = null;

        // 0x2f covers progress, isSelected, isVideo, item and full-rebind. A presenter-only change
        // reads nothing.
        if ((dirtyFlags & 0x2fL) != 0) {


            // For progress 40 the text is the fixed prefix followed by "40%". A null item or null
            // progress field gives "0%", never null.
            if ((dirtyFlags & 0x29L) != 0) {

                        if (item != null) {
                            // read item.progress
                            itemProgress = item.getProgress();
                        }
                        updateRegistration(0, itemProgress);


                        if (itemProgress != null) {
                            // read item.progress.get()
                            itemProgressGet = itemProgress.get();
                        }


                        // read ("已播放") + (itemProgressGet)
                        itemProgressJavaLangObjectNullStringJavaLangStringPercentItemProgressGetPercent = ("已播放") + (itemProgressGet);


                        // read ("已播放") + (itemProgressGet) + ("%")
                        itemProgressJavaLangObjectNullStringJavaLangStringPercentItemProgressGetPercent = itemProgressJavaLangObjectNullStringJavaLangStringPercentItemProgressGetPercent + ("%");
            }
            // 0x2e includes the isVideo bit 0x4. The icon depends on isVideo only when the item is
            // unselected, so an isVideo change must re-read isSelected first.
            if ((dirtyFlags & 0x2eL) != 0) {

                        if (item != null) {
                            // read item.isSelected
                            itemIsSelected = item.isSelected();
                        }
                        updateRegistration(1, itemIsSelected);


                        if (itemIsSelected != null) {
                            // read item.isSelected.get()
                            itemIsSelectedBooleanTrue = itemIsSelected.get();
                        }
                    // Records the branch taken: 0x40 for unselected and 0x80 for selected. Setting
                    // 0x40 is what lets the isVideo block below run.
                    if((dirtyFlags & 0x2eL) != 0) {
                        if(itemIsSelectedBooleanTrue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // 0x2a leaves out the isVideo bit, so a change that touches only isVideo
                    // leaves the title colour and the animation alone.
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(itemIsSelectedBooleanTrue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read (itemIsSelected.get()) ? (@color/color_theme) : (@color/color_vod_normal)
                    itemIsSelectedBooleanTrueViewDataBindingGetColorFromResourceTitleTvRColorColor_themeViewDataBindingGetColorFromResourceTitleTvRColorColor_vod_normal = ((itemIsSelectedBooleanTrue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(titleTv, R.color.color_theme)) : (androidx.databinding.ViewDataBinding.getColorFromResource(titleTv, R.color.color_vod_normal)));
            }

            // time, title and position are plain getters and refresh only when the item is
            // replaced or on a full rebind.
            if ((dirtyFlags & 0x28L) != 0) {

                if (item != null) {
                    // read item.time
                    itemTime = item.getTime();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.position
                    itemPosition = item.getPosition();
                }
            }
        }
        // item.isVideo is only read while the item is not selected
        if ((dirtyFlags & 0x40L) != 0) {

                        if (item != null) {
                            // read item.isVideo
                            itemIsVideo = item.isVideo();
                        }
                        // Slot 2 is re-registered only on the unselected path. While the item is
                        // selected, its isVideo registration stays as it was.
                        updateRegistration(2, itemIsVideo);


                        if (itemIsVideo != null) {
                            // read item.isVideo.get()
                            itemIsVideoJavaLangObjectNull = itemIsVideo.get();
                        }
                    if((dirtyFlags & 0x40L) != 0) {
                        if(itemIsVideoJavaLangObjectNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read (item.isVideo.get()) ? (@drawable/ic_vod_normal) : (@drawable/icon_audio)
                    itemIsVideoJavaLangObjectNullMboundView5AndroidDrawableIc_vod_normalMboundView5AndroidDrawableIcon_audio = ((itemIsVideoJavaLangObjectNull) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView5, R.drawable.ic_vod_normal)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView5, R.drawable.icon_audio)));
        }
        // batch finished
        if ((dirtyFlags & 0x2eL) != 0) {

            // A selected row shows anim_vod_play. Otherwise the row shows ic_vod_normal when
            // isVideo is true, and icon_audio when isVideo is false or the item or field is null.
            if (itemIsSelectedBooleanTrue) {
                    itemIsSelectedBooleanTrueViewDataBindingGetDrawableFromResourceMboundView5RDrawableAnim_vod_playViewDataBindingItemIsVideoJavaLangObjectNullMboundView5AndroidDrawableIc_vod_normalMboundView5AndroidDrawableIcon_audio =androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView5, R.drawable.anim_vod_play);
            }
            else {
                    itemIsSelectedBooleanTrueViewDataBindingGetDrawableFromResourceMboundView5RDrawableAnim_vod_playViewDataBindingItemIsVideoJavaLangObjectNullMboundView5AndroidDrawableIc_vod_normalMboundView5AndroidDrawableIcon_audio = itemIsVideoJavaLangObjectNullMboundView5AndroidDrawableIc_vod_normalMboundView5AndroidDrawableIcon_audio;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The click listener is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback94);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // The chosen drawable is set as the view's background rather than its image.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, itemIsSelectedBooleanTrueViewDataBindingGetDrawableFromResourceMboundView5RDrawableAnim_vod_playViewDataBindingItemIsVideoJavaLangObjectNullMboundView5AndroidDrawableIc_vod_normalMboundView5AndroidDrawableIcon_audio);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // startAnimal gets the selected flag on the same 0x2a bits as the title colour:
            // color_theme when selected, color_vod_normal otherwise.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.startAnimal(this.mboundView5, itemIsSelectedBooleanTrue);
            this.titleTv.setTextColor(itemIsSelectedBooleanTrueViewDataBindingGetColorFromResourceTitleTvRColorColor_themeViewDataBindingGetColorFromResourceTitleTvRColorColor_vod_normal);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTv, itemPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Progress text updates on progress, item or full-rebind bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTv, itemProgressJavaLangObjectNullStringJavaLangStringPercentItemProgressGetPercent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.video.viewmodel.VodItemWrapper item = mItem;



        // With no presenter the tap is ignored; a null item is still passed on.
        if (presenter != null) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
}
