/*
 * Declares the web screen's binding base class. It holds four views from R.layout.web_activity as
 * final fields, plus the bindable view-model field that a subclass fills through setVm. Each
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.ycbjie.webviewlib.FileReaderView;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebView;

public abstract class WebActivityBinding extends ViewDataBinding {
  @NonNull
  public final FileReaderView fileView;

  @NonNull
  public final WebProgress progressView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final X5WebView webView;

  @Bindable
  public WebViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass listens to; the views arrive already
   * found, so this class does no lookup of its own.
   */
  public WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FileReaderView fileView, WebProgress progressView, CommonTitleBar titleBar, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileView = fileView;
    this.progressView = progressView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  public abstract void setVm(@Nullable WebViewModel vm);

  /**
   * Returns whatever the last setVm stored, or null before any call.
   */
  @Nullable
  public WebViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated tree is
   * returned unattached.
   */
  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_activity, null, false, component);
  }

  public static WebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from the web_activity layout.
    return (WebActivityBinding)bind(component, view, R.layout.web_activity);
  }
}
