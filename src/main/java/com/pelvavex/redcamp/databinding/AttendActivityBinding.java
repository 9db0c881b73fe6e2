/*
 * Data-binding base for the attend_activity layout. It holds typed references to a RecyclerView, a
 * SmartRefreshLayout and an included state layout binding, plus two bindable variables: a
 * LoadingInterface and an ActivitiesListViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.attend_activity, and the overloads without
 * a component argument supply DataBindingUtil's default component. The getters return the stored
 * fields, while the setters are abstract, so a concrete subclass decides how a new value reaches
 * the views.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AttendActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public ActivitiesListViewModel mVm;

  public AttendActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Registers this binding as the container of the included state layout binding, so rebind
    // requests raised by the child are routed through this parent.
    setContainedBinding(this.stateLayout);
  }

  @NonNull
  public static AttendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent or attach flag, so it ends in the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AttendActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.attend_activity and returns its binding; when attachToRoot is true the
    // inflated tree is added to root.
    return ViewDataBinding.<AttendActivityBinding>inflateInternal(inflater, R.layout.attend_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AttendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<AttendActivityBinding>inflateInternal(inflater, R.layout.attend_activity, null, false, component);
  }

  @Deprecated
  public static AttendActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated, under the attend_activity layout id; the cast
    // assumes the view came from that layout.
    return (AttendActivityBinding)bind(component, view, R.layout.attend_activity);
  }

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  /**
   * A new refresh callback only reaches the views through the subclass's implementation of this
   * method.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public ActivitiesListViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable ActivitiesListViewModel vm);
}
