/*
 * Declares the binding for the forget_activity layout: final references to its views, bindable
 * presenter and vm slots, and static factories. A subclass supplies setPresenter and setVm.
 * Callers get an instance through inflate or bind, which resolve the concrete binding for
 * R.layout.forget_activity.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel;
import com.pelvavex.redcamp.view.widget.ClearEditText;
import com.pelvavex.redcamp.view.widget.VerifyCodeView;

/**
 * Views are fixed at construction; mPresenter and mVm are the only mutable state here, and the
 * getters just read them back.
 */
public abstract class ForgetActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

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
  public final VerifyCodeView registerCodeTv;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public ForgetViewModel mVm;

  /**
   * _localFieldCount tells the superclass how many observable slots to track; the view arguments
   * are stored as given.
   */
  public ForgetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, LinearLayout contentLL, Button loginBTN, ClearEditText passwdET,
      EditText phoneET, TextInputLayout pwdTIL, VerifyCodeView registerCodeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.contentLL = contentLL;
    this.loginBTN = loginBTN;
    this.passwdET = passwdET;
    this.phoneET = phoneET;
    this.pwdTIL = pwdTIL;
    this.registerCodeTv = registerCodeTv;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable ForgetViewModel vm);

  @Nullable
  public ForgetViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so parent layout params are not applied to
    // the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates forget_activity and returns the binding created for that layout.
    return ViewDataBinding.<ForgetActivityBinding>inflateInternal(inflater, R.layout.forget_activity, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ForgetActivityBinding>inflateInternal(inflater, R.layout.forget_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ForgetActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast fails if view belongs to a layout bound by a different binding class.
    return (ForgetActivityBinding)bind(bindingComponent, view, R.layout.forget_activity);
  }
}
