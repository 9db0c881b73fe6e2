/*
 * Declares the binding for the my_chat_activity layout: the title bar view, the bindable view
 * model, and static inflate and bind methods that return the binding built for that layout, cast
 * to this type. Each overload without a component passes DataBindingUtil's default component to
 * its deprecated twin.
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
import com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class MyChatActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar chatPageTitleBar;

  @Bindable
  public MyChatViewModel mVm;

  public MyChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar chatPageTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatPageTitleBar = chatPageTitleBar;
  }

  public abstract void setVm(@Nullable MyChatViewModel Vm);

  @Nullable
  public MyChatViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return (MyChatActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_chat_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach.
    return (MyChatActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_chat_activity, null, false, bindingComponent);
  }

  public static MyChatActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static MyChatActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (MyChatActivityBinding)bind(bindingComponent, view, R.layout.my_chat_activity);
  }
}
