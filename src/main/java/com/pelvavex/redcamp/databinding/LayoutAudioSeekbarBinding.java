/*
 * Gives typed access to the views of the layout_audio_seekbar layout: a seek bar, a thumb
 * container and two text views, each held in a final field that is never null. It also offers
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. The overloads that take no component fill in DataBindingUtil's default component. Every
 * overload ends in ViewDataBinding with the layout id, so a caller always gets an instance of the
 * Impl subclass, whose constructor supplies the four views.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public abstract class LayoutAudioSeekbarBinding extends ViewDataBinding {

  @NonNull
  public final SeekBar adSeekBar;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final LinearLayout thumbLl;

  @NonNull
  public final TextView totalTv;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields; the four
   * views arrive already resolved from the inflated tree.
   */
  public LayoutAudioSeekbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar adSeekBar, TextView durationTv, LinearLayout thumbLl, TextView totalTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adSeekBar = adSeekBar;
    this.durationTv = durationTv;
    this.thumbLl = thumbLl;
    this.totalTv = totalTv;
  }

  @NonNull
  public static LayoutAudioSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAudioSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach flag, so the parent turns the root's layout_*
    // attributes into LayoutParams even when the view is not attached.
    return ViewDataBinding.<LayoutAudioSeekbarBinding>inflateInternal(inflater, R.layout.layout_audio_seekbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAudioSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAudioSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is built detached and has no parent to produce
    // LayoutParams from; the caller must add it to a container itself.
    return ViewDataBinding.<LayoutAudioSeekbarBinding>inflateInternal(inflater, R.layout.layout_audio_seekbar, null, false, component);
  }

  public static LayoutAudioSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAudioSeekbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding that comes back is cast to this type, so the view has to come from
    // layout_audio_seekbar or the cast fails.
    return (LayoutAudioSeekbarBinding)bind(component, view, R.layout.layout_audio_seekbar);
  }
}
