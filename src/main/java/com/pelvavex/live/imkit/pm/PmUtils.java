/*
 * Converts between private-message beans and chat UI messages. processChatPmList splits one
 * incoming message's content pieces into MessageInfo items that share the message's id, room and
 * send time, and returns them newest first to match the adapters. getEditContent wraps input text
 * as a single text piece for sending.
 */
package com.pelvavex.live.imkit.pm;

import android.text.TextUtils;

import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OKPmMqttBean;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.imkit.bean.MessageInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 私聊消息与界面消息的转换
 */
public class PmUtils {

    /**
     * 一条私聊消息按内容拆成界面消息：相邻的文字合成一条，每张图片一条；
     * 结果与列表一致，新的在前
     */
    public static List<MessageInfo> processChatPmList(OKPmMqttBean bean) {
        List<MessageInfo> result = new ArrayList<>();
        if (bean == null || bean.content == null) {
            return result;
        }
        // Every "im-" in the sender id is removed, so "im-42" becomes "42" and can be compared
        // with ZGLIMConstants.USER_ID.
        String from = bean.msg_from == null ? "" : bean.msg_from.replaceAll("im-", "");
        ZGLMqttContentDataBean last = null;
        MessageInfo text = null;
        for (ZGLMqttContentDataBean piece : bean.content) {
            if (piece.isImage()) {
                MessageInfo image = create(bean, from);
                image.setFileType(OIMMsgTypeEnum.IMAGE.getDesc());
                image.setBigImageUrl(piece.data);
                image.setThumbUrl(piece.data);
                result.add(image);
                // Clearing text makes the next text piece after an image start a new message
                // instead of joining the one before the image.
                text = null;
            } else if (text != null && last != null && last.isAlike(piece)) {
                text.setContent(text.getContent() + piece.data);
            } else {
                text = create(bean, from);
                text.setFileType(OIMMsgTypeEnum.TEXT.getDesc());
                text.setContent(piece.data);
                result.add(text);
            }
            last = piece;
        }
        // The pieces arrive oldest first, and reversing puts the newest at index 0 like the
        // adapters' lists.
        Collections.reverse(result);
        return result;
    }

    private static MessageInfo create(OKPmMqttBean bean, String from) {
        MessageInfo info = new MessageInfo();
        info.setUserId(from);
        // 2 and 1 match ChatAdapter's TYPE_SEND and TYPE_ACCEPT: 2 for messages from the logged-in
        // user, 1 for everyone else.
        info.setType(from.equals(ZGLIMConstants.USER_ID) ? 2 : 1);
        info.setMsgId(String.valueOf(bean.id));
        info.setPm_id(String.valueOf(bean.id));
        info.setPm_room_num(bean.room_num);
        info.setSendState(5);
        if (!TextUtils.isEmpty(bean.send_time)) {
            try {
                // send_time is parsed in the device's default time zone and stored as epoch
                // milliseconds in text form; a blank or unparseable time leaves the time unset.
                info.setTime(String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(bean.send_time).getTime()));
            } catch (ParseException ignored) {
            }
        }
        return info;
    }

    /**
     * 输入框内容作为一段文字发送
     */
    public static List<ZGLMqttContentDataBean> getEditContent(String content) {
        List<ZGLMqttContentDataBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            // Null or empty input gives an empty list, so nothing is sent.
            list.add(new ZGLMqttContentDataBean(content, "text"));
        }
        return list;
    }
}
