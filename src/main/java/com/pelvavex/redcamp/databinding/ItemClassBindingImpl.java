/*
 * Fills one course-class item view from a ClassItemWrapper, binding its image, label, title,
 * progress and people count, and sends clicks on the root layout to an ItemClickPresenter. Setters
 * record a dirty bit and request a rebind. executeBindings takes and clears the bits, then rebinds
 * all item views when the item changed or a full rebind is due. The click listener is set only
 * during a full rebind and reads the presenter and item when the click happens.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Acts as the Listener for the click callback built in the constructor with source id 1, which
 * routes root clicks to _internalCallbackOnClick.
 */
public class ItemClassBindingImpl extends ItemClassBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView5;
    // click callback for the item root
    @Nullable
    public final android.view.View.OnClickListener mCallback28;

    public ItemClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views fill slots 0 to 5. All are located by their binding tags, since no
        // id-only views or includes are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings relied on. The binding is then kept on the root through
        // setRootTag.
        this.contentIv.setTag(null);
        this.knowRl.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-rebind bit set, so the first pass attaches the click listener and
        // fills every view.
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
        // Ids 1 and 2 are the only variables here. An unknown id returns false without changing
        // anything.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread every item property.
            // notifyPropertyChanged then uses the same id 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is outside both masks in executeBindings, so a presenter change alone
            // updates no view. The click path picks it up instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields, as the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy is taken under the lock before clearing, so bits set by a setter running in
            // parallel survive for the next pass.
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper item = mItem;
        java.lang.String itemProgress = null;
        java.lang.String itemLabel = null;
        java.lang.String itemTitle = null;
        java.lang.String itemImage = null;
        java.lang.String itemPeopleNums = null;

        // 0x5 covers an item change (0x1) and a full rebind (0x4). With flags 0x5 both the text
        // block and the listener block run.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item all five values stay null, so the texts are cleared and
                // loadImage gets a null source.
                if (item != null) {
                    // read item.progress
                    itemProgress = item.getProgress();
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.peopleNums
                    itemPeopleNums = item.getPeopleNums();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, which invalidateAll provides.
            this.knowRl.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The loading drawable is passed for both drawable slots.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.contentIv, itemImage, getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemPeopleNums);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTv, itemProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The fields were copied to locals first. A missing presenter drops the click, and the
        // item is passed even when null.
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
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
