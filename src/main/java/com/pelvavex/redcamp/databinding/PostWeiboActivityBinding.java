/*
 * Provides the typed handle for the post_weibo_activity layout. It holds final references to the
 * content input, the course row, the list, the title bar and the count label, plus two bindable
 * variables: a Presenter and a PostWeiboViewModel. The static inflate and bind methods pick the
 * layout resource and, where none is given, the default binding component, then hand off to
 * ViewDataBinding. A subclass such as PostWeiboActivityBindingImpl implements the abstract
 * setters. Callers inflate or bind first, then set vm and presenter so the views pick up their
 * values.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class PostWeiboActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText contentTET;

  @NonNull
  public final LinearLayout courseLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The subclass's click callback reads this field each time a click arrives. setPresenter is the
   * route that also raises the property change.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Assigning this field directly skips the dirty flag and the rebind that setVm performs, so the
   * views would keep showing old values.
   */
  @Bindable
  public PostWeiboViewModel mVm;

  @NonNull
  public final TextView tvCount;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Each view argument
   * comes from the mapped bindings array and must already be of the declared type.
   */
  public PostWeiboActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText contentTET, LinearLayout courseLl, RecyclerView recyclerView,
      CommonTitleBar titleBar, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTET = contentTET;
    this.courseLl = courseLl;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  public abstract void setVm(@Nullable PostWeiboViewModel vm);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public PostWeiboViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PostWeiboActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostWeiboActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PostWeiboActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostWeiboActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.post_weibo_activity and wraps it. With attachToRoot false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<PostWeiboActivityBinding>inflateInternal(inflater, R.layout.post_weibo_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PostWeiboActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<PostWeiboActivityBinding>inflateInternal(inflater, R.layout.post_weibo_activity, null, false, component);
  }

  @Deprecated
  public static PostWeiboActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view tree came from
    // post_weibo_activity.
    return (PostWeiboActivityBinding)bind(component, view, R.layout.post_weibo_activity);
  }
}
