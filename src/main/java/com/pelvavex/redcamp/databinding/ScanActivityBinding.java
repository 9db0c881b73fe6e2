/*
 * Declares the base binding for the scan_activity layout. It holds final references to the scanner
 * view, the title bar, the flash, link and copy text views and the tip container, plus the
 * bindable ScanViewModel in mVm. The static inflate and bind methods all delegate to
 * ViewDataBinding with R.layout.scan_activity. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), while a subclass supplies setVm and the actual binding
 * logic.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.scanbar.ZXingView;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.scan.viewmodel.ScanViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class ScanActivityBinding extends ViewDataBinding {

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView flashTV;

  @NonNull
  public final TextView linkTV;

  @NonNull
  public final ZXingView mZBarView;

  @NonNull
  public final LinearLayout pcTipLl;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  public ScanViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, passed straight to
   * ViewDataBinding; the view arguments must be this layout's views, in this order.
   */
  public ScanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyTv, TextView flashTV, TextView linkTV, ZXingView mZBarView,
      LinearLayout pcTipLl, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyTv = copyTv;
    this.flashTV = flashTV;
    this.linkTV = linkTV;
    this.mZBarView = mZBarView;
    this.pcTipLl = pcTipLl;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store vm in mVm and schedule a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable ScanViewModel vm);

  @Nullable
  public ScanViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates R.layout.scan_activity and returns it cast to this binding type.
    return ViewDataBinding.<ScanActivityBinding>inflateInternal(inflater, R.layout.scan_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ScanActivityBinding>inflateInternal(inflater, R.layout.scan_activity, null, false, bindingComponent);
  }

  public static ScanActivityBinding bind(@NonNull View view) {
    // Binds a view already inflated from scan_activity instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ScanActivityBinding)bind(bindingComponent, view, R.layout.scan_activity);
  }
}
