/*
 * Declares the binding for the search_ke_cheng_activity layout: three bindable variables (refresh,
 * view model, presenter), final references to views a subclass resolves, and static inflate and
 * bind factories. The setters are abstract so the subclass can mark dirty bits and schedule
 * rebinding, while the getters just return the fields those setters store. Every inflate and bind
 * overload ends in a ViewDataBinding helper with the same layout id, using DataBindingUtil's
 * default component unless one is passed.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.kecheng.viewmodel.SearchKeChengViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchKeChengActivityBinding extends ViewDataBinding {
  /**
   * The bindable fields are written by the subclass setters; each getter returns whatever was last
   * set, or null before any call.
   */
  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public SearchKeChengViewModel mVm;

  @Bindable
  public Presenter mPresenter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchKcCancelTv;

  @NonNull
  public final ImageView searchKcClearInput;

  @NonNull
  public final EditText searchKcEt;

  @NonNull
  public final ImageView searchKcTipIv;

  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  public SearchKeChengActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView searchKcCancelTv,
      ImageView searchKcClearInput, EditText searchKcEt, ImageView searchKcTipIv,
      LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchKcCancelTv = searchKcCancelTv;
    this.searchKcClearInput = searchKcClearInput;
    this.searchKcEt = searchKcEt;
    this.searchKcTipIv = searchKcTipIv;
    this.stateLayout = stateLayout;
    // Registers the included stateLayout binding as contained in this one, tying the included
    // layout to its parent.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable SearchKeChengViewModel vm);

  @Nullable
  public SearchKeChengViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SearchKeChengActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchKeChengActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchKeChengActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and is not attached.
    return ViewDataBinding.<SearchKeChengActivityBinding>inflateInternal(inflater, R.layout.search_ke_cheng_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SearchKeChengActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchKeChengActivityBinding>inflateInternal(inflater, R.layout.search_ke_cheng_activity, root, attachToRoot, component);
  }

  public static SearchKeChengActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchKeChengActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for view, and the result is cast
    // to this type.
    return (SearchKeChengActivityBinding)bind(component, view, R.layout.search_ke_cheng_activity);
  }
}
