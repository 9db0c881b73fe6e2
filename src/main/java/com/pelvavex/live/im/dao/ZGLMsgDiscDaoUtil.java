/*
 * Keeps MsgDiscInfo records through the same greenDAO session manager, offering insert-or-replace,
 * update, delete and reads filtered by ToId and ordered on Msg_seq_from. The two seq reads split
 * the records around a seq value: one returns those below it newest first, the other those at or
 * above it oldest first.
 */
package com.pelvavex.live.im.dao;

import android.content.Context;

import com.pelvavex.live.im.bean.MsgDiscInfo;
import com.pelvavex.live.im.greendao.gen.DaoSession;
import com.pelvavex.live.im.greendao.gen.MsgDiscInfoDao;
import com.pelvavex.live.im.util.CheckNullProperty;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLLogUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ZGLMsgDiscDaoUtil {
    public static final String TAG = "ZGLMsgDiscDaoUtil";
    public ZGLDaoManager manager = ZGLDaoManager.getInstance();
    public static final boolean DUBUG = true;

    public DaoSession daoSession;

    public MsgDiscInfoDao mMsgDiscInfoDao;

    /**
     * Builds a new object on every call rather than reusing one.
     */
    public static ZGLMsgDiscDaoUtil getInstance(Context context) {

        return new ZGLMsgDiscDaoUtil(context);
    }

    /**
     * The entity DAO is read from the session only after init, so init must come first.
     */
    public ZGLMsgDiscDaoUtil(Context context) {
        manager.init(context);
        daoSession = manager.getDaoSession();
        mMsgDiscInfoDao = daoSession.getMsgDiscInfoDao();
        manager.setDebug(DUBUG);
    }

    /**
     * Deletes all records, then clears the session's identity cache so entities loaded earlier are
     * not served from it.
     */
    public void clear() {
        daoSession.deleteAll(MsgDiscInfo.class);
        daoSession.clear();
    }

    public void deleteMsg(MsgDiscInfo msg) {

        if (msg == null) {
            return;
        }
        daoSession.delete(msg);
    }

    public void deleteBeforeMsgSeq(long time) {
    }

    public void insertMsg(MsgDiscInfo discInfo) {

        if (discInfo == null) {
            return;
        }

        if (DUBUG) {
            ZGLLogUtils.e(TAG, "insertMsg " + discInfo.toString());
        }

        // Overwrites a record with the same key rather than failing.
        daoSession.insertOrReplace(discInfo);
    }

    public void insertMsgs(final List<MsgDiscInfo> msgs) {

        if (msgs == null || msgs.size() == 0) {
            return;
        }

        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (MsgDiscInfo msg : msgs) {

                }
            }
        });
    }

    /**
     * Returns records for toId with Msg_seq_from strictly below seq, highest first: seq 10 over
     * stored 3, 7, 10, 12 gives 7, 3.
     */
    public List<MsgDiscInfo> queryAfterMsgSeq(String toId, long seq) {

        QueryBuilder<MsgDiscInfo> qb = daoSession.queryBuilder(MsgDiscInfo.class);

        return qb.where(qb.and(CheckNullProperty.lt(MsgDiscInfoDao.Properties.Msg_seq_from, seq), CheckNullProperty.eq(MsgDiscInfoDao.Properties.ToId, toId)))
                .orderDesc(MsgDiscInfoDao.Properties.Msg_seq_from)
                .list();
    }

    /**
     * The counterpart: records at or above seq, lowest first; seq 10 over stored 3, 7, 10, 12
     * gives 10, 12.
     */
    public List<MsgDiscInfo> queryBeforeMsgSeq(String toId, long seq) {

        if (DUBUG) {
            ZGLLogUtils.e(TAG, "queryBeforeMsgSeq " + seq);
        }


        QueryBuilder<MsgDiscInfo> qb = daoSession.queryBuilder(MsgDiscInfo.class);
        return qb.where(qb.and(CheckNullProperty.ge(MsgDiscInfoDao.Properties.Msg_seq_from, seq), CheckNullProperty.eq(MsgDiscInfoDao.Properties.ToId, toId)))
                .orderAsc(MsgDiscInfoDao.Properties.Msg_seq_from)
                .list();
    }

    /**
     * All records for toId, highest Msg_seq_from first.
     */
    public List<MsgDiscInfo> queryById(String toId) {

        QueryBuilder<MsgDiscInfo> qb = daoSession.queryBuilder(MsgDiscInfo.class);

        return qb.where(CheckNullProperty.eq(MsgDiscInfoDao.Properties.ToId, toId))
                .orderDesc(MsgDiscInfoDao.Properties.Msg_seq_from)
                .list();
    }

    public void updateMsg(MsgDiscInfo msg) {
        if (msg == null) {
            return;
        }

        if (DUBUG) {
            ZGLLogUtils.e(TAG, "updateMsg " + msg.toString());
        }
        // Goes through the typed DAO instead of the session and updates the stored row by its key
        // rather than inserting.
        mMsgDiscInfoDao.update(msg);
    }
}
