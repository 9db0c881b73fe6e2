/*
 * Holds the views of the friend_search_activity layout together with two bindable variables, a
 * FriendSearchViewModel and a LoadingInterface, which a concrete subclass turns into view updates.
 * Instances come from the static inflate and bind methods, and each of them routes to
 * ViewDataBinding's internal inflate or bind for this one layout. The setters are abstract so that
 * every write can mark the subclass's dirty state and schedule a rebind. The getters only return
 * the stored fields.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FriendSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchFriendInputEt;

  @NonNull
  public final CommonTitleBar searchFriendTitleBar;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @Bindable
  public FriendSearchViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  /**
   * Receives views already resolved from the inflated layout; stateLayout is itself a binding for
   * an included layout.
   */
  public FriendSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, EditText searchFriendInputEt,
      CommonTitleBar searchFriendTitleBar, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchFriendInputEt = searchFriendInputEt;
    this.searchFriendTitleBar = searchFriendTitleBar;
    this.stateLayout = stateLayout;
    // Links stateLayout to this binding as its parent, so its rebinding is driven from this
    // binding.
    setContainedBinding(this.stateLayout);
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable FriendSearchViewModel vm);

  @Nullable
  public FriendSearchViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass stores the callback and marks only the part of the binding that forwards it to
   * stateLayout.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  /**
   * Uses the default DataBindingComponent; root may be null, and attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static FriendSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FriendSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FriendSearchActivityBinding>inflateInternal(inflater, R.layout.friend_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FriendSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FriendSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FriendSearchActivityBinding>inflateInternal(inflater, R.layout.friend_search_activity, null, false, component);
  }

  /**
   * Binds to a view that was already inflated instead of inflating a new one.
   */
  public static FriendSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view came from friend_search_activity.
    return (FriendSearchActivityBinding)bind(component, view, R.layout.friend_search_activity);
  }
}
