/*
 * Gives typed access to the layout_state layout. Its views are a FrameLayout, stateRoot, and three
 * included layouts that are exposed as the load-state, loading and data-state bindings under
 * dataError, dataLoading and dataNull. It also declares four bindable variables: a loading color,
 * a LoadingInterface handler, a View and a PagedViewModel. The constructor links each included
 * binding to this one before storing the root, and the setters are abstract, so a concrete
 * subclass decides how a new value reaches the included layouts. The static inflate and bind
 * overloads are keyed on layout_state.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.viewmodel.PagedViewModel;

public abstract class LayoutStateBinding extends ViewDataBinding {

  @NonNull
  public final LayoutLoadStateBinding dataError;

  @NonNull
  public final LayoutLoadingBinding dataLoading;

  @NonNull
  public final LayoutDataStateBinding dataNull;

  @NonNull
  public final FrameLayout stateRoot;

  /**
   * Boxed, so it starts as null and can be set back to null.
   */
  @Bindable
  public Integer mLoadingColor;

  /**
   * Uses the same interface type that LayoutLoadStateBinding takes through setRefresh.
   */
  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public View mView;

  @Bindable
  public PagedViewModel mVm;

  /**
   * The included bindings arrive already built for their own sub-layouts; this constructor only
   * adopts them.
   */
  public LayoutStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoadStateBinding dataError, LayoutLoadingBinding dataLoading,
      LayoutDataStateBinding dataNull, FrameLayout stateRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataError = dataError;
    // setContainedBinding makes this binding the container of the included one, so a rebind the
    // child requests goes through this binding instead of being scheduled on its own.
    setContainedBinding(this.dataError);
    this.dataLoading = dataLoading;
    setContainedBinding(this.dataLoading);
    this.dataNull = dataNull;
    setContainedBinding(this.dataNull);
    this.stateRoot = stateRoot;
  }

  /**
   * The setters are abstract so a subclass can store the value, mark it dirty and notify observers
   * together; the getters below only read the fields.
   */
  public abstract void setLoadingColor(@Nullable Integer loadingColor);

  @Nullable
  public Integer getLoadingColor() {
    return mLoadingColor;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setView(@Nullable View view);

  /**
   * The name hides nothing from View, because this class is a binding, not a View; the method
   * returns the mView variable, null until set.
   */
  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setVm(@Nullable PagedViewModel vm);

  @Nullable
  public PagedViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating layout_state also inflates its three included layouts, which the subclass receives
    // as bindings.
    return ViewDataBinding.<LayoutStateBinding>inflateInternal(inflater, R.layout.layout_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the root detached, so it gets no LayoutParams from a parent.
    return ViewDataBinding.<LayoutStateBinding>inflateInternal(inflater, R.layout.layout_state, null, false, component);
  }

  public static LayoutStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_state.
    return (LayoutStateBinding)bind(component, view, R.layout.layout_state);
  }
}
