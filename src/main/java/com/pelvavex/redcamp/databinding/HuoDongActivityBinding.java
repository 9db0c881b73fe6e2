/*
 * Declares the binding type for the huo_dong_activity layout. It exposes the tab indicator and the
 * ViewPager from that layout, holds the bindable view model, and offers static factories. The
 * short inflate and bind overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads, which do the actual inflation or binding through ViewDataBinding and cast
 * the result.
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
import com.pelvavex.redcamp.view.activities.viewmodel.HuoDongViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HuoDongActivityBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabIn;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the concrete subclass's setVm and read back through getVm.
   */
  @Bindable
  public HuoDongViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass listens to; the two views come from the
   * subclass's bindings array.
   */
  public HuoDongActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tabIn, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIn = tabIn;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable HuoDongViewModel vm);

  @Nullable
  public HuoDongViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HuoDongActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HuoDongActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HuoDongActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HuoDongActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HuoDongActivityBinding)ViewDataBinding.<HuoDongActivityBinding>inflateInternal(inflater, R.layout.huo_dong_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HuoDongActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HuoDongActivityBinding)ViewDataBinding.<HuoDongActivityBinding>inflateInternal(inflater, R.layout.huo_dong_activity, null, false, component);
  }

  @Deprecated
  public static HuoDongActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, using the huo_dong_activity layout id to pick the binding.
    return (HuoDongActivityBinding)ViewDataBinding.bind(component, view, R.layout.huo_dong_activity);
  }
}
