/*
 * Logs in, opens the home tab, taps its survey entry and waits for the questionnaire list to fill.
 * It then checks the first row's title, taps that row, and checks that the web screen it starts
 * gets the survey page address ending in that row's own id.
 */
package com.pelvavex.redcamp.view.wenjuan;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.databinding.ItemWenjuanBinding;
import com.pelvavex.redcamp.databinding.ItemWenjuanBindingImpl;
import com.pelvavex.redcamp.model.remote.ApiKt;
import com.pelvavex.redcamp.view.home.HomeFragment;
import com.pelvavex.redcamp.view.home.UserSteps;

import org.junit.Test;

/** The surveys the home tab's 调查 opens: the tenant's questionnaires, each opening its page. */
public class WenJuanListActivityTest extends UserSteps {
    @Test
    public void listsTheQuestionnairesAndOneOpensItsPage() throws Exception {
        HomeFragment home = homeTab(logInToMain());
        WenJuanListActivity surveys = tap(home.mBinding.homeDcLl, WenJuanListActivity.class);
        RecyclerView list = surveys.mBinding.recyclerView;
        // Rows are bound only after the list loads, so the check waits until at least two are laid
        // out before reading one.
        waitFor(() -> list.getChildCount() >= 2);
        ItemWenjuanBinding first = row(list, 0);
        assertEquals("活动满意度调查", ((ItemWenjuanBindingImpl) first).mboundView2.getText().toString());

        String page = tap(first.itemWenjuanCl, "com.pelvavex.redcamp.view.web.FullWebActivity").getStringExtra("intent_extra_normal");
        assertEquals(ApiKt.getURL_ACTIVITY_WEN_JUAN() + "id=" + first.getItem().entity.getId(), page);
    }
}
