/*
 * Provides the typed handle for the push_dynamic_activity layout. It holds final references to the
 * tab label, the list and the title bar, plus two bindable variables: a Presenter and a
 * PushDynamicViewModel. The static inflate and bind overloads choose the layout resource and
 * default component and hand off to ViewDataBinding. The abstract setters are left to a subclass
 * such as PushDynamicActivityBindingImpl, which callers use after inflating to supply the view
 * model and presenter.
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
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class PushDynamicActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView pushDynamicTabTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Read on each tap by the subclass's click callback; setPresenter also raises the property
   * change.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Write through setVm: direct assignment skips the dirty flag and rebind, so neither text input
   * would refresh.
   */
  @Bindable
  public PushDynamicViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields watched. The view arguments come from the
   * mapped bindings array, already cast to their types.
   */
  public PushDynamicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pushDynamicTabTv, RecyclerView recyclerView, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushDynamicTabTv = pushDynamicTabTv;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  public abstract void setVm(@Nullable PushDynamicViewModel vm);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public PushDynamicViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PushDynamicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PushDynamicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PushDynamicActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PushDynamicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.push_dynamic_activity. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<PushDynamicActivityBinding>inflateInternal(inflater, R.layout.push_dynamic_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PushDynamicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<PushDynamicActivityBinding>inflateInternal(inflater, R.layout.push_dynamic_activity, null, false, component);
  }

  @Deprecated
  public static PushDynamicActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from push_dynamic_activity.
    return (PushDynamicActivityBinding)bind(component, view, R.layout.push_dynamic_activity);
  }
}
