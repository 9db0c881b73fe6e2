/*
 * Gives typed access to the layout_load_state layout, whose views are a ConstraintLayout root, a
 * text view used as a button, an image and a text view. It also holds one bindable variable,
 * mRefresh, a LoadingInterface. The static inflate and bind methods resolve to the Impl subclass,
 * which fills the view fields in its constructor and implements setRefresh. The getter reads the
 * field directly, so it returns null until a handler is set.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;

public abstract class LayoutLoadStateBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout load;

  @NonNull
  public final TextView loadBTN;

  @NonNull
  public final AppCompatImageView loadIV;

  @NonNull
  public final AppCompatTextView loadTV;

  @Bindable
  public LoadingInterface mRefresh;

  /**
   * The subclass passes 0 as _localFieldCount; the handler is a plain variable, not an observed
   * field.
   */
  public LayoutLoadStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout load, TextView loadBTN, AppCompatImageView loadIV, AppCompatTextView loadTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.load = load;
    this.loadBTN = loadBTN;
    this.loadIV = loadIV;
    this.loadTV = loadTV;
  }

  /**
   * Abstract so the subclass can both store the handler and mark the binding dirty in one call.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static LayoutLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies LayoutParams for the root; attachToRoot only decides whether the root is
    // also added to it.
    return ViewDataBinding.<LayoutLoadStateBinding>inflateInternal(inflater, R.layout.layout_load_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root keeps no LayoutParams until a caller adds it to a
    // container.
    return ViewDataBinding.<LayoutLoadStateBinding>inflateInternal(inflater, R.layout.layout_load_state, null, false, component);
  }

  public static LayoutLoadStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view has to have been inflated from layout_load_state.
    return (LayoutLoadStateBinding)bind(component, view, R.layout.layout_load_state);
  }
}
