/*
 * Declares the view fields and the settings view model variable for the my_word_activity layout,
 * plus static helpers that inflate it or attach to an existing view. Every inflate overload ends
 * in inflateInternal with that layout id, and bind casts its result to this type. setVm is left to
 * a concrete subclass.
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

import com.google.android.material.textfield.TextInputEditText;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class MyWordActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText contentTET;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  public SettingViewModel mVm;

  /**
   * This layout has no included binding, so nothing is registered with setContainedBinding; only
   * the two views are stored.
   */
  public MyWordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText contentTET, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTET = contentTET;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable SettingViewModel vm);

  /**
   * Returns whatever was last passed to setVm, and null until then.
   */
  @Nullable
  public SettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyWordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static MyWordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyWordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyWordActivityBinding>inflateInternal(inflater, R.layout.my_word_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyWordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyWordActivityBinding>inflateInternal(inflater, R.layout.my_word_activity, null, false, component);
  }

  public static MyWordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from my_word_activity for the cast to this type to hold.
   */
  @Deprecated
  public static MyWordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyWordActivityBinding)bind(component, view, R.layout.my_word_activity);
  }
}
