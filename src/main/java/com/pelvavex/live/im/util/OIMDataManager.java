/*
 * Gathers the IM client's data access behind one shared instance: recent session lists,
 * per-session history, unread messages and counts, read marks, session pinning and message
 * sending. It combines network requests made through OIMRetrofitManager with local database
 * helpers. Network calls run on the IO scheduler and deliver results on the main thread. Database
 * reads run on the calling thread, and recent-session results are posted to the SDK main handler.
 * History loading keeps state across calls in instance fields: whether the next page comes from
 * the database, the cached sequence ranges, and the sequence the caller started from. Each network
 * page is stored as messages plus a record of the sequence range it covers, which later calls use
 * to decide what can be served locally.
 */
package com.pelvavex.live.im.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.R;
import com.pelvavex.live.im.api.OIMRetrofitManager;
import com.pelvavex.live.im.api.network.OIMProgressSubscriber;
import com.pelvavex.live.im.bean.MsgDiscInfo;
import com.pelvavex.live.im.bean.MsgReadMark;
import com.pelvavex.live.im.bean.MsgTable;
import com.pelvavex.live.im.bean.OIMCode;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgSendInfo;
import com.pelvavex.live.im.bean.OIMSessionRecentInfo;
import com.pelvavex.live.im.bean.SessionHistoryWrapper;
import com.pelvavex.live.im.bean.SessionRecentTable;
import com.pelvavex.live.im.bean.SessionRecentWrapper;
import com.pelvavex.live.im.bean.SessionUnreadCount;
import com.pelvavex.live.im.bean.SessionUnreadWrapper;
import com.pelvavex.live.im.dao.ZGLMsgDaoUtil;
import com.pelvavex.live.im.dao.ZGLMsgDiscDaoUtil;
import com.pelvavex.live.im.dao.ZGLSessionRecentDaoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责数据层封装的存储，包括缓存、本地数据库以及网络api等
 */
public class OIMDataManager {
    /**
     * Log tag used by every log line in this class.
     */
    public static final String TAG = "OIMDataManager";

    /**
     * Application context taken from the first getInstance call; it stays null if that call passed
     * null, and markMsgRead then returns at once.
     */
    public Context mContext;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    public static volatile OIMDataManager INSTANCE = null;
    /**
     * Set from the more flag at the start of each getSessionHistoryMsg call and cleared within
     * that call, so it never carries a value between calls.
     */
    public boolean mIsFirstGet = true;
    /**
     * Shared between calls: the network path sets it after merging ranges, and a following
     * load-more call with more=true reads it to choose between the database and the network.
     */
    public boolean mIsGetFromDB = false;//历史消息是否从本地数据库获取
    /**
     * Cached sequence ranges of the session most recently loaded by getSessionHistoryMsg; only its
     * first element is used, as the latest range.
     */
    public List<MsgDiscInfo> mMsgDiscInfoList;
    /**
     * Sequence passed to the last getSessionHistoryMsg call, kept before that call resets its
     * local msgSeq to zero, so the read mark can still use the caller's value.
     */
    public long mSourceMsgSeq = 0L;

    /**
     * Keeps the application context rather than the given one, so the shared instance does not
     * hold an Activity alive.
     */
    public OIMDataManager(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
    }

