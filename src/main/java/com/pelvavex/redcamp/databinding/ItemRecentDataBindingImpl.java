/*
 * Binds a recent-item row. The item supplies the title, the file drawable and the file type, which
 * set the title text, the title's left drawable and whether the state label shows. The presenter
 * receives clicks on the row and on the state label. Setters record change bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later snapshots and clears those
 * bits and pushes only the affected values to the views. The presenter is read only at click time,
 * so changing it alone updates no view.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRecentDataBindingImpl extends ItemRecentDataBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Built once in the constructor and attached on the first full bind; the ids 1 and 2 given to
     * these listeners come back as sourceId in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;

    public ItemRecentDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root QMUIRelativeLayout, 1 the state TextView and 2 the
        // title TextView, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRecentDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views; setRootTag then
        // ties this binding to the root view so it can be looked up from that view.
        this.contentRL.setTag(null);
        this.stateTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings also attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone; executeBindings treats 0x4 as a full
                // refresh, since its 0x5 test covers 0x4 as well as the item bit 0x1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1 and 2 map to item and presenter; any other id returns false and changes nothing, while
     * a value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is caught by the 0x5 mask in executeBindings, which refreshes the title, the
            // drawable and the state visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings; the new presenter takes effect on the next
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so nothing is handled and the
        // result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from contentRL and 2 from stateTv; both forward the clicked view and
        // the current item, which may be null, and a null presenter makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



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
                // item
                com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter that runs during the bind
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper item = mItem;
        // drawableLeft
        android.graphics.drawable.Drawable drawableLeft = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.fileType == 0
        boolean itemFileType0 = false;
        // item.fileType == 0 ? View.GONE : View.VISIBLE
        int itemFileType0ViewGONEViewVISIBLE = 0;
        // item.fileType
        int itemFileType = 0;
        // item.title
        java.lang.String itemTitle = null;



        // 0x5 means item changed (0x1) or full rebind (0x4). With a null item, fileType stays 0
        // and title and drawable stay null, so the label is hidden and the title is cleared.
        if ((dirtyFlags & 0x5L) != 0) {

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemFileType = item.getFileType();
                drawableLeft = item.getFileDrawable();
                itemTitle = item.getTitle();
            }


            itemFileType0 = (itemFileType) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemFileType0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: fileType 0 gives View.GONE for stateTv; fileType 2 gives View.VISIBLE.
            itemFileType0ViewGONEViewVISIBLE = ((itemFileType0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Listeners are attached only on a full rebind; they read item and presenter when clicked,
        // so later setter calls need not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentRL.setOnClickListener(mCallback21);
            this.stateTv.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.stateTv.setVisibility(itemFileType0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.titleTv, drawableLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
