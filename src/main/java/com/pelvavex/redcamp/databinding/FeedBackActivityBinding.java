/*
 * Declares typed handles to four views of the feed_back_activity layout, plus the vm and presenter
 * slots it binds to. It also offers static factories that inflate or bind that layout. The setters
 * are abstract, so a subclass decides how a new value marks views for refresh, while the getters
 * return the last stored value. Every factory passes through ViewDataBinding.inflateInternal or
 * bind with R.layout.feed_back_activity, and DataBindingUtil's default component is used when none
 * is given.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.mine.viewmodel.FeedBackModel;

public abstract class FeedBackActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button commitBTN;

  @NonNull
  public final TextInputEditText contentTET;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  /**
   * Meant to change only through setVm, which in the concrete binding also marks the views for
   * rebinding.
   */
  @Bindable
  public FeedBackModel mVm;

  @Bindable
  public Presenter mPresenter;

  /**
   * _localFieldCount is how many observable ids the subclass registers; the view arguments are
   * already located in the inflated layout.
   */
  public FeedBackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button commitBTN, TextInputEditText contentTET, RecyclerView recyclerView, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBTN = commitBTN;
    this.contentTET = contentTET;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
  }

  public abstract void setVm(@Nullable FeedBackModel vm);

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public FeedBackModel getVm() {
    return mVm;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a feed_back_activity layout, since the result is cast to this
   * type.
   */
  @NonNull
  public static FeedBackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedBackActivityBinding>inflateInternal(inflater, R.layout.feed_back_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedBackActivityBinding>inflateInternal(inflater, R.layout.feed_back_activity, null, false, component);
  }

  @Deprecated
  public static FeedBackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedBackActivityBinding)bind(component, view, R.layout.feed_back_activity);
  }
}
