/*
 * Gives typed access to the layout_loading layout: a progress bar, a ConstraintLayout and a text
 * view, each kept in a non-null final field. The static inflate and bind overloads pass the layout
 * id to ViewDataBinding, filling in DataBindingUtil's default component when none is given. The
 * result is the Impl subclass, whose constructor supplies the three views.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public abstract class LayoutLoadingBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout refreshCL;

  @NonNull
  public final TextView refreshTV;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields.
   */
  public LayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loading, ConstraintLayout refreshCL, TextView refreshTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.refreshCL = refreshCL;
    this.refreshTV = refreshTV;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent lets the root's layout_* attributes become LayoutParams even when
    // attachToRoot is false.
    return ViewDataBinding.<LayoutLoadingBinding>inflateInternal(inflater, R.layout.layout_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached and has no parent to build its LayoutParams from.
    return ViewDataBinding.<LayoutLoadingBinding>inflateInternal(inflater, R.layout.layout_loading, null, false, component);
  }

  public static LayoutLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from layout_loading.
    return (LayoutLoadingBinding)bind(component, view, R.layout.layout_loading);
  }
}