    /**
     * Lazy singleton: only the context of the first call is used; later calls return the same
     * instance whatever context they pass.
     */
    public static OIMDataManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (OIMDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OIMDataManager(context);
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Network leg of history loading. It stores the fetched page, then updates the range records
     * that tell later calls which sequences are already cached locally. Every branch resets or
     * recomputes mIsGetFromDB, so the next load-more knows whether the database can serve it.
     */
    private void getSessionHistoryMsgByHttp(@NonNull final String toId, final long msgSeq,
                                            final boolean more,
                                            @NonNull final OIMCallback.OnHttpCallback<List<OIMMsgBody>> callback,
                                            final ZGLMsgDiscDaoUtil msgDiscDaoUtil,
                                            final MsgDiscInfo finalLastMsgDiscInfo,
                                            final ZGLMsgDaoUtil msgDaoUtil) {

        ZGLLogUtils.e(TAG, "getSessionHistoryMsg mIsGetFromHttp");
        // Reset first so that a failed or offline request leaves the next load-more going to the
        // network.
        mIsGetFromDB = false;

        // Offline requests fail with code 5021 and the network-off text, and the user also sees a
        // toast.
        if (!ZGLCommonUtils.isNetConnected(mContext)) {
            ZGLCommonUtils.showToast(mContext, R.string.net_off);
            if (callback != null) {
                callback.onError(5021, mContext.getString(R.string.net_off));
            }
            return;
        }
        OIMRetrofitManager.getInstance(mContext)
                .getSessionHistoryMsg(toId, ZGLIMConstants.USER_ID, msgSeq)
                .subscribeOn(Schedulers.io())//IO线程请求网络
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<SessionHistoryWrapper>(mContext) {
                    @Override
                    public boolean onError(int errorCode, String message) {
                        callback.onError(errorCode, message);
                        return true;
                    }

                    @Override
                    public void onResponse(SessionHistoryWrapper data) {
                        ZGLLogUtils.e(TAG, "getSessionHistoryMsg success");
                        // An empty page is reported as a null response, not an empty list.
                        if (data == null || data.getMsgList() == null || data.getMsgList().size() == 0) {
                            ZGLLogUtils.e(TAG, "getSessionHistoryMsg success null");
                            callback.onResponse(null);
                            mIsGetFromDB = false;
                        } else {
                            List<OIMMsgBody> msgList = data.getMsgList();
                            ZGLLogUtils.e(TAG, "getSessionHistoryMsg success " + msgList.size());

                            // On a first load the newest fetched sequence is marked read, which
                            // clears the session's local unread count.
                            if (!more) {//用来处理正常消息加载和主动获取时的未读消息
                                getInstance(mContext).markMsgRead(ZGLIMConstants.USER_ID, toId, msgList.get(0).getMsg_seq(), null);
                            }

                            //保存至数据库
                            msgDaoUtil.insertChatMsgs(msgList);

                            //消息序号区间处理
                            OIMMsgBody msgBodyFirst = msgList.get(0);
                            // First and last entries of the page bound the sequence range it
                            // covers; both are recorded as a MsgDiscInfo below.
                            OIMMsgBody msgBodyLast = msgList.get(msgList.size() - 1);
                            //查找在本范围前的时间中的最后一条记录
                            List<MsgDiscInfo> preInfoList = msgDiscDaoUtil.queryBeforeMsgSeq(toId, msgBodyLast.getMsg_seq());
                            // No earlier cached range for this session: the page starts a new
                            // range record of its own.
                            if (preInfoList == null || preInfoList.size() == 0) {//本范围前没有缓存信息
                                ZGLLogUtils.e(TAG, "preInfoList == null || preInfoList.size() == 0, finalLastMsgDiscInfo " + (finalLastMsgDiscInfo == null));
                                //保存至数据库，记录消息序号范围
                                MsgDiscInfo info = new MsgDiscInfo(toId, msgBodyFirst.getMsg_seq(), msgBodyLast.getMsg_seq());
                                msgDiscDaoUtil.insertMsg(info);
                                mIsGetFromDB = false;
                            } else {//本范围前有缓存信息
                                ZGLLogUtils.e(TAG, "preInfoList != null, finalLastMsgDiscInfo " + (finalLastMsgDiscInfo == null));
                                // Merge case. For example, a cached range ending at 40 with a page
                                // ending at 55 keeps 40 and sets mIsGetFromDB true; a cached range
                                // ending at 60 with a page ending at 55 keeps 55 and sets it
                                // false.
                                long msg_seq_to = preInfoList.get(0).getMsg_seq_to();
                                long msg_seq_to1 = msgBodyLast.getMsg_seq();
                                // No latest range was found when the call began, so the page is
                                // recorded as a separate range even though older ranges exist.
                                if (finalLastMsgDiscInfo == null) {//没有最后一条缓存范围，记录新的消息序号范围
                                    MsgDiscInfo info = new MsgDiscInfo(toId, msgBodyFirst.getMsg_seq(), msgBodyLast.getMsg_seq());
                                    msgDiscDaoUtil.insertMsg(info);
                                    mIsGetFromDB = false;
                                } else {//有最后一条缓存范围，取两者中较小的结束序号
                                    if (msg_seq_to >= msg_seq_to1) {
                                        msg_seq_to = msg_seq_to1;
                                    }
                                    // The latest range object is edited in place and reinserted
                                    // after the older ranges are deleted, so the earlier ranges
                                    // collapse into this one record.
                                    finalLastMsgDiscInfo.setMsg_seq_to(msg_seq_to);
                                    //删除此信息之前的所有缓存信息，插入重新编辑的信息
                                    for (MsgDiscInfo discInfo : preInfoList) {
                                        msgDiscDaoUtil.deleteMsg(discInfo);
                                    }
                                    msgDiscDaoUtil.insertMsg(finalLastMsgDiscInfo);
                                    // True only when the kept bound lies below the page's last
                                    // sequence, which lets the next load-more read from the
                                    // database.
                                    mIsGetFromDB = msg_seq_to < msg_seq_to1;
                                }
                            }

                            // A first load does not return the page directly. It re-enters the
                            // public entry point from the page's first sequence; that call reads
                            // the rows just stored from the database when the sequence does not
                            // exceed the newest local one.
                            if (!more) {
                                getSessionHistoryMsg(toId, msgBodyFirst.getMsg_seq(), more, callback);
                            } else {
                                // Load-more pages go straight to the caller.
                                callback.onResponse(msgList);
                            }
                        }
                    }
                });
    }

