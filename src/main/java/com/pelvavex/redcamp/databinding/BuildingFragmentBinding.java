/*
 * Data-binding base for the building_fragment layout. It exposes 23 TextView references and two
 * bindable variables, a Presenter and a BuildingViewModel. The constructor stores each view it is
 * given, and the static inflate and bind overloads all resolve to R.layout.building_fragment,
 * using DataBindingUtil's default component when none is passed. The variable setters are
 * abstract, so a concrete subclass decides how a presenter or view model reaches the text views;
 * the getters only return the stored fields.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.building.viewmodel.BuildingViewModel;

public abstract class BuildingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView eightTv;

  @NonNull
  public final TextView elevenTv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  @NonNull
  public final TextView fourteenTv;

  @NonNull
  public final TextView newElevenTv;

  @NonNull
  public final TextView newFourTv;

  @NonNull
  public final TextView newFourteenTv;

  @NonNull
  public final TextView newNineTv;

  @NonNull
  public final TextView newOneTv;

  @NonNull
  public final TextView newSevenTv;

  @NonNull
  public final TextView newThirteenTv;

  @NonNull
  public final TextView newTwelveTv;

  @NonNull
  public final TextView newTwoTv;

  @NonNull
  public final TextView nineTv;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView sevenTv;

  @NonNull
  public final TextView sixTv;

  @NonNull
  public final TextView tenTv;

  @NonNull
  public final TextView thirteenTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView twelveTv;

  @NonNull
  public final TextView twoTv;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public BuildingViewModel mVm;

  /**
   * All 23 parameters share the type TextView and come in alphabetical order of their names, so
   * passing them in any other order still compiles but wires the fields to the wrong views.
   */
  public BuildingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eightTv, TextView elevenTv, TextView fiveTv, TextView fourTv, TextView fourteenTv,
      TextView newElevenTv, TextView newFourTv, TextView newFourteenTv, TextView newNineTv,
      TextView newOneTv, TextView newSevenTv, TextView newThirteenTv, TextView newTwelveTv,
      TextView newTwoTv, TextView nineTv, TextView oneTv, TextView sevenTv, TextView sixTv,
      TextView tenTv, TextView thirteenTv, TextView threeTv, TextView twelveTv, TextView twoTv) {
    // Unlike a layout with an include, this one has no contained binding to register after the
    // super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.eightTv = eightTv;
    this.elevenTv = elevenTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.fourteenTv = fourteenTv;
    this.newElevenTv = newElevenTv;
    this.newFourTv = newFourTv;
    this.newFourteenTv = newFourteenTv;
    this.newNineTv = newNineTv;
    this.newOneTv = newOneTv;
    this.newSevenTv = newSevenTv;
    this.newThirteenTv = newThirteenTv;
    this.newTwelveTv = newTwelveTv;
    this.newTwoTv = newTwoTv;
    this.nineTv = nineTv;
    this.oneTv = oneTv;
    this.sevenTv = sevenTv;
    this.sixTv = sixTv;
    this.tenTv = tenTv;
    this.thirteenTv = thirteenTv;
    this.threeTv = threeTv;
    this.twelveTv = twelveTv;
    this.twoTv = twoTv;
  }

  @NonNull
  public static BuildingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BuildingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BuildingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuildingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.building_fragment and returns its binding; when attachToRoot is true the
    // tree is added to root.
    return ViewDataBinding.<BuildingFragmentBinding>inflateInternal(inflater, R.layout.building_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BuildingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached, so the caller
    // must place it in a hierarchy.
    return ViewDataBinding.<BuildingFragmentBinding>inflateInternal(inflater, R.layout.building_fragment, null, false, component);
  }

  @Deprecated
  public static BuildingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated, under the building_fragment layout id; the cast
    // assumes the view came from that layout.
    return (BuildingFragmentBinding)bind(component, view, R.layout.building_fragment);
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * A new presenter only reaches the views through the subclass's implementation of this setter.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public BuildingViewModel getVm() {
    return mVm;
  }

  /**
   * A new view model only reaches the text views through the subclass's implementation of this
   * setter.
   */
  public abstract void setVm(@Nullable BuildingViewModel vm);
}
