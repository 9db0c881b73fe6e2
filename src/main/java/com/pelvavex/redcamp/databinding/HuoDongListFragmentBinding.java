/*
 * Declares the typed handle for the huo_dong_list_fragment layout. It holds three view references
 * fixed at construction and two bindable variables, a LoadingInterface and a HuoDongListViewModel,
 * whose setters a concrete subclass implements. Each static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this one layout id, so callers get the subclass
 * instance without naming it. The shorter forms fill in DataBindingUtil's default component.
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
import com.pelvavex.redcamp.view.activities.viewmodel.HuoDongListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HuoDongListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public HuoDongListViewModel mVm;

  public HuoDongListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Links stateLayout to this binding as its container; it runs after the field is assigned
    // because it needs that reference.
    setContainedBinding(this.stateLayout);
  }

  /**
   * Left abstract; the getter below only reads mRefresh, so it returns null until a setter has
   * run.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable HuoDongListViewModel vm);

  @Nullable
  public HuoDongListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HuoDongListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated view is returned unattached and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HuoDongListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HuoDongListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HuoDongListFragmentBinding>inflateInternal(inflater, R.layout.huo_dong_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HuoDongListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<HuoDongListFragmentBinding>inflateInternal(inflater, R.layout.huo_dong_list_fragment, null, false, component);
  }

  public static HuoDongListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HuoDongListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given this layout id, so it returns the binding type for this layout; a view
    // inflated from another layout makes the cast fail.
    return (HuoDongListFragmentBinding)bind(component, view, R.layout.huo_dong_list_fragment);
  }
}
