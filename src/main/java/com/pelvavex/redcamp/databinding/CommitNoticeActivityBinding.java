/*
 * Declares the typed binding for the commit_notice_activity layout. It exposes an add-button
 * image, the list, the pull-to-refresh container, the title bar and the included state layout as
 * final fields. Three bindable variables, a NewViewModel, a Presenter and a LoadingInterface, are
 * read through getters and written only through abstract setters that a subclass such as
 * CommitNoticeActivityBindingImpl implements. Every inflate and bind overload ends in the data
 * binding library with R.layout.commit_notice_activity.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommitNoticeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  public NewViewModel mVm;

  /**
   * Holds the click handler; CommitNoticeActivityBindingImpl reads it each time addIb is tapped,
   * so it can be swapped without a rebind.
   */
  @Bindable
  public Presenter mPresenter;

  @Bindable
  public LoadingInterface mRefresh;

  public CommitNoticeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIb, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIb = addIb;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Makes stateLayout report its rebind requests through this binding, so both are bound
    // together.
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable NewViewModel vm);

  @Nullable
  public NewViewModel getVm() {
    return mVm;
  }

  /**
   * Callers should use this setter rather than writing mPresenter, so that the property change is
   * announced.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static CommitNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommitNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommitNoticeActivityBinding>inflateInternal(inflater, R.layout.commit_notice_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CommitNoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, passing null and false for root and attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommitNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommitNoticeActivityBinding>inflateInternal(inflater, R.layout.commit_notice_activity, null, false, component);
  }

  /**
   * The view must have been inflated from commit_notice_activity; bind looks up or creates its
   * binding.
   */
  public static CommitNoticeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static CommitNoticeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommitNoticeActivityBinding)bind(component, view, R.layout.commit_notice_activity);
  }
}
