/*
 * Declares the binding for the friend_address_book_activity layout: final references to a title
 * bar, a ConstraintLayout with an image and a view inside it, a refresh container with a list, and
 * an included state layout, plus bindable presenter, refresh and vm slots. The constructor
 * registers the included binding as contained in this one. A subclass supplies the three setters,
 * and callers obtain instances through the static inflate and bind helpers.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressBookViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FriendAddressBookActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar chatMessageTitleBar;

  @NonNull
  public final ConstraintLayout friendAddressAddPeopleCl;

  @NonNull
  public final CircleImageView friendAddressAddPeopleIv;

  @NonNull
  public final View friendAddressAddPeoplePoint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is a nested binding, not a View; its root view is reached through getRoot().
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public FriendAddressBookViewModel mVm;

  /**
   * Argument order must match the field list, since subclasses pass views pulled from their
   * bindings array in exactly this order.
   */
  public FriendAddressBookActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar chatMessageTitleBar,
      ConstraintLayout friendAddressAddPeopleCl, CircleImageView friendAddressAddPeopleIv,
      View friendAddressAddPeoplePoint, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatMessageTitleBar = chatMessageTitleBar;
    this.friendAddressAddPeopleCl = friendAddressAddPeopleCl;
    this.friendAddressAddPeopleIv = friendAddressAddPeopleIv;
    this.friendAddressAddPeoplePoint = friendAddressAddPeoplePoint;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Marks stateLayout as contained in this binding, so rebind requests from the included layout
    // are routed through this one rather than scheduled separately.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable FriendAddressBookViewModel vm);

  @Nullable
  public FriendAddressBookViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FriendAddressBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendAddressBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so parent layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FriendAddressBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates friend_address_book_activity and returns the binding created for
    // it.
    return ViewDataBinding.<FriendAddressBookActivityBinding>inflateInternal(inflater, R.layout.friend_address_book_activity, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FriendAddressBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FriendAddressBookActivityBinding>inflateInternal(inflater, R.layout.friend_address_book_activity, root, attachToRoot, bindingComponent);
  }

  public static FriendAddressBookActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendAddressBookActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails if view belongs to a layout bound by a different binding class.
    return (FriendAddressBookActivityBinding)bind(bindingComponent, view, R.layout.friend_address_book_activity);
  }
}
