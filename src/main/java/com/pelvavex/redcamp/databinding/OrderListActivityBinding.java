/*
 * Declares the typed binding for the order_list_activity layout. It holds the recycler view, the
 * refresh layout and the title bar, plus bindable OrderListViewModel and LoadingInterface
 * variables whose setters a subclass supplies. Static inflate and bind helpers produce instances
 * tied to that layout, and fall back to DataBindingUtil's default component when none is given.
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
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class OrderListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public OrderListViewModel mVm;

  public OrderListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CommonTitleBar titleBar) {
    // _localFieldCount is the number of local field ids the concrete binding will observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    // None of the held views is an included binding, so unlike NewListFragmentBinding there is no
    // setContainedBinding call.
    this.titleBar = titleBar;
  }

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @Nullable
  public OrderListViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract so the concrete class can schedule a rebind as well as store the value.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  public abstract void setVm(@Nullable OrderListViewModel vm);

  @NonNull
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by going through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.order_list_activity and returns the binding as this type.
    return ViewDataBinding.<OrderListActivityBinding>inflateInternal(inflater, R.layout.order_list_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderListActivityBinding>inflateInternal(inflater, R.layout.order_list_activity, null, false, component);
  }

  public static OrderListActivityBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from order_list_activity.
    return (OrderListActivityBinding)bind(component, view, R.layout.order_list_activity);
  }
}
