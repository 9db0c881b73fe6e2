/*
 * Abstract binding for ke_cheng_list_activity that exposes a MagicIndicator tab strip, a
 * CommonTitleBar and a ViewPager, plus a bindable KeChengListViewModel that a generated subclass
 * applies. Each static factory resolves to inflateInternal or bind with
 * R.layout.ke_cheng_list_activity, passing either the default DataBindingComponent or the one
 * given.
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
import com.pelvavex.redcamp.view.kecheng.viewmodel.KeChengListViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class KeChengListActivityBinding extends ViewDataBinding {
  /**
   * The subclass passes in the three views from its mapped bindings array, together with its
   * observable slot count for ViewDataBinding.
   */
  public KeChengListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator tabIn,
      CommonTitleBar titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIn = tabIn;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  /**
   * These view fields are final and assigned once in the constructor.
   */
  @NonNull
  public final MagicIndicator tabIn;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass setVm writes this field; getVm returns it as stored, null until it is set.
   */
  @Bindable
  public KeChengListViewModel mVm;

  public abstract void setVm(@Nullable KeChengListViewModel vm);

  @Nullable
  public KeChengListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static KeChengListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeChengListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from ke_cheng_list_activity instead of creating one.
   */
  public static KeChengListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeChengListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KeChengListActivityBinding>inflateInternal(inflater, R.layout.ke_cheng_list_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KeChengListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<KeChengListActivityBinding>inflateInternal(inflater, R.layout.ke_cheng_list_activity, null, false, component);
  }

  @Deprecated
  public static KeChengListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (KeChengListActivityBinding)bind(component, view, R.layout.ke_cheng_list_activity);
  }
}
