/*
 * Abstract binding for join_room_activity that exposes its join button and a bindable
 * JoinRoomViewModel, while a generated subclass applies the view model to the views. The static
 * factories inflate or bind R.layout.join_room_activity with either the default
 * DataBindingComponent or one that is supplied.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.room.viewmodel.JoinRoomViewModel;

public abstract class JoinRoomActivityBinding extends ViewDataBinding {
  /**
   * The subclass hands in the button from its mapped bindings array.
   */
  public JoinRoomActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button joinBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinBtn = joinBtn;
  }

  @NonNull
  public final Button joinBtn;

  /**
   * The subclass setVm assigns this field and requests a rebind; getVm returns it as stored.
   */
  @Bindable
  public JoinRoomViewModel mVm;

  public abstract void setVm(@Nullable JoinRoomViewModel vm);

  @Nullable
  public JoinRoomViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static JoinRoomActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JoinRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from join_room_activity instead of inflating a new one.
   */
  public static JoinRoomActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JoinRoomActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JoinRoomActivityBinding>inflateInternal(inflater, R.layout.join_room_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static JoinRoomActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<JoinRoomActivityBinding>inflateInternal(inflater, R.layout.join_room_activity, null, false, component);
  }

  @Deprecated
  public static JoinRoomActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (JoinRoomActivityBinding)bind(component, view, R.layout.join_room_activity);
  }
}
