/*
 * Declares the abstract binding for the chat_fragment layout: it holds seven views, which a
 * subclass passes in from the mapped view tree, plus the bindable view model, and offers static
 * inflate and bind entry points. The overloads without a component pass DataBindingUtil's default
 * component to the ones that take one. Those call the library with R.layout.chat_fragment. Setting
 * the view model is left to a subclass through setVm.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.live.viewmodel.ChatViewModel;
import com.pelvavex.redcamp.view.widget.chat.ChatEditText;

public abstract class ChatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView chatContextListview;

  @NonNull
  public final ChatEditText chatEdittext;

  @NonNull
  public final ImageView chatExpression;

  @NonNull
  public final GridView chatGridView;

  @NonNull
  public final TextView chatSendmsg;

  @NonNull
  public final LinearLayout rlInputdlgView;

  @NonNull
  public final TextView tv;

  /**
   * The subclass's setVm writes this field and getVm returns it; it stays null until a view model
   * is set.
   */
  @Bindable
  public ChatViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views arrive
   * already cast to their types.
   */
  public ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView chatContextListview, ChatEditText chatEdittext, ImageView chatExpression,
      GridView chatGridView, TextView chatSendmsg, LinearLayout rlInputdlgView, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatContextListview = chatContextListview;
    this.chatEdittext = chatEdittext;
    this.chatExpression = chatExpression;
    this.chatGridView = chatGridView;
    this.chatSendmsg = chatSendmsg;
    this.rlInputdlgView = rlInputdlgView;
    this.tv = tv;
  }

  public abstract void setVm(@Nullable ChatViewModel vm);

  @Nullable
  public ChatViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatFragmentBinding>inflateInternal(inflater, R.layout.chat_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ChatFragmentBinding>inflateInternal(inflater, R.layout.chat_fragment, null, false, component);
  }

  public static ChatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated chat_fragment layout, because the library's result
    // is cast straight to this type.
    return (ChatFragmentBinding)bind(component, view, R.layout.chat_fragment);
  }
}
