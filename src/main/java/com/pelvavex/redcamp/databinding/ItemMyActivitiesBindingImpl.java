/*
 * Binds the item_my_activities row: it copies an item's title and date into two text views and
 * routes clicks on three views to a presenter. Setters record which variable changed as bits in
 * mDirtyFlags (0x1 item, 0x2 presenter, 0x4 full refresh) and ask for a rebind. executeBindings
 * later takes and clears those bits under the instance lock and updates only the views whose bits
 * are set. Each click goes through one shared callback that reads the current item and presenter
 * at the moment of the click.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMyActivitiesBindingImpl extends ItemMyActivitiesBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // all bits set until the first binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * The three listeners are built once and reused; mCallback23, mCallback24 and mCallback25
     * carry source ids 1, 2 and 3, and that id is how the shared _internalCallbackOnClick tells
     * them apart.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback25;
    @Nullable
    public final android.view.View.OnClickListener mCallback23;
    @Nullable
    public final android.view.View.OnClickListener mCallback24;

    public ItemMyActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 5 slots, one per tagged view; the null
        // static tables mean no included layouts and no id-only views are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMyActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that the binding layout put on each view so mapBindings could find it.
        this.contentRL.setTag(null);
        this.firstTv.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.secondTv.setTag(null);
        this.titleTv.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that root returns
        // this same object.
        setRootTag(root);
        // listeners
        mCallback25 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        // This replaces the all-ones start value with just 0x4, so the first pass attaches the
        // listeners and also sets the texts, because the text check uses mask 0x5, which contains
        // 0x4.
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
        boolean variableSet = true;
        // Id 1 goes to setItem and id 2 to setPresenter, the same ids those setters report through
        // notifyPropertyChanged; any other id returns false, which tells the caller this layout
        // has no such variable.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing in the bit keeps any other pending changes, and the rebind is requested only
            // after the lock is released.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is tested by no branch of executeBindings, because clicks read mPresenter
            // when they happen, so no view needs updating.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and none can report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter that runs
            // during this pass sets fresh bits and triggers another pass, instead of its change
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleItemGetDate = null;
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;
        java.lang.String titleItemGetTitle = null;

        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the date
        // and title are read; after setPresenter alone the flags are 0x2 and nothing is read. With
        // a null item both strings stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.date
                    titleItemGetDate = item.getDate();
                    // read item.title
                    titleItemGetTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // These depend only on bit 0x4, so the listeners are attached on the first pass or
            // after invalidateAll, not on every item change.
            this.contentRL.setOnClickListener(mCallback23);
            this.firstTv.setOnClickListener(mCallback24);
            this.secondTv.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView4 has no public field and shows the date; titleTv shows the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, titleItemGetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, titleItemGetTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;


        // All three source ids do the same thing: they pass the clicked view and the item read at
        // click time to the presenter. Nothing happens while no presenter is set, and the item
        // passed may still be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
}
