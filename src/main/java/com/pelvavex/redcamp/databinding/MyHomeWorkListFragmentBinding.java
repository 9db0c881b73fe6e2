/*
 * Declares the binding for the my_home_work_list_fragment layout: a refresh header, a recycler
 * view, a refresh layout, an included state layout binding, and two bindables, a loading callback
 * and a view model. The static inflate methods inflate that layout and the bind methods wrap an
 * existing view of it, each casting the result to this type; overloads without a component use
 * DataBindingUtil's default component.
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
import com.pelvavex.redcamp.view.homework.viewmodel.MyHomeWorkListViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MyHomeWorkListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the binding of the included state layout, not a plain view; it is linked to this
   * binding in the constructor.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * Both bindables stay null until the concrete binding's setters run; the getters return the last
   * values set.
   */
  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public MyHomeWorkListViewModel mVm;

  public MyHomeWorkListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialHeader header, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Makes this binding the container of the included one, so that its rebind requests are routed
    // through this binding.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setRefresh(@Nullable LoadingInterface Refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable MyHomeWorkListViewModel Vm);

  @Nullable
  public MyHomeWorkListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyHomeWorkListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyHomeWorkListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root supplies layout parameters and receives the view only when attachToRoot is true.
    return (MyHomeWorkListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_home_work_list_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyHomeWorkListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyHomeWorkListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach; the caller places the returned root view.
    return (MyHomeWorkListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_home_work_list_fragment, null, false, bindingComponent);
  }

  public static MyHomeWorkListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static MyHomeWorkListFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout.
    return (MyHomeWorkListFragmentBinding)bind(bindingComponent, view, R.layout.my_home_work_list_fragment);
  }
}
