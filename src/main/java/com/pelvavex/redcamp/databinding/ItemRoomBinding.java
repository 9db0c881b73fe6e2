/*
 * Declares the binding for the item_room layout. It holds the four bound views and two bindable
 * variables, an ItemRoomWrapper and an ItemClickPresenter, and leaves setItem and setPresenter to
 * a concrete subclass. Each static inflate and bind method resolves to item_room through
 * ViewDataBinding and uses the default binding component unless one is passed in.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRoomBinding extends ViewDataBinding {

    public ItemRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelTv
        , com.qmuiteam.qmui.layout.QMUIRelativeLayout contentRL
        , android.widget.TextView stateTv
        , android.widget.TextView titleTv
    ) {
        // The views arrive already located and are stored as given; _localFieldCount tells the
        // base class how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTv = cancelTv;
        this.contentRL = contentRL;
        this.stateTv = stateTv;
        this.titleTv = titleTv;
    }

    // variables
    @Bindable
    public com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper mItem;

    // views
    @NonNull
    public final android.widget.TextView cancelTv;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout contentRL;
    @NonNull
    public final android.widget.TextView stateTv;
    @NonNull
    public final android.widget.TextView titleTv;
    // variables
    @Bindable
    public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter mPresenter;


    public abstract void setItem(@Nullable com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper Item);

    /**
     * Returns the stored item, which is null until it is assigned.
     */
    @Nullable
    public com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter);

    @Nullable
    public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter getPresenter() {
        // Returns the stored presenter, which may be null.
        return mPresenter;
    }

    @NonNull
    public static ItemRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is also added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRoomBinding)inflateInternal(inflater, com.pelvavex.redcamp.R.layout.item_room, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRoomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemRoomBinding)inflateInternal(inflater, com.pelvavex.redcamp.R.layout.item_room, null, false, bindingComponent);
    }

    public static ItemRoomBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an item_room layout, or the returned binding will not match
        // it.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRoomBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemRoomBinding)bind(bindingComponent, view, com.pelvavex.redcamp.R.layout.item_room);
    }
}
