/*
 * Declares the binding for the my_activities_activity layout. It holds references to the list, the
 * pull-to-refresh container, the included state layout and the title bar, plus two bindable
 * variables: the view model and a LoadingInterface. The setters are abstract, so a concrete
 * subclass decides how a new value schedules a rebind. The static inflate and bind methods create
 * or attach that subclass through ViewDataBinding.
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
import com.pelvavex.redcamp.view.activities.viewmodel.MyActivitiesViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MyActivitiesActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  public MyActivitiesViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  public MyActivitiesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Marks stateLayout as contained by this binding, so a rebind requested by the included layout
    // is routed through this one.
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable MyActivitiesViewModel vm);

  @Nullable
  public MyActivitiesViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static MyActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the deprecated overload below takes an
    // explicit component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<MyActivitiesActivityBinding>inflateInternal(inflater, R.layout.my_activities_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<MyActivitiesActivityBinding>inflateInternal(inflater, R.layout.my_activities_activity, null, false, component);
  }

  public static MyActivitiesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyActivitiesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one, and
    // casts the result to this type.
    return (MyActivitiesActivityBinding)bind(component, view, R.layout.my_activities_activity);
  }
}
