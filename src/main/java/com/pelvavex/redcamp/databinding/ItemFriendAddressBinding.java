/*
 * Declares the typed handle for the item_friend_address layout. It exposes the clickable
 * ConstraintLayout, the circular avatar image, and two bindable variables: a
 * FriendAddressItemWrapper and an ItemClickPresenter. The setters are abstract, so a concrete
 * subclass can record each change and schedule a rebind, while the getters just return the stored
 * fields. The static inflate and bind overloads all resolve to ViewDataBinding calls keyed on
 * R.layout.item_friend_address, differing only in parent, attachment and binding component.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressItemWrapper;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFriendAddressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemFriendAddressCl;

  @NonNull
  public final CircleImageView itemFriendAddressHeaderIv;

  @Bindable
  public FriendAddressItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  public ItemFriendAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemFriendAddressCl, CircleImageView itemFriendAddressHeaderIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFriendAddressCl = itemFriendAddressCl;
    this.itemFriendAddressHeaderIv = itemFriendAddressHeaderIv;
  }

  /**
   * mItem is public, yet writing it directly marks nothing dirty. Use this setter so the avatar
   * and name are refreshed.
   */
  public abstract void setItem(@Nullable FriendAddressItemWrapper item);

  @Nullable
  public FriendAddressItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemFriendAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload, the only
    // one that honours root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFriendAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and has no container layout parameters.
    return ViewDataBinding.<ItemFriendAddressBinding>inflateInternal(inflater, R.layout.item_friend_address, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemFriendAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFriendAddressBinding>inflateInternal(inflater, R.layout.item_friend_address, root, attachToRoot, component);
  }

  public static ItemFriendAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view rather than inflating a new one. The cast assumes view is the
    // root of an item_friend_address layout.
    return (ItemFriendAddressBinding)bind(component, view, R.layout.item_friend_address);
  }
}
