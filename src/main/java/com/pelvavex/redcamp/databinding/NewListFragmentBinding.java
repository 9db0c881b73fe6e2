/*
 * Declares the typed binding for the new_list_fragment layout. It holds the recycler view, the
 * refresh layout and the included state-layout binding, plus two bindable variables, a
 * NewViewModel and a LoadingInterface, whose setters a subclass implements. Static inflate and
 * bind methods create an instance or attach one to a view, using DataBindingUtil's default
 * component unless a component is passed in.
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
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class NewListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public NewViewModel mVm;

  public NewListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Makes this binding the parent of the included state binding, so the include is treated as
    // part of this binding.
    setContainedBinding(this.stateLayout);
  }

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @Nullable
  public NewViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract so that the concrete class can mark its dirty bits and request a rebind as well as
   * store the value, as NewListFragmentBindingImpl does.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  public abstract void setVm(@Nullable NewViewModel vm);

  @NonNull
  public static NewListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with no parent, so the view is inflated without being
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.new_list_fragment and returns its binding as this type.
    return ViewDataBinding.<NewListFragmentBinding>inflateInternal(inflater, R.layout.new_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewListFragmentBinding>inflateInternal(inflater, R.layout.new_list_fragment, null, false, component);
  }

  public static NewListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from new_list_fragment.
    return (NewListFragmentBinding)bind(component, view, R.layout.new_list_fragment);
  }
}
