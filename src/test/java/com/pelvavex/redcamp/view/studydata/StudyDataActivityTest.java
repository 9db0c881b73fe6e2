package com.pelvavex.redcamp.view.studydata;

import static com.pelvavex.redcamp.view.home.UserSteps.logInToMain;
import static com.pelvavex.redcamp.view.home.UserSteps.row;
import static com.pelvavex.redcamp.view.home.UserSteps.tap;
import static com.pelvavex.redcamp.view.home.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.databinding.ItemStudyDataBinding;
import com.pelvavex.redcamp.databinding.ItemStudyDataBindingImpl;
import com.pelvavex.redcamp.view.home.UserSteps;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The study materials screen (nothing in the app opens it yet): the list, and a material opening at its address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StudyDataActivityTest {
    @BeforeClass
    public static void startServers() throws Exception {
        UserSteps.startServers();
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void listsTheMaterialsAndOneOpensUnderItsName() throws Exception {
        logInToMain();
        StudyDataActivity materials = Robolectric.buildActivity(StudyDataActivity.class).setup().get();
        RecyclerView list = materials.mBinding.recyclerView;
        waitFor(() -> list.getChildCount() == 2);
        ItemStudyDataBinding first = row(list, 0);
        assertEquals("党章全文.pdf", ((ItemStudyDataBindingImpl) first).mboundView2.getText().toString());

        Intent page = tap(first.itemStudyDataCl, "com.pelvavex.redcamp.view.web.WebActivity");
        assertEquals(first.getItem().entity.getUrl(), page.getStringExtra("intent_extra_normal"));
        assertEquals("党章全文.pdf", page.getStringExtra("intent_title"));
    }
}
