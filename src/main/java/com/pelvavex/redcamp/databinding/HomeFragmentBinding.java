/*
 * Holds typed references to the views of the home_fragment layout (a banner, a refresh layout, two
 * RecyclerViews, several LinearLayouts, text and image views) together with a bindable Presenter
 * and HomeViewModel. The static inflate and bind methods pass R.layout.home_fragment to
 * ViewDataBinding, which builds the concrete subclass that implements the abstract setters.
 * Callers inflate or bind first, then set the variables so pending bindings can update the views.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.home.viewmodel.HomeViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final TextView homeAllPlanTv;

  @NonNull
  public final LinearLayout homeDcLl;

  @NonNull
  public final LinearLayout homeDtLl;

  @NonNull
  public final LinearLayout homeHdbmLl;

  @NonNull
  public final LinearLayout homeKcLl;

  @NonNull
  public final RecyclerView homeKcRv;

  @NonNull
  public final LinearLayout homeKsLl;

  @NonNull
  public final TextView homeNameTv;

  @NonNull
  public final ImageView homeScanIv;

  @NonNull
  public final RecyclerView homeStudyPlanRv;

  @NonNull
  public final LinearLayout homeWkLl;

  @NonNull
  public final ImageView homeXiaoxiIv;

  @NonNull
  public final LinearLayout homeZbLl;

  @NonNull
  public final LinearLayout homeZlLl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public HomeViewModel mVm;

  /**
   * Each view argument is stored as passed; _localFieldCount is the number of observable sources
   * the subclass will register with ViewDataBinding.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, MaterialHeader header, TextView homeAllPlanTv, LinearLayout homeDcLl,
      LinearLayout homeDtLl, LinearLayout homeHdbmLl, LinearLayout homeKcLl,
      RecyclerView homeKcRv, LinearLayout homeKsLl, TextView homeNameTv, ImageView homeScanIv,
      RecyclerView homeStudyPlanRv, LinearLayout homeWkLl, ImageView homeXiaoxiIv,
      LinearLayout homeZbLl, LinearLayout homeZlLl, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.header = header;
    this.homeAllPlanTv = homeAllPlanTv;
    this.homeDcLl = homeDcLl;
    this.homeDtLl = homeDtLl;
    this.homeHdbmLl = homeHdbmLl;
    this.homeKcLl = homeKcLl;
    this.homeKcRv = homeKcRv;
    this.homeKsLl = homeKsLl;
    this.homeNameTv = homeNameTv;
    this.homeScanIv = homeScanIv;
    this.homeStudyPlanRv = homeStudyPlanRv;
    this.homeWkLl = homeWkLl;
    this.homeXiaoxiIv = homeXiaoxiIv;
    this.homeZbLl = homeZbLl;
    this.homeZlLl = homeZlLl;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    // Returns the last value passed to setPresenter, which is null until one is set.
    return mPresenter;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    // Reading the view model never schedules a binding pass; only setVm in the subclass does.
    return mVm;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with the app-wide default DataBindingComponent from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no container layout params apply and the
    // caller must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    // Expects a view inflated from home_fragment, because the binding class is chosen from that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here means the result is always detached.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the binding looked up for R.layout.home_fragment is a
    // HomeFragmentBinding subclass.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
