/*
 * Declares the binding for the wen_juan_list_activity layout. The recycler and refresh layout are
 * exposed as final fields. The refresh and vm variables are held for a concrete subclass whose
 * setters store them and schedule a rebind. Static inflate and bind methods create an instance for
 * that layout resource or attach one to an existing view.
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
import com.pelvavex.redcamp.view.wenjuan.viewmodel.WenJuanListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WenJuanListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Backing fields read by the getters. Only the subclass setters also mark the binding dirty, so
   * writing these fields directly does not update the views.
   */
  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public WenJuanListViewModel mVm;

  public WenJuanListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // No included binding is passed in here; the concrete subclass registers the included state
    // layout itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable WenJuanListViewModel vm);

  @Nullable
  public WenJuanListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static WenJuanListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WenJuanListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WenJuanListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must attach.
    return ViewDataBinding.<WenJuanListActivityBinding>inflateInternal(inflater, R.layout.wen_juan_list_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WenJuanListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WenJuanListActivityBinding>inflateInternal(inflater, R.layout.wen_juan_list_activity, root, attachToRoot, component);
  }

  public static WenJuanListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WenJuanListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to wen_juan_list_activity.
    return (WenJuanListActivityBinding)bind(component, view, R.layout.wen_juan_list_activity);
  }
}
