/*
 * Declares the views and bindable variables of the item_red layout, along with the static ways to
 * obtain a binding for it; ItemRedBindingImpl supplies the setters and the binding logic. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in bind,
 * with R.layout.item_red. When no component is given, DataBindingUtil's default component is used.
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
import com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class ItemRedBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final QMUIConstraintLayout redCl;

  @NonNull
  public final TextView titleTv;

  /**
   * Course data for the row; setItem in the subclass writes it and schedules a rebind, and getItem
   * returns it as last set, possibly null.
   */
  @Bindable
  public RedCourseWrapper mItem;

  /**
   * Receives row clicks; when null, clicks do nothing.
   */
  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * _localFieldCount, the number of observable fields watched, goes straight to ViewDataBinding.
   */
  public ItemRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView image, QMUIConstraintLayout redCl, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.redCl = redCl;
    this.titleTv = titleTv;
  }

  public abstract void setItem(@Nullable RedCourseWrapper Item);

  @Nullable
  public RedCourseWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ItemRedBinding>inflateInternal(inflater, R.layout.item_red, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRedBinding>inflateInternal(inflater, R.layout.item_red, null, false, component);
  }

  @Deprecated
  public static ItemRedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_red; bind finds or creates the binding
    // for that layout.
    return (ItemRedBinding)bind(component, view, R.layout.item_red);
  }
}
