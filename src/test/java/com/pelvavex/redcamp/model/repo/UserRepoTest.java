/*
 * Runs UserRepo against the backend replacement through the app's own network setup. It requests a
 * code for a seeded phone, reads that code back from the backend and resets the password with it.
 * After that only the new password logs in. setUp starts the backend, initializes SpUtil and logs
 * out before it registers the network provider. The test ends by setting the password back to
 * 654321 with a newly requested code.
 */
package com.pelvavex.redcamp.model.repo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.helper.network.NetMgr;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.helper.utils.SpUtil;
import com.pelvavex.redcamp.model.remote.BaseNetProvider;
import com.pelvavex.redcamp.model.remote.UserApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A forgotten password is reset with the code the backend sent to the phone. */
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
    public void forgottenPasswordIsResetWithTheSentCode() {
        assertTrue(repo.getRegisterCode("13800000002").blockingGet().isSuccess());
        String code = Backend.start().sentCode("13800000002");
        assertNotNull(code);

        // A code with one extra leading character must be refused.
        assertFalse(repo.forgetPwd("13800000002", "abc123", "x" + code).blockingGet().isSuccess());
        assertTrue(repo.forgetPwd("13800000002", "abc123", code).blockingGet().isSuccess());

        // The old password no longer logs in to company 1001.
        assertFalse(repo.login("1001", "13800000002", "654321").blockingGet().isSuccess());
        assertTrue(repo.login("1001", "13800000002", "abc123").blockingGet().isSuccess());
        // the seeded user keeps its password for the other tests of the run
        repo.getRegisterCode("13800000002").blockingGet();
        // A new code is requested just above, so the restore uses the latest code sent to this
        // phone.
        repo.forgetPwd("13800000002", "654321", Backend.start().sentCode("13800000002")).blockingGet();
    }
}
