/*
 * Binds the trend screen's layout to an included state layout, a tab indicator, a title bar and a
 * view pager, plus two bindable variables: a refresh callback and a view model. Instances come
 * from inflate or bind against R.layout.trend_activity. The variables go in through the abstract
 * setters and are read back through plain getters.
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
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TrendActivityBinding extends ViewDataBinding {
  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final MagicIndicator tabIn;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setRefresh runs; getRefresh only returns the stored value.
   */
  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public NewViewModel mVm;

  public TrendActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutStateBinding stateLayout, MagicIndicator tabIn, CommonTitleBar titleBar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    // Registers the included binding as contained, so changes to it are reported to this binding.
    setContainedBinding(this.stateLayout);
    this.tabIn = tabIn;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable NewViewModel vm);

  @Nullable
  public NewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TrendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent on to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<TrendActivityBinding>inflateInternal(inflater, R.layout.trend_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TrendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrendActivityBinding>inflateInternal(inflater, R.layout.trend_activity, root, attachToRoot, component);
  }

  public static TrendActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrendActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from trend_activity and casts the result to this type.
    return (TrendActivityBinding)bind(component, view, R.layout.trend_activity);
  }
}
