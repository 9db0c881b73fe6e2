package com.pelvavex.redcamp.model.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.helper.network.NetMgr;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.helper.utils.SpUtil;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.LoginInfo;
import com.pelvavex.redcamp.model.remote.BaseNetProvider;
import com.pelvavex.redcamp.model.remote.UserApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserRepoTest {
    private UserRepo repo;

    @Before
    public void setUp() {
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        SpUtil.init(context);
        AccountUtils.exitLogin();
        NetMgr.registerProvider(new BaseNetProvider(context));
        repo = new UserRepo(NetMgr.create(UserApi.class));
    }

    @Test
    public void loginStoresTheAccount() {
        BaseJson<LoginInfo> res = repo.login("1001", "13800000001", "123456").blockingGet();

        assertTrue(res.isSuccess());
        assertEquals("张三", res.getData().getUserInfo().getNickName());
        assertEquals(res.getData().getToken(), AccountUtils.getUserToken());
        assertEquals("1001", AccountUtils.getCurrentUserInfoVo().getTenantCode());
        assertEquals("13800000001", AccountUtils.getCurrentUserInfoVo().getTelphone());
        // kept in the preferences, for the next start
        assertEquals(res.getData().getToken(), SpUtil.INSTANCE.getStringValue("sp_user_token", ""));
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() {
        BaseJson<LoginInfo> wrong = repo.login("1001", "13800000001", "000000").blockingGet();
        assertFalse(wrong.isSuccess());
        assertEquals("账号或密码错误", wrong.getMsg());

        BaseJson<LoginInfo> otherTenant = repo.login("2002", "13800000001", "123456").blockingGet();
        assertFalse(otherTenant.isSuccess());

        BaseJson<LoginInfo> empty = repo.login("", "13800000001", "123456").blockingGet();
        assertEquals(Backend.BAD_REQUEST, empty.getCode());

        assertNull(AccountUtils.getUserToken());
        assertFalse(AccountUtils.isLogin());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCode() {
        assertTrue(repo.getRegisterCode("13800000002").blockingGet().isSuccess());
        String code = Backend.start().sentCode("13800000002");
        assertNotNull(code);

        assertFalse(repo.forgetPwd("13800000002", "abc123", "x" + code).blockingGet().isSuccess());
        assertTrue(repo.forgetPwd("13800000002", "abc123", code).blockingGet().isSuccess());

        assertFalse(repo.login("1001", "13800000002", "654321").blockingGet().isSuccess());
        assertTrue(repo.login("1001", "13800000002", "abc123").blockingGet().isSuccess());
    }
}
