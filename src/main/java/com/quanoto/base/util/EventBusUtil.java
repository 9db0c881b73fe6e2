/*
 * A thin wrapper over EventBus's default instance, so every caller posts to and registers with the
 * same bus.
 */
package com.quanoto.base.util;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送 EventBus 事件
 */
public class EventBusUtil {

    public static void sendEvent(EventBusCenter event) {
        EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        // Checking first means a repeated register, or an unregister of a subscriber not
        // registered, does nothing.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
