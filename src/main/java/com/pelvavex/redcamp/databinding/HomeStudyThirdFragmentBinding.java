/*
 * Declares the binding for the home_study_third_fragment layout: a SmartRefreshLayout with a
 * MaterialHeader, a RecyclerView and a nested state layout binding. It also carries two bindable
 * variables, a LoadingInterface refresh and a HomeStudyThirdViewModel. As with the other layout
 * bindings, the static inflate and bind methods load or attach the layout through ViewDataBinding
 * with the default component when none is given.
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
import com.pelvavex.redcamp.view.homestudy.viewmodel.HomeStudyThirdViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeStudyThirdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A binding for an included layout rather than a plain view, so its own views and variables are
   * reached through it.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * Bindable refresh handler. The subclass's setRefresh decides how a new value reaches the views.
   */
  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public HomeStudyThirdViewModel mVm;

  public HomeStudyThirdFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialHeader header, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Registers stateLayout as contained in this binding, so that its rebind requests are routed
    // through this binding and run with its pending bindings.
    setContainedBinding(this.stateLayout);
  }

  /**
   * Implemented by the subclass, which stores mRefresh and decides which dirty flags to raise.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable HomeStudyThirdViewModel vm);

  @Nullable
  public HomeStudyThirdViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeStudyThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeStudyThirdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeStudyThirdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeStudyThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_study_third_fragment into root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<HomeStudyThirdFragmentBinding>inflateInternal(inflater, R.layout.home_study_third_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeStudyThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeStudyThirdFragmentBinding>inflateInternal(inflater, R.layout.home_study_third_fragment, null, false, component);
  }

  @Deprecated
  public static HomeStudyThirdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from home_study_third_fragment.
    return (HomeStudyThirdFragmentBinding)bind(component, view, R.layout.home_study_third_fragment);
  }
}
