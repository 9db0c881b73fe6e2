/*
 * Binds one ImageItem and one ItemClickPresenter onto the edit-work image layout. Setters record
 * which input changed in a bit mask, and executeBindings later reads and clears that mask and
 * pushes only the affected values into the views. The item's path feeds the main image and decides
 * whether the close icon is shown. Both image views get click listeners that route back through
 * _internalCallbackOnClick to the presenter. Bit 0x1 marks the item, 0x2 the presenter and 0x4 a
 * full refresh, and mDirtyFlags is only touched under the instance lock.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;

public class ItemEditWorkImageBindingImpl extends ItemEditWorkImageBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback106;
    @Nullable
    public final android.view.View.OnClickListener mCallback105;

    public ItemEditWorkImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 is the root RelativeLayout, and indices 1 and 2 are
        // the main and close images, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemEditWorkImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.itemEditWorkIv.setTag(null);
        this.itemEditWorkIvClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new OnClickListener(this, 2);
        mCallback105 = new OnClickListener(this, 1);
        // Schedules the first bind. mDirtyFlags starts with all bits set from its initializer and
        // is replaced here by 0x4 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, because executeBindings treats it both as a data
                // change (0x4 lies inside the 0x5 mask) and as a listener change.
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
        // Id 1 selects the item and id 2 the presenter, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, so the caller knows nothing was set.
        if (1 == variableId) {
            setItem((com.lzy.imagepicker.bean.ImageItem) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lzy.imagepicker.bean.ImageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks only the item bit, so setting a new item does not reattach the click
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit is set, but no mask checked in executeBindings contains 0x2. The
            // presenter is read at click time rather than copied into a view.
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
            // Snapshot and clear under the lock, so a setter called during this pass marks a fresh
            // bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lzy.imagepicker.bean.ImageItem item = mItem;
        java.lang.String itemPath = null;
        int itemEditWorkIvCloseVISIBLEGONE = 0;
        boolean itemPathIsEmpty = false;

        // Runs when the item changed or a full refresh was asked for. For example, right after the
        // constructor the mask is 0x4, and 0x4 & 0x5 = 4, so the path is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves itemPath null, and TextUtils.isEmpty treats null like an
                // empty string, so the close icon ends up GONE.
                if (item != null) {
                    // read item.path
                    itemPath = item.path;
                }


                // read TextUtils.isEmpty(item.path)
                itemPathIsEmpty = android.text.TextUtils.isEmpty(itemPath);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemPathIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(item.path) ? View.GONE : View.VISIBLE
                itemEditWorkIvCloseVISIBLEGONE = ((itemPathIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }


        if ((dirtyFlags & 0x5L) != 0) {

            // ic_add is passed for both drawable arguments and null as the last one. itemPath may
            // be null here when no item is set.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemEditWorkIv, itemPath, getDrawableFromResource(itemEditWorkIv, R.drawable.ic_add), getDrawableFromResource(itemEditWorkIv, R.drawable.ic_add), null);
            this.itemEditWorkIvClose.setVisibility(itemEditWorkIvCloseVISIBLEGONE);
        }
        // Listeners are attached only on a full refresh. They need no update on later changes
        // because they read mPresenter and mItem when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemEditWorkIv.setOnClickListener(mCallback105);
            this.itemEditWorkIvClose.setOnClickListener(mCallback106);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both branches call the same presenter method with the item; only the View argument tells
        // the presenter whether the main image or the close icon was clicked.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.lzy.imagepicker.bean.ImageItem item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // The fields were copied to locals first, so the null check and the call see the
                // same presenter even if setPresenter runs in between. With no presenter set, the
                // click is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.lzy.imagepicker.bean.ImageItem item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
