/*
 * Gives typed access to the layout_data_state layout: a ConstraintLayout, an image, a text view
 * and a button, each held in a non-null final field. Static methods either inflate the layout or
 * wrap a view already built from it. The short overloads pass DataBindingUtil's default component,
 * and all of them hand the layout id to ViewDataBinding, which builds the Impl subclass and fills
 * these fields through the constructor.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public abstract class LayoutDataStateBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout dataCL;

  @NonNull
  public final ImageView dataIV;

  @NonNull
  public final TextView dataTV;

  @NonNull
  public final Button loginBTN;

  /**
   * _localFieldCount counts observed fields; the subclass passes 0 because this layout observes
   * nothing.
   */
  public LayoutDataStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dataCL, ImageView dataIV, TextView dataTV, Button loginBTN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataCL = dataCL;
    this.dataIV = dataIV;
    this.dataTV = dataTV;
    this.loginBTN = loginBTN;
  }

  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers who have none need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against the given parent so the root's layout_* attributes become LayoutParams;
    // attachToRoot decides whether it is also added there.
    return ViewDataBinding.<LayoutDataStateBinding>inflateInternal(inflater, R.layout.layout_data_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root whose layout_* attributes are not turned
    // into LayoutParams.
    return ViewDataBinding.<LayoutDataStateBinding>inflateInternal(inflater, R.layout.layout_data_state, null, false, component);
  }

  public static LayoutDataStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDataStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_data_state.
    return (LayoutDataStateBinding)bind(component, view, R.layout.layout_data_state);
  }
}
