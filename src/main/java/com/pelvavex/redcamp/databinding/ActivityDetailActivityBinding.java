/*
 * Abstract binding for the activity detail layout. It exposes a bottom button, a title bar and an
 * included state-layout binding, and it holds the vm and refresh variables. The static inflate and
 * bind helpers fall back to the default component and go through ViewDataBinding with
 * R.layout.activity_detail_activity. The setters are abstract, so each subclass decides how a new
 * value triggers a rebind.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.activities.viewmodel.ActivityDetailViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class ActivityDetailActivityBinding extends ViewDataBinding {

  @NonNull
  public final Button bottomBtn;

  /**
   * Included state-layout binding; the constructor makes this binding its container.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Returned by getVm; setVm is abstract.
   */
  @Bindable
  public ActivityDetailViewModel mVm;

  /**
   * Returned by getRefresh; setRefresh is abstract.
   */
  @Bindable
  public LoadingInterface mRefresh;

  public ActivityDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bottomBtn, LayoutStateBinding stateLayout,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.stateLayout = stateLayout;
    // Registered as contained right after it is assigned and before titleBar is set; this sends
    // the state layout's rebind requests through this binding.
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable ActivityDetailViewModel vm);

  @Nullable
  public ActivityDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_detail_activity; root and attachToRoot work as they do in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityDetailActivityBinding>inflateInternal(inflater, R.layout.activity_detail_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent and without attaching it.
    return ViewDataBinding.<ActivityDetailActivityBinding>inflateInternal(inflater, R.layout.activity_detail_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // activity_detail_activity.
    return (ActivityDetailActivityBinding)bind(component, view, R.layout.activity_detail_activity);
  }
}
