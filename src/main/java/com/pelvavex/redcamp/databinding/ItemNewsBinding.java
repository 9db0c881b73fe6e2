/*
 * Declares the typed view handles (author text, content image, container, title) and the bindable
 * news item and presenter for the item_news row, plus static factories. Each factory overload
 * resolves to an androidx inflateInternal or bind call with the item_news layout id, using
 * DataBindingUtil's default component unless one is passed. The view fields are fixed at
 * construction. mItem and mPresenter are exposed through getters, and the abstract setters, which
 * a subclass must implement, are the only way to write them.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

public abstract class ItemNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorTv;

  @NonNull
  public final RoundCornerImageView contentIv;

  @NonNull
  public final RelativeLayout newRl;

  @NonNull
  public final TextView titleTv;

  /**
   * The news entry this row shows; null until setItem is called.
   */
  @Bindable
  public NewsItemWrapper mItem;

  /**
   * Handler for row clicks; null until setPresenter is called.
   */
  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * The views must already belong to the inflated root and are stored as given; _localFieldCount
   * tells the base class how many observable fields the binding tracks.
   */
  public ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorTv, RoundCornerImageView contentIv, RelativeLayout newRl, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTv = authorTv;
    this.contentIv = contentIv;
    this.newRl = newRl;
    this.titleTv = titleTv;
  }

  public abstract void setItem(@Nullable NewsItemWrapper item);

  @Nullable
  public NewsItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters
    // for the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row detached, with no parent for its layout parameters.
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, null, false, component);
  }

  public static ItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_news.
    return (ItemNewsBinding)bind(component, view, R.layout.item_news);
  }
}
