package com.pelvavex.redcamp.view.jifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.home.HomeFragment;
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper;
import com.pelvavex.redcamp.view.main.MainActivity;
import com.pelvavex.redcamp.view.scan.ScanActivity;
import com.pelvavex.redcamp.view.web.FullWebActivity;
import com.pelvavex.redcamp.view.web.WebScreensTest;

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

/** The point orders screen, opened by a web page's toOrderListPage call, lists the user's orders, newest first, and refreshes. */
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
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aPageOpensTheUsersOrdersWhichRefresh() throws Exception {
        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        users.login("1001", "13800000001", "123456").blockingGet();
        // the home tab's scan icon, a page's code read by the camera, and the page asks for the orders
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) ((HomeFragment) f).mBinding.homeScanIv.performClick();
        }
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, WebScreensTest.started(ScanActivity.class)).setup().get();
        scan.onScanQRCodeSuccess("header=questionnaire&id=7");
        FullWebActivity page = Robolectric.buildActivity(FullWebActivity.class, WebScreensTest.started(FullWebActivity.class)).setup().get();
        WebScreensTest.pageCalls(page.findViewById(R.id.webView), "pelvavexWebToApp", "{\"op\":\"toOrderListPage\"}", "");
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, WebScreensTest.started(OrderListActivity.class)).setup().get();

        List<OrderListItemEntityWrapper> list = activity.mBinding.getVm().mList;
        waitFor(() -> !list.isEmpty());
        assertEquals(2, list.size());   // only this user's orders, newest first
        assertEquals("党史电子书", list.get(0).getName());
        assertEquals("已兑换", list.get(0).getWuliu());   // virtual goods
        assertEquals("物流：顺丰 SF1234567890", list.get(1).getWuliu());   // shipped
        assertEquals(Integer.valueOf(1), activity.mBinding.getVm().getLoading().getValue());

        Backend.start().addOrder("1001", "13800000001", "学习笔记本", 2, 150, null, null);
        activity.onRefresh();
        waitFor(() -> list.size() == 3);
        assertEquals("学习笔记本", list.get(0).getName());
        assertEquals("兑换中", list.get(0).getWuliu());   // not shipped yet
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.mBinding.recyclerView.getAdapter().getItemCount());
        android.view.View first = activity.mBinding.recyclerView.getChildAt(0);
        assertEquals("学习笔记本", ((android.widget.TextView) first.findViewById(R.id.itemOrderNameTv)).getText().toString());
    }
}
