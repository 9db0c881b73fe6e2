/*
 * Exposes the container, rounded image and title views of the item_huodong layout plus a bindable
 * HuoDongDataItemWrapper item and a click presenter. All inflate overloads converge on
 * ViewDataBinding.inflateInternal with R.layout.item_huodong, and both bind overloads on the
 * library's bind with that layout. DataBindingUtil's default component is supplied when the caller
 * gives none. The item and presenter setters are abstract, so a subclass decides how they reach
 * the views.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.activities.viewmodel.HuoDongDataItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

@SuppressWarnings("unused")
public abstract class ItemHuodongBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemHuodongCl;

  @NonNull
  public final RoundCornerImageView itemHuodongIv;

  @NonNull
  public final TextView itemHuodongTitle;

  @Bindable
  public HuoDongDataItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * Keeps the three views handed over after the layout is mapped; the other arguments pass
   * straight to ViewDataBinding.
   */
  public ItemHuodongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemHuodongCl, RoundCornerImageView itemHuodongIv,
      TextView itemHuodongTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHuodongCl = itemHuodongCl;
    this.itemHuodongIv = itemHuodongIv;
    this.itemHuodongTitle = itemHuodongTitle;
  }

  public abstract void setItem(@Nullable HuoDongDataItemWrapper item);

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public HuoDongDataItemWrapper getItem() {
    return mItem;
  }

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemHuodongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHuodongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the two-argument overload inflates with a null root and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHuodongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This deprecated overload takes an explicit binding component, which may be null.
    return ViewDataBinding.<ItemHuodongBinding>inflateInternal(inflater, R.layout.item_huodong, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemHuodongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemHuodongBinding>inflateInternal(inflater, R.layout.item_huodong, root, attachToRoot, bindingComponent);
  }

  public static ItemHuodongBinding bind(@NonNull View view) {
    // Uses the default component, then the two-argument bind casts the library's result to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHuodongBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemHuodongBinding)bind(bindingComponent, view, R.layout.item_huodong);
  }
}
