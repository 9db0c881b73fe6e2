/*
 * Receives and sends chat messages for the IM client through one process-wide instance.
 * dispatchMsg parses a pushed JSON message, drops chat messages already seen or sent by this
 * client, stores the rest, then notifies the listener, broadcasts it inside the app and reports
 * the unread total. sendMsg validates input, optionally stores a row in the sending state keyed by
 * the local message id, uploads file content first when it has no URL, then posts the message. A
 * successful post replaces that row with the server's ids, while any failure marks it failed and
 * reports an error on the main thread. DuplicateManager is the shared state linking the two paths:
 * ids recorded after sending make the server's echo of the same message be ignored.
 */
package com.pelvavex.live.im.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.R;
import com.pelvavex.live.im.api.OIMAPIConstants;
import com.pelvavex.live.im.api.OIMRetrofitManager;
import com.pelvavex.live.im.api.network.OIMProgressSubscriber;
import com.pelvavex.live.im.api.network.OIMResponseBean;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.live.im.bean.MediaInfo;
import com.pelvavex.live.im.bean.MediaTypeEnum;
import com.pelvavex.live.im.bean.MsgSendResponseBean;
import com.pelvavex.live.im.bean.MsgTable;
import com.pelvavex.live.im.bean.OIMCode;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.bean.OIMMsgSendInfo;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OIMTypeEnum;
import com.pelvavex.live.im.bean.OIMUploadToken;
import com.pelvavex.live.im.bean.SessionRecentTable;
import com.pelvavex.live.im.dao.ZGLMsgDaoUtil;
import com.pelvavex.live.im.dao.ZGLSessionRecentDaoUtil;

import java.io.File;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 消息处理：分发长连接收到的消息（去重、入库、回调、新消息广播、未读数），发送消息（上传文件、请求、入库）
 */
public class OIMMsgProcessor {
    public static final String TAG = "OIMMsgProcessor";
    /**
     * 新消息广播，附带 "message"（OIMMsg）
     */
    public static final String ACTION_NEW_MSG = "com.pelvavex.live.im.NEW_MSG";
    /**
     * Send states written to a message body: SENDING when it is built, SUCCESS after the server
     * accepts it, FAILED from onSendError.
     */
    public static final int STATE_SUCCESS = 0;
    public static final int STATE_FAILED = 1;
    public static final int STATE_SENDING = 2;

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    public static volatile OIMMsgProcessor INSTANCE;
    public Context mContext;

