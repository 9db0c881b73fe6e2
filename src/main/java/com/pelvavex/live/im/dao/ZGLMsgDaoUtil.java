/*
 * Stores and reads chat messages through a greenDAO session. It keeps three tables in step: a main
 * message row, a content row handled by ZGLMsgAllDaoUtil, and a recent-session row handled by
 * ZGLSessionRecentDaoUtil. Writes enter through insertMsg, insertMsgs, insertChatMsgs and
 * updateMsg. The batch methods look up each msg id and either insert the full message or refresh
 * ordering fields on the row already stored. Reads load main rows, often paged by descending
 * msg_seq, and attach content found by msg id or, failing that, local msg id. Several queries and
 * the unread count compare against ZGLIMConstants.USER_ID as the current user.
 */
package com.pelvavex.live.im.dao;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.bean.MsgTable;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OIMTypeEnum;
import com.pelvavex.live.im.bean.SessionRecentTable;
import com.pelvavex.live.im.greendao.gen.DaoSession;
import com.pelvavex.live.im.greendao.gen.MsgTableDao;
import com.pelvavex.live.im.util.CheckNullProperty;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ZGLMsgDaoUtil {

    public static final String TAG = "ZGLMsgDaoUtil";
    /**
     * Obtained when the object is built; the constructor must call init on it before getDaoSession
     * is read.
     */
    public ZGLDaoManager manager = ZGLDaoManager.getInstance();
    /**
     * Passed to the manager's setDebug and guards the query log lines; as a constant true, those
     * log calls always run.
     */
    public static final boolean DUBUG = true;

    public DaoSession daoSession;


    // 消息内容表
    public ZGLMsgAllDaoUtil mMsgAllDaoUtil;


    // 最近会话表
    public ZGLSessionRecentDaoUtil mSessionRecentDaoUtil;

    /**
     * Builds a new object on every call, so each caller repeats the manager init and creates its
     * own helper utilities.
     */
    public static ZGLMsgDaoUtil getInstance(Context context) {

        return new ZGLMsgDaoUtil(context);
    }

    /**
     * The manager is initialised before its session is read, and the two helpers are built
     * afterwards with the same context.
     */
    public ZGLMsgDaoUtil(Context context) {
        manager.init(context);
        daoSession = manager.getDaoSession();
        manager.setDebug(DUBUG);
        mMsgAllDaoUtil = ZGLMsgAllDaoUtil.getInstance(context);
        mSessionRecentDaoUtil = ZGLSessionRecentDaoUtil.getInstance(context);
    }


    /**
     * Removes every row of the given entity class; a null class does nothing.
     */
    public void deleteAll(Class clazz) {
        if (clazz == null) {
            return;
        }
        daoSession.deleteAll(clazz);
    }


    /**
     * Deletes only the main row; the matching content and recent-session rows are not touched
     * here.
     */
    public void deleteMsg(MsgTable msg) {
        if (msg == null) {
            return;
        }
        daoSession.delete(msg);
    }


    /**
     * Returns null only when both ids are empty; otherwise a fresh body is returned holding
     * whatever the content lookup gave, even when that is null.
     */
    public OIMMsgBody getMsgBodyContent(String msgId, String localMsgId) {
        if (TextUtils.isEmpty(msgId) && TextUtils.isEmpty(localMsgId)) {
            return null;
        }

        OIMMsgBody msgBody = new OIMMsgBody();
        OIMMsgContent msgContent = null;
        // A non-empty msg id wins even if a local id is also given; the local id is tried only
        // when msg id is empty.
        if (!TextUtils.isEmpty(msgId)) {
            msgContent = mMsgAllDaoUtil.queryByMsgId(msgId);
        } else {
            msgContent = mMsgAllDaoUtil.queryByLocalMsgId(localMsgId);
        }
        msgBody.setMsg_content(msgContent);

        return msgBody;
    }


    /**
     * Merges a batch of chat messages in one transaction. A msg id already in the main table gets
     * scope, seq, send time, version and ext refreshed through updateMsg; a new id goes through
     * insertMsg, which also writes content and the recent session. A null or empty list does
     * nothing.
     */
    public void insertChatMsgs(final List<OIMMsgBody> msgs) {
        if (msgs == null || msgs.size() == 0) {
            return;
        }


        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {

                for (OIMMsgBody msgBody : msgs) {

                    // Each body is wrapped as a CHAT message, so new ones also reach the
                    // recent-session step inside insertMsg.
                    OIMMsg msg = new OIMMsg(OIMTypeEnum.CHAT.getType(), msgBody);

                    // 所有消息表
                    MsgTable tmp = queryMsgTableByMsgId(msgBody.getMsg_id());
                    // An empty msg id makes the lookup return null, so such bodies always take the
                    // insert path.
                    if (tmp == null) {
                        insertMsg(msg);
                    } else {
                        tmp.setMsg_scope(msgBody.getMsg_scope());
                        tmp.setMsg_seq(msgBody.getMsg_seq());
                        tmp.setSend_time(msgBody.getSend_time());
                        tmp.setVersion(msgBody.getVersion());
                        tmp.setExt(msgBody.getExt());
                        // updateMsg re-syncs the content row's ids and the session's send state,
                        // but unlike insertMsg it leaves the unread count and preview text
                        // unchanged.
                        updateMsg(tmp);
                    }
                }
            }
        });
    }

    /**
     * Writes one message across three tables: the main row, its content row and, for chat messages
     * only, the recent-session row. It runs in one database transaction so two callers, even on
     * different instances, cannot interleave the lookup and the write of the same session row.
     */
    public void insertMsg(final OIMMsg discInfo) {
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {


        // These returns only leave the Runnable, so a null message or body commits a transaction
        // that wrote nothing.
        if (discInfo == null) {
            return;
        }

        OIMMsgBody msgBody = discInfo.getBody();
        if (msgBody == null) {
            return;
        }

        // 所有消息存储表
        MsgTable msgtable = new MsgTable(msgBody.getSession_id(), msgBody.getMsg_id(),
                msgBody.getVersion(), msgBody.getSend_time(), msgBody.getMsg_seq(),
                msgBody.getMsg_scope(), msgBody.getMsg_from(), msgBody.getMsg_to(),
                msgBody.getMsg_type(), discInfo.getType(), msgBody.getExt());
        msgtable.setLocal_msg_id(msgBody.getLocal_msg_id());
        msgtable.setSend_state(msgBody.getSend_state());
        // Replaces any row sharing the entity's key instead of failing, so re-inserting a stored
        // message overwrites it.
        daoSession.insertOrReplace(msgtable);


        // 消息内容表
        OIMMsgContent msgContent = msgBody.getMsg_content();
        // The content row is stamped with the message's msg id, local msg id and session id so
        // later lookups by either id, as in getMsgBodyContent and updateMsg, can find it.
        if (msgContent != null) {
            msgContent.setMsg_id(msgBody.getMsg_id());
            msgContent.setLocal_msg_id(msgBody.getLocal_msg_id());
            msgContent.setSession_id(msgBody.getSession_id());
            mMsgAllDaoUtil.insertMsg(msgContent);

        }


        // 最近会话表
        // 目前只做聊天类型消息的最近会话处理
        if (discInfo.getType() == OIMTypeEnum.CHAT.getType()) {

            // 没有sessionId的消息不做最近会话处理
            if (TextUtils.isEmpty(msgBody.getSession_id())) {
                // This return ends the Runnable after the main and content rows are already
                // written, so such messages are stored but get no session entry.
                return;
            }

            // 自己发送的不增加未读数
            int unread_nuber = msgBody.getMsg_from().equals(ZGLIMConstants.USER_ID) ? 0 : 1;

            // 消息内容
            String msgContent_str = null;
            // A null result selects the create branch below; otherwise the existing row is updated
            // in place.
            SessionRecentTable recentMsg = mSessionRecentDaoUtil.queryBySessionId(msgBody.getSession_id());

            int type = msgBody.getMsg_type();
            // Text keeps its own body as the preview; image, audio, video and file get fixed
            // labels, and any other type, or text whose msg field is null, leaves the preview
            // null.
            if (type == OIMMsgTypeEnum.TEXT.getType()) {

                if (msgBody.msg != null) {
                    msgContent_str = msgBody.msg.msg;
                }
            } else if (type == OIMMsgTypeEnum.IMAGE.getType()) {
                msgContent_str = "[图片]";
            } else if (type == OIMMsgTypeEnum.AUDIO.getType()) {
                msgContent_str = "[音频]";
            } else if (type == OIMMsgTypeEnum.VIDEO.getType()) {
                msgContent_str = "[视频]";
            } else if (type == OIMMsgTypeEnum.FILE.getType()) {
                msgContent_str = "[文件]";
            }

            if (recentMsg != null) {   // 已经存在和这个人的会话关系，只做最近会话更新

                // Unread counts accumulate: a session at 3 receiving a message from someone else
                // becomes 4, while a message sent by the current user leaves it at 3.
                recentMsg.setUnread_number(recentMsg.getUnread_number() + unread_nuber);

                recentMsg.setMsg_type(msgBody.getMsg_type());
                recentMsg.setSend_time(msgBody.getSend_time());
                recentMsg.setMsg_from(msgBody.getMsg_from());
                recentMsg.setMsg_to(msgBody.getMsg_to());
                recentMsg.setMsg_seq(msgBody.getMsg_seq());
                recentMsg.setMsg_content(msgContent_str);
                recentMsg.setExt(msgBody.getExt());
                recentMsg.setSend_state(msgBody.getSend_state());
                mSessionRecentDaoUtil.updateMsg(recentMsg);
            } else { // 不存在和这个人的会话关系，需要创建最近会话表和消息

                // The session partner is whichever side is not the current user: from A to USER_ID
                // gives A, from USER_ID to B gives B.
                String from = msgBody.getMsg_from();
                String to = msgBody.getMsg_to();
                String sessionTo = "";
                if (from.equals(ZGLIMConstants.USER_ID)) {
                    sessionTo = to;
                } else {
                    sessionTo = from;
                }


                // A new session starts at unread 0 for the current user's own message and 1
                // otherwise.
                SessionRecentTable msgTable = new SessionRecentTable(unread_nuber,
                        msgBody.getSession_id(), sessionTo,
                        msgBody.getMsg_from(), msgBody.getMsg_to(),
                        discInfo.getType(),
                        msgBody.getMsg_type(),
                        msgBody.getSend_time(),
                        msgBody.getMsg_seq(), msgContent_str, msgBody.getExt());

                msgTable.setSend_state(msgBody.getSend_state());
                mSessionRecentDaoUtil.insertMsg(msgTable);
            }
        }

            }
        });
    }

    /**
     * Same merge as insertChatMsgs, but each message keeps its own type, null bodies are skipped,
     * and an existing id refreshes only scope, seq, send time and version, leaving ext as stored.
     */
    public void insertMsgs(final List<OIMMsg> msgs) {

        if (msgs == null || msgs.size() == 0) {
            return;
        }

        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (OIMMsg msg : msgs) {

                    OIMMsgBody msgBody = msg.getBody();
                    if (msgBody == null) {
                        continue;
                    }

                    MsgTable tmp = queryMsgTableByMsgId(msgBody.getMsg_id());
                    if (tmp == null) {
                        insertMsg(msg);
                    } else {
                        tmp.setMsg_scope(msgBody.getMsg_scope());
                        tmp.setMsg_seq(msgBody.getMsg_seq());
                        tmp.setSend_time(msgBody.getSend_time());
                        tmp.setVersion(msgBody.getVersion());
                        updateMsg(tmp);
                    }
                }
            }
        });
    }


    /**
     * Loads every main row and attaches its content; rows whose msg id and local msg id are both
     * empty are dropped because getMsgBodyContent returns null for them.
     */
    public List<OIMMsgBody> queryAll() {
        if (DUBUG) {
            ZGLLogUtils.e(TAG, "queryAll ");
        }

        List<OIMMsgBody> result = new ArrayList<>();

        List<MsgTable> list = daoSession.loadAll(MsgTable.class);
        if (list != null && list.size() > 0) {

            OIMMsgBody msgBody;
            for (MsgTable tmp : list) {
                msgBody = new OIMMsgBody(tmp);
                OIMMsgBody bodyContent = getMsgBodyContent(tmp.getMsg_id(), tmp.getLocal_msg_id());
                if (bodyContent != null) {
                    msgBody.setMsg_content(bodyContent.getMsg_content());
                    result.add(msgBody);
                }
            }
        }

        return result;
    }

    /**
     * Pages the conversation between userId and the current user, newest first, at most 50 rows. A
     * begin of 0 means no upper bound, giving seq >= end; otherwise seq lies in [end, begin). With
     * begin 120 and end 0 and every seq present, rows 119 down to 70 come back. Negative bounds
     * return null rather than an empty list.
     */
    public List<OIMMsgBody> queryBetween(String userId, long begin, long end) {

        ZGLLogUtils.e(TAG, "queryBetween " + begin + " " + end);

        if (begin < 0 || end < 0) {
            return null;
        }

        List<OIMMsgBody> result = new ArrayList<>();

        QueryBuilder<MsgTable> qb = manager.getDaoSession().queryBuilder(MsgTable.class);

        List<MsgTable> list = null;
        if (begin == 0) {
            list = qb.where(qb.and(qb.or(qb.and(CheckNullProperty.eq(MsgTableDao.Properties.Msg_from,
                    userId), CheckNullProperty.eq(MsgTableDao.Properties.Msg_to,
                    ZGLIMConstants.USER_ID)), qb.and(CheckNullProperty.eq(MsgTableDao.Properties.Msg_to,
                    userId), CheckNullProperty.eq(MsgTableDao.Properties.Msg_from,
                    ZGLIMConstants.USER_ID))), CheckNullProperty.ge(MsgTableDao.Properties.Msg_seq, end)))
                    .orderDesc(MsgTableDao.Properties.Msg_seq).limit(50).list();
        } else {
            list = qb.where(qb.and(qb.or(qb.and(CheckNullProperty.eq(MsgTableDao.Properties.Msg_from,
                    userId), CheckNullProperty.eq(MsgTableDao.Properties.Msg_to,
                    ZGLIMConstants.USER_ID)), qb.and(CheckNullProperty.eq(MsgTableDao.Properties.Msg_to,
                    userId), CheckNullProperty.eq(MsgTableDao.Properties.Msg_from,
                    ZGLIMConstants.USER_ID))), CheckNullProperty.lt(MsgTableDao.Properties.Msg_seq, begin), CheckNullProperty.ge(MsgTableDao.Properties.Msg_seq, end)))
                    .orderDesc(MsgTableDao.Properties.Msg_seq).limit(50).list();
        }

        if (list != null && list.size() > 0) {

            OIMMsgBody tmpBody;
            for (MsgTable tmp : list) {

                tmpBody = new OIMMsgBody(tmp);
                // Send state is set explicitly from the row here, while the other read methods
                // rely on the OIMMsgBody constructor alone.
                tmpBody.setSend_state(tmp.getSend_state());
                OIMMsgBody bodyContent = getMsgBodyContent(tmp.getMsg_id(), tmp.getLocal_msg_id());
                if (bodyContent != null) {
                    tmpBody.setMsg_content(bodyContent.getMsg_content());
                    result.add(tmpBody);
                }
            }
        }

        return result;
    }

    /**
     * Returns null for an empty id, for no match, or when the query throws; limit(1) makes unique
     * take the first of several rows sharing a local id.
     */
    public MsgTable queryByLocalMsgId(String local_msg_id) {
        if (DUBUG) {
            ZGLLogUtils.e(TAG, "queryByLocalMsgId " + local_msg_id);
        }

        if (TextUtils.isEmpty(local_msg_id)) {
            return null;
        }
        QueryBuilder<MsgTable> qb = manager.getDaoSession().queryBuilder(MsgTable.class);

        try {
            MsgTable result = qb.where(CheckNullProperty.eq(MsgTableDao.Properties.Local_msg_id,
                    local_msg_id)).limit(1).unique();
            return result;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns up to size rows with the highest msg_seq across all conversations, with no filter by
     * user.
     */
    public List<MsgTable> queryBySize(int size) {
        if (DUBUG) {
            ZGLLogUtils.e(TAG, "queryBySize " + size);
        }
        QueryBuilder<MsgTable> qb = manager.getDaoSession().queryBuilder(MsgTable.class);

        return qb.orderDesc(MsgTableDao.Properties.Msg_seq).limit(size).list();
    }

    /**
     * Matches rows whose msg_from equals toId and msg_to equals fromId with send state 1, then
     * compares each row's stored content with discMsg using equals and returns the first match in
     * query order. Any exception during the query or the comparison is swallowed and gives null.
     */
    public MsgTable queryByToIdAndFromIdAndContent(String toId, String fromId,
                                                   OIMMsgContent discMsg) {
        if (DUBUG) {
            ZGLLogUtils.e(TAG, "queryByToIdAndFromIdAndContent " + toId + "," + fromId +
                    "," + discMsg);
        }

        if (TextUtils.isEmpty(toId) || TextUtils.isEmpty(fromId) || discMsg == null) {
            return null;
        }

        QueryBuilder<MsgTable> qb = manager.getDaoSession().queryBuilder(MsgTable.class);
        List<MsgTable> result = null;
        try {
            result = qb.where(qb.and(CheckNullProperty.eq(MsgTableDao.Properties.Msg_from, toId),
                    CheckNullProperty.eq(MsgTableDao.Properties.Msg_to, fromId), CheckNullProperty.eq(MsgTableDao.Properties.Send_state, 1))).list();

            if (result != null && result.size() != 0) {
                for (MsgTable can : result) {
                    OIMMsgContent candidate = mMsgAllDaoUtil.queryByLocalMsgId(can.getLocal_msg_id());
                    if (candidate.equals(discMsg)) {
                        return can;
                    }

                }

            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Pages messages with userId on either side and any partner, newest first, 50 at a time; seq
     * <= 0 starts from the newest, otherwise only rows with msg_seq below seq are returned.
     */
    public List<OIMMsgBody> queryByUserIdMsgSeq(String userId, long seq) {
        if (DUBUG) {
            ZGLLogUtils.e(TAG, "queryByUserIdMsgSeq " + userId + " " + seq);
        }

        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        List<OIMMsgBody> result = new ArrayList<>();

        QueryBuilder<MsgTable> qb = manager.getDaoSession().queryBuilder(MsgTable.class);

        List<MsgTable> list = null;
        if (seq <= 0) {
            list = qb.where(qb.or(CheckNullProperty.eq(MsgTableDao.Properties.Msg_from,
                    userId), CheckNullProperty.eq(MsgTableDao.Properties.Msg_to, userId)))
                    .orderDesc(MsgTableDao.Properties.Msg_seq).limit(50).list();
        } else {
            list = qb.where(qb.and(MsgTableDao.Properties.Msg_seq.lt(seq)
                    , qb.or(CheckNullProperty.eq(MsgTableDao.Properties.Msg_from, userId),
                            CheckNullProperty.eq(MsgTableDao.Properties.Msg_to, userId)))).orderDesc(MsgTableDao.Properties.Msg_seq).limit(50).list();
        }

        if (list != null && list.size() > 0) {

            OIMMsgBody msgBody;

            for (MsgTable tmp : list) {
                msgBody = new OIMMsgBody(tmp);
                OIMMsgBody bodyContent = getMsgBodyContent(tmp.getMsg_id(), tmp.getLocal_msg_id());
                if (bodyContent != null) {
                    msgBody.setMsg_content(bodyContent.getMsg_content());
                    result.add(msgBody);
                }
            }
        }

        return result;
    }

    /**
     * Returns the single highest-seq row exchanged in either direction between userId and the
     * current user, or null when there is none.
     */
    public MsgTable queryLastMsgById(String userId) {
        if (DUBUG) {
            ZGLLogUtils.e(TAG, "queryLastMsgById " + userId);
        }

        QueryBuilder<MsgTable> qb = manager.getDaoSession().queryBuilder(MsgTable.class);


        return qb.where(qb.or(qb.and(CheckNullProperty.eq(MsgTableDao.Properties.Msg_from,
                userId), CheckNullProperty.eq(MsgTableDao.Properties.Msg_to,
                ZGLIMConstants.USER_ID)), qb.and(CheckNullProperty.eq(MsgTableDao.Properties.Msg_to,
                userId), CheckNullProperty.eq(MsgTableDao.Properties.Msg_from, ZGLIMConstants.USER_ID))))
                .orderDesc(MsgTableDao.Properties.Msg_seq).limit(1).unique();

    }

    public OIMMsgBody queryMsgBodyByMsgId(String msgId) {
        if (DUBUG) {
            ZGLLogUtils.e(TAG, "queryMsgBodyByMsgId " + msgId);
        }
        if (TextUtils.isEmpty(msgId)) {
            return null;
        }

        QueryBuilder<MsgTable> qb = manager.getDaoSession().queryBuilder(MsgTable.class);

        // greenDAO's unique throws when more than one row shares this msg id, and returns null
        // when none does.
        MsgTable msgTable = qb.where(CheckNullProperty.eq(MsgTableDao.Properties.Msg_id, msgId)).unique();
        if (msgTable != null) {
            OIMMsgBody body = new OIMMsgBody(msgTable);
            OIMMsgBody bodyContent = getMsgBodyContent(msgTable.getMsg_id(), msgTable.getLocal_msg_id());
            body.setMsg_content(bodyContent.getMsg_content());
            return body;
        }
        return null;
    }

    /**
     * Returns null for an empty id without querying, which is what routes id-less bodies in the
     * batch methods to insertMsg.
     */
    public MsgTable queryMsgTableByMsgId(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return null;
        }
        QueryBuilder<MsgTable> qb = manager.getDaoSession().queryBuilder(MsgTable.class);

        return qb.where(CheckNullProperty.eq(MsgTableDao.Properties.Msg_id, msgId)).unique();
    }

    public List<MsgTable> queryMsgTableAll() {
        if (DUBUG) {
            ZGLLogUtils.e(TAG, "queryMsgTableAll");
        }

        return daoSession.loadAll(MsgTable.class);
    }

    /**
     * Delegates to queryMsgTableByMsgId, so an empty id reports false.
     */
    public boolean hasMsgId(String msgId) {
        if (queryMsgTableByMsgId(msgId) != null) {
            return true;
        }
        return false;
    }


    /**
     * Updates the main row first, then copies its msg id and session id onto the content row found
     * by local msg id, then copies its send state onto the session's recent row. Each follow-up
     * step runs only if that row exists.
     */
    public void updateMsg(MsgTable msg) {

        if (msg == null) {
            return;
        }
        daoSession.update(msg);

        // 消息内容表
        OIMMsgContent msgContent = mMsgAllDaoUtil.queryByLocalMsgId(msg.getLocal_msg_id());
        if (msgContent != null) {
            msgContent.setMsg_id(msg.getMsg_id());
            msgContent.setSession_id(msg.getSession_id());
            mMsgAllDaoUtil.updateMsg(msgContent);
        }

        // 最近会话表
        SessionRecentTable recentMsg = mSessionRecentDaoUtil.queryBySessionId(msg.getSession_id());
        if (recentMsg != null) {
            recentMsg.setSend_state(msg.getSend_state());
            mSessionRecentDaoUtil.updateMsg(recentMsg);
        }
    }

}
