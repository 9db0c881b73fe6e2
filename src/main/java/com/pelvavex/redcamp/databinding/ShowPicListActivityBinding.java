/*
 * Declares the typed handle for the show_pic_list_activity layout. It exposes a delete icon, a
 * title text and a view pager, plus two bindable variables, a presenter and a view model, whose
 * setters a subclass supplies. Each static inflate or bind helper resolves to the base class's
 * inflateInternal or bind with this layout resource. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.picshow.viewmodel.ShowPicListViewModel;

public abstract class ShowPicListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView showPicTitleDelIv;

  @NonNull
  public final TextView showPicTitleTv;

  @NonNull
  public final ViewPagerFixed viewpager;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public ShowPicListViewModel mVm;

  public ShowPicListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView showPicTitleDelIv, TextView showPicTitleTv, ViewPagerFixed viewpager) {
    // This layout has no included binding, so the constructor only stores the three views.
    super(_bindingComponent, _root, _localFieldCount);
    this.showPicTitleDelIv = showPicTitleDelIv;
    this.showPicTitleTv = showPicTitleTv;
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the value in mPresenter; getPresenter returns null until then.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Implementations store the model in mVm; getVm returns null until then.
   */
  public abstract void setVm(@Nullable ShowPicListViewModel vm);

  @Nullable
  public ShowPicListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ShowPicListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowPicListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ShowPicListActivityBinding>inflateInternal(inflater, R.layout.show_pic_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ShowPicListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowPicListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null parent and no attachment.
    return ViewDataBinding.<ShowPicListActivityBinding>inflateInternal(inflater, R.layout.show_pic_list_activity, null, false, component);
  }

  public static ShowPicListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowPicListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a show_pic_list_activity layout.
    return (ShowPicListActivityBinding)bind(component, view, R.layout.show_pic_list_activity);
  }
}
