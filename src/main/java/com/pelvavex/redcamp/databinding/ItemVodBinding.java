/*
 * Declares the binding for the item_vod row: four text views exposed as fields, plus a presenter
 * and an item wrapper whose setters a concrete subclass supplies. Every static inflate and bind
 * overload ends in inflateInternal or bind with R.layout.item_vod. The overloads without a
 * component argument pass the default component from DataBindingUtil.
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
import com.pelvavex.redcamp.view.video.viewmodel.VodItemWrapper;

public abstract class ItemVodBinding extends ViewDataBinding {
  @NonNull
  public final TextView postTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The getters return these fields directly. Subclass setters assign them and also schedule the
   * rebind.
   */
  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public VodItemWrapper mItem;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks; the text views
   * come already resolved from the layout.
   */
  public ItemVodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView postTv, TextView progressTv, TextView timeTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postTv = postTv;
    this.progressTv = progressTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable VodItemWrapper item);

  @Nullable
  public VodItemWrapper getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so all inflation ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemVodBinding>inflateInternal(inflater, R.layout.item_vod, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemVodBinding>inflateInternal(inflater, R.layout.item_vod, null, false, bindingComponent);
  }

  @Deprecated
  public static ItemVodBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view against item_vod and casts the binding returned for it.
    return (ItemVodBinding)bind(bindingComponent, view, R.layout.item_vod);
  }
}
