/*
 * Persists chat message contents through the shared greenDAO session from ZGLDaoManager and finds
 * them by primary key, msg_id, local_msg_id or session_id. getInstance builds a new helper on each
 * call, re-running manager.init with the context and setting debug from DUBUG. Batch writes go
 * through insertMsgs, which looks up each message's msg_id inside one transaction before inserting
 * it.
 */
package com.pelvavex.live.im.dao;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.greendao.gen.DaoSession;
import com.pelvavex.live.im.greendao.gen.OIMMsgContentDao;
import com.pelvavex.live.im.util.CheckNullProperty;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLLogUtils;

import java.util.List;

public class ZGLMsgAllDaoUtil {

    public final static  boolean  DUBUG = true;
    public static final String TAG = "ZGLMsgAllDaoUtil";


    public DaoSession daoSession;
    public ZGLDaoManager manager = ZGLDaoManager.getInstance();

    public ZGLMsgAllDaoUtil(Context mContext) {
        manager.init(mContext);
        daoSession = manager.getDaoSession();
        manager.setDebug(DUBUG);
    }



    public static ZGLMsgAllDaoUtil getInstance(Context mContext) {
        return new ZGLMsgAllDaoUtil(mContext);
    }



    /**
     * A null or empty list returns before any transaction opens. Every lookup and write runs
     * inside runInTx, so the batch commits together or is rolled back if one step throws.
     */
    public void insertMsgs(final List<OIMMsgContent> msgContents) {
        if (msgContents == null || msgContents.size() == 0) {
            return;
        }
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (OIMMsgContent msgContent : msgContents) {
                    // A message with a null or empty msg_id gets null here and is inserted, so
                    // such messages are never matched against stored rows.
                    OIMMsgContent msgContentTemp = queryByMsgId(msgContent.getMsg_id());
                    if (msgContentTemp == null) {
                        insertMsg(msgContent);
                    }else{
                        updateMsg(msgContentTemp);

                    }

                }
            }
        });
    }

    public void deleteMsg(OIMMsgContent msgContent) {
        if (msgContent == null) return;
        this.daoSession.delete(msgContent);
    }

    public void deleteAll(Class beanClass) {
        if (beanClass == null) return;
        this.daoSession.deleteAll(beanClass);
    }

    /**
     * insertOrReplace overwrites any row with the same primary key instead of failing on it; the
     * content is logged at error level first.
     */
    public void insertMsg(OIMMsgContent msgContent) {
        if (msgContent == null) return;
        ZGLLogUtils.e(TAG, "insertMsg " +msgContent.toString());
        this.daoSession.insertOrReplace(msgContent);
    }
    public void updateMsg(OIMMsgContent msgContent) {
        if (msgContent == null) return;
        this.daoSession.update(msgContent);
    }

    public List<OIMMsgContent> queryAll() {
        return this.daoSession.loadAll(OIMMsgContent.class);
    }

    /**
     * Loads by primary key and returns null when no row has that id.
     */
    public OIMMsgContent listOneStudent(long id) {
        return this.daoSession.load(OIMMsgContent.class, id);
    }
    public OIMMsgContent queryByLocalMsgId(String localMsgId) {
        if (TextUtils.isEmpty(localMsgId)) {
            return null;
        }
        OIMMsgContent msgContent1 = this.daoSession
                .queryBuilder(OIMMsgContent.class).
                        where(CheckNullProperty.eq(OIMMsgContentDao.Properties.Local_msg_id,
                                localMsgId)).limit(1).unique();
        return msgContent1;
    }

    /**
     * limit(1) keeps unique() from throwing when several rows share a msg_id; a null or empty id
     * returns null without a query.
     */
    public OIMMsgContent queryByMsgId(String msg_id) {
        if (TextUtils.isEmpty(msg_id)) {
            return null;
        }
        OIMMsgContent msgContent1 = this.daoSession
                .queryBuilder(OIMMsgContent.class).
                        where(CheckNullProperty.eq(OIMMsgContentDao.Properties.Msg_id,
                                msg_id)).limit(1).unique();
        return msgContent1;
    }
    /**
     * Returns only one stored message of the session, the first row the query yields, not the
     * whole conversation; null or empty input returns null.
     */
    public OIMMsgContent queryBySessionId(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        OIMMsgContent msgContent1 = this.daoSession
                .queryBuilder(OIMMsgContent.class).
                        where(CheckNullProperty.eq(OIMMsgContentDao.Properties.Session_id,
                                sessionId)).limit(1).unique();
        return msgContent1;
    }



}
