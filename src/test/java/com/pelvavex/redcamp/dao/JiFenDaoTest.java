/*
 * Stores points rows through DaoRepo, which wraps the DAO of a database built anew by
 * AppDatabase.create before each test. Rows go in as a batch, are read back by day and event id,
 * are updated in place, and are replaced by an insert that carries an existing id. Each call
 * returns an RxJava Single that run() subscribes on the io scheduler and then blocks on, so no
 * Room query runs on the test's main thread. A day with no row fails with Room's
 * EmptyResultSetException instead of returning null.
 */
package com.pelvavex.redcamp.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.EmptyResultSetException;

import com.pelvavex.redcamp.model.data.JiFenEntity;
import com.pelvavex.redcamp.model.repo.DaoRepo;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JiFenDaoTest {
    /**
     * Base day in epoch milliseconds. The next day is DAY + 86400000 ms, so queries by DAY see two
     * of the three seeded rows.
     */
    private static final long DAY = 1765584000000L;
    private DaoRepo repo;

    @Before
    public void setUp() {
        repo = new DaoRepo(AppDatabase.create(RuntimeEnvironment.getApplication()).jiFenDao());
    }

    private static <T> T run(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void storesAndQueriesPointsByDayAndEvent() {
        // Events 1 and 3 on DAY, and event 1 again one day later.
        List<Long> ids = run(repo.insertAllWithoutAsync(Arrays.asList(
                new JiFenEntity(0, DAY, 1, 2), new JiFenEntity(0, DAY, 3, 5), new JiFenEntity(0, DAY + 86400000L, 1, 7))));
        assertEquals(3, ids.size());

        JiFenEntity login = run(repo.getOneDayJiFenByEventId(1, DAY));
        assertEquals(2, login.getToDayJiFenNum());
        assertEquals(2, run(repo.getAllJiFenDataByDate(DAY)).size());

        // add(4) raises the stored 2 to 6, as the next query shows. The update reports one row
        // changed.
        login.add(4);
        assertEquals(1, (int) run(repo.getJf().update(login)));
        assertEquals(6, run(repo.getOneDayJiFenByEventId(1, DAY)).getToDayJiFenNum());
        // a row with a stored id is replaced, not added
        run(repo.getJf().insert(new JiFenEntity(login.getId(), DAY, 1, 9)));
        assertEquals(9, run(repo.getOneDayJiFenByEventId(1, DAY)).getToDayJiFenNum());
        assertEquals(2, run(repo.getAllJiFenDataByDate(DAY)).size());
    }

    @Test
    public void aDayWithoutPointsFailsWithEmptyResult() {
        try {
            run(repo.getOneDayJiFenByEventId(1, DAY));
            throw new AssertionError("expected no row");
        } catch (EmptyResultSetException expected) {
            assertTrue(expected.getMessage().contains("jifen"));
        }
        assertTrue(run(repo.getAllJiFenDataByDate(DAY)).isEmpty());
    }
}
