/*
 * Abstract binding for the activities_code_activity layout, exposing its image view, its title bar
 * and a bindable view model. setVm is left to the subclass. The static inflate and bind helpers
 * build an instance either by inflating the layout resource or by wrapping an existing root view.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesCodeViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class ActivitiesCodeActivityBinding extends ViewDataBinding {
  /**
   * Image view taken from the layout and assigned once in the constructor.
   */
  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  public ActivitiesCodeViewModel mVm;

  public ActivitiesCodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView codeIv, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeIv = codeIv;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the concrete binding; getVm returns the mVm field.
   */
  public abstract void setVm(@Nullable ActivitiesCodeViewModel vm);

  @Nullable
  public ActivitiesCodeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitiesCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitiesCodeActivityBinding>inflateInternal(inflater, R.layout.activities_code_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitiesCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<ActivitiesCodeActivityBinding>inflateInternal(inflater, R.layout.activities_code_activity, null, false, component);
  }

  public static ActivitiesCodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitiesCodeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that is the root of an activities_code_activity layout and casts the
    // result to this type.
    return (ActivitiesCodeActivityBinding)bind(component, view, R.layout.activities_code_activity);
  }
}
