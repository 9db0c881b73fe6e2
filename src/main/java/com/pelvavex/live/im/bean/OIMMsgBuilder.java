package com.pelvavex.live.im.bean;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.dao.ZGLMsgAllDaoUtil;
import com.pelvavex.live.im.dao.ZGLMsgDaoUtil;

import java.io.File;

/**
 * Static factories for OIMMsgSendInfo. Every factory except createExistMsg gets a fresh random
 * tid, so calling one twice for the same content yields two distinct local messages.
 */
public class OIMMsgBuilder {

    /**
     * 创建消息(文本)
     *
     * @param sessionTypeEnum 单聊 or 群聊
     * @param to              如果单聊填对方的userid,如果群聊填群id
     * @param text            文本数据
     * @param ext             ext字段
     * @return 消息发送体
     */
    public static OIMMsgSendInfo createTextMsg(OIMSessionTypeEnum sessionTypeEnum, String to, String text, String ext) {
        // The second argument true stores the text in msg rather than sendFilePath.
        OIMMsgContent content = new OIMMsgContent(text, true);
        return new OIMMsgSendInfo(sessionTypeEnum.getType(), to, OIMMsgTypeEnum.TEXT.getType(), content, ext);
    }

    /**
     * 创建消息(图片)
     *
     * @param sessionTypeEnum 单聊 or 群聊
     * @param to              如果单聊填对方的userid,如果群聊填群id
     * @param file            图片文件
     * @param ext             ext字段
     * @return 消息发送体
     */
    public static OIMMsgSendInfo createImageMsg(OIMSessionTypeEnum sessionTypeEnum, String to, File file, String ext) {
        // Only the absolute local path is recorded here, in sendFilePath. file must be non-null,
        // and url, md5 and size stay unset until a content object is built after upload.
        return new OIMMsgSendInfo(sessionTypeEnum.getType(), to, OIMMsgTypeEnum.IMAGE.getType(), new OIMMsgContent(file.getAbsolutePath(), false), ext);
    }

    /**
     * 创建消息(视频)
     *
     * @param sessionTypeEnum 单聊 or 群聊
     * @param to              如果单聊填对方的userid,如果群聊填群id
     * @param file            视频文件
     * @param ext             ext字段
     * @return 消息发送体
     */
    public static OIMMsgSendInfo createVideoMsg(OIMSessionTypeEnum sessionTypeEnum, String to, File file, String ext) {
        return new OIMMsgSendInfo(sessionTypeEnum.getType(), to, OIMMsgTypeEnum.VIDEO.getType(), new OIMMsgContent(file.getAbsolutePath(), false), ext);
    }

    /**
     * 创建消息(文件)
     *
     * @param sessionTypeEnum 单聊 or 群聊
     * @param to              如果单聊填对方的userid,如果群聊填群id
     * @param file            文件
     * @param ext             ext字段
     * @return 消息发送体
     */
    public static OIMMsgSendInfo createFileMsg(OIMSessionTypeEnum sessionTypeEnum, String to, File file, String ext) {
        return new OIMMsgSendInfo(sessionTypeEnum.getType(), to, OIMMsgTypeEnum.FILE.getType(), new OIMMsgContent(file.getAbsolutePath(), false), ext);
    }

    /**
     * 创建消息(音频)
     *
     * @param sessionTypeEnum 单聊 or 群聊
     * @param to              如果单聊填对方的userid,如果群聊填群id
     * @param file            音频文件
     * @param ext             ext字段
     * @return 消息发送体
     */
    public static OIMMsgSendInfo createAudioMsg(OIMSessionTypeEnum sessionTypeEnum, String to, File file, String ext) {
        return new OIMMsgSendInfo(sessionTypeEnum.getType(), to, OIMMsgTypeEnum.AUDIO.getType(), new OIMMsgContent(file.getAbsolutePath(), false), ext);
    }

    /**
     * 创建已存在的消息
     *
     * @param context    context
     * @param localMsgId 本地消息id
     * @return 消息发送体
     */
    public static OIMMsgSendInfo createExistMsg(Context context, String localMsgId) {
        // A null context or an empty id returns null rather than throwing, so callers must check
        // the result.
        if (context == null || TextUtils.isEmpty(localMsgId)) {
            return null;
        }

        MsgTable msgTable = ZGLMsgDaoUtil.getInstance(context).queryByLocalMsgId(localMsgId);
        // Both lookups run before msgTable is checked, so the second query happens even when the
        // first finds nothing.
        OIMMsgContent msgContent = ZGLMsgAllDaoUtil.getInstance(context).queryByLocalMsgId(localMsgId);
        if (msgTable != null) {
            // Reuses localMsgId as tid so a resend keeps the same local identity. ext comes from
            // the content row, not the message row, and msgContent is dereferenced without a null
            // check.
            return new OIMMsgSendInfo(msgTable.getType(), msgTable.getMsg_to(), msgTable.getMsg_type(), msgContent, localMsgId, msgContent.getExt());
        } else {
            return null;
        }
    }

}
