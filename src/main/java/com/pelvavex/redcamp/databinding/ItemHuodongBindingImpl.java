/*
 * Binds one activity-list row: an item wrapper supplies a picture path, a name and a time for an
 * image view and two text views, and a click presenter receives taps on the row's
 * ConstraintLayout. Setters and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the affected
 * values into the views. Bit 0x4 covers the listener and, through mask 0x5, the item-derived views
 * as well, so the first pass after construction fills everything. The presenter never reaches a
 * view; it is read at click time in _internalCallbackOnClick.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class ItemHuodongBindingImpl extends ItemHuodongBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public ItemHuodongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into five slots, 0 to 4. No included layouts and no id-only
        // views are declared, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemHuodongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange always returning false: no observable
        // object is watched, so item changes show only after setItem or invalidateAll. Slots 1 to
        // 3 go to the superclass views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.itemHuodongCl.setTag(null);
        this.itemHuodongIv.setTag(null);
        this.itemHuodongTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links this binding to its root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Must follow the listener's creation, because the pass it schedules attaches mCallback6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 alone is enough, since it matches both the
                // listener mask 0x4 and the item mask 0x5, while the presenter bit 0x2 drives no
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the presenter bit 0x2 that
            // executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 maps to item and id 2 to presenter; any other id changes nothing and returns false.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.activities.viewmodel.HuoDongDataItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.HuoDongDataItemWrapper Item) {
        // Stores the wrapper before flagging bit 0x1, so the pass requested below reads the new
        // value. Null is allowed and leaves picture, name and time null.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        // Sets bit 0x2, which no mask in executeBindings tests, so a new presenter alone repaints
        // nothing; taps read it from mPresenter when they happen.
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
        // Copies and zeroes the flags inside the lock, so a setter that runs during this pass sets
        // its bit in mDirtyFlags for a later pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringMItemPic = null;
        java.lang.String javaLangStringMItemTime = null;
        java.lang.String javaLangStringMItemName = null;
        // Reads the item once, so every value below comes from the same object.
        com.pelvavex.redcamp.view.activities.viewmodel.HuoDongDataItemWrapper item = mItem;
        int itemHuodongIvAndroidVisibilityGone2 = 0;
        boolean itemHuodongIvJavaLangStringIsEmpty0 = false;

        // Runs when the item changed (0x1) or on a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.getPic()
                    javaLangStringMItemPic = item.getPic();
                    // read item.getTime()
                    javaLangStringMItemTime = item.getTime();
                    // read item.getName()
                    javaLangStringMItemName = item.getName();
                }


                // A null picture leaves the empty flag false, so the image stays visible; only an
                // empty string hides it. Example: pic "" gives GONE, while pic null or "a.jpg"
                // gives VISIBLE.
                if (javaLangStringMItemPic != null) {
                    // read item.getPic().isEmpty()
                    itemHuodongIvJavaLangStringIsEmpty0 = javaLangStringMItemPic.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemHuodongIvJavaLangStringIsEmpty0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.getPic().isEmpty() ? View.GONE : View.VISIBLE
                itemHuodongIvAndroidVisibilityGone2 = ((itemHuodongIvJavaLangStringIsEmpty0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full refresh; the listener reads item and presenter at tap time, so
            // later setter calls need no re-attach.
            this.itemHuodongCl.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.itemHuodongIv.setVisibility(itemHuodongIvAndroidVisibilityGone2);
            // Hands over the path, which may be null, with bg_loading_place for both drawable
            // arguments and null as the last argument.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemHuodongIv, javaLangStringMItemPic, ViewDataBinding.getDrawableFromResource(this.itemHuodongIv, R.drawable.bg_loading_place), ViewDataBinding.getDrawableFromResource(this.itemHuodongIv, R.drawable.bg_loading_place), null);
            // The text adapter leaves a view untouched when the new text matches what it already
            // shows; a null name or time is passed through as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHuodongTitle, javaLangStringMItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringMItemTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.activities.viewmodel.HuoDongDataItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // With a null presenter the tap is dropped. item may be null and is passed as is,
            // together with the tapped view; sourceId is not consulted.
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): item.pic.empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): item.pic.empty ? View.GONE : View.VISIBLE
      flag mapping end*/
}
