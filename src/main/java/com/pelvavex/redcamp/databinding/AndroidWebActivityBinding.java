package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.web.viewmodel.AndroidWebViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Holds the title bar and web view of the web screen layout, the vm variable, and factories that
 * inflate or bind android_web_activity. The no-component overloads forward to the deprecated ones
 * using DataBindingUtil's default component. Those overloads call ViewDataBinding with that layout
 * id.
 */
public abstract class AndroidWebActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final WebView webView;

  /**
   * Set only by the subclass's setVm and returned by getVm.
   */
  @Bindable
  public AndroidWebViewModel mVm;

  /**
   * Views come from the mapped bindings array; _localFieldCount is the number of observables the
   * subclass tracks.
   */
  public AndroidWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }

  public abstract void setVm(@Nullable AndroidWebViewModel vm);

  @Nullable
  public AndroidWebViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AndroidWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndroidWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AndroidWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndroidWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class ViewDataBinding creates.
    return ViewDataBinding.<AndroidWebActivityBinding>inflateInternal(inflater, R.layout.android_web_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AndroidWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndroidWebActivityBinding>inflateInternal(inflater, R.layout.android_web_activity, null, false, component);
  }

  @Deprecated
  public static AndroidWebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must come from android_web_activity for the cast to hold.
    return (AndroidWebActivityBinding)bind(component, view, R.layout.android_web_activity);
  }
}
