package com.pelvavex.redcamp.view.jifen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

/** The point orders screen lists the user's orders from the backend, newest first, and refreshes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OrderListActivityTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void listsTheUsersOrdersAndRefreshes() throws Exception {
        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        users.login("1001", "13800000002", "654321").blockingGet();
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        List<OrderListItemEntityWrapper> list = activity.mBinding.getVm().mList;
        waitFor(() -> !list.isEmpty());
        assertEquals(1, list.size());   // only this user's order
        assertEquals("学习笔记本", list.get(0).getName());
        assertEquals("兑换中", list.get(0).getWuliu());
        assertEquals(Integer.valueOf(1), activity.mBinding.getVm().getLoading().getValue());

        Backend.start().addOrder("1001", "13800000002", "党史电子书", 1, 100, null, null);
        activity.onRefresh();
        waitFor(() -> list.size() == 2);
        assertEquals("党史电子书", list.get(0).getName());   // newest first
        assertEquals("已兑换", list.get(0).getWuliu());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.mBinding.recyclerView.getAdapter().getItemCount());
    }
}
