/*
 * Drives one image cell: the ImageItem's path feeds a picture view, and whether that path is empty
 * decides if the close button shows. invalidateAll and the two setters set bits in mDirtyFlags and
 * request a rebind. executeBindings claims those bits under the lock, then attaches listeners and
 * refreshes the views that depend on the item. Taps on either view come back through
 * _internalCallbackOnClick, which reads the current presenter and item at that moment.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class ItemImage64BindingImpl extends ItemImage64Binding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback72;
    @Nullable
    public final android.view.View.OnClickListener mCallback71;

    public ItemImage64BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root RelativeLayout, 1 the picture, 2 the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemImage64BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes ivClose and slot 1 ivImg, following the base constructor's parameter
        // order. 0 local fields means no observable object is watched, matching onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivClose.setTag(null);
        this.ivImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Comes last so that both listeners exist before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers the listener block and, through mask 0x5, the image block, so
                // one refresh fills every view.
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
        // Id 1 sets the item and id 2 the presenter; other ids return false without side effects.
        boolean variableSet = true;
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
        // Null is accepted: the path then reads as null, the close button hides and loadImage
        // receives a null path.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        // Only bit 0x2 is set, and executeBindings tests no mask containing it, so the views stay
        // as they are.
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
        synchronized(this) {
            // Taken and cleared under the lock, so a setter that runs mid-pass flags a later pass
            // instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lzy.imagepicker.bean.ImageItem item = mItem;
        java.lang.String itemPath = null;
        int ivCloseAndroidVisibilityGone0 = 0;
        boolean itemPathEmpty0 = false;

        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.path
                    itemPath = item.path;
                }


                // read TextUtils.isEmpty(item.path)
                itemPathEmpty0 = android.text.TextUtils.isEmpty(itemPath);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemPathEmpty0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(item.path) ? View.GONE : View.VISIBLE
                ivCloseAndroidVisibilityGone0 = ((itemPathEmpty0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full refresh; the listeners read item and presenter at tap time.
            this.ivClose.setOnClickListener(mCallback72);
            this.ivImg.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivClose.setVisibility(ivCloseAndroidVisibilityGone0);
            // Hands over the path, which may be null, with ic_add for both drawable arguments and
            // null as the last argument.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.ivImg, itemPath, ViewDataBinding.getDrawableFromResource(this.ivImg, R.drawable.ic_add), ViewDataBinding.getDrawableFromResource(this.ivImg, R.drawable.ic_add), null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.lzy.imagepicker.bean.ImageItem item = mItem;



        // Both ids run the same call, so the presenter can tell the close button from the picture
        // only by the view argument; an id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // With a null presenter the tap is dropped; a null item is still passed through
                // when a presenter exists.
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // presenter != null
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
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(item.path) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(item.path) ? View.GONE : View.VISIBLE
      flag mapping end*/
}
