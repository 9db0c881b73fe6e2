/*
 * Binds one friend-check list row: avatar, name, and a status string shown in either a clickable
 * or a non-clickable label, driven by an item wrapper and a click presenter. Setters and
 * observable-field callbacks only raise bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits and writes only the views whose inputs
 * changed. The item's status and status-string observables are watched through registration slots
 * 0 and 1, and a click on the clickable label hands the view and current item to the presenter.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemFriendCheckBindingImpl extends ItemFriendCheckBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings collects just the five tagged views and no included layouts.
     */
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
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback99;

    public ItemFriendCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array indexed by each view's binding tag, and the other
        // constructor reads slots 0 to 4 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemFriendCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching slots 0 and 1 used by
        // updateRegistration and onFieldChange; array slots 3, 1 and 4 become the clickable label,
        // avatar and non-clickable label.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.itemFriendCheckCanClick.setTag(null);
        this.itemFriendCheckHeaderIv.setTag(null);
        this.itemFriendCheckNotClick.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x10 is in every mask tested by
                // executeBindings, so it alone selects every branch.
                mDirtyFlags = 0x10L;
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
        // Id 1 selects the item and id 2 the presenter, the same ids sent to
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendCheckItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendCheckItemWrapper Item) {
        // The field is written before the bit is raised, so a pass that sees 0x4 also sees the new
        // item; a null item binds as null text and status 0.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        // Bit 0x8 appears in none of executeBindings' masks, so a new presenter changes no view;
        // the click handler reads mPresenter at click time instead.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemCheckStatusResultStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCheckStatusResultStr(androidx.databinding.ObservableField<java.lang.String> ItemCheckStatusResultStr, int fieldId) {
        // Only fieldId 0 raises the bit and returns true; any other id is left unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus(androidx.databinding.ObservableInt ItemStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change arriving while views are
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemStatusIsOne = false;
        int itemStatusGet = 0;
        java.lang.String itemCheckStatusResultStrGet = null;
        java.lang.String itemAvatar = null;
        int canClickVisibility = 0;
        boolean itemStatusNotOne = false;
        androidx.databinding.ObservableField<java.lang.String> itemCheckStatusResultStr = null;
        androidx.databinding.ObservableInt itemStatus = null;
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendCheckItemWrapper item = mItem;
        int notClickVisibility = 0;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x17L) != 0) {


            if (((dirtyFlags & 0x14L) != 0)) {
                    if (item != null) {
                        // read item.avatar
                        itemAvatar = item.getAvatar();
                        // read item.name
                        itemName = item.getName();
                    }
            }
            // Re-registering whenever the item changes moves the observer from the old item's
            // field to the new one; a null item registers null in slot 0.
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (item != null) {
                        // read item.checkStatusResultStr
                        itemCheckStatusResultStr = item.getCheckStatusResultStr();
                    }
                    updateRegistration(0, itemCheckStatusResultStr);


                    if (itemCheckStatusResultStr != null) {
                        // read item.checkStatusResultStr.get()
                        itemCheckStatusResultStrGet = itemCheckStatusResultStr.get();
                    }
            }
            // Example: status 1 gives notClick VISIBLE and canClick GONE; status 0, or a null item
            // or status field, which leaves itemStatusGet at 0, gives canClick VISIBLE and
            // notClick GONE.
            if (((dirtyFlags & 0x16L) != 0)) {

                    if (item != null) {
                        // read item.status
                        itemStatus = item.getStatus();
                    }
                    updateRegistration(1, itemStatus);


                    if (itemStatus != null) {
                        // read item.status.get()
                        itemStatusGet = itemStatus.get();
                    }


                    // read item.status.get() == 1
                    itemStatusIsOne = (itemStatusGet) == (1);
                    // read item.status.get() != 1
                    itemStatusNotOne = (itemStatusGet) != (1);

                if((dirtyFlags & 0x16L) != 0) {
                    if(itemStatusNotOne) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(itemStatusIsOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read item.status.get() != 1 ? View.VISIBLE : View.GONE
                    canClickVisibility = ((itemStatusNotOne) ? (View.VISIBLE) : (View.GONE));
                    // read item.status.get() == 1 ? View.VISIBLE : View.GONE
                    notClickVisibility = ((itemStatusIsOne) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                this.itemFriendCheckCanClick.setOnClickListener(mCallback99);
        }
        if ((dirtyFlags & 0x16L) != 0) {

                this.itemFriendCheckCanClick.setVisibility(canClickVisibility);
                this.itemFriendCheckNotClick.setVisibility(notClickVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // Both labels always get the same text, and the visibility step decides which one
                // is seen.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFriendCheckCanClick, itemCheckStatusResultStrGet);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFriendCheckNotClick, itemCheckStatusResultStrGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemFriendCheckHeaderIv, itemAvatar, getDrawableFromResource(this.itemFriendCheckHeaderIv, R.drawable.ic_man), getDrawableFromResource(this.itemFriendCheckHeaderIv, R.drawable.ic_man), null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // Copying mPresenter and mItem into locals keeps the null check and the call on the same
        // presenter even if a setter runs meanwhile; a null presenter makes the click do nothing,
        // and a null item is still passed on.
        boolean presenterNotNull = false;
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendCheckItemWrapper item = mItem;



        presenterNotNull = (presenter) != (null);
        if (presenterNotNull) {



            presenter.onItemClick(callbackArg_0, item);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.checkStatusResultStr
        flag 1 (0x2L): item.status
        flag 2 (0x4L): item
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): derived from item.status
    flag mapping end*/
}
