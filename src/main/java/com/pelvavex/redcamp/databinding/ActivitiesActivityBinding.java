/*
 * Abstract binding for the activities_activity layout. It holds the views found in that layout and
 * two bindable variables that the layout reads: the view model and the refresh callback. The
 * setters are left to the subclass. The static inflate and bind helpers create an instance either
 * from the layout resource or from an existing view.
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
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivitiesActivityBinding extends ViewDataBinding {
  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final MagicIndicator tabIn;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Last value passed to setRefresh; returned by getRefresh.
   */
  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public ActivitiesViewModel mVm;

  public ActivitiesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutStateBinding stateLayout, MagicIndicator tabIn, CommonTitleBar titleBar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    // Registering the included binding lets this binding take part in its lifecycle and its
    // pending-binding checks.
    setContainedBinding(this.stateLayout);
    this.tabIn = tabIn;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the callback and schedules a rebind of the views that depend on it.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable ActivitiesViewModel vm);

  @Nullable
  public ActivitiesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil and passes the caller's parent and attach
    // choice through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitiesActivityBinding>inflateInternal(inflater, R.layout.activities_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivitiesActivityBinding>inflateInternal(inflater, R.layout.activities_activity, null, false, component);
  }

  public static ActivitiesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitiesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already the root of an activities_activity layout and casts the result
    // to this type.
    return (ActivitiesActivityBinding)bind(component, view, R.layout.activities_activity);
  }
}
