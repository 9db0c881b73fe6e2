package com.pelvavex.redcamp.view.wenjuan;

import static com.pelvavex.redcamp.view.home.UserSteps.logInToMain;
import static com.pelvavex.redcamp.view.home.UserSteps.row;
import static com.pelvavex.redcamp.view.home.UserSteps.shown;
import static com.pelvavex.redcamp.view.home.UserSteps.tap;
import static com.pelvavex.redcamp.view.home.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.databinding.ItemWenjuanBinding;
import com.pelvavex.redcamp.databinding.ItemWenjuanBindingImpl;
import com.pelvavex.redcamp.model.remote.ApiKt;
import com.pelvavex.redcamp.view.home.HomeFragment;
import com.pelvavex.redcamp.view.home.UserSteps;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The surveys the home tab's 调查 opens: the tenant's questionnaires, each opening its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WenJuanListActivityTest {
    @BeforeClass
    public static void startServers() throws Exception {
        UserSteps.startServers();
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void listsTheQuestionnairesAndOneOpensItsPage() throws Exception {
        HomeFragment home = shown(logInToMain().getSupportFragmentManager(), HomeFragment.class);
        WenJuanListActivity surveys = tap(home.mBinding.homeDcLl, WenJuanListActivity.class);
        RecyclerView list = surveys.mBinding.recyclerView;
        waitFor(() -> list.getChildCount() >= 2);
        ItemWenjuanBinding first = row(list, 0);
        assertEquals("活动满意度调查", ((ItemWenjuanBindingImpl) first).mboundView2.getText().toString());

        String page = tap(first.itemWenjuanCl, "com.pelvavex.redcamp.view.web.FullWebActivity").getStringExtra("intent_extra_normal");
        assertEquals(ApiKt.getURL_ACTIVITY_WEN_JUAN() + "id=" + first.getItem().entity.getId(), page);
    }
}
