/*
 * Declares the binding for the item_home_work_image layout, which exposes no views as fields, only
 * a bindable MyPicBean item and a click presenter. The inflate and bind overloads supply the
 * default binding component when none is passed. They finish in the library's inflateInternal or
 * bind with R.layout.item_home_work_image. ItemHomeWorkImageBindingImpl implements the abstract
 * setters, and the getters here return whatever those setters stored.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.model.data.MyPicBean;

@SuppressWarnings("unused")
public abstract class ItemHomeWorkImageBinding extends ViewDataBinding {
  @Bindable
  public MyPicBean mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * Takes no view arguments because the subclass keeps the root and image views in its own fields.
   */
  public ItemHomeWorkImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MyPicBean item);

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public MyPicBean getItem() {
    return mItem;
  }

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemHomeWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeWorkImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemHomeWorkImageBinding>inflateInternal(inflater, R.layout.item_home_work_image, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemHomeWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemHomeWorkImageBinding>inflateInternal(inflater, R.layout.item_home_work_image, root, attachToRoot, bindingComponent);
  }

  public static ItemHomeWorkImageBinding bind(@NonNull View view) {
    // Uses the default component and casts through the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeWorkImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemHomeWorkImageBinding)bind(bindingComponent, view, R.layout.item_home_work_image);
  }
}
