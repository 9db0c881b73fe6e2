package com.pelvavex.redcamp.helper.extens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.dao.AppDatabase;
import com.pelvavex.redcamp.helper.network.NetError;
import com.pelvavex.redcamp.helper.network.NetMgr;
import com.pelvavex.redcamp.helper.utils.AccountStatusImpl;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.helper.utils.SpUtil;
import com.pelvavex.redcamp.model.data.BannerEntity;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.RedCourseEntity;
import com.pelvavex.redcamp.model.data.UserInfoVo;
import com.pelvavex.redcamp.model.remote.BaseNetProvider;
import com.pelvavex.redcamp.model.remote.GrowApi;
import com.pelvavex.redcamp.model.remote.UserApi;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.model.repo.UserRepo;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A screen's backend call (requestBaseJson) on a repo of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RequestBaseJsonTest {
    private GrowRepo grow;
    private int exits;
    private LifecycleRegistry lifecycle;
    private final LifecycleOwner owner = new LifecycleOwner() {
        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    };

    @Before
    public void setUp() {
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        SpUtil.init(context);
        NetMgr.registerProvider(new BaseNetProvider(context));
        AccountUtils.exitLogin();
        AccountUtils.setImpl(new AccountStatusImpl() {
            @Override
            public void loginSuccess(@NonNull UserInfoVo infoVo) {
            }

            @Override
            public void exitLogin() {
                exits++;
            }
        });
        new UserRepo(NetMgr.create(UserApi.class)).login("1001", "13800000001", "123456").blockingGet();
        grow = new GrowRepo(NetMgr.create(GrowApi.class), AppDatabase.create(context).jiFenDao());
        lifecycle = new LifecycleRegistry(owner);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    private static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return observer;
    }

    @Test
    public void answersWithTheTenantsData() throws InterruptedException {
        TestObserver<BaseJson<List<BannerEntity>>> observer = await(RxExtensKt.requestBaseJson(grow.getBanner(), owner));

        observer.assertNoErrors();
        List<BannerEntity> banners = observer.values().get(0).getData();
        assertEquals(1, banners.size());
        assertEquals("红色课堂开课了", banners.get(0).getTitle());
        assertEquals(2, grow.toReportJiFen(3, 2).blockingGet().getData().getToDayJiFenNum());
        assertEquals(3, grow.toReportJiFen(3, 1).blockingGet().getData().getToDayJiFenNum());
    }

    @Test
    public void aTokenNoLongerAcceptedLeavesTheAccount() throws InterruptedException {
        Backend.start().revokeTokens("13800000001");

        TestObserver<BaseJson<List<RedCourseEntity>>> observer = await(RxExtensKt.requestBaseJson(grow.getRedCourseList(), owner));

        observer.assertError(NetError.class);
        NetError error = (NetError) observer.errors().get(0);
        assertEquals(NetError.TOKEN_INVALID, error.getCode());
        assertEquals("登录已失效，请重新登录", error.getMessage());
        assertEquals(1, exits);
        assertNull(AccountUtils.getUserToken());
        assertNull(AccountUtils.getCurrentUserInfoVo());
    }

    @Test
    public void anAnswerAfterTheScreenIsGoneIsDropped() throws InterruptedException {
        TestObserver<BaseJson<List<RedCourseEntity>>> observer = RxExtensKt.requestBaseJson(grow.getSchoolCourseList(), owner).test();
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        observer.assertNoValues();
        observer.assertNoErrors();
    }
}
