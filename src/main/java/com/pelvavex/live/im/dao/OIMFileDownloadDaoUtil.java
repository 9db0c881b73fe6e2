/*
 * Stores and looks up file download records through the shared greenDAO session from
 * ZGLDaoManager. Each getInstance call builds a new helper that re-runs manager.init with the
 * given context and turns debug on, so every instance works on the session the manager hands out.
 * insert is the main entry point: it checks the whole table first, then either adds a new row or
 * updates the stored row that has the same file URL.
 */
package com.pelvavex.live.im.dao;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.greendao.gen.DaoSession;
import com.pelvavex.live.im.greendao.gen.OIMFileDownloadBeanDao;
import com.pelvavex.live.im.util.CheckNullProperty;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLLogUtils;

import java.util.List;

public class OIMFileDownloadDaoUtil {

    public final static boolean DUBUG = true;
    public static final String TAG = "OIMFileDownloadDaoUtil";


    public DaoSession daoSession;
    public ZGLDaoManager manager = ZGLDaoManager.getInstance();

    public OIMFileDownloadDaoUtil(Context mContext) {
        manager.init(mContext);
        daoSession = manager.getDaoSession();
        manager.setDebug(true);
    }

    public static OIMFileDownloadDaoUtil getInstance(Context mContext) {
        return new OIMFileDownloadDaoUtil(mContext);
    }


    /**
     * Loads every row to test membership with OIMFileDownloadBean's equals, so the cost grows with
     * the table. If the bean counts as present but no row matches its URL, nothing is written.
     */
    public void insert(OIMFileDownloadBean fileDownloadBean) {
        List<OIMFileDownloadBean> fileDownloadBeans = this.queryAll();
        if (fileDownloadBeans == null || fileDownloadBeans.size() == 0) {
            this.daoSession.insert(fileDownloadBean);
        } else {
            if (fileDownloadBeans.contains(fileDownloadBean)) {

                OIMFileDownloadBean fileDownloadBean1 = this.queryByUrl(fileDownloadBean.getFileUrl());
                if (fileDownloadBean1 != null) {
                    fileDownloadBean1.setFileName(fileDownloadBean.getFileName());
                    fileDownloadBean1.setFileUrl(fileDownloadBean.getFileUrl());
                    fileDownloadBean1.setFilePath(fileDownloadBean.getFilePath());
                    this.update(fileDownloadBean1);
                }

            } else {
                this.daoSession.insert(fileDownloadBean);
            }
        }
    }

    public void delete(OIMFileDownloadBean fileDownloadBean) {
        if (fileDownloadBean == null) return;
        this.daoSession.delete(fileDownloadBean);
    }

    public void deleteAll(Class beanClass) {
        if (beanClass == null) return;
        this.daoSession.deleteAll(beanClass);
    }

    public void update(OIMFileDownloadBean fileDownloadBean) {
        if (fileDownloadBean == null) return;
        ZGLLogUtils.e(TAG, "update " +fileDownloadBean.toString());
        this.daoSession.update(fileDownloadBean);
    }

    public List<OIMFileDownloadBean> queryAll() {
        return this.daoSession.loadAll(OIMFileDownloadBean.class);
    }

    /**
     * A null or empty url returns null without querying. limit(1) keeps unique() from failing when
     * several rows share a URL, and unique() yields null when none match.
     */
    public OIMFileDownloadBean queryByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return this.daoSession.getOIMFileDownloadBeanDao().
                queryBuilder().where(CheckNullProperty.eq(
                OIMFileDownloadBeanDao.Properties.FileUrl, url
        )).limit(1).unique();
    }
}
