/*
 * Base binding type for the create-room layout. It holds the four LinearLayouts and the title bar
 * that a subclass passes in, along with the bindable mVm view model field. Every inflate and bind
 * entry point goes to R.layout.create_room_activity, and the overloads without a component use
 * DataBindingUtil's default component. setVm is left to the subclass, which tracks changes to the
 * view model.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class CreateRoomActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dateLl;

  @NonNull
  public final LinearLayout endTimeLl;

  @NonNull
  public final LinearLayout roomCateLl;

  @NonNull
  public final LinearLayout startTimeLl;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * getVm reads this field, but it is meant to be set through the subclass's setVm, so that a
   * rebind follows.
   */
  @Bindable
  public CreateRoomViewModel mVm;

  public CreateRoomActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dateLl, LinearLayout endTimeLl, LinearLayout roomCateLl,
      LinearLayout startTimeLl, CommonTitleBar titleBar) {
    // _localFieldCount sets how many observable slots the subclass can register listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLl = dateLl;
    this.endTimeLl = endTimeLl;
    this.roomCateLl = roomCateLl;
    this.startTimeLl = startTimeLl;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable CreateRoomViewModel vm);

  @Nullable
  public CreateRoomViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CreateRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateRoomActivityBinding>inflateInternal(inflater, R.layout.create_room_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CreateRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated view is not attached to any parent.
    return ViewDataBinding.<CreateRoomActivityBinding>inflateInternal(inflater, R.layout.create_room_activity, null, false, component);
  }

  public static CreateRoomActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateRoomActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was already inflated from create_room_activity, rather than
    // inflating a new one.
    return (CreateRoomActivityBinding)bind(component, view, R.layout.create_room_activity);
  }
}
