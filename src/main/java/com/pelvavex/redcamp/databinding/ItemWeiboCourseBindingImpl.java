/*
 * Binds one TextView row to a course item wrapper: the item's title becomes the text, a selected
 * drawable sits on the right while the item's ObservableBoolean selection flag is true, and clicks
 * go to a presenter. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a
 * rebind, and a change in the observed flag sets bit 0x1 through onFieldChange. executeBindings
 * takes and clears the bits under the lock, then updates only the views those bits cover. The
 * click listener calls _internalCallbackOnClick, which reads the presenter and item current at
 * click time.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemWeiboCourseBindingImpl extends ItemWeiboCourseBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills its one slot with
     * the root alone.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback107;

    public ItemWeiboCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into a one-element array, and slot 0 is the root TextView
        // cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemWeiboCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // This is called last, so the first executeBindings sees bit 0x8 and applies every
        // binding, the click listener included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but every mask in executeBindings (0x8, 0xc, 0xd) contains
                // it, so a full invalidate refreshes the listener, the title and the drawable.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 2 and 1 select presenter and item; any other id is left unset and reported
        // by returning false.
        if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so a new presenter changes no view and
            // only matters when a click reads mPresenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(@Nullable com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is in masks 0xc and 0xd, so a new item refreshes both the title and the
            // right drawable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsSelected(androidx.databinding.ObservableBoolean ItemIsSelected, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableBoolean reports, marks bit 0x1;
        // other ids return false and ask for no rebind.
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
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseItemWrapper item = mItem;
        java.lang.String itemTitle = null;
        boolean boolean0 = false;
        android.graphics.drawable.Drawable mboundView0RightDrawableViewDataBindingThing = null;
        androidx.databinding.ObservableBoolean itemIsSelected = null;

        // 0xd is item (0x4), full invalidate (0x8) or selection change (0x1). For example, after
        // only the flag flips, dirtyFlags is 0x1, so this block runs but the 0xc title read is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
            }
            if (item != null) {
                // read item.isSelected
                itemIsSelected = item.isSelected();
            }
            // This binds local field 0 to the current item's flag so its later changes reach
            // onFieldChange; with a null item the argument is null and nothing is observed.
            updateRegistration(0, itemIsSelected);


            if (itemIsSelected != null) {
                // read item.isSelected.get()
                boolean0 = itemIsSelected.get();
            }
        if((dirtyFlags & 0xdL) != 0) {
            if(boolean0) {
                    // 0x20 and 0x10 record the chosen branch only in the local copy, and
                    // mDirtyFlags never holds them.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


            // read item.isSelected.get() ? @drawable/ic_weibo_course_selected : null
            mboundView0RightDrawableViewDataBindingThing = ((java.lang.Boolean)(boolean0)) ? (getDrawableFromResource(mboundView0, R.drawable.ic_weibo_course_selected)) : (null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback107);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With the flag false or no item, the drawable is null, which removes any earlier
            // right drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView0, mboundView0RightDrawableViewDataBindingThing);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Without a presenter the click is dropped; the item is passed even when it is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
