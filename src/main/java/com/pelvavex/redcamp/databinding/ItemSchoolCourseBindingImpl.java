/*
 * Binds one school course entry to a card built from a rounded image and four text views, and
 * passes clicks on the card to a presenter together with the current item. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and rewrites only the views they cover. Bit 0x1 marks the item, 0x2 the presenter and
 * 0x4 a full refresh, and only a full refresh attaches the click listener. The presenter bit
 * changes no view, because the click handler reads mPresenter at the moment of the click.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemSchoolCourseBindingImpl extends ItemSchoolCourseBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views looked up by id, mapBindings fills every slot from
        // the views' binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * Made once in the constructor and reused on every rebind. The id 1 it carries arrives as
     * callbackArg_0 in _internalCallbackOnClick, which ignores it because this layout has a single
     * callback.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback62;

    public ItemSchoolCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5. Slots 0, 1, 3 and 4 go to the base-class view fields, and
        // slots 2 and 5 go to the local TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSchoolCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, so onFieldChange never has a
        // registration to react to.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag from each mapped view, which leaves the tag free for other use.
        this.classCl.setTag(null);
        this.image.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.peopleTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x4. Because 0x4 also falls
        // inside the 0x5 mask, the first executeBindings both attaches the listener and reads the
        // item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings while it takes and
        // zeroes the bits.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bare presenter bit 0x2, even though
            // that bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item and id 2 is the presenter. Any other id returns false, so the
        // caller learns the variable was not accepted here.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper Item) {
        // Bit 0x1 falls inside the 0x5 mask, so a new item redoes the image and the texts. The
        // click listener sits under 0x4 and is left as it is.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        // Bit 0x2 is in neither mask in executeBindings, so a new presenter redraws nothing and
        // only takes effect on the next click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no case labels because no observable fields are registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter running during this pass
        // leaves its bit for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProgress = null;
        java.lang.String itemName = null;
        com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper item = mItem;
        java.lang.String itemStudyNum = null;
        java.lang.String itemUrl = null;
        java.lang.String itemTitle = null;

        // Mask 0x5 means the item changed or a full refresh is due. Example: after setItem alone
        // the bits are 0x1, and 0x1 & 0x5 = 1, so the item is read. With a null item every string
        // stays null, and those nulls are handed to the views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.progress
                    itemProgress = item.getProgress();
                    // read item.label
                    itemName = item.getLabel();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.peopleNums
                    itemStudyNum = item.getPeopleNums();
                    // read item.img
                    itemUrl = item.getImg();
                }
        }
        // Only a full refresh reattaches the listener, and it reuses the same mCallback62
        // instance.
        if ((dirtyFlags & 0x4L) != 0) {

            this.classCl.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same loading drawable resource is passed for both drawable arguments, and
            // itemUrl is null when there is no item.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.image, itemUrl, getDrawableFromResource(image, R.drawable.bg_loading_place), getDrawableFromResource(image, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemStudyNum);
            // As wired here, progress text lands in peopleTv, the people count in mboundView5 and
            // the label in mboundView2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peopleTv, itemProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper item = mItem;



        // Both fields were copied into locals first, so the null test and the call see the same
        // presenter. A null presenter drops the click, while a null item is still passed on.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onItemClick(callbackArg_1, item);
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
