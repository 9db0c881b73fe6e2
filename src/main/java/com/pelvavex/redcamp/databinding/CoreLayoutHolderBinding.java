/*
 * Abstract binding for the core_layout_holder layout that carries one Presenter variable and no
 * named views. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.core_layout_holder, and the data binding runtime maps that layout id to the concrete
 * binding class it returns. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
import com.pelvavex.redcamp.view.base.Presenter;

public abstract class CoreLayoutHolderBinding extends ViewDataBinding {
  /**
   * Backing field for getPresenter; only the concrete setPresenter writes it.
   */
  @Bindable
  public Presenter mPresenter;

  public CoreLayoutHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class decides whether setting the presenter also marks the binding dirty.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CoreLayoutHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreLayoutHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a core_layout_holder layout, because the deprecated overload
   * below casts the result for that layout id.
   */
  public static CoreLayoutHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreLayoutHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is left
    // without a parent, as LayoutInflater does.
    return ViewDataBinding.<CoreLayoutHolderBinding>inflateInternal(inflater, R.layout.core_layout_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoreLayoutHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a detached view with no layout params taken from a
    // container.
    return ViewDataBinding.<CoreLayoutHolderBinding>inflateInternal(inflater, R.layout.core_layout_holder, null, false, component);
  }

  @Deprecated
  public static CoreLayoutHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoreLayoutHolderBinding)bind(component, view, R.layout.core_layout_holder);
  }
}
