/*
 * Provides the typed handle for the mini_course_activity layout. It exposes the list, the refresh
 * container, the included state layout and the title bar as final fields, and holds two bindable
 * variables whose setters a subclass must implement. Every static inflate and bind method targets
 * that one layout, either inflating new views or wrapping a view tree that is already inflated.
 * The overloads without a component argument pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MiniCourseActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Holds the value last passed to setRefresh, and getRefresh only reads it back, so assign it
   * through the setter if the views should react.
   */
  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public MiniCourseViewModel mVm;

  public MiniCourseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Registers the included state layout as a child binding so it follows this binding's rebinds.
    // It runs after the field is assigned because it reads that field.
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable MiniCourseViewModel vm);

  @Nullable
  public MiniCourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MiniCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding type for mini_course_activity. When
    // attachToRoot is true, the new views are added to root.
    return (MiniCourseActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_course_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MiniCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, and its parent
    // layout parameters are not applied.
    return (MiniCourseActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_course_activity, null, false, component);
  }

  public static MiniCourseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniCourseActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps the root view of an already inflated mini_course_activity instead of creating new
    // views.
    return (MiniCourseActivityBinding)bind(component, view, R.layout.mini_course_activity);
  }
}
