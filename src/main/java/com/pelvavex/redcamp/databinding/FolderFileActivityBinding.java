/*
 * Typed view handle for folder_file_activity. It exposes a recycler view, a SmartRefreshLayout
 * pull-to-refresh container, a title bar and the binding of an included state layout, and it holds
 * a view model and a loading callback as bindable variables. Instances come from the static
 * inflate overloads, which all reach inflateInternal with the same layout id, or from bind on an
 * existing tree. A subclass supplies the setters that push the variables into the views, and the
 * getters only return the last stored values.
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
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FolderFileActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public FolderDataViewModel mVm;

  /**
   * The arguments are taken from the view slots the subclass fills. _localFieldCount sizes the
   * parent's table of observed sources, which here covers the state binding and the view model's
   * LiveData.
   */
  public FolderFileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Registers the included state binding as a child of this binding, so the child is rebound
    // through this one instead of on its own. The call must come after the field is assigned
    // because it reads the field.
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  /**
   * Only the signature is fixed here; the subclass decides whether setting the value marks
   * anything dirty or requests a rebind.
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

  @NonNull
  public static FolderFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FolderFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight through to inflateInternal, whereas the shorter overloads use
   * DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static FolderFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FolderFileActivityBinding>inflateInternal(inflater, R.layout.folder_file_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FolderFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FolderFileActivityBinding>inflateInternal(inflater, R.layout.folder_file_activity, null, false, component);
  }

  public static FolderFileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from folder_file_activity for the cast to hold.
   */
  @Deprecated
  public static FolderFileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FolderFileActivityBinding)bind(component, view, R.layout.folder_file_activity);
  }
}
