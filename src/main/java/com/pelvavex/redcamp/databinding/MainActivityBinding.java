/*
 * Declares the views of the main_activity layout and two bindable variables, a MainViewModel and a
 * Presenter, each with a getter and an abstract setter. Static helpers inflate the layout or bind
 * an existing root and return the concrete binding for it.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.main.viewmodel.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final FragmentContainerView contentFL;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView debugTV;

  @NonNull
  public final TextView homeTv;

  /**
   * A plain View rather than a widget subclass, so only View methods are available on it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView mineTv;

  @NonNull
  public final TextView secondTv;

  /**
   * Read by getVm and assigned only through the abstract setVm.
   */
  @Bindable
  public MainViewModel mVm;

  /**
   * The second bindable variable. It is independent of mVm and is read through getPresenter.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Receives views already found in the inflated tree. _localFieldCount is the number of
   * observable fields tracked for this layout.
   */
  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomNavigation, FragmentContainerView contentFL, RelativeLayout contentView,
      TextView debugTV, TextView homeTv, View lineView, TextView mineTv, TextView secondTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.contentFL = contentFL;
    this.contentView = contentView;
    this.debugTV = debugTV;
    this.homeTv = homeTv;
    this.lineView = lineView;
    this.mineTv = mineTv;
    this.secondTv = secondTv;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * The overloads without a component use DataBindingUtil.getDefaultComponent(), which may be
   * null.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated. The other overloads above delegate here.
   */
  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root inflated from main_activity. The result is cast to this type.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
