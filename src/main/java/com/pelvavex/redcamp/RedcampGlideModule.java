package com.pelvavex.redcamp;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** The app's Glide module: Glide's generated API (GlideApp) comes from it. */
@GlideModule
public final class RedcampGlideModule extends AppGlideModule {
}
