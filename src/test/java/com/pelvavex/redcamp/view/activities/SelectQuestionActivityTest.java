package com.pelvavex.redcamp.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.model.data.ClassTypeEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.model.repo.UserRepo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.jvm.JvmClassMappingKt;

/** The questionnaire list of the activity form: the current one ticked, a tapped one handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SelectQuestionActivityTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void ticksTheCurrentQuestionnaireAndHandsBackTheTappedOne() throws InterruptedException {
        GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null)
                .login("1001", "13800000001", "123456").blockingGet();
        SelectQuestionActivity activity = Robolectric.buildActivity(SelectQuestionActivity.class,
                new Intent().putExtra("intent_extra_normal", findId("学习心得反馈"))).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(!((CheckBox) row(list, 0).findViewById(R.id.checkBox)).isChecked());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.checkBox)).isChecked());

        row(list, 0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(996, shadowOf(activity).getResultCode());
        ClassTypeEntity picked = (ClassTypeEntity) shadowOf(activity).getResultIntent().getSerializableExtra("intent_extra_normal");
        assertEquals("活动满意度调查", picked.getTitle());
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String findId(String title) {
        GrowRepo repo = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(GrowRepo.class), null, null);
        return repo.getQuestionnaires().blockingGet().getData().stream().filter(q -> title.equals(q.getTitle())).findFirst().get().getId();
    }
}
