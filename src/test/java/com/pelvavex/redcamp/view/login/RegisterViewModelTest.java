package com.pelvavex.redcamp.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.LoginInfo;
import com.pelvavex.redcamp.model.data.RegisterDictionaryEntity;
import com.pelvavex.redcamp.model.data.RegisterOrgsEntity;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The sign-up the register screen makes (its view model as Koin gives it, against the backend): the
 * dictionaries, organisations and posts it picks from, the code sent to the phone, refusals, then a
 * login with the new account. The screen itself waits on helper/extens/Activitys.kt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RegisterViewModelTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    private static <T> T koin(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void signsUpWithPickedEntriesAndLogsIn() {
        RegisterViewModel vm = koin(RegisterViewModel.class);
        RegisterDictionaryEntity dict = vm.getRegisterDictionary().blockingGet().getData();
        RegisterOrgsEntity org = vm.getRegisterOrgs().blockingGet().getData().get(1);
        long station = vm.getRegisterStation(org.getId()).blockingGet().getData().get(0).getId();
        String phone = "13900000007";
        assertTrue(vm.getRegisterCode(phone).blockingGet().isSuccess());
        String nation = dict.getNATION().get(0).getCode();
        int level = Integer.parseInt(dict.getADMINISTRATIVE_LEVEL().get(0).getCode());
        int status = Integer.parseInt(dict.getPOLICITAL_STATUS().get(0).getCode());

        BaseJson<Object> wrongCode = vm.userSignUp(phone, "3333", phone, station, org.getId(), "赵六", "abc123", "x",
                nation, level, status, "1990-01-01", "2015-07-01", "W").blockingGet();
        assertEquals("验证码错误", wrongCode.getMsg());
        BaseJson<Object> otherOrgsPost = vm.userSignUp(phone, "3333", phone, station + 100, org.getId(), "赵六", "abc123",
                Backend.start().sentCode(phone), nation, level, status, "1990-01-01", "2015-07-01", "W").blockingGet();
        assertEquals("组织或岗位不存在", otherOrgsPost.getMsg());
        assertTrue(vm.userSignUp(phone, "3333", phone, station, org.getId(), "赵六", "abc123", Backend.start().sentCode(phone),
                nation, level, status, "1990-01-01", "2015-07-01", "W").blockingGet().isSuccess());

        BaseJson<LoginInfo> login = koin(UserRepo.class).login("3333", phone, "abc123").blockingGet();
        assertTrue(login.isSuccess());
        assertEquals("赵六", login.getData().getUserInfo().getNickName());
        vm.getRegisterCode(phone).blockingGet();
        assertEquals("该手机号已注册", vm.userSignUp(phone, "3333", phone, station, org.getId(), "赵六", "abc123",
                Backend.start().sentCode(phone), nation, level, status, "1990-01-01", "2015-07-01", "W").blockingGet().getMsg());
    }
}
