/*
 * Declares the binding for the my_address_activity layout, holding the address text input, the
 * title bar and a bindable MyAddressViewModel. setVm is abstract, so a concrete subclass decides
 * how a new view model is applied. The static inflate and bind methods create or attach that
 * subclass through ViewDataBinding, using either the default component or one passed in.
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

import com.google.android.material.textfield.TextInputEditText;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.setting.viewmodel.MyAddressViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class MyAddressActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText contentTET;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  public MyAddressViewModel mVm;

  public MyAddressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText contentTET, CommonTitleBar titleBar) {
    // _localFieldCount is passed on as the number of observable slots the concrete subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTET = contentTET;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable MyAddressViewModel vm);

  @Nullable
  public MyAddressViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates my_address_activity into root, attaching it only when attachToRoot
    // is true, and returns its binding.
    return ViewDataBinding.<MyAddressActivityBinding>inflateInternal(inflater, R.layout.my_address_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<MyAddressActivityBinding>inflateInternal(inflater, R.layout.my_address_activity, null, false, component);
  }

  public static MyAddressActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAddressActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout and casts the returned binding to this
    // type.
    return (MyAddressActivityBinding)bind(component, view, R.layout.my_address_activity);
  }
}
