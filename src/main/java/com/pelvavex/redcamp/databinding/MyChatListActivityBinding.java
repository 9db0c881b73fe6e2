/*
 * Declares the binding for the my_chat_list_activity layout with its title bar view and bindable
 * view model. The static inflate methods inflate that layout and bind wraps an existing view of
 * it, each casting the result to this type; overloads without a component use DataBindingUtil's
 * default component.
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
import com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatListViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class MyChatListActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar chatMessageTitleBar;

  @Bindable
  public MyChatListViewModel mVm;

  public MyChatListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar chatMessageTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final; the subclass passes the view found in slot 1.
    this.chatMessageTitleBar = chatMessageTitleBar;
  }

  public abstract void setVm(@Nullable MyChatListViewModel Vm);

  @Nullable
  public MyChatListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyChatListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyChatListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return (MyChatListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_chat_list_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyChatListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyChatListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller must place the returned root view.
    return (MyChatListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_chat_list_activity, null, false, bindingComponent);
  }

  public static MyChatListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static MyChatListActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Reuses a view already inflated from this layout rather than inflating a new one.
    return (MyChatListActivityBinding)bind(bindingComponent, view, R.layout.my_chat_list_activity);
  }
}
