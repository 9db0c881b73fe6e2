/*
 * Declares the typed handle for the setting_activity layout. It exposes fifteen views found by id
 * and one bindable view model, whose setter a subclass supplies. The static inflate and bind
 * helpers all resolve to the base class's inflateInternal or bind with this single layout
 * resource. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class SettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addressIv;

  @NonNull
  public final ImageView addressJiantouIv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final QMUIRelativeLayout exitRl;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView lastRightIv;

  @NonNull
  public final ConstraintLayout myAddressCl;

  @NonNull
  public final RelativeLayout pwdRl;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final RelativeLayout upgradeRl;

  @NonNull
  public final RelativeLayout wordRl;

  /**
   * Holds the last model passed to setVm; null until one is set.
   */
  @Bindable
  public SettingViewModel mVm;

  /**
   * Views arrive sorted by field name, not by layout position, so an implementation must pass them
   * in exactly this order.
   */
  public SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addressIv, ImageView addressJiantouIv, TextView addressTv,
      QMUIRelativeLayout exitRl, ImageView headIv, RelativeLayout headRl, ImageView iv2,
      ImageView iv3, ImageView iv4, ImageView lastRightIv, ConstraintLayout myAddressCl,
      RelativeLayout pwdRl, ImageView rightIv, RelativeLayout upgradeRl, RelativeLayout wordRl) {
    // _localFieldCount sizes the base class's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressIv = addressIv;
    this.addressJiantouIv = addressJiantouIv;
    this.addressTv = addressTv;
    this.exitRl = exitRl;
    this.headIv = headIv;
    this.headRl = headRl;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.lastRightIv = lastRightIv;
    this.myAddressCl = myAddressCl;
    this.pwdRl = pwdRl;
    this.rightIv = rightIv;
    this.upgradeRl = upgradeRl;
    this.wordRl = wordRl;
  }

  /**
   * Implementations store the model in mVm and schedule a rebind.
   */
  public abstract void setVm(@Nullable SettingViewModel vm);

  @Nullable
  public SettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null parent and no attachment.
    return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, null, false, component);
  }

  public static SettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a setting_activity layout.
    return (SettingActivityBinding)bind(component, view, R.layout.setting_activity);
  }
}
