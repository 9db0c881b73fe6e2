/*
 * Holds the views of the full_web_activity layout, namely a FileReaderView, an X5WebView and an
 * included state layout binding, along with a bindable WebViewModel and a bindable
 * LoadingInterface. Instances come from the static inflate and bind methods, which all resolve to
 * ViewDataBinding's internal inflate or bind for that one layout. The abstract setters leave the
 * marking of changes and the scheduling of rebinds to the subclass.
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
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel;
import com.ycbjie.webviewlib.FileReaderView;
import com.ycbjie.webviewlib.X5WebView;

public abstract class FullWebActivityBinding extends ViewDataBinding {
  @NonNull
  public final FileReaderView fileView;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final X5WebView webView;

  @Bindable
  public WebViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  /**
   * Views arrive already resolved from the layout, in the order the subclass passes them.
   */
  public FullWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FileReaderView fileView, LayoutStateBinding stateLayout, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileView = fileView;
    this.stateLayout = stateLayout;
    // Links the included state layout to this binding as its parent.
    setContainedBinding(this.stateLayout);
    this.webView = webView;
  }

  /**
   * The subclass stores the value and schedules a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable WebViewModel vm);

  @Nullable
  public WebViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static FullWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant; root may be null, and attachToRoot has the usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FullWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FullWebActivityBinding>inflateInternal(inflater, R.layout.full_web_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FullWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FullWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root view stays unattached.
    return ViewDataBinding.<FullWebActivityBinding>inflateInternal(inflater, R.layout.full_web_activity, null, false, component);
  }

  public static FullWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullWebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from full_web_activity.
    return (FullWebActivityBinding)bind(component, view, R.layout.full_web_activity);
  }
}
