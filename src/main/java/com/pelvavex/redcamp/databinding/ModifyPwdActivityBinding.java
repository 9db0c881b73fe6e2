/*
 * Provides the typed handle for the modify_pwd_activity layout. It exposes the three ClearEditText
 * password fields and the title bar as final fields, and holds one bindable SettingViewModel whose
 * setter a subclass implements. Callers get an instance either by inflating the layout through the
 * static inflate overloads or by wrapping an existing view with bind. The overloads without a
 * component argument all forward DataBindingUtil's default component.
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

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel;
import com.pelvavex.redcamp.view.widget.ClearEditText;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class ModifyPwdActivityBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText oldPasswdET;

  @NonNull
  public final ClearEditText passwdET;

  @NonNull
  public final ClearEditText rePasswdET;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Holds the last model passed to setVm. getVm returns it, or null before any model has been set.
   */
  @Bindable
  public SettingViewModel mVm;

  public ModifyPwdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText oldPasswdET, ClearEditText passwdET, ClearEditText rePasswdET,
      CommonTitleBar titleBar) {
    // The base class receives the component, the root view and the count of observed fields, and
    // the four views are then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.oldPasswdET = oldPasswdET;
    this.passwdET = passwdET;
    this.rePasswdET = rePasswdET;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable SettingViewModel vm);

  @Nullable
  public SettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ModifyPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates modify_pwd_activity, into root when attachToRoot is true. The cast relies on this
    // layout's binding being of this type.
    return (ModifyPwdActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.modify_pwd_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and its parent layout parameters are ignored.
    return (ModifyPwdActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.modify_pwd_activity, null, false, component);
  }

  public static ModifyPwdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyPwdActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps the root view of an already inflated modify_pwd_activity without creating new views.
    return (ModifyPwdActivityBinding)bind(component, view, R.layout.modify_pwd_activity);
  }
}
