/*
 * Defines the abstract binding type for the vod_list_fragment layout. It holds the layout's
 * outline text, list and included state binding as final fields, along with two bindable variables
 * whose setters a subclass supplies. Static inflate and bind methods create or attach instances
 * using either the default binding component or a given one.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.video.viewmodel.VodListViewModel;

public abstract class VodListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView outlineTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * Read through getVm. It is written only by the subclass setter, which also marks the binding
   * dirty.
   */
  @Bindable
  public VodListViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  public VodListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView outlineTv, RecyclerView recyclerView, LayoutStateBinding stateLayout) {
    // The local field count tells the base class how many observer slots to reserve for this
    // layout's observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.outlineTv = outlineTv;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    // Registers stateLayout as contained, so the included binding's rebind requests are routed
    // through this binding.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setVm(@Nullable VodListViewModel vm);

  @Nullable
  public VodListViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static VodListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VodListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<VodListFragmentBinding>inflateInternal(inflater, R.layout.vod_list_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VodListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VodListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so layout parameters from a parent are not applied to the root.
    return ViewDataBinding.<VodListFragmentBinding>inflateInternal(inflater, R.layout.vod_list_fragment, null, false, bindingComponent);
  }

  public static VodListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodListFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from vod_list_fragment. The cast relies on the layout id
    // matching this binding type.
    return (VodListFragmentBinding)bind(bindingComponent, view, R.layout.vod_list_fragment);
  }
}
