package com.pelvavex.redcamp.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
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
import com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel;
import com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel;
import com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel;
import com.pelvavex.redcamp.view.main.viewmodel.MainViewModel;
import com.pelvavex.redcamp.view.splash.viewmodel.SplashViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kotlin.jvm.JvmClassMappingKt;

/** Koin hands out the backend's interfaces, the DAO and the start's view models, as App starts it. */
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
            koinApp.modules(AppModuleKt.getAppModule());
            return kotlin.Unit.INSTANCE;
        });
        Koin koin = GlobalContext.INSTANCE.get();

        UserApi users = koin.get(JvmClassMappingKt.getKotlinClass(UserApi.class), null, null);
        new UserRepo(users).login("1001", "13800000001", "123456").blockingGet();
        UpdateApi api = koin.get(JvmClassMappingKt.getKotlinClass(UpdateApi.class), null, null);
        assertEquals(1, new UpdateRepo(api).checkUpdate().blockingGet().getData().getVersionCode());
        assertTrue(koin.get(JvmClassMappingKt.getKotlinClass(JiFenDao.class), null, null) instanceof JiFenDao_Impl);

        // the login screen's view model logs in through the repo Koin gave it
        AccountUtils.exitLogin();
        LoginViewModel login = koin.get(JvmClassMappingKt.getKotlinClass(LoginViewModel.class), null, null);
        login.qiYeIdStr.setValue("1001");
        login.phone.setValue("13800000001");
        login.pwd.set("123456");
        assertEquals(200, login.login().blockingGet().getCode());
        assertTrue(AccountUtils.isLogin());
        // the main screen's view model is one for the whole app
        MainViewModel main = koin.get(JvmClassMappingKt.getKotlinClass(MainViewModel.class), null, null);
        assertSame(main, koin.get(JvmClassMappingKt.getKotlinClass(MainViewModel.class), null, null));
        assertTrue(koin.get(JvmClassMappingKt.getKotlinClass(SplashViewModel.class), null, null) != null);
        assertTrue(koin.get(JvmClassMappingKt.getKotlinClass(ForgetViewModel.class), null, null) != null);

        // the grow tab's refresh ends only once its three requests have ended
        GrowViewModel grow = koin.get(JvmClassMappingKt.getKotlinClass(GrowViewModel.class), null, null);
        grow.getBanner().blockingGet();
        grow.getRedCourseListRecommend().blockingGet();
        ShadowLooper.idleMainLooper();
        assertNull(grow.getRefreshState().getValue());
        grow.getSchoolCourseListRecommend().blockingGet();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(2), grow.getRefreshState().getValue());
    }
}
