/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of dynamic_tab_fragment and holds
 * two bindable variables, a DynamicTabViewModel and a LoadingInterface named refresh. Instances
 * come from the inflate and bind factories, which pass the layout id to ViewDataBinding.
 * DynamicTabFragmentBindingImpl supplies the setters and the logic that pushes view model state
 * into the views.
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
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicTabViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DynamicTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * setVm in the subclass stores this field, marks it dirty and schedules a rebind.
   */
  @Bindable
  public DynamicTabViewModel mVm;

  /**
   * The subclass forwards this value to the included state layout.
   */
  @Bindable
  public LoadingInterface mRefresh;

  /**
   * Views are passed by position, so the subclass must supply them in this order.
   */
  public DynamicTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable DynamicTabViewModel vm);

  @Nullable
  public DynamicTabViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static DynamicTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the same path as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the view is added to root. Otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<DynamicTabFragmentBinding>inflateInternal(inflater, R.layout.dynamic_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result has no layout parameters from a container.
    return ViewDataBinding.<DynamicTabFragmentBinding>inflateInternal(inflater, R.layout.dynamic_tab_fragment, null, false, component);
  }

  public static DynamicTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicTabFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from dynamic_tab_fragment.
    return (DynamicTabFragmentBinding)bind(component, view, R.layout.dynamic_tab_fragment);
  }
}
