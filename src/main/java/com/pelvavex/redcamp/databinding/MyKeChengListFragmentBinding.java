/*
 * Declares the views and bindable variables of the course list fragment layout and the static
 * entry points that inflate it or attach to an existing view. A concrete subclass implements
 * setVm, setRefresh and the binding logic. Overloads without a component pass the default
 * component, and the two-argument inflate uses no parent and no attachment, so every path ends in
 * inflateInternal or bind with the my_ke_cheng_list_fragment layout id.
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
import com.pelvavex.redcamp.view.kecheng.viewmodel.MyKeChengListViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MyKeChengListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView kcEjTabRv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @Bindable
  public MyKeChengListViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  /**
   * Registers stateLayout as contained in this binding, so the included layout is bound as part of
   * this one rather than on its own.
   */
  public MyKeChengListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, RecyclerView kcEjTabRv, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.kcEjTabRv = kcEjTabRv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    setContainedBinding(this.stateLayout);
  }

  public abstract void setVm(@Nullable MyKeChengListViewModel vm);

  /**
   * Returns the last value passed to setVm, or null before any call.
   */
  @Nullable
  public MyKeChengListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyKeChengListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static MyKeChengListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyKeChengListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MyKeChengListFragmentBinding>inflateInternal(inflater, R.layout.my_ke_cheng_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyKeChengListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyKeChengListFragmentBinding>inflateInternal(inflater, R.layout.my_ke_cheng_list_fragment, null, false, component);
  }

  /**
   * The view must come from my_ke_cheng_list_fragment for the cast to this type to hold.
   */
  public static MyKeChengListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyKeChengListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyKeChengListFragmentBinding)bind(component, view, R.layout.my_ke_cheng_list_fragment);
  }

  /**
   * Left abstract so the concrete binding can mark the variable dirty and schedule a rebind when
   * it is set.
   */
  public abstract void setRefresh(@Nullable LoadingInterface Refresh);

  /**
   * Returns the last value passed to setRefresh, or null before any call.
   */
  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }
}
