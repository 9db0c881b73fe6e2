/*
 * Abstract binding for course_list_web_activity that exposes five views (title bar, web view,
 * content view, file reader view and progress view) and a WebViewModel variable. The concrete
 * constructor passes the views in from the mapped bindings array. The static factories end in
 * inflateInternal or bind with R.layout.course_list_web_activity, and the overloads without a
 * component forward to the deprecated ones with the default component.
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

public abstract class CourseListWebActivityBinding extends ViewDataBinding {
  /**
   * Read by getVm; written only by the concrete setVm.
   */
  @Bindable
  public WebViewModel mVm;

  /**
   * Declared as a plain View, so callers must cast it to use anything more specific.
   */
  @NonNull
  public final View contentView;
    @NonNull
    public final FileReaderView fileView;
    @NonNull
    public final WebProgress progressView;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final X5WebView webView;

  /**
   * The parameters follow name order, not the index order of the bindings array, so the concrete
   * constructor must pass each index to the matching parameter.
   */
  public CourseListWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, FileReaderView fileView, WebProgress progressView,
      CommonTitleBar titleBar, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
        this.fileView = fileView;
        this.progressView = progressView;
        this.titleBar = titleBar;
        this.webView = webView;
  }

  /**
   * The implementation here only stores the view model, so calling it does not update any view.
   */
  public abstract void setVm(@Nullable WebViewModel vm);

  @Nullable
  public WebViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CourseListWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseListWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of course_list_web_activity, because the deprecated overload casts
   * for that layout id.
   */
  public static CourseListWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseListWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view is left
    // without a parent.
    return ViewDataBinding.<CourseListWebActivityBinding>inflateInternal(inflater, R.layout.course_list_web_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CourseListWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a detached view with no container layout params.
    return ViewDataBinding.<CourseListWebActivityBinding>inflateInternal(inflater, R.layout.course_list_web_activity, null, false, component);
  }

  @Deprecated
  public static CourseListWebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the runtime maps the view's layout to this binding type.
    return (CourseListWebActivityBinding)bind(component, view, R.layout.course_list_web_activity);
  }
}
