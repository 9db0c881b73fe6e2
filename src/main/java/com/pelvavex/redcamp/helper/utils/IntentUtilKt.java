package com.pelvavex.redcamp.helper.utils;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 2,
        d1 = {"\u0000\n\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0007\"\u000e\u0010\u0000\u001a\u00020\u0001X\u0086T¢\u0006\u0002\n\u0000\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0086T¢\u0006\u0002\n\u0000\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0086T¢\u0006\u0002\n\u0000\"\u000e\u0010\u0004\u001a\u00020\u0001X\u0086T¢\u0006\u0002\n\u0000\"\u000e\u0010\u0005\u001a\u00020\u0001X\u0086T¢\u0006\u0002\n\u0000\"\u000e\u0010\u0006\u001a\u00020\u0001X\u0086T¢\u0006\u0002\n\u0000\"\u000e\u0010\u0007\u001a\u00020\u0001X\u0086T¢\u0006\u0002\n\u0000¨\u0006\b"},
        d2 = {"EXTRA_COMMON_1", "", "EXTRA_COMMON_2", "EXTRA_COMMON_3", "EXTRA_COMMON_4", "EXTRA_COMMON_DEFAULT", "INTENT_EXTRA_FROM", "INTENT_EXTRA_NORMAL", "app_release"}
)
public final class IntentUtilKt {
   @NotNull
   public static final String INTENT_EXTRA_FROM = "intent_extra_from";
   @NotNull
   public static final String INTENT_EXTRA_NORMAL = "intent_extra_normal";
   @NotNull
   public static final String EXTRA_COMMON_DEFAULT = "intent_extra_from_0";
   @NotNull
   public static final String EXTRA_COMMON_1 = "intent_extra_from_1";
   @NotNull
   public static final String EXTRA_COMMON_2 = "intent_extra_from_2";
   @NotNull
   public static final String EXTRA_COMMON_3 = "intent_extra_from_3";
   @NotNull
   public static final String EXTRA_COMMON_4 = "intent_extra_from_4";
}
