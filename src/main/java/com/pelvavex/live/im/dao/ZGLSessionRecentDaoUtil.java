/*
 * Reads and writes SessionRecentTable rows, one per session holding its latest message, through
 * the greenDAO session that ZGLDaoManager provides. Each instance initializes the manager with a
 * context and caches its DaoSession, though most methods fetch the session from the manager again
 * on every call. Writes that go through updateMsg, or through insertMsg with refresh on, end by
 * calling OIMSDK.innerRefreshDBData; batch inserts via insertMsgs do not. The ordered listing and
 * the lookup by recipient only return rows whose Session_owner equals ZGLIMConstants.USER_ID.
 */
package com.pelvavex.live.im.dao;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMSessionRecentInfo;
import com.pelvavex.live.im.bean.SessionRecentTable;
import com.pelvavex.live.im.greendao.gen.DaoSession;
import com.pelvavex.live.im.greendao.gen.SessionRecentTableDao;
import com.pelvavex.live.im.util.CheckNullProperty;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 类描述：会话最新一条消息数据库操作类
 */
public class ZGLSessionRecentDaoUtil {
    public static final String TAG = ZGLSessionRecentDaoUtil.class.getSimpleName();
    public static final boolean DUBUG = true;

    public ZGLDaoManager manager;
    public DaoSession daoSession;

    /**
     * Calls init on the manager before reading its DaoSession, so the cached daoSession comes from
     * an initialized manager.
     */
    public ZGLSessionRecentDaoUtil(Context context) {
        manager = ZGLDaoManager.getInstance();
        manager.init(context);
        daoSession = manager.getDaoSession();
        manager.setDebug(DUBUG);
    }

    /**
     * Builds a new instance on each call rather than returning a shared one, so each call repeats
     * the manager init done in the constructor.
     */
    public static ZGLSessionRecentDaoUtil getInstance(Context context) {
        return new ZGLSessionRecentDaoUtil(context);
    }

    /**
     *  删除所有数据
     */
    public void deleteAll(Class mClass) {
        if (mClass == null) {
            return;
        }
        // Deletes every row of whatever entity class is passed, not only session rows.
        manager.getDaoSession().deleteAll(mClass);
    }

    /**
     *  删除指定数据
     */
    public void deleteMsg(SessionRecentTable msg) {
        if (msg == null) {
            return;
        }
        manager.getDaoSession().delete(msg);
    }

    /**
     *  插入一条数据，有则覆盖无则插入
     */
    public void insertMsg(SessionRecentTable msg) {
        insertMsg(msg, true);
    }

    /**
     *  插入多条数据
     */
    public void insertMsgs(final List<SessionRecentTable> msgs) {
        if (msgs == null || msgs.size() == 0) {
            return;
        }
        // All rows are written in one transaction; insertOrReplace overwrites any row with the
        // same primary key, and no refresh notice is sent.
        manager.getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (SessionRecentTable msg : msgs) {
                    manager.getDaoSession().insertOrReplace(msg);
                }
            }
        });
    }

    /**
     *  插入多条数据，已存在的会话仅在消息序号更新时更新
     */
    public void insertMsgsWithRecentBean(final List<OIMSessionRecentInfo> msgs) {
        if (msgs == null || msgs.size() == 0) {
            return;
        }
        manager.getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (OIMSessionRecentInfo msg : msgs) {
                    // The lookup matches by session id alone, with no owner filter.
                    SessionRecentTable recentInfo = queryBySessionId(msg.getSession_id());
                    if (recentInfo == null) {
                        // New rows are inserted without a refresh notice.
                        insertMsg(new SessionRecentTable(msg), false);
                    } else {
                        // The test is strictly greater: a stored row with msg_seq 5 is replaced by
                        // an incoming 7 but kept when the incoming value is 5 or lower.
                        if (msg.getMsgSeq() > recentInfo.getMsg_seq()) {
                            SessionRecentTable newobj = new SessionRecentTable(msg);
                            // update matches rows by primary key, so the new object takes the
                            // stored row's id; each such update also sends a refresh notice
                            // through updateMsg.
                            newobj.setId(recentInfo.getId());
                            updateMsg(newobj);
                        }
                    }
                }
            }
        });
    }


    /**
     *  查询所有会话最新一条消息
     */
    public List<SessionRecentTable> queryAll() {
        // Returns rows of every owner, in no stated order.
        return manager.getDaoSession().loadAll(SessionRecentTable.class);
    }

    /**
     *  按发送时间降序排列，查询所有会话最新一条消息
     */
    public List<SessionRecentTable> queryAllOrderDesc() {
        return manager.getDaoSession().queryBuilder(SessionRecentTable.class)
                .where(CheckNullProperty.eq(SessionRecentTableDao.Properties.Session_owner, ZGLIMConstants.USER_ID))
                .orderDesc(SessionRecentTableDao.Properties.Send_time).list();
    }

    /**
     *  根据会话ID获取会话最新一条消息
     */
    public synchronized SessionRecentTable queryBySessionId(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        return manager.getDaoSession().queryBuilder(SessionRecentTable.class)
                .where(CheckNullProperty.eq(SessionRecentTableDao.Properties.Session_id, sessionId)).limit(1).unique();
    }

    /**
     *  根据消息接收者ID获取会话最新一条消息
     */
    public SessionRecentTable queryByTo(String to) {
        if (TextUtils.isEmpty(to)) {
            return null;
        }
        QueryBuilder<SessionRecentTable> queryBuilder = manager.getDaoSession().queryBuilder(SessionRecentTable.class);
        // Both conditions must hold: the recipient equals to and the owner equals
        // ZGLIMConstants.USER_ID.
        return queryBuilder.where(queryBuilder.and(CheckNullProperty.eq(SessionRecentTableDao.Properties.To, to), CheckNullProperty.eq(SessionRecentTableDao.Properties.Session_owner, ZGLIMConstants.USER_ID))).limit(1).unique();
    }

    /**
     *  更新会话最新一条消息
     */
    public void updateMsg(SessionRecentTable msg){
        if (msg == null) {
            return;
        }
        ZGLLogUtils.e(TAG, "updateMsg " + msg.toString());
        manager.getDaoSession().update(msg);
        //通知刷新数据库数据
        OIMSDK.getInstance().innerRefreshDBData();
    }

    /**
     *  插入一条会话最新一条消息
     * @param isRefresh 是否进行数据刷新
     */
    public void insertMsg(SessionRecentTable msg, boolean isRefresh){
        if (msg == null) {
            return;
        }
        ZGLLogUtils.e(TAG, "insertMsg " + msg.toString());
        // Uses the session cached at construction rather than asking the manager again.
        daoSession.insertOrReplace(msg);
        if (isRefresh){
            //通知刷新数据库数据
            OIMSDK.getInstance().innerRefreshDBData();
        }
    }

}
