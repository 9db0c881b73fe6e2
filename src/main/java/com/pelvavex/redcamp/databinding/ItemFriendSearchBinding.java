/*
 * Declares the binding type for the item_friend_search row layout: three named views, a bindable
 * search-item wrapper, and a click presenter. Concrete subclasses must implement the two setters,
 * and the getters return the stored fields. The inflate and bind overloads all delegate to
 * ViewDataBinding with the same layout id. The shorter overloads use DataBindingUtil's default
 * component.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchItemWrapper;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFriendSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemFriendSearchCanAdd;
    @NonNull
    public final CircleImageView itemFriendSearchHeaderIv;
    @NonNull
    public final TextView itemFriendSearchNotAdd;
    @Bindable
    public FriendSearchItemWrapper mItem;
    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
     * shown passes 2.
     */
    public ItemFriendSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemFriendSearchCanAdd
        , CircleImageView itemFriendSearchHeaderIv
        , TextView itemFriendSearchNotAdd
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFriendSearchCanAdd = itemFriendSearchCanAdd;
        this.itemFriendSearchHeaderIv = itemFriendSearchHeaderIv;
        this.itemFriendSearchNotAdd = itemFriendSearchNotAdd;
    }

    /**
     * Implementations are expected to store the value in mItem and schedule a rebind, as
     * ItemFriendSearchBindingImpl does.
     */
    public abstract void setItem(@Nullable FriendSearchItemWrapper item);

    @Nullable
    public FriendSearchItemWrapper getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the row is inflated detached, so layout params from a parent are not
        // applied.
        return (ItemFriendSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_friend_search, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemFriendSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_friend_search, root, attachToRoot, bindingComponent);
    }
     public static ItemFriendSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFriendSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_friend_search; a view from another
        // layout would not map to this type.
        return (ItemFriendSearchBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_friend_search);
    }
}
