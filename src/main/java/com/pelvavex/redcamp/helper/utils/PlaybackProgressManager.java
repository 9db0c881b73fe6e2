package com.pelvavex.redcamp.helper.utils;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\u0000,\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fJ\u0006\u0010\r\u001a\u00020\nR\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e¢\u0006\u0002\n\u0000R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e¢\u0006\u0002\n\u0000¨\u0006\u000e"},
        d2 = {"Lcom/pelvavex/redcamp/helper/utils/PlaybackProgressManager;", "", "()V", "localBroadcastManager", "Landroidx/localbroadcastmanager/content/LocalBroadcastManager;", "localReceiver", "Lcom/pelvavex/redcamp/helper/utils/LocalReceiver;", "mInit", "", "registerListener", "", "context", "Landroid/content/Context;", "unregisterReceiver", "app_release"}
)
public final class PlaybackProgressManager {
   public static LocalBroadcastManager localBroadcastManager;
   public static boolean mInit;
   public static LocalReceiver localReceiver;
   @NotNull
   public static final PlaybackProgressManager INSTANCE = new PlaybackProgressManager();

   public final void registerListener(@NotNull Context context) {
     Intrinsics.checkParameterIsNotNull(context, "context");
      if (!mInit) {
         mInit = true;
         IntentFilter intentFilter = new IntentFilter();
         intentFilter.addAction("com.vodplayer.local_broadcast");
         intentFilter.addAction("com.liveplayer.local_broadcast");
         localReceiver = new LocalReceiver();
         localBroadcastManager = LocalBroadcastManager.getInstance(context);
         LocalBroadcastManager manager = localBroadcastManager;
         if (manager == null) {
            Intrinsics.throwNpe();
         }

         LocalReceiver receiver = localReceiver;
         if (receiver == null) {
            Intrinsics.throwNpe();
         }

         manager.registerReceiver(receiver, intentFilter);
      }

   }

   public final void unregisterReceiver() {
      mInit = false;
      LocalBroadcastManager manager = localBroadcastManager;
      if (manager != null) {
         LocalReceiver receiver = localReceiver;
         if (receiver == null) {
            Intrinsics.throwNpe();
         }

         manager.unregisterReceiver(receiver);
      }

   }
}
