/*
 * Checks the schedule screen's day view against schedules added through GrowRepo after a login.
 * The first test adds two of today's entries and one on the coming Sunday. It then expects today's
 * list ordered by time, and a swipe to the next week plus a tap on its first day to show only
 * Sunday's entry. The today button must bring today's list back. The second test creates a
 * schedule for a user with none, through the create screen's time picker, and waits for it to be
 * listed.
 */
package com.pelvavex.redcamp.view.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper;
import com.pelvavex.redcamp.view.widget.calendarview.ScheduleCalendarWeekView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The schedule screen against the backend: the selected day's schedules, another day's, and a new one. */
public class ScheduleScreensTest extends UserSteps {
    private static GrowRepo logIn(String phone, String password) {
        logIn("1001", phone, password);
        // GrowRepo is taken from Koin after the login, so schedules can be added straight to the
        // backend for that user.
        return koin(GrowRepo.class);
    }

    private static String day(Calendar c) {
        // Locale.ROOT keeps the digits and pattern independent of the device's default locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    /** The shown day's schedules as "time content". */
    private static List<String> shown(ScheduleShowActivity screen) {
        // Each row joins getTimeShow with the content; an entry added at 14:00:00 shows as "14:00
        // 党课", without the seconds.
        List<String> rows = new ArrayList<>();
        for (ScheduleItemWrapper item : screen.mBinding.getVm().oneDayDataList) rows.add(item.getTimeShow() + " " + item.content);
        return rows;
    }

    private static void touch(View view, int action, float x) {
        // A single touch at x and half the view's height; the event is recycled after dispatch, so
        // it must not be kept.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void showsTodaysSchedulesFromTheBackendAndAnotherDaysWhenItIsTapped() throws Exception {
        GrowRepo repo = logIn("13800000001", "123456");
        Calendar today = Calendar.getInstance();
        Calendar nextSunday = (Calendar) today.clone();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so adding 8 minus it reaches the
        // next Sunday: a Wednesday (4) adds 4 days, a Sunday (1) adds 7.
        nextSunday.add(Calendar.DATE, 8 - today.get(Calendar.DAY_OF_WEEK));
        // blockingGet waits for each add to finish, so the screen's first load sees all three.
        repo.addSchedule(day(today), "14:00:00", "党课").blockingGet();
        repo.addSchedule(day(today), "08:00:00", "晨会").blockingGet();
        repo.addSchedule(day(nextSunday), "10:00:00", "周会").blockingGet();

        ScheduleShowActivity screen = Robolectric.buildActivity(ScheduleShowActivity.class).setup().get();
        waitFor(() -> shown(screen).contains("14:00 党课"));
        // 08:00 comes first though it was added second, so the list is ordered by time.
        assertEquals("08:00 晨会", shown(screen).get(0));
        assertFalse(shown(screen).contains("10:00 周会"));
        assertEquals(shown(screen).size(), screen.mBinding.recyclerView.getAdapter().getItemCount());
        assertFalse(screen.mBinding.getVm().isNotHaveData().get());
        // The header shows year, a dot and the month unpadded; Calendar's months count from 0,
        // hence the plus one.
        assertEquals(today.get(Calendar.YEAR) + "." + (today.get(Calendar.MONTH) + 1), screen.mBinding.getVm().getSelectTime().get());

        // a day of the next week
        View week = find(screen.mBinding.scheduleCalendarView, ScheduleCalendarWeekView.class);
        // Touches need the week view laid out; its width stays 0 until then.
        waitFor(() -> week.getWidth() > 0);
        // A drag from 90% to 10% of the width swipes to the next week.
        touch(week, MotionEvent.ACTION_DOWN, week.getWidth() * 0.9f);
        touch(week, MotionEvent.ACTION_UP, week.getWidth() * 0.1f);
        // A tap at one fourteenth of the width hits the middle of the first of seven day columns,
        // which the test expects to be that Sunday.
        touch(week, MotionEvent.ACTION_DOWN, week.getWidth() / 14f);
        touch(week, MotionEvent.ACTION_UP, week.getWidth() / 14f);
        waitFor(() -> shown(screen).equals(List.of("10:00 周会")));

        screen.mBinding.scheduleShowTimeToday.performClick();
        waitFor(() -> shown(screen).contains("14:00 党课"));
        assertFalse(shown(screen).contains("10:00 周会"));
    }

    @Test
    public void aCreatedScheduleShowsOnTheSelectedDay() throws Exception {
        Backend.start().addUser("1001", "13800000009", "123456", "王五", 1);
        logIn("13800000009", "123456");
        ScheduleShowActivity screen = Robolectric.buildActivity(ScheduleShowActivity.class).setup().get();
        // A user added for this test has no schedules, so the empty state is awaited first.
        waitFor(() -> screen.mBinding.getVm().isNotHaveData().get());

        CreateScheduleActivity create = tap(withText(screen.mBinding.scheduleShowTitleBar, "添加"), CreateScheduleActivity.class);
        find(create.mBinding.getRoot(), EditText.class).setText("支部会议");
        create.mBinding.createScheduleTimeLl.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set on the picker and confirmed with its positive button, as a user would.
        picker.updateTime(20, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        titleBarItem(create.mBinding.titleBar, 3).performClick();

        waitFor(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // After the create screen finishes, the day's list must hold exactly the new schedule,
        // with its time shown as 20:30.
        waitFor(() -> shown(screen).equals(List.of("20:30 支部会议")));
        assertFalse(screen.mBinding.getVm().isNotHaveData().get());
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first: the root itself when it matches, else the first match in child order, or
        // null when no view matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
