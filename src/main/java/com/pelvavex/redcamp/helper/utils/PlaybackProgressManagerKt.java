package com.pelvavex.redcamp.helper.utils;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 2,
        d1 = {"\u0000\n\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0003\"\u000e\u0010\u0000\u001a\u00020\u0001X\u0086T¢\u0006\u0002\n\u0000\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0086T¢\u0006\u0002\n\u0000\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0086T¢\u0006\u0002\n\u0000¨\u0006\u0004"},
        d2 = {"BROADCAST_LIVE_BACKGROUND", "", "BROADCAST_LIVE_QUIT", "BROADCAST_VOD_QUIT", "app_release"}
)
public final class PlaybackProgressManagerKt {
   @NotNull
   public static final String BROADCAST_VOD_QUIT = "com.vodplayer.local_broadcast";
   @NotNull
   public static final String BROADCAST_LIVE_QUIT = "com.liveplayer.local_broadcast";
   @NotNull
   public static final String BROADCAST_LIVE_BACKGROUND = "com.liveplayer.local_broadcast_background";
}
