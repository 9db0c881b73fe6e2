/*
 * Provides the typed handle for the mini_play_activity layout. It exposes the video player view as
 * a final field and holds one bindable view model whose setter a subclass implements. All static
 * inflate and bind methods target that one layout, and the overloads without a component argument
 * delegate to those that take one, passing DataBindingUtil's default component. bind wraps a view
 * that is already inflated instead of creating new views.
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

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.mini.viewmodel.MiniPlayViewModel;

public abstract class MiniPlayActivityBinding extends ViewDataBinding {
  @NonNull
  public final AliyunVodPlayerView videoView;

  /**
   * Read back by getVm. Assign it through setVm so the subclass can react.
   */
  @Bindable
  public MiniPlayViewModel mVm;

  public MiniPlayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliyunVodPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  public abstract void setVm(@Nullable MiniPlayViewModel vm);

  @Nullable
  public MiniPlayViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MiniPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding type for mini_play_activity. When
    // attachToRoot is true, the new views are added to root.
    return (MiniPlayActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_play_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MiniPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view tree whose root ignores parent
    // layout parameters.
    return (MiniPlayActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_play_activity, null, false, component);
  }

  public static MiniPlayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniPlayActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated mini_play_activity and wraps it without inflating
    // anything.
    return (MiniPlayActivityBinding)bind(component, view, R.layout.mini_play_activity);
  }
}