    public OIMMsgProcessor(Context context) {
        // Holding the application context keeps the long-lived singleton from keeping an Activity
        // alive.
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later context arguments are ignored once the
     * instance exists.
     */
    public static OIMMsgProcessor getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (OIMMsgProcessor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OIMMsgProcessor(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 处理长连接收到的一条消息（json）
     */
    public void dispatchMsg(Context context, String content,
                            OIMCallback.OnReceiveMsgListener listener,
                            OIMCallback.OnUnreadMsgCountChangedListener unreadListener) {
        // Content that fails to parse, or has no body, is dropped with no callback or broadcast.
        OIMMsg msg = ZGLParseUtils.parseObjectByGson(content, OIMMsg.class);
        if (msg == null || msg.getBody() == null) {
            return;
        }
        OIMMsgBody body = msg.getBody();
        // Non-chat messages skip deduplication and storage but still reach the listener, the
        // broadcast and the unread report.
        if (msg.getType() == OIMTypeEnum.CHAT.getType()) {
            String msgId = body.getMsg_id();
            // Three cases drop a chat message: no id, an id already received, or an id this client
            // recorded after its own send succeeded, so the server's echo is not stored twice.
            if (TextUtils.isEmpty(msgId) || DuplicateManager.getInstance().contains(msgId)
                    || DuplicateManager.getInstance().containsSend(msgId)) {
                return;
            }
            // Recorded before the insert, so a repeat delivery of the same id is dropped from now
            // on.
            DuplicateManager.getInstance().add(msgId);
            ZGLMsgDaoUtil.getInstance(context).insertMsg(msg);
        }
        if (listener != null) {
            listener.onMsg(msg);
        }
        Intent intent = new Intent(ACTION_NEW_MSG);
        // Limiting the broadcast to this app's package keeps other apps from receiving message
        // contents.
        intent.setPackage(context.getPackageName());
        intent.putExtra("message", msg);
        context.sendBroadcast(intent);
        // Runs after the insert, so the count includes a message just stored.
        sendUnreadCount(unreadListener);
    }

    /**
     * 本地最近会话的未读数之和
     */
    public int getUnreadCount() {
        // With no signed-in user id the total is 0 and the database is not read.
        int total = 0;
        if (TextUtils.isEmpty(ZGLIMConstants.USER_ID)) {
            return total;
        }
        List<SessionRecentTable> tables = ZGLSessionRecentDaoUtil.getInstance(mContext).queryAll();
        if (tables != null) {
            for (SessionRecentTable table : tables) {
                // Only sessions where the user is sender or receiver count, and sessions whose to
                // value is the literal "10000" are skipped. Example: unread counts 3 and 2 in the
                // user's sessions plus 5 in a "10000" session give 5.
                if ((ZGLIMConstants.USER_ID.equals(table.getMsg_to()) || ZGLIMConstants.USER_ID.equals(table.getMsg_from()))
                        && !"10000".equals(table.getTo())) {
                    total += table.getUnread_number();
                }
            }
        }
        return total;
    }

    public void sendUnreadCount(OIMCallback.OnUnreadMsgCountChangedListener listener) {
        if (listener != null) {
            listener.onCountChanged(getUnreadCount());
        }
    }

    /**
     * 发送消息：文件类消息先上传，再发送；isSaveDb 为 true 时先以“发送中”存入本地
     */
    public void sendMsg(final OIMMsgSendInfo info, boolean isSaveDb, final OIMCallback.OnSendMsgCallback callback) {
        // These early failures pass a null body, so no stored row is changed.
        if (info == null || info.getMsg() == null) {
            onSendError(null, callback, OIMCode.Code_SEND_NULL);
            return;
        }
        // Without a connection the send stops before any row is stored.
        if (!ZGLCommonUtils.isNetConnected(mContext)) {
            onSendError(null, callback, OIMCode.Code_NET);
            return;
        }
        // The send time starts as the current epoch milliseconds in text form; post replaces it
        // when the server returns one.
        final OIMMsgBody body = new OIMMsgBody(null, null, 1, String.valueOf(System.currentTimeMillis()), 0,
                info.getType(), info.getMsg_from(), info.getMsg_type(), info.getMsg(), info.getExt(), STATE_SENDING);
        body.setMsg_to(info.getMsg_to());
        // The local id is the key that post and onSendError use to find this row again.
        body.setLocal_msg_id(info.getLocalMsgId());
        // When isSaveDb is false, later updates only touch a row that already exists with the same
        // local id.
        if (isSaveDb) {
            ZGLMsgDaoUtil.getInstance(mContext).insertMsg(new OIMMsg(OIMTypeEnum.CHAT.getType(), body));
        }
        final OIMMsgContent content = info.getMsg();
        // Every type except TEXT counts as a file, including AUDIO and VIDEO.
        boolean isFile = info.getMsg_type() != OIMMsgTypeEnum.TEXT.getType();
        // File content that already has a URL skips upload and goes straight to post.
        if (isFile && TextUtils.isEmpty(content.getUrl())) {
            // A missing path or a file not on disk is reported as a wrong type, and the stored row
            // is marked failed.
            if (TextUtils.isEmpty(content.getSendFilePath()) || !new File(content.getSendFilePath()).exists()) {
                onSendError(body, callback, OIMCode.Code_SEND_WRONGTYPE);
                return;
            }
            upload(info, body, callback);
        } else {
            // Text with an empty body fails, and its stored row is marked failed.
            if (!isFile && TextUtils.isEmpty(content.getMsg())) {
                onSendError(body, callback, OIMCode.Code_SEND_NULL);
                return;
            }
            post(info, body, callback);
        }
    }

    /**
     * 取上传凭证后把文件传到 IM 服务的文件存储，成功后以返回的地址发送
     */
    private void upload(final OIMMsgSendInfo info, final OIMMsgBody body, final OIMCallback.OnSendMsgCallback callback) {
        // Results are also observed on an io thread because onResponse runs a blocking OkHttp
        // execute, which Android does not allow on the main thread.
        OIMRetrofitManager.getInstance(mContext).getUploadToken()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new OIMProgressSubscriber<OIMUploadToken>(mContext) {
                    @Override
                    public boolean onError(int code, String msg) {
                        onSendError(body, callback, OIMCode.Code_SEND_UPLOADERROR);
                        return true;
                    }

                    @Override
                    public void onResponse(OIMUploadToken token) {
                        File file = new File(info.getMsg().getSendFilePath());
                        // IMAGE and FILE map to their own media types; AUDIO and VIDEO both map to
                        // AV.
                        MediaTypeEnum mediaType = info.getMsg_type() == OIMMsgTypeEnum.IMAGE.getType() ? MediaTypeEnum.IMAGE
                                : info.getMsg_type() == OIMMsgTypeEnum.FILE.getType() ? MediaTypeEnum.FILE : MediaTypeEnum.AV;
                        MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(file, mediaType);
                        // Example: user id u1, local id L9 and file a.jpg give the key
                        // u1/L9/a.jpg.
                        String key = ZGLIMConstants.USER_ID + "/" + info.getLocalMsgId() + "/" + file.getName();
                        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("token", token == null || token.token == null ? "" : token.token)
                                .addFormDataPart("key", key)
                                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")))
                                .build();
                        Request request = new Request.Builder().url(OIMAPIConstants.HOST + OIMAPIConstants.VERSION + "upload").post(form).build();
                        // Try-with-resources closes the response, and its body, on every path out
                        // of this block.
                        try (Response response = OIMRetrofitManager.getClient().newCall(request).execute()) {
                            // A non-2xx status or a missing body leaves bean null, which the check
                            // below reports as an upload error. The TypeToken keeps the generic
                            // type for Gson.
                            OIMResponseBean<UploadResult> bean = response.isSuccessful() && response.body() != null
                                    ? ZGLParseUtils.sGson.<OIMResponseBean<UploadResult>>fromJson(response.body().string(),
                                    new TypeToken<OIMResponseBean<UploadResult>>() {}.getType()) : null;
                            UploadResult result = bean == null ? null : bean.data;
                            if (result == null || TextUtils.isEmpty(result.url)) {
                                onSendError(body, callback, OIMCode.Code_SEND_UPLOADERROR);
                                return;
                            }
                            // The new content keeps the original id and the local file path, so
                            // the stored message still points at the file on disk.
                            OIMMsgContent uploaded = new OIMMsgContent(result.url, mediaInfo, info.getExt());
                            uploaded.setId(info.getMsg().getId());
                            uploaded.setSendFilePath(info.getMsg().getSendFilePath());
                            // Both objects are updated because post sends info and then stores
                            // body.
                            info.setMsg(uploaded);
                            body.setMsg_content(uploaded);
                            post(info, body, callback);
                        } catch (Exception e) {
                            ZGLLogUtils.e(TAG, "upload " + e);
                            onSendError(body, callback, OIMCode.Code_SEND_UPLOADERROR);
                        }
                    }
                });
    }

    private void post(final OIMMsgSendInfo info, final OIMMsgBody body, final OIMCallback.OnSendMsgCallback callback) {
        // Results are observed on the main thread, so onSuccess and the database writes here run
        // there.
        OIMRetrofitManager.getInstance(mContext).postSendMsg(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<MsgSendResponseBean>(mContext) {
                    @Override
                    public boolean onError(int code, String msg) {
                        // A rate-limit code passes through unchanged; every other error code
                        // becomes a generic send failure.
                        onSendError(body, callback, code == OIMCode.Code_SEND_LIMIT ? code : OIMCode.Code_SEND_FAILED);
                        return true;
                    }

                    @Override
                    public void onResponse(MsgSendResponseBean response) {
                        // A reply with no server message id counts as a failure.
                        if (response == null || TextUtils.isEmpty(response.msg_id)) {
                            onSendError(body, callback, OIMCode.Code_SEND_FAILED);
                            return;
                        }
                        // Recorded before the row is written, so an echo reaching dispatchMsg is
                        // dropped by its containsSend check.
                        DuplicateManager.getInstance().addSend(response.msg_id);
                        body.setMsg_id(response.msg_id);
                        body.setSession_id(response.session_id);
                        // Without a server time the local send time is kept.
                        if (!TextUtils.isEmpty(response.send_time)) {
                            body.setSend_time(response.send_time);
                        }
                        body.setSend_state(STATE_SUCCESS);
                        ZGLMsgDaoUtil msgDao = ZGLMsgDaoUtil.getInstance(mContext);
                        // The sending row found by local id is deleted and a new row with the
                        // server id, session and success state is inserted; with no earlier row
                        // the message is simply inserted.
                        MsgTable old = msgDao.queryByLocalMsgId(body.getLocal_msg_id());
                        if (old != null) {
                            msgDao.deleteMsg(old);
                        }
                        OIMMsg msg = new OIMMsg(OIMTypeEnum.CHAT.getType(), body);
                        msgDao.insertMsg(msg);
                        if (callback != null) {
                            callback.onSuccess(msg);
                        }
                    }
                });
    }

    /**
     * 发送失败：本地记录改为失败，在主线程回调错误
     */
    private void onSendError(OIMMsgBody body, final OIMCallback.OnSendMsgCallback callback, final int code) {
        // A null body means nothing was stored yet, so only the callback runs.
        if (body != null) {
            ZGLMsgDaoUtil msgDao = ZGLMsgDaoUtil.getInstance(mContext);
            MsgTable table = msgDao.queryByLocalMsgId(body.getLocal_msg_id());
            if (table != null) {
                table.setSend_state(STATE_FAILED);
                msgDao.updateMsg(table);
            }
        }
        if (callback != null) {
            // Posted to the main handler so the error callback runs on the main thread even when
            // called from the io upload thread.
            OIMSDK.getInstance().getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, OIMCode.getCodeDesc(mContext, code));
                }
            });
        }
    }

    /**
     * 文件上传的返回
     */
    public static class UploadResult {
        /**
         * Filled by Gson from the upload reply's data; only url is read here.
         */
        public String key;
        public String url;
    }
}
