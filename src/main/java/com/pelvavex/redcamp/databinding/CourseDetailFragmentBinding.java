/*
 * Abstract binding for course_detail_fragment that exposes its web view and a
 * CourseDetailViewModel variable. The concrete constructor supplies webView from the mapped
 * bindings array. The static factories end in inflateInternal or bind with
 * R.layout.course_detail_fragment, and the overloads without a component forward to the deprecated
 * ones with the default component.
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
import com.pelvavex.redcamp.view.video.viewmodel.CourseDetailViewModel;
import com.ycbjie.webviewlib.X5WebView;

public abstract class CourseDetailFragmentBinding extends ViewDataBinding {
  /**
   * Read by getVm; written only by the concrete setVm, which also schedules a rebind.
   */
  @Bindable
  public CourseDetailViewModel mVm;

  /**
   * Final and non-null, so it refers to the same web view for the whole life of the binding.
   */
  @NonNull
  public final X5WebView webView;

  public CourseDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * The implementation stores the view model, marks it dirty, notifies the property change and
   * requests a rebind.
   */
  public abstract void setVm(@Nullable CourseDetailViewModel vm);

  @Nullable
  public CourseDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of course_detail_fragment, because the layout id used in the cast is
   * fixed.
   */
  public static CourseDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime returns the concrete binding mapped to R.layout.course_detail_fragment.
    return ViewDataBinding.<CourseDetailFragmentBinding>inflateInternal(inflater, R.layout.course_detail_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseDetailFragmentBinding>inflateInternal(inflater, R.layout.course_detail_fragment, null, false, component);
  }

  @Deprecated
  public static CourseDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseDetailFragmentBinding)bind(component, view, R.layout.course_detail_fragment);
  }
}
