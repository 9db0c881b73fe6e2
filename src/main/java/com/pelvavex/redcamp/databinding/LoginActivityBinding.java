/*
 * Declares the views of the login_activity layout and a bindable LoginViewModel. It also provides
 * static helpers that inflate the layout or bind an existing root and return the concrete binding
 * for it.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel;
import com.pelvavex.redcamp.view.widget.ClearEditText;

public abstract class LoginActivityBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor from the inflated tree.
   */
  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final Button loginBTN;

  @NonNull
  public final ClearEditText passwdET;

  @NonNull
  public final EditText phoneET;

  @NonNull
  public final TextInputLayout pwdTIL;

  @NonNull
  public final EditText qiYeIdEt;

  @NonNull
  public final CheckBox readCB;

  @NonNull
  public final ImageView welcomTV;

  /**
   * Read by getVm and assigned only through the abstract setVm.
   */
  @Bindable
  public LoginViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields tracked for this layout.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLL, Button loginBTN, ClearEditText passwdET, EditText phoneET,
      TextInputLayout pwdTIL, EditText qiYeIdEt, CheckBox readCB, ImageView welcomTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLL = contentLL;
    this.loginBTN = loginBTN;
    this.passwdET = passwdET;
    this.phoneET = phoneET;
    this.pwdTIL = pwdTIL;
    this.qiYeIdEt = qiYeIdEt;
    this.readCB = readCB;
    this.welcomTV = welcomTV;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  /**
   * The overloads without a component use DataBindingUtil.getDefaultComponent(), which may be
   * null.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated. The other overloads above delegate here.
   */
  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root inflated from login_activity. The result is cast to this type.
   */
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
