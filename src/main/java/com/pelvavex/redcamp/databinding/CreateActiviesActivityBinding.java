/*
 * Abstract binding for create_activies_activity that exposes eight views (four LinearLayout rows
 * for address, category, date and question, a start and an end TextView, a RecyclerView and the
 * title bar) and a CreateActivitiesViewModel variable. The concrete binding class passes the views
 * to the constructor. The static factories end in inflateInternal or bind with
 * R.layout.create_activies_activity, and the overloads without a component forward to the
 * deprecated ones with the default component.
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

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivitiesViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class CreateActiviesActivityBinding extends ViewDataBinding {
  /**
   * Read by getVm; the concrete setVm decides whether writing it schedules a rebind.
   */
  @Bindable
  public CreateActivitiesViewModel mVm;

  /**
   * Every view field is final and non-null and is assigned once in the constructor, so it refers
   * to the same view for the life of the binding.
   */
  @NonNull
  public final LinearLayout addressLl;
    @NonNull
    public final LinearLayout cateLl;
    @NonNull
    public final LinearLayout dateLl;
    @NonNull
    public final TextView endTv;
    @NonNull
    public final LinearLayout questionLl;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView startTv;
    @NonNull
    public final CommonTitleBar titleBar;

  /**
   * The parameters are in name order, so the concrete class must hand each mapped view to the
   * parameter of the same name rather than in layout order.
   */
  public CreateActiviesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLl, LinearLayout cateLl, LinearLayout dateLl, TextView endTv,
      LinearLayout questionLl, RecyclerView recyclerView, TextView startTv,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLl = addressLl;
        this.cateLl = cateLl;
        this.dateLl = dateLl;
        this.endTv = endTv;
        this.questionLl = questionLl;
        this.recyclerView = recyclerView;
        this.startTv = startTv;
        this.titleBar = titleBar;
  }

  /**
   * Implemented by the concrete binding, which receives the view model here.
   */
  public abstract void setVm(@Nullable CreateActivitiesViewModel vm);

  @Nullable
  public CreateActivitiesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CreateActiviesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateActiviesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CreateActiviesActivityBinding bind(@NonNull View view) {
    // The view must be the root of create_activies_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateActiviesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view is left
    // without a parent.
    return ViewDataBinding.<CreateActiviesActivityBinding>inflateInternal(inflater, R.layout.create_activies_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreateActiviesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a detached view with no layout params taken from a
    // container.
    return ViewDataBinding.<CreateActiviesActivityBinding>inflateInternal(inflater, R.layout.create_activies_activity, null, false, component);
  }

  @Deprecated
  public static CreateActiviesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the runtime maps the view's layout to this binding type.
    return (CreateActiviesActivityBinding)bind(component, view, R.layout.create_activies_activity);
  }
}
