/*
 * Handles the new-message broadcast: every message with a body is posted as event 1800, and when
 * the app is running in the background a system notification is built for it. The sender's profile
 * comes from OIMSDK by the message's sender id, and messages from the current user or from unknown
 * senders get no notification. The notification text depends on the message type, and the sender
 * avatar is loaded through Glide before the notification is sent, falling back to the app icon
 * when there is no avatar URL.
 */
package com.pelvavex.live.imkit.receiver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quanoto.base.util.CommonUtils;
import com.quanoto.base.util.EventBusCenter;
import com.quanoto.base.util.EventBusUtil;
import com.quanoto.base.util.ValidateUtils;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.receiver.OIMNewMsgReceiver;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.imkit.bean.PushNotificationMessage;
import com.pelvavex.live.imkit.util.NotificationUtils;

import java.util.Random;

/**
 * @Description: 聊天消息接收实现类，用户在后台期间接收到的新消息
 * @Usage: 新消息提醒功能
 */
public class OIMNewMsgReceiverImpl extends OIMNewMsgReceiver {
    public static final String TAG = OIMNewMsgReceiverImpl.class.getSimpleName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        ZGLLogUtils.e(TAG, "onReceive " + intent.toString());
        final OIMMsg oimMsg = (OIMMsg) intent.getSerializableExtra("message");
        //消息内容
        if (oimMsg != null && oimMsg.getBody() != null) {
            EventBusUtil.sendEvent(new EventBusCenter(1800, oimMsg));

            // The event above is posted in every case; only the notification depends on the app
            // being in the background.
            if (CommonUtils.isBackgroundRunning(context)) {
                ZGLLogUtils.e(TAG, "isBackgroundRunning");
                final OIMUserInfo oimUserInfo = OIMSDK.getInstance().getUserInfo(oimMsg.getBody().getMsg_from());
                // No notification when the sender is unknown or is the logged-in user, whose id is
                // ZGLIMConstants.USER_ID.
                if (oimUserInfo == null || oimUserInfo.getUser_id().equals(ZGLIMConstants.USER_ID)) return;
                final PushNotificationMessage pushNotificationMessage = new PushNotificationMessage();
                // The contact remark is preferred over the account name as the displayed sender.
                if (!ValidateUtils.isEmpty(oimUserInfo.getRemark())) {
                    pushNotificationMessage.setSenderName(oimUserInfo.getRemark());
                } else {
                    pushNotificationMessage.setSenderName(oimUserInfo.getName());
                }
                pushNotificationMessage.setSenderId(oimUserInfo.getUser_id());
                pushNotificationMessage.setSenderPortrait(oimUserInfo.getAvatar());
                pushNotificationMessage.setPushTitle("聊天消息");
                // A mobile number gives a fixed id per sender through its hashCode; without one a
                // random id from 0 to 999 is used, so two such notifications may get the same id.
                if (!ValidateUtils.isEmpty(oimUserInfo.getMobile())) {
                    pushNotificationMessage.setPushId(oimUserInfo.getMobile().hashCode());
                } else {
                    pushNotificationMessage.setPushId(new Random().nextInt(1000));
                }
                pushNotificationMessage.setPushData(oimMsg.getBody().getSend_time());

                String content = null;
                // Text messages show their text, image and file messages show a fixed placeholder,
                // and any other type, or a text message without msg, leaves the content null.
                if (oimMsg.getBody().getMsg_type() == OIMMsgTypeEnum.TEXT.getType()) {
                    if (oimMsg.getBody().msg != null) {
                        content = oimMsg.getBody().msg.getMsg();
                    }
                } else if (oimMsg.getBody().getMsg_type() == OIMMsgTypeEnum.IMAGE.getType()) {
                    content = "[图片]";
                } else if (oimMsg.getBody().getMsg_type() == OIMMsgTypeEnum.FILE.getType()) {
                    content = "[文件]";
                }
                pushNotificationMessage.setPushContent(content);

                if (!ValidateUtils.isEmpty(pushNotificationMessage.getSenderPortrait())) {
                    // The avatar is decoded at 50 by 50 pixels, and the notification is sent only
                    // from onResourceReady, once the bitmap has arrived.
                    Glide.with(context).asBitmap().override(50, 50).load(pushNotificationMessage.getSenderPortrait()).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            pushNotificationMessage.setUserImg(resource);
                            NotificationUtils.sendNotification(context, pushNotificationMessage);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                } else {
                    // Without an avatar URL the application icon is decoded as the sender image
                    // and the notification is sent at once.
                    pushNotificationMessage.setUserImg(BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon));
                    NotificationUtils.sendNotification(context, pushNotificationMessage);
                }


            }
        }
    }
}
