/*
 * Typed view handle for folder_fragment. It exposes a recycler view, a SmartRefreshLayout
 * container and the binding of an included state layout, and it holds a view model and a loading
 * callback as bindable variables with abstract setters. Instances are created through the inflate
 * overloads, all of which reach inflateInternal with the same layout id, or through bind for a
 * tree that is already inflated. The getters return the last stored values, and they return null
 * before any setter has been called.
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
import com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FolderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public FolderDataViewModel mVm;

  /**
   * The view arguments and the child binding come from the caller's slot array. _localFieldCount
   * sizes the parent's table of observed sources.
   */
  public FolderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Makes the included state binding a child of this one so that the two are rebound together.
    // The field must be set first because the call reads it.
    setContainedBinding(this.stateLayout);
  }

  /**
   * Only the signature is fixed here; a subclass decides whether setting the value triggers a
   * rebind.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable FolderDataViewModel vm);

  @Nullable
  public FolderDataViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned tree is not
   * added to it.
   */
  @NonNull
  public static FolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FolderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads accept an explicit binding component; the others pass
   * DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static FolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FolderFragmentBinding>inflateInternal(inflater, R.layout.folder_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FolderFragmentBinding>inflateInternal(inflater, R.layout.folder_fragment, null, false, component);
  }

  public static FolderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from folder_fragment.
   */
  @Deprecated
  public static FolderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FolderFragmentBinding)bind(component, view, R.layout.folder_fragment);
  }
}
