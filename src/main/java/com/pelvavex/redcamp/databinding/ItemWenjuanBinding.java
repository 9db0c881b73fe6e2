/*
 * Abstract binding for the item_wenjuan layout, holding its constraint layout and image view plus
 * the bindable presenter and item that a generated subclass applies to the views. Every static
 * factory ends in inflateInternal or bind with R.layout.item_wenjuan, using either the default
 * DataBindingComponent or the one passed in.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.wenjuan.viewmodel.WenJuanItemWrapper;

public abstract class ItemWenjuanBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass may
   * register.
   */
  public ItemWenjuanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemWenjuanCl, ImageView itemWenjuanIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemWenjuanCl = itemWenjuanCl;
    this.itemWenjuanIv = itemWenjuanIv;
  }

  @NonNull
  public final ConstraintLayout itemWenjuanCl;

  @NonNull
  public final ImageView itemWenjuanIv;

  /**
   * The subclass setters assign this field and mItem and then request a rebind; the getters below
   * return them unchanged, null until set.
   */
  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public WenJuanItemWrapper mItem;

  public abstract void setItem(@Nullable WenJuanItemWrapper item);

  public abstract void setPresenter(@Nullable ItemClickPresenter p);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public WenJuanItemWrapper getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWenjuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWenjuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that has already been inflated from item_wenjuan rather than inflating a new one.
   */
  public static ItemWenjuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWenjuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWenjuanBinding>inflateInternal(inflater, R.layout.item_wenjuan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWenjuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the row unattached, and LayoutInflater then
    // builds no layout params from a parent.
    return ViewDataBinding.<ItemWenjuanBinding>inflateInternal(inflater, R.layout.item_wenjuan, null, false, component);
  }

  @Deprecated
  public static ItemWenjuanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWenjuanBinding)bind(component, view, R.layout.item_wenjuan);
  }
}
