/*
 * Binds one friend-search row: avatar, name, and a status string shown in either an add label or a
 * not-add label, using the same dirty-bit scheme as the friend-check row. Changes to the item, the
 * presenter, or the item's two observables set bits in mDirtyFlags under the object lock.
 * executeBindings then reads those bits to decide which views to rewrite. Unlike the check row,
 * visibility hinges on status -1 rather than 1, so the clickable label is shown only for that
 * single value.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemFriendSearchBindingImpl extends ItemFriendSearchBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.view.View.OnClickListener mCallback35;

    public ItemFriendSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of tagged views in the layout; array slots 0 to 4 are unpacked by the
        // three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemFriendSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots 3, 1 and 4 become the add label, avatar and not-add label held by the base
        // class, while slots 0 and 2 stay local to this class.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.itemFriendSearchCanAdd.setTag(null);
        this.itemFriendSearchHeaderIv.setTag(null);
        this.itemFriendSearchNotAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x10 sits inside every mask in executeBindings, this single bit makes
                // the next pass rewrite every view and reattach the listener.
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
        // Returning false for unknown ids lets a caller that sets variables generically tell
        // whether this binding accepted the value.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is raised under the same lock executeBindings uses to take and clear flags,
            // so a concurrent pass either sees it now or leaves it for the next one.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No branch of executeBindings tests 0x8, so this only records the change; the click
            // handler reads mPresenter directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot number outside 0 and 1 falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCheckStatusResultStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCheckStatusResultStr(androidx.databinding.ObservableField<java.lang.String> ItemCheckStatusResultStr, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing here, before any view is touched, lets hasPendingBindings report false
            // during the pass unless a new change arrives.
            mDirtyFlags = 0;
        }
        boolean itemStatusIsMinusOne = false;
        int canAddVisibility = 0;
        int itemStatusGet = 0;
        boolean itemStatusNotMinusOne = false;
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchItemWrapper item = mItem;
        java.lang.String itemAvatar = null;
        java.lang.String itemName = null;
        java.lang.String itemCheckStatusResultStrGet = null;
        int notAddVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> itemCheckStatusResultStr = null;
        androidx.databinding.ObservableInt itemStatus = null;

        if ((dirtyFlags & 0x17L) != 0) {


            // Mask 0x14 is the item bit plus the full-pass bit, so avatar and name are reread only
            // when the whole item is replaced or everything is invalidated.
            if (((dirtyFlags & 0x14L) != 0)) {
                    if (item != null) {
                        // read item.avatar
                        itemAvatar = item.getAvatar();
                        // read item.name
                        itemName = item.getName();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (item != null) {
                        // read item.checkStatusResultStr
                        itemCheckStatusResultStr = item.getCheckStatusResultStr();
                    }
                    // Registration in slot 0 follows the current item; with a null item or field,
                    // the text becomes null and no observer stays attached.
                    updateRegistration(0, itemCheckStatusResultStr);


                    if (itemCheckStatusResultStr != null) {
                        // read item.checkStatusResultStr.get()
                        itemCheckStatusResultStrGet = itemCheckStatusResultStr.get();
                    }
            }
            if (((dirtyFlags & 0x16L) != 0)) {

                    if (item != null) {
                        // read item.status
                        itemStatus = item.getStatus();
                    }
                    // Slot 1 tracks the status ObservableInt, so setting a new value on it later
                    // raises bit 0x2 and reruns just this branch and the visibility write.
                    updateRegistration(1, itemStatus);


                    if (itemStatus != null) {
                        // read item.status.get()
                        itemStatusGet = itemStatus.get();
                    }


                    // read item.status.get() == -1
                    itemStatusIsMinusOne = (itemStatusGet) == (-1);
                    // read item.status.get() != -1
                    itemStatusNotMinusOne = (itemStatusGet) != (-1);

                if((dirtyFlags & 0x16L) != 0) {
                    if(itemStatusIsMinusOne) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(itemStatusNotMinusOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read item.status.get() == -1 ? View.VISIBLE : View.GONE
                    canAddVisibility = ((itemStatusIsMinusOne) ? (View.VISIBLE) : (View.GONE));
                    // read item.status.get() != -1 ? View.VISIBLE : View.GONE
                    notAddVisibility = ((itemStatusNotMinusOne) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                this.itemFriendSearchCanAdd.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x16L) != 0) {

                this.itemFriendSearchCanAdd.setVisibility(canAddVisibility);
                this.itemFriendSearchNotAdd.setVisibility(notAddVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // The same string fills both labels; only the visibility values decide which one
                // is shown.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFriendSearchCanAdd, itemCheckStatusResultStrGet);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFriendSearchNotAdd, itemCheckStatusResultStrGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // The app's loadImage receives the avatar string with ic_man in both drawable
                // positions, and the name goes to the middle TextView.
                com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemFriendSearchHeaderIv, itemAvatar, getDrawableFromResource(this.itemFriendSearchHeaderIv, R.drawable.ic_man), getDrawableFromResource(this.itemFriendSearchHeaderIv, R.drawable.ic_man), null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        boolean presenterNotNull = false;
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchItemWrapper item = mItem;



        // The presenter and item are read once into locals; with no presenter the click is
        // dropped, and the item is passed even when null.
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
