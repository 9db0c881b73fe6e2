/*
 * Declares the typed handle for the item_friend_check layout. It exposes the circular avatar, two
 * text views named itemFriendCheckCanClick and itemFriendCheckNotClick, and two bindable
 * variables: a FriendCheckItemWrapper and an ItemClickPresenter. The setters are abstract, so
 * values are stored and views refreshed only through a concrete subclass. getItem and getPresenter
 * return the stored fields, which stay null until set. Every static inflate and bind overload
 * passes R.layout.item_friend_check to ViewDataBinding, differing only in parent, attachment and
 * binding component.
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
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendCheckItemWrapper;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFriendCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemFriendCheckCanClick;

  @NonNull
  public final CircleImageView itemFriendCheckHeaderIv;

  @NonNull
  public final TextView itemFriendCheckNotClick;

  @Bindable
  public FriendCheckItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the three views are stored as given, in
   * the order canClick, avatar, notClick, with no null check.
   */
  public ItemFriendCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemFriendCheckCanClick, CircleImageView itemFriendCheckHeaderIv,
      TextView itemFriendCheckNotClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFriendCheckCanClick = itemFriendCheckCanClick;
    this.itemFriendCheckHeaderIv = itemFriendCheckHeaderIv;
    this.itemFriendCheckNotClick = itemFriendCheckNotClick;
  }

  /**
   * Abstract, so that storing the wrapper also marks it changed. Writing the public mItem field
   * directly would bypass that.
   */
  public abstract void setItem(@Nullable FriendCheckItemWrapper item);

  @Nullable
  public FriendCheckItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemFriendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and continues to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFriendCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. This call and the one in the four-argument
    // overload are where each inflate path ends.
    return ViewDataBinding.<ItemFriendCheckBinding>inflateInternal(inflater, R.layout.item_friend_check, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemFriendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFriendCheckBinding>inflateInternal(inflater, R.layout.item_friend_check, root, attachToRoot, component);
  }

  public static ItemFriendCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes view is the root of an item_friend_check layout.
    return (ItemFriendCheckBinding)bind(component, view, R.layout.item_friend_check);
  }
}
