/*
 * Holds one DAO per entity for a single session over a shared database. The constructor copies
 * each DAO config from the master's map, gives each copy its own identity scope of the requested
 * type, builds the DAO on that copy, and registers the DAO under its entity class so the session's
 * generic calls such as insertOrReplace, loadAll or deleteAll find it by class. clear empties
 * those identity scopes without touching the database.
 */
package com.pelvavex.live.im.greendao.gen;

import com.pelvavex.live.im.bean.MsgDiscInfo;
import com.pelvavex.live.im.bean.MsgTable;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.bean.OIMUserBean;
import com.pelvavex.live.im.bean.SessionRecentTable;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

@SuppressWarnings("ALL")
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; their identity scopes are what clear empties.
     */
    public final DaoConfig msgDiscInfoDaoConfig;
    public final DaoConfig msgTableDaoConfig;
    public final DaoConfig oIMFileDownloadBeanDaoConfig;
    public final DaoConfig oIMMsgContentDaoConfig;
    public final DaoConfig oIMUserBeanDaoConfig;
    public final DaoConfig sessionRecentTableDaoConfig;

    public final MsgDiscInfoDao msgDiscInfoDao;
    public final MsgTableDao msgTableDao;
    public final OIMFileDownloadBeanDao oIMFileDownloadBeanDao;
    public final OIMMsgContentDao oIMMsgContentDao;
    public final OIMUserBeanDao oIMUserBeanDao;
    public final SessionRecentTableDao sessionRecentTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same map; a map without this DAO class makes get return null and clone throw
        // NullPointerException.
        msgDiscInfoDaoConfig = daoConfigMap.get(MsgDiscInfoDao.class).clone();
        msgDiscInfoDaoConfig.initIdentityScope(type);

        msgTableDaoConfig = daoConfigMap.get(MsgTableDao.class).clone();
        msgTableDaoConfig.initIdentityScope(type);

        oIMFileDownloadBeanDaoConfig = daoConfigMap.get(OIMFileDownloadBeanDao.class).clone();
        oIMFileDownloadBeanDaoConfig.initIdentityScope(type);

        oIMMsgContentDaoConfig = daoConfigMap.get(OIMMsgContentDao.class).clone();
        oIMMsgContentDaoConfig.initIdentityScope(type);

        oIMUserBeanDaoConfig = daoConfigMap.get(OIMUserBeanDao.class).clone();
        oIMUserBeanDaoConfig.initIdentityScope(type);

        sessionRecentTableDaoConfig = daoConfigMap.get(SessionRecentTableDao.class).clone();
        sessionRecentTableDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope set.
        msgDiscInfoDao = new MsgDiscInfoDao(msgDiscInfoDaoConfig, this);
        msgTableDao = new MsgTableDao(msgTableDaoConfig, this);
        oIMFileDownloadBeanDao = new OIMFileDownloadBeanDao(oIMFileDownloadBeanDaoConfig, this);
        oIMMsgContentDao = new OIMMsgContentDao(oIMMsgContentDaoConfig, this);
        oIMUserBeanDao = new OIMUserBeanDao(oIMUserBeanDaoConfig, this);
        sessionRecentTableDao = new SessionRecentTableDao(sessionRecentTableDaoConfig, this);

        // Maps each entity class to its DAO; without this, calls that pass an entity or a class to
        // the session would find no DAO for it.
        registerDao(MsgDiscInfo.class, msgDiscInfoDao);
        registerDao(MsgTable.class, msgTableDao);
        registerDao(OIMFileDownloadBean.class, oIMFileDownloadBeanDao);
        registerDao(OIMMsgContent.class, oIMMsgContentDao);
        registerDao(OIMUserBean.class, oIMUserBeanDao);
        registerDao(SessionRecentTable.class, sessionRecentTableDao);
    }
    
    public void clear() {
        // After clearing, objects already handed out are no longer the cached instances, and later
        // loads build fresh objects from the database.
        msgDiscInfoDaoConfig.clearIdentityScope();
        msgTableDaoConfig.clearIdentityScope();
        oIMFileDownloadBeanDaoConfig.clearIdentityScope();
        oIMMsgContentDaoConfig.clearIdentityScope();
        oIMUserBeanDaoConfig.clearIdentityScope();
        sessionRecentTableDaoConfig.clearIdentityScope();
    }

    public MsgDiscInfoDao getMsgDiscInfoDao() {
        return msgDiscInfoDao;
    }

    public MsgTableDao getMsgTableDao() {
        return msgTableDao;
    }

    public OIMFileDownloadBeanDao getOIMFileDownloadBeanDao() {
        return oIMFileDownloadBeanDao;
    }

    public OIMMsgContentDao getOIMMsgContentDao() {
        return oIMMsgContentDao;
    }

    public OIMUserBeanDao getOIMUserBeanDao() {
        return oIMUserBeanDao;
    }

    public SessionRecentTableDao getSessionRecentTableDao() {
        return sessionRecentTableDao;
    }

}
