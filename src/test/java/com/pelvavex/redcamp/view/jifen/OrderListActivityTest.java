package com.pelvavex.redcamp.view.jifen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.model.remote.ApiKt;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper;
import com.pelvavex.redcamp.view.scan.ScanActivity;
import com.pelvavex.redcamp.view.web.FullWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The point orders screen, opened by a web page's toOrderListPage call (here the page of a
 * questionnaire's code that the scanner read), lists the user's orders, newest first, and refreshes.
 */
public class OrderListActivityTest extends UserSteps {
    @Test
    public void aPageOpensTheUsersOrdersWhichRefresh() throws Exception {
        logIn();
        // the home tab's scan icon, a questionnaire's code read by the camera opens its page, and the page asks for the orders
        ScanActivity scan = tap(homeTab(main()).mBinding.homeScanIv, ScanActivity.class);
        scan.onScanQRCodeSuccess("header=questionnaire&id=7");
        Intent questionnaire = nextStarted(FullWebActivity.class.getName());
        assertEquals(ApiKt.getURL_ACTIVITY_WEN_JUAN() + "id=7", questionnaire.getStringExtra("intent_extra_normal"));
        FullWebActivity page = Robolectric.buildActivity(FullWebActivity.class, questionnaire).setup().get();
        pageCalls(page.findViewById(R.id.webView), "pelvavexWebToApp", "{\"op\":\"toOrderListPage\"}", "");
        OrderListActivity activity = started(OrderListActivity.class);

        // The waits below keep this one list, so they rely on the view model filling it in place
        // rather than swapping in a new list.
        List<OrderListItemEntityWrapper> list = activity.mBinding.getVm().mList;
        waitFor(() -> !list.isEmpty());
        assertEquals(2, list.size());   // only this user's orders, newest first
        assertEquals("党史电子书", list.get(0).getName());
        assertEquals("已兑换", list.get(0).getWuliu());   // virtual goods
        assertEquals("物流：顺丰 SF1234567890", list.get(1).getWuliu());   // shipped
        assertEquals(Integer.valueOf(1), activity.mBinding.getVm().getLoading().getValue());

        // The order is added at the backend after the first load, so only the refresh can bring it
        // in, and as the newest order it goes first.
        Backend.start().addOrder("1001", "13800000001", "学习笔记本", 2, 150, null, null);
        activity.onRefresh();
        waitFor(() -> list.size() == 3);
        assertEquals("学习笔记本", list.get(0).getName());
        assertEquals("兑换中", list.get(0).getWuliu());   // not shipped yet
        // Idle the main looper so the RecyclerView lays out the refreshed rows before the adapter
        // count and the first child are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.mBinding.recyclerView.getAdapter().getItemCount());
        android.view.View first = activity.mBinding.recyclerView.getChildAt(0);
        assertEquals("学习笔记本", ((android.widget.TextView) first.findViewById(R.id.itemOrderNameTv)).getText().toString());
    }
}
