package com.pelvavex.redcamp.view.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvavex.redcamp.Constants;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.databinding.ItemNewsBinding;
import com.pelvavex.redcamp.databinding.MineFragmentBindingImpl;
import com.pelvavex.redcamp.helper.utils.SpUtil;
import com.pelvavex.redcamp.model.data.JiFenEntity;
import com.pelvavex.redcamp.model.data.JiFenSpSaveEntity;
import com.pelvavex.redcamp.model.repo.DaoRepo;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.utils.MyTimeUtils;
import com.pelvavex.redcamp.view.grow.GrowFragment;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.mini.MiniPlayActivity;
import com.pelvavex.redcamp.view.news.NewActivity;
import com.pelvavex.redcamp.view.news.NewDetailActivity;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Points through the main screen: a red lecture's replay watched for half an hour, or the day's first
 * article read, posts its event, which the main screen reports and records. The player's package is
 * instrumented so that its page time runs on Robolectric's clock.
 */
@Config(instrumentedPackages = "com.pelvavex.redcamp.view.mini")
public class JiFenReportTest extends UserSteps {
    /** Today's rows of the event (2 the replay's, 9 reading's) in the local database. */
    private static List<JiFenEntity> todaysRows(int event) {
        // The query is run on the io scheduler and waited for, then filtered by event id.
        List<JiFenEntity> rows = new ArrayList<>();
        for (JiFenEntity row : koin(DaoRepo.class).getAllJiFenDataByDate(MyTimeUtils.INSTANCE.getCurrentDayZeroTime())
                .subscribeOn(Schedulers.io()).blockingGet()) {
            if (row.getEventId() == event) rows.add(row);
        }
        return rows;
    }

    /** Opens the replay from the tasks tab, stays that many minutes, and leaves. */
    private static void watchReplay(GrowFragment tasks, int minutes) throws InterruptedException {
        View row = rowView(tasks.mBinding.redRv, 1);
        assertEquals("新时代党建专题", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        ActivityController<MiniPlayActivity> replay = Robolectric.buildActivity(MiniPlayActivity.class,
                tap(row.findViewById(R.id.red_cl), MiniPlayActivity.class.getName())).setup();
        // Advances Robolectric's clock; the instrumented player package measures page time on that
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        // Leaving the player is what ends the visit and counts its time.
        replay.pause().stop().destroy();
    }

    @Test
    public void aReplayWatchedHalfAnHourRaisesTodaysPointsAndUpdatesTheDaysRow() throws Exception {
        UserRepo users = logIn();
        int before = users.getMineInfo().blockingGet().getData().getDayScore();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        GrowFragment tasks = growTab(main);
        waitFor(() -> tasks.mBinding.redRv.getAdapter().getItemCount() == 3);

        watchReplay(tasks, 31);
        // 31 minutes make one half hour, so 1 point, with the one minute over kept for later.
        waitFor(() -> todaysRows(2).size() == 1);
        JiFenEntity first = todaysRows(2).get(0);
        assertEquals(1, first.getToDayJiFenNum());
        MineFragmentBindingImpl mine = (MineFragmentBindingImpl) mineTab(main).mBinding;
        // The mine tab's day score rises by that one point.
        waitFor(() -> String.valueOf(before + 1).contentEquals(mine.mboundView4.getText()));

        // an article (event 9) gives its point once a day: a second one the same day gives none
        NewActivity news = Robolectric.buildActivity(NewActivity.class).setup().get();
        waitFor(() -> news.mBinding.recyclerView.getChildCount() == 2);
        tap(((ItemNewsBinding) row(news.mBinding.recyclerView, 0)).newRl, NewDetailActivity.class);
        waitFor(() -> todaysRows(9).size() == 1);
        controller.recreate();   // a new main screen the same day keeps the day's keys
        // A second article the same day: the checks at the end show it adds nothing.
        tap(((ItemNewsBinding) row(news.mBinding.recyclerView, 1)).newRl, NewDetailActivity.class);

        // a second half hour the same day: the same row, now with both points
        GrowFragment again = growTab(controller.get());
        waitFor(() -> again.mBinding.redRv.getAdapter().getItemCount() == 3);
        watchReplay(again, 31);
        // The kept minute plus 31 more makes 32 minutes, one more half hour, so the day's row
        // counts 2.
        waitFor(() -> todaysRows(2).get(0).getToDayJiFenNum() == 2);
        assertEquals(1, todaysRows(2).size());
        // The same row id shows the day's row is updated in place, not added again.
        assertEquals(first.getId(), todaysRows(2).get(0).getId());
        assertEquals(1, todaysRows(9).get(0).getToDayJiFenNum());
        // The total is 3 points: 2 from the replays and 1 from the first article, none from the
        // second.
        assertEquals(before + 3, users.getMineInfo().blockingGet().getData().getDayScore());
        controller.destroy();
    }

    @Test
    public void anHourWatchedAtOnceKeepsOnlyTheTimeLeftOverForLater() throws Exception {
        logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        GrowFragment tasks = growTab(controller.get());
        waitFor(() -> tasks.mBinding.redRv.getAdapter().getItemCount() == 3);

        // an hour and a minute: two half hours are reported, only the minute over is kept for the next visit
        watchReplay(tasks, 61);
        waitFor(() -> todaysRows(2).size() == 1);
        controller.destroy();
        // 61 minutes hold two half hours, so 2 points.
        assertEquals(2, todaysRows(2).get(0).getToDayJiFenNum());
        String saved = SpUtil.INSTANCE.getStringValue(Constants.INSTANCE.getJiFenRedDaJiangTangSpKey(), "");
        // The one minute over, stored as 60 seconds.
        assertEquals(60, new Gson().fromJson(saved, JiFenSpSaveEntity.class).getStudyTime());
    }
}
