/*
 * Declares the binding for the my_home_work_activity layout: a tab indicator, a title bar, a view
 * pager and a bindable view model. The static inflate methods inflate that layout and the bind
 * methods wrap an existing view of it, each casting the result to this type. Overloads without a
 * component pass DataBindingUtil's default component to their deprecated twins.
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
import com.pelvavex.redcamp.view.homework.viewmodel.MyHomeWorkViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MyHomeWorkActivityBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabIn;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setVm runs on the concrete binding; getVm returns the last value set.
   */
  @Bindable
  public MyHomeWorkViewModel mVm;

  /**
   * Views arrive in the order tab indicator, title bar, view pager, and the subclass must pass
   * them in that order.
   */
  public MyHomeWorkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tabIn, CommonTitleBar titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIn = tabIn;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable MyHomeWorkViewModel Vm);

  @Nullable
  public MyHomeWorkViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyHomeWorkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyHomeWorkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root supplies layout parameters and receives the view only when attachToRoot is true.
    return (MyHomeWorkActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_home_work_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyHomeWorkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyHomeWorkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach: the caller places the returned root view.
    return (MyHomeWorkActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_home_work_activity, null, false, bindingComponent);
  }

  public static MyHomeWorkActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static MyHomeWorkActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout.
    return (MyHomeWorkActivityBinding)bind(bindingComponent, view, R.layout.my_home_work_activity);
  }
}
