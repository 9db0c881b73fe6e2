/*
 * Declares the binding for the weibo_course_list_activity layout. The layout's views are exposed
 * as final fields, and three bindable variables (presenter, refresh, vm) are held for a concrete
 * subclass whose setters store them and schedule a rebind. Static inflate and bind methods create
 * an instance for that layout resource or attach one to an existing view. The included state
 * layout's binding is registered as contained at construction, so it is refreshed together with
 * this one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WeiboCourseListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextInputEditText contentTET;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * Backing fields for the three variables. The getters return them directly, and only the
   * subclass setters write them. Assigning a field directly therefore skips the dirty marking and
   * the rebind that those setters perform.
   */
  @Bindable
  public Presenter mPresenter;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public WeiboCourseListViewModel mVm;

  public WeiboCourseListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextInputEditText contentTET, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView searchTv, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.contentTET = contentTET;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchTv = searchTv;
    this.stateLayout = stateLayout;
    // Registers the included binding as a child of this one, so rebind requests from it are routed
    // through this binding.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable WeiboCourseListViewModel vm);

  @Nullable
  public WeiboCourseListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static WeiboCourseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short inflate forms fill in the default binding component and end in one of the two
    // resource-based overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeiboCourseListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiboCourseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a window or parent itself.
    return ViewDataBinding.<WeiboCourseListActivityBinding>inflateInternal(inflater, R.layout.weibo_course_list_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WeiboCourseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiboCourseListActivityBinding>inflateInternal(inflater, R.layout.weibo_course_list_activity, root, attachToRoot, component);
  }

  public static WeiboCourseListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiboCourseListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's binding was produced for weibo_course_list_activity.
    return (WeiboCourseListActivityBinding)bind(component, view, R.layout.weibo_course_list_activity);
  }
}
