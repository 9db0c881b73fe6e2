/*
 * Declares the typed handle for the select_question_activity layout. It exposes the list, the
 * pull-to-refresh container and the included state layout's own binding, plus two bindable
 * variables: a loading callback and a view model. A subclass supplies the setters. Every static
 * inflate or bind helper ends in the base class's inflateInternal or bind with this one layout
 * resource, so callers get an instance without naming the concrete class. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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
import com.pelvavex.redcamp.view.activities.viewmodel.SelectQuestionViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SelectQuestionActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public SelectQuestionViewModel mVm;

  public SelectQuestionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Marks the included state binding as contained by this one, so its rebind requests go through
    // this binding instead of being scheduled on their own.
    setContainedBinding(this.stateLayout);
  }

  /**
   * Implementations store the value in mRefresh and schedule a rebind; the getter below only reads
   * the field.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  /**
   * Implementations store the model in mVm; getVm returns whatever was last set, or null before
   * any call.
   */
  public abstract void setVm(@Nullable SelectQuestionViewModel vm);

  @Nullable
  public SelectQuestionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SelectQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<SelectQuestionActivityBinding>inflateInternal(inflater, R.layout.select_question_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SelectQuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<SelectQuestionActivityBinding>inflateInternal(inflater, R.layout.select_question_activity, null, false, component);
  }

  public static SelectQuestionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectQuestionActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when view is the root of a select_question_activity layout, since bind
    // looks the binding up by that layout id.
    return (SelectQuestionActivityBinding)bind(component, view, R.layout.select_question_activity);
  }
}
