/*
 * Declares the binding for the knowledge_list_fragment layout, exposing its RecyclerView,
 * SmartRefreshLayout and included state layout along with the bindable LoadingInterface and
 * KnowledgeViewModel variables. KnowledgeListFragmentBindingImpl supplies the abstract setters.
 * The static inflate and bind methods create or attach a binding for the layout and default to
 * DataBindingUtil's default component.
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
import com.pelvavex.redcamp.view.course.viewmodel.KnowledgeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class KnowledgeListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public KnowledgeViewModel mVm;

  public KnowledgeListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Ties the included state layout's binding to this one as its container; the subclass forwards
    // invalidation, the lifecycle owner and execution to it.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  /**
   * The getters only return the stored fields, and changes go through the abstract setters so the
   * subclass can mark them dirty.
   */
  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable KnowledgeViewModel vm);

  @Nullable
  public KnowledgeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static KnowledgeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KnowledgeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KnowledgeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KnowledgeListFragmentBinding>inflateInternal(inflater, R.layout.knowledge_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KnowledgeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads take an explicit component and pass it, together with this layout
    // id, to the library's internal inflate.
    return ViewDataBinding.<KnowledgeListFragmentBinding>inflateInternal(inflater, R.layout.knowledge_list_fragment, null, false, component);
  }

  public static KnowledgeListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KnowledgeListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast assumes the view was inflated from
    // knowledge_list_fragment.
    return (KnowledgeListFragmentBinding)bind(component, view, R.layout.knowledge_list_fragment);
  }
}
