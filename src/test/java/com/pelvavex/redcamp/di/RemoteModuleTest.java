package com.pelvavex.redcamp.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.dao.JiFenDao;
import com.pelvavex.redcamp.dao.JiFenDao_Impl;
import com.pelvavex.redcamp.helper.network.NetMgr;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.helper.utils.SpUtil;
import com.pelvavex.redcamp.model.remote.BaseNetProvider;
import com.pelvavex.redcamp.model.remote.UpdateApi;
import com.pelvavex.redcamp.model.remote.UserApi;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.model.repo.UpdateRepo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.JvmClassMappingKt;

/** Koin hands out the backend's interfaces and the DAO, as App starts it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteModuleTest {
    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void resolvesTheApisAndTheDao() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        SpUtil.init(app);
        AccountUtils.exitLogin();
        NetMgr.registerProvider(new BaseNetProvider(app));
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, koinApp -> {
            KoinExtKt.androidContext(koinApp, app);
            koinApp.modules(RemoteModuleKt.getRemoteModule());
            return kotlin.Unit.INSTANCE;
        });
        Koin koin = GlobalContext.INSTANCE.get();

        UserApi users = koin.get(JvmClassMappingKt.getKotlinClass(UserApi.class), null, null);
        new UserRepo(users).login("1001", "13800000001", "123456").blockingGet();
        UpdateApi api = koin.get(JvmClassMappingKt.getKotlinClass(UpdateApi.class), null, null);
        assertEquals(1, new UpdateRepo(api).checkUpdate().blockingGet().getData().getVersionCode());
        assertTrue(koin.get(JvmClassMappingKt.getKotlinClass(JiFenDao.class), null, null) instanceof JiFenDao_Impl);
    }
}
