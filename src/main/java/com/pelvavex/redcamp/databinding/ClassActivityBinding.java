/*
 * Declares the typed binding for the class_activity layout. It holds the list, the pull-to-refresh
 * container, the title bar and the included state layout as final view fields, plus two bindable
 * variables: a ClassViewModel and a LoadingInterface. Callers read the variables through getters
 * and change them only through abstract setters, which a subclass such as ClassActivityBindingImpl
 * implements. Every inflate and bind overload ends in the data binding library with
 * R.layout.class_activity.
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
import com.pelvavex.redcamp.view.course.viewmodel.ClassViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ClassActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Holds the view model last passed to setVm; getVm returns this field, and it stays null until a
   * setter runs.
   */
  @Bindable
  public ClassViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  public ClassActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Registering stateLayout as a contained binding makes its rebind requests go through this
    // binding, so both are bound in one pass.
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; writing mVm directly
   * skips those steps, so the views would not refresh.
   */
  public abstract void setVm(@Nullable ClassViewModel vm);

  @Nullable
  public ClassViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static ClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassActivityBinding>inflateInternal(inflater, R.layout.class_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ClassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, as the component overload does with null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClassActivityBinding>inflateInternal(inflater, R.layout.class_activity, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from class_activity; bind looks up or creates
   * the binding for it.
   */
  public static ClassActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static ClassActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClassActivityBinding)bind(component, view, R.layout.class_activity);
  }
}
