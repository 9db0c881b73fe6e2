package com.pelvavex.redcamp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The entry point of the app's Glide API, in the form Glide's annotation processor generates it:
 * the request managers it hands out are {@link GlideRequests}.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
