/*
 * Holds the container and image views of the item_home_work_data layout along with a bindable
 * homework item and a click presenter. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_home_work_data, and both bind overloads end
 * in the library's bind with the same layout id. The default binding component is filled in when
 * the caller gives none. ItemHomeWorkDataBindingImpl implements the abstract setters by marking
 * dirty bits and requesting a rebind, while the getters here return the fields those setters
 * assign.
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
import com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDataItemWrapper;

@SuppressWarnings("unused")
public abstract class ItemHomeWorkDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemHomeWorkDataCl;

  @NonNull
  public final ImageView itemHomeWorkIv;

  @Bindable
  public HomeWorkDataItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * Called by the subclass with views from mapBindings, where slot 0 is the container and slot 4
   * the image.
   */
  public ItemHomeWorkDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemHomeWorkDataCl, ImageView itemHomeWorkIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeWorkDataCl = itemHomeWorkDataCl;
    this.itemHomeWorkIv = itemHomeWorkIv;
  }

  public abstract void setItem(@Nullable HomeWorkDataItemWrapper item);

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public HomeWorkDataItemWrapper getItem() {
    return mItem;
  }

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemHomeWorkDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeWorkDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, since the overload it reaches passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeWorkDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemHomeWorkDataBinding>inflateInternal(inflater, R.layout.item_home_work_data, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemHomeWorkDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemHomeWorkDataBinding>inflateInternal(inflater, R.layout.item_home_work_data, root, attachToRoot, bindingComponent);
  }

  public static ItemHomeWorkDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeWorkDataBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the library's result to this type; the default-component overload above funnels here.
    return (ItemHomeWorkDataBinding)bind(bindingComponent, view, R.layout.item_home_work_data);
  }
}
