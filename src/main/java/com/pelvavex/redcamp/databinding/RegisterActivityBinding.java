/*
 * Declares the typed view handles and the two bindable variables, a RegisterViewModel and a
 * Presenter, for the register_activity layout, and offers static inflate and bind factories that
 * build a binding from that layout. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.register_activity, and the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). The subclass supplies setVm and setPresenter, and the
 * getters return whatever those setters last stored in mVm and mPresenter.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel;
import com.pelvavex.redcamp.view.widget.VerifyCodeView;

/**
 * The thirteen final view fields are assigned once in the constructor, and each is declared
 * non-null.
 */
public abstract class RegisterActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView registerArgueIv;

  @NonNull
  public final ImageView registerBackIv;

  @NonNull
  public final TextView registerBirthdayTv;

  @NonNull
  public final VerifyCodeView registerCodeTv;

  @NonNull
  public final TextView registerGangWeiTv;

  @NonNull
  public final TextView registerMianMaoTv;

  @NonNull
  public final TextView registerMinZuTv;

  @NonNull
  public final TextView registerRuDangTv;

  @NonNull
  public final TextView registerSexTv;

  @NonNull
  public final TextView registerSubmitSuccessBackTv;

  @NonNull
  public final TextView registerSubmitTv;

  @NonNull
  public final TextView registerXingZhengTv;

  @NonNull
  public final TextView registerZuZhiTv;

  /**
   * Read by getVm and by the subclass when it binds; it is written by the subclass's setVm, not by
   * this class.
   */
  @Bindable
  public RegisterViewModel mVm;

  @Bindable
  public Presenter mPresenter;

  /**
   * The views arrive already located and are only stored here; _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields the binding can watch.
   */
  public RegisterActivityBinding(Object _bindingComponentDO_NOT_USE,
      View _root, int _localFieldCount, ImageView registerArgueIv, ImageView registerBackIv,
      TextView registerBirthdayTv, VerifyCodeView registerCodeTv, TextView registerGangWeiTv,
      TextView registerMianMaoTv, TextView registerMinZuTv, TextView registerRuDangTv,
      TextView registerSexTv, TextView registerSubmitSuccessBackTv, TextView registerSubmitTv,
      TextView registerXingZhengTv, TextView registerZuZhiTv) {
    super(_bindingComponentDO_NOT_USE, _root, _localFieldCount);
    this.registerArgueIv = registerArgueIv;
    this.registerBackIv = registerBackIv;
    this.registerBirthdayTv = registerBirthdayTv;
    this.registerCodeTv = registerCodeTv;
    this.registerGangWeiTv = registerGangWeiTv;
    this.registerMianMaoTv = registerMianMaoTv;
    this.registerMinZuTv = registerMinZuTv;
    this.registerRuDangTv = registerRuDangTv;
    this.registerSexTv = registerSexTv;
    this.registerSubmitSuccessBackTv = registerSubmitSuccessBackTv;
    this.registerSubmitTv = registerSubmitTv;
    this.registerXingZhengTv = registerXingZhengTv;
    this.registerZuZhiTv = registerZuZhiTv;
  }

  /**
   * Left abstract so the implementation can mark its own dirty bits and schedule a rebind when the
   * view model is replaced.
   */
  public abstract void setVm(@Nullable RegisterViewModel vm);

  @Nullable
  public RegisterViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with root null nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from register_activity, using the default component.
   */
  public static RegisterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RegisterActivityBinding)bind(component, view, R.layout.register_activity);
  }
}