    /**
     * Unpins a session on the server; only the server is contacted and no local table is changed
     * here.
     */
    public void cancelSessionTop(String to, OIMCallback.OnHttpCallback callback) {
        if (!ZGLCommonUtils.isNetConnected(mContext)) {
            ZGLCommonUtils.showToast(mContext, R.string.net_off);
            if (callback != null) {
                callback.onError(5021, mContext.getString(R.string.net_off));
            }
            return;
        }
        // An empty target id fails with code 5022 before any request is made.
        if (TextUtils.isEmpty(to)) {
            callback.onError(5022, OIMCode.getCodeDesc(mContext, 5022));
            return;
        }
        OIMRetrofitManager.getInstance(mContext)
                .postCancelSessionTop(ZGLIMConstants.USER_ID, to)
                .subscribeOn(Schedulers.io())//IO线程请求网络
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<Object>(mContext) {
                    @Override
                    public boolean onError(int errorCode, String message) {
                        if (callback != null) {
                            callback.onError(errorCode, message);
                        }
                        return true;
                    }

                    @Override
                    public void onResponse(Object data) {
                        if (callback != null) {
                            callback.onResponse(data);
                        }
                    }
                });
    }

    /**
     * 获取最近会话,（网络+数据库）
     * 注意：该统一接口会执行一次网络请求获取最近会话
     */
    public synchronized void getRecentSessions(final OIMCallback.OnHttpCallback<List<OIMSessionRecentInfo>> callback) {
        // Without a callback nothing is done, not even the network refresh.
        if (callback == null) {
            return;
        }
        //优先取本地数据库内容
        getRecentSessionsFromDB(callback);
        //再从网络取最新的
        if (!ZGLCommonUtils.isNetConnected(mContext)) {
            // Offline, the call ends after the database result without reporting an error.
            return;
        }
        final String id = ZGLIMConstants.USER_ID;
        if (TextUtils.isEmpty(id)) {
            ZGLLogUtils.e(TAG, "id cannot be NULL");
            if (callback != null) {
                callback.onError(5022, OIMCode.getCodeDesc(mContext, 5022));
            }
            return;
        }
        // The network result is written to the database and then read back, so the callback always
        // receives the database's filtered and ordered view, never the raw response.
        OIMRetrofitManager.getInstance(mContext)
                .getRecentSessions(id)
                .subscribeOn(Schedulers.io())//IO线程请求网络
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<SessionRecentWrapper>(mContext) {
                    @Override
                    public boolean onError(int errorCode, String message) {
                        if (callback != null) {
                            callback.onError(errorCode, message);
                        }
                        return true;
                    }


                    @Override
                    public void onResponse(SessionRecentWrapper data) {
                        ZGLLogUtils.e(TAG, "getRecentSessionsFromHttp success ");
                        // Checked again because the user id may have become empty while the
                        // request was running.
                        if (TextUtils.isEmpty(ZGLIMConstants.USER_ID)) {
                            ZGLLogUtils.e(TAG, "id cannot be NULL");
                            if (callback != null) {
                                callback.onError(5022, OIMCode.getCodeDesc(mContext, 5022));
                            }
                            return;
                        }
                        if (data == null || data.getSessions() == null || data.getSessions().size() == 0) {
                            ZGLLogUtils.e(TAG, "getRecentSessionsFromHttp success null");
                            // An empty server list posts a null response; the stored sessions are
                            // left as they are.
                            OIMSDK.getInstance().getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResponse(null);
                                }
                            });
                        } else {
                            final List<OIMSessionRecentInfo> infoList = data.getSessions();
                            ZGLLogUtils.e(TAG, "getRecentSessionsFromHttp success " + infoList.size());
                            final List<OIMSessionRecentInfo> destList = new ArrayList<>();
                            for (OIMSessionRecentInfo srb : infoList) {
                                // Sessions whose target is "10000" are dropped before storing;
                                // getRecentSessionsFromDB applies the same filter.
                                if (!"10000".equals(srb.getTo())) {
                                    destList.add(srb);
                                }
                            }
                            //存储至数据库
                            final ZGLSessionRecentDaoUtil recentDaoUtil = ZGLSessionRecentDaoUtil.getInstance(mContext);
                            // The insert and re-query run on a pool thread to keep database work
                            // off the main thread; the re-query posts its result back to the main
                            // handler.
                            ZGLThreadPoolUtils.execute(new Runnable() {
                                @Override
                                public void run() {
                                    recentDaoUtil.insertMsgsWithRecentBean(destList);
                                    //重新获取所有最近会话
                                    getRecentSessionsFromDB(callback);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 从数据库中获取所有最近会话
     */
    public void getRecentSessionsFromDB(final OIMCallback.OnHttpCallback<List<OIMSessionRecentInfo>> callback) {
        // Reads the whole recent-session table on the calling thread and keeps rows where the
        // current user is sender or receiver.
        if (callback == null) return;
        if (TextUtils.isEmpty(ZGLIMConstants.USER_ID)) {
            // With no logged-in user the response is null and delivered synchronously, not posted
            // through the main handler.
            callback.onResponse(null);
            return;
        }
        final ZGLSessionRecentDaoUtil recentDaoUtil = ZGLSessionRecentDaoUtil.getInstance(mContext);
        List<SessionRecentTable> recentTables = recentDaoUtil.queryAllOrderDesc();
        final List<OIMSessionRecentInfo> recentInfoList = new ArrayList<>();
        // An empty table gives null, but a table whose rows are all filtered out gives an empty
        // list.
        if (recentTables != null && recentTables.size() > 0) {
            for (SessionRecentTable recentTable : recentTables) {
                if ((ZGLIMConstants.USER_ID.equals(recentTable.getMsg_to()) || ZGLIMConstants.USER_ID.equals(recentTable.getMsg_from())) && !"10000".equals(recentTable.getTo())) {
                    recentInfoList.add(new OIMSessionRecentInfo(recentTable));
                }
            }
            ZGLLogUtils.e(TAG, "getRecentSessionsFromDB " + recentInfoList.size());
            //结果回调至主线程
            OIMSDK.getInstance().getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(recentInfoList);
                }
            });
        } else {
            //结果回调至主线程
            OIMSDK.getInstance().getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(null);
                }
            });
        }
    }


    /**
     * 获取某个会话的历史信息（网络、数据库），此接口会处理未读消息漂红
     *
     * @param toId     会话对象id
     * @param msgSeq   起始序号（一般传递最新一条消息序号，例如获取聊天信息时）
     * @param more     是否为加载更多（第一次加载聊天信息更多传递false）
     */
    public void getSessionHistoryMsg(@NonNull final String toId, long msgSeq,
                                     final boolean more,
                                     @NonNull final OIMCallback.OnHttpCallback<List<OIMMsgBody>> callback) {
        // Two-step choice: a first load decides from the caller's sequence and the newest local
        // message, while a load-more reuses mIsGetFromDB as left by the previous network page.
        ZGLLogUtils.e(TAG, String.format("getSessionHistoryMsg toId %s, msgSeq %s ", toId, msgSeq));

        // Returns silently without a callback; an empty toId fails with code 5022.
        if (callback == null) return;
        if (TextUtils.isEmpty(toId)) {
            callback.onError(5022, OIMCode.getCodeDesc(mContext, 5022));
            return;
        }

        mSourceMsgSeq = msgSeq;

        final ZGLMsgDiscDaoUtil msgDiscDaoUtil = ZGLMsgDiscDaoUtil.getInstance(mContext);
        //获取指定会话下缓存时间范围
        mMsgDiscInfoList = msgDiscDaoUtil.queryById(toId);
        MsgDiscInfo lastMsgDiscInfo = null;
        if (mMsgDiscInfoList.size() > 0) {
            lastMsgDiscInfo = mMsgDiscInfoList.get(0);
            ZGLLogUtils.e(TAG, "lastMsgDiscInfo " + lastMsgDiscInfo.toString());
        } else {//未缓存过此会话历史消息
            ZGLLogUtils.e(TAG, "lastMsgDiscInfo null");
        }
        final MsgDiscInfo finalLastMsgDiscInfo = lastMsgDiscInfo;
        final ZGLMsgDaoUtil msgDaoUtil = ZGLMsgDaoUtil.getInstance(mContext);
        // Newest locally stored message; when none exists the bound stays 0, so a first load goes
        // to the network.
        MsgTable msgTable = msgDaoUtil.queryLastMsgById(toId);//查找本地数据库当前会话中最新的的一条数据
        long lastLocalMsgSeq = 0;
        if (msgTable != null) {
            lastLocalMsgSeq = msgTable.getMsg_seq();
        }
        ZGLLogUtils.e(TAG, "msgSeq:" + msgSeq + ", lastLocalMsgSeq:" + lastLocalMsgSeq);
        //第一次获取并且本机来源序号小于等于本地最新消息序号时，直接从本地数据库获取，否则从网络获取
        mIsFirstGet = !more;
        if (mIsFirstGet) {
            mIsFirstGet = false;
            // For example, a caller sequence of 120 with 130 stored locally reads from the
            // database, while 0 or 140 goes to the network.
            if (msgSeq != 0 && msgSeq <= lastLocalMsgSeq) {
                mIsGetFromDB = true;
            } else {
                mIsGetFromDB = false;
            }
            // A first load always starts from sequence 0, whatever the caller passed.
            msgSeq = 0;
        }

        if (mIsGetFromDB) {//从本地数据库获取
            ZGLLogUtils.e(TAG, "getSessionHistoryMsg mIsGetFromDB");

            //获取恰好在此消息序号后面的一段消息的序号范围
            List<MsgDiscInfo> afterInfoList = msgDiscDaoUtil.queryAfterMsgSeq(toId, msgSeq);
            long from = 0;
            if (afterInfoList != null && afterInfoList.size() > 0) {
                MsgDiscInfo info = afterInfoList.get(0);
                from = info.getMsg_seq_from();
            }
            List<OIMMsgBody> msgBodyList = msgDaoUtil.queryBetween(toId, msgSeq, from);

            // Nothing cached in that span: fall through to the network with the same arguments.
            if (msgBodyList == null || msgBodyList.size() == 0) {//本地未缓存
                ZGLLogUtils.e(TAG, "getSessionHistoryMsg mIsGetFromDB null");
                getSessionHistoryMsgByHttp(toId, msgSeq, more, callback, msgDiscDaoUtil, finalLastMsgDiscInfo, msgDaoUtil);
            } else {//本地已缓存
                ZGLLogUtils.e(TAG, "getSessionHistoryMsg mIsGetFromDB " + msgBodyList.size());
                //返回结果
                callback.onResponse(msgBodyList);
                if (msgBodyList.size() < 20) {//如果原数据库中记录不够，再请求部分网络数据
                    // The network request continues from the last cached row.
                    OIMMsgBody msgBody = msgBodyList.get(msgBodyList.size() - 1);
                    getSessionHistoryMsgByHttp(toId, msgBody.getMsg_seq(), more, callback, msgDiscDaoUtil, finalLastMsgDiscInfo, msgDaoUtil);
                }
            }
            // A first load marks the caller's original sequence read; markMsgRead does nothing
            // when that value is 0.
            if (!more)
                getInstance(mContext).markMsgRead(ZGLIMConstants.USER_ID, toId, mSourceMsgSeq, null);
        } else {//直接从网络获取
            getSessionHistoryMsgByHttp(toId, msgSeq, more, callback, msgDiscDaoUtil, finalLastMsgDiscInfo, msgDaoUtil);
        }

    }

    /**
     * 获取某个会话的未读消息（网络）
     */
    public void getSessionUnreadMsg(String toId, final OIMCallback.OnHttpCallback<List<OIMMsgBody>> callback) {
        // Network-only unread fetch; offline gives code 5021, and an empty user id or toId gives
        // code 5022.
        if (!ZGLCommonUtils.isNetConnected(mContext)) {
            ZGLCommonUtils.showToast(mContext, R.string.net_off);
            if (callback != null) {
                callback.onError(5021, mContext.getString(R.string.net_off));
            }
            return;
        }
        if (TextUtils.isEmpty(ZGLIMConstants.USER_ID) || TextUtils.isEmpty(toId)) {
            ZGLLogUtils.e(TAG, "id cannot be NULL");
            if (callback != null) {
                callback.onError(5022, OIMCode.getCodeDesc(mContext, 5022));
            }
            return;
        }
        OIMRetrofitManager.getInstance(mContext)
                .getSessionUnreadMsg(toId, ZGLIMConstants.USER_ID)
                .subscribeOn(Schedulers.io())//IO线程请求网络
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<SessionUnreadWrapper>(mContext) {
                    @Override
                    public boolean onError(int errorCode, String message) {
                        if (callback != null) {
                            callback.onError(errorCode, message);
                        }
                        return true;
                    }


                    @Override
                    public void onResponse(SessionUnreadWrapper data) {
                        ZGLLogUtils.e(TAG, "getSessionUnreadMsg success");
                        if (callback != null) {
                            // A null body is passed on as a null response and nothing is stored.
                            if (data == null) {
                                callback.onResponse(null);
                            } else {
                                // Messages reach the caller before being stored; the insert
                                // happens only when a callback was given.
                                callback.onResponse(data.getMsg_list());
                                //处理至本地数据库
                                ZGLMsgDaoUtil.getInstance(mContext).insertChatMsgs(data.getMsg_list());
                            }
                        }
                    }
                });
    }

    /**
     * 获取未读消息总数
     */
    public void getUnreadTotalCount(final OIMCallback.OnHttpCallback<Integer> callback) {
        // The request uses ZGLIMConstants.USER_ID as it stands; there is no empty-id check here.
        if (!ZGLCommonUtils.isNetConnected(mContext)) {
            ZGLCommonUtils.showToast(mContext, R.string.net_off);
            if (callback != null) {
                callback.onError(5021, mContext.getString(R.string.net_off));
            }
            return;
        }
        OIMRetrofitManager.getInstance(mContext)
                .getSessionUnreadTotalCount(ZGLIMConstants.USER_ID)
                .subscribeOn(Schedulers.io())//IO线程请求网络
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<SessionUnreadCount>(mContext) {
                    @Override
                    public boolean onError(int errorCode, String message) {
                        if (callback != null) {
                            callback.onError(errorCode, message);
                        }
                        return true;
                    }


                    @Override
                    public void onResponse(SessionUnreadCount data) {
                        // A missing body counts as zero unread messages.
                        if (data == null) {
                            if (callback != null) {
                                callback.onResponse(0);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResponse(data.total_unread_number);
                            }
                        }
                    }
                });
    }

    /**
     * 标注某个会话、某一序号前的消息为已读（网络+修改本地数据库）
     *
     * @param fromId   本机id
     * @param toId     会话id
     */
    public void markMsgRead(final String fromId, final String toId, final long msgSeq, final OIMCallback.OnHttpCallback callback) {
        // The checks stop in this order: no context, offline (5021), empty ids (5022), then a zero
        // sequence. Only the last returns without calling the callback.
        if (mContext == null) {
            return;
        }
        if (!ZGLCommonUtils.isNetConnected(mContext)) {
            if (callback != null) {
                callback.onError(5021, mContext.getString(R.string.net_off));
            }
            return;
        }
        if (TextUtils.isEmpty(ZGLIMConstants.USER_ID) || TextUtils.isEmpty(fromId) || TextUtils.isEmpty(toId)) {
            ZGLLogUtils.e(TAG, "id cannot be NULL");
            if (callback != null) {
                callback.onError(5022, OIMCode.getCodeDesc(mContext, 5022));
            }
            return;
        }
        // A zero sequence is treated as nothing to mark, so callers may pass 0 safely.
        if (msgSeq == 0) {
            return;
        }
        //首先改至本地数据库
        ZGLSessionRecentDaoUtil recentDaoUtil = ZGLSessionRecentDaoUtil.getInstance(mContext);
        // The local unread count is cleared before the server is told, so it stays cleared even if
        // the request later fails.
        SessionRecentTable recentTable = recentDaoUtil.queryByTo(toId);
        if (recentTable != null) {
            recentTable.setUnread_number(0);
            recentDaoUtil.updateMsg(recentTable);
        }

        //发送最新的总未读消息数
        OIMMsgProcessor.getInstance(mContext).sendUnreadCount(OIMSDK.getInstance().getOnUnreadMsgCountChangedListener());

        //再处理网络
        OIMRetrofitManager.getInstance(mContext)
                .postMarkMsgRead(new MsgReadMark(
                        toId,
                        ZGLIMConstants.USER_ID,
                        msgSeq
                ))
                .subscribeOn(Schedulers.io())//IO线程请求网络
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<Object>(mContext) {
                    @Override
                    public boolean onError(int errorCode, String message) {
                        if (callback != null) {
                            callback.onError(errorCode, message);
                        }
                        return true;
                    }

                    @Override
                    public void onResponse(Object data) {
                        ZGLLogUtils.e(TAG, "postMarkMsgRead success");
                        if (callback != null) {
                            callback.onResponse(data);
                        }
                    }
                });
    }

    /**
     * 发送消息
     *
     * @param unAddedBody 待发送的消息体
     * @param isSaveDb    是否保存至本地
     * @param callback    发送结果回调
     */
    public void sendMsg(OIMMsgSendInfo unAddedBody, boolean isSaveDb, OIMCallback.OnSendMsgCallback callback) {
        // Delegates entirely to OIMMsgProcessor; isSaveDb and the callback are passed through
        // unchanged.
        OIMMsgProcessor.getInstance(mContext).sendMsg(unAddedBody, isSaveDb, callback);
    }

    /**
     * Pins a session on the server with the same checks and callback handling as cancelSessionTop.
     */
    public void setSessionTop(String to, OIMCallback.OnHttpCallback callback) {
        if (!ZGLCommonUtils.isNetConnected(mContext)) {
            ZGLCommonUtils.showToast(mContext, R.string.net_off);
            if (callback != null) {
                callback.onError(5021, mContext.getString(R.string.net_off));
            }
            return;
        }
        if (TextUtils.isEmpty(to)) {
            callback.onError(5022, OIMCode.getCodeDesc(mContext, 5022));
            return;
        }
        OIMRetrofitManager.getInstance(mContext)
                .postSetSessionTop(ZGLIMConstants.USER_ID, to)
                .subscribeOn(Schedulers.io())//IO线程请求网络
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<Object>(mContext) {
                    @Override
                    public boolean onError(int errorCode, String message) {
                        if (callback != null) {
                            callback.onError(errorCode, message);
                        }
                        return true;
                    }

                    @Override
                    public void onResponse(Object data) {
                        if (callback != null) {
                            callback.onResponse(data);
                        }
                    }
                });
    }

}
