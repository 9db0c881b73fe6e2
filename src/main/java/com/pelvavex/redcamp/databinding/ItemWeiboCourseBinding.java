/*
 * Declares the binding for the item_weibo_course layout. It exposes no view fields, only a
 * presenter and a WeiboCourseItemWrapper item whose setters a concrete subclass supplies. Every
 * static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.item_weibo_course. The overloads without a component pass the default component from
 * DataBindingUtil.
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
import com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseItemWrapper;

public abstract class ItemWeiboCourseBinding extends ViewDataBinding {
  /**
   * The getters read these fields back directly, and subclass setters assign them.
   */
  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public WeiboCourseItemWrapper mItem;

  /**
   * _localFieldCount is how many observable slots the concrete binding tracks; no views are passed
   * in because none are exposed.
   */
  public ItemWeiboCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable WeiboCourseItemWrapper item);

  @Nullable
  public WeiboCourseItemWrapper getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWeiboCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWeiboCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWeiboCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeiboCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemWeiboCourseBinding>inflateInternal(inflater, R.layout.item_weibo_course, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemWeiboCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemWeiboCourseBinding>inflateInternal(inflater, R.layout.item_weibo_course, null, false, bindingComponent);
  }

  @Deprecated
  public static ItemWeiboCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view against item_weibo_course and casts the binding returned for it.
    return (ItemWeiboCourseBinding)bind(bindingComponent, view, R.layout.item_weibo_course);
  }
}
