/*
 * Abstract binding for the list fragment layout. It exposes the header, the recycler view, the
 * refresh layout and an included state-layout binding, and it holds the vm and refresh variables.
 * The static helpers without a component pass the default component to the deprecated overloads,
 * which inflate or bind R.layout.activities_list_fragment through ViewDataBinding. setVm and
 * setRefresh are abstract so that the concrete class can mark its own dirty bits.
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
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesListViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitiesListFragmentBinding extends ViewDataBinding {

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Binding of the included state layout; the constructor makes this binding its container.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * Returned by getVm; the abstract setVm is the path that also flags the change for a rebind.
   */
  @Bindable
  public ActivitiesListViewModel mVm;

  /**
   * Returned by getRefresh; set through the abstract setRefresh.
   */
  @Bindable
  public LoadingInterface mRefresh;

  public ActivitiesListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Makes this binding the container of the state layout, so rebind requests from the state
    // layout go through this binding.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setVm(@Nullable ActivitiesListViewModel vm);

  @Nullable
  public ActivitiesListViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static ActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitiesListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activities_list_fragment and returns its binding cast to this type; root and
    // attachToRoot work as they do in LayoutInflater.inflate.
    return ViewDataBinding.<ActivitiesListFragmentBinding>inflateInternal(inflater, R.layout.activities_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent and without attaching it.
    return ViewDataBinding.<ActivitiesListFragmentBinding>inflateInternal(inflater, R.layout.activities_list_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitiesListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // activities_list_fragment.
    return (ActivitiesListFragmentBinding)bind(component, view, R.layout.activities_list_fragment);
  }
}
