/*
 * Glue that hands Glide its app module: each configuration callback forwards to a single
 * RedcampGlideModule created with this object, and the request-manager factory it returns builds
 * the app's own request-manager type.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelvavex.redcamp.RedcampGlideModule;

import java.util.Collections;
import java.util.Set;

/** What Glide's annotation processor generates for RedcampGlideModule. */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * Created once in the constructor; every override below forwards to it.
   */
  private final RedcampGlideModule appGlideModule;

  /**
   * The context argument is not used; the app module is built with its no-argument constructor.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new RedcampGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // Empty, so no other module class is excluded.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // A new factory instance on every call.
    return new GeneratedRequestManagerFactory();
  }
}
