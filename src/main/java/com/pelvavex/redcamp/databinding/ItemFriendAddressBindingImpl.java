/*
 * Shows one FriendAddressItemWrapper in a friend address row. Its avatar and a fallback drawable
 * go to the circular image, and its name goes to the text view. A click on the inner
 * ConstraintLayout is passed, together with the wrapper, to the ItemClickPresenter. Setters flag
 * changes in mDirtyFlags (0x1 item, 0x2 presenter, 0x4 full refresh) under the instance lock, and
 * executeBindings consumes those flags to decide which views to update. The presenter is never
 * copied into a view; it is read only when a click arrives.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;

public class ItemFriendAddressBindingImpl extends ItemFriendAddressBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback20;

    public ItemFriendAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: 0 is the root LinearLayout, 1 the ConstraintLayout, 2 the
        // avatar and 3 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemFriendAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            );
        this.itemFriendAddressCl.setTag(null);
        this.itemFriendAddressHeaderIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x4, which on the first pass binds both the data
        // and the listener.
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
        // Ids 1 and 2 match the ids that setItem and setPresenter pass to notifyPropertyChanged.
        // Unknown ids return false.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No check in executeBindings covers 0x2, so a new presenter needs no view update and
            // takes effect on the next click.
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
            // Copy and clear the mask under the lock, so a change made while binding sets a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressItemWrapper item = mItem;
        java.lang.String itemAvatar = null;
        java.lang.String itemName = null;
        android.graphics.drawable.Drawable itemLocalNewFriendIcAddPeopleIcMan = null;
        boolean itemLocalNewFriend = false;

        // Entered for an item change or a full refresh. For example, a mask of 0x1 gives 0x1 & 0x5
        // = 1, while a presenter-only mask of 0x2 gives 0 and skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, avatar and name stay null and localNewFriend stays false, so
                // the row gets the ic_man drawable and a null name.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.name
                    itemName = item.getName();
                    // read item.localNewFriend
                    itemLocalNewFriend = item.isLocalNewFriend();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemLocalNewFriend) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.localNewFriend ? @drawable/icon_add_people : @drawable/ic_man
                itemLocalNewFriendIcAddPeopleIcMan = (itemLocalNewFriend ? getDrawableFromResource(itemFriendAddressHeaderIv, R.drawable.icon_add_people) : getDrawableFromResource(itemFriendAddressHeaderIv, R.drawable.ic_man));
        }


        // The same drawable is passed for both drawable arguments: icon_add_people when
        // localNewFriend is true, ic_man otherwise.
        if ((dirtyFlags & 0x5L) != 0) {

            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemFriendAddressHeaderIv, itemAvatar, itemLocalNewFriendIcAddPeopleIcMan, itemLocalNewFriendIcAddPeopleIcMan, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
        }
        // The listener is set only on a full refresh, since it reads mPresenter and mItem at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemFriendAddressCl.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Presenter and item were copied to locals first, so the check and the call see the same
        // presenter. With none set, the click is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
