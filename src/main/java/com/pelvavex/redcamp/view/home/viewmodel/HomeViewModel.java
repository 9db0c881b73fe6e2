package com.pelvavex.redcamp.view.home.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.pelvavex.redcamp.model.data.BannerEntity;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.HomeStudyPlanEntity;
import com.pelvavex.redcamp.model.data.RedCourseEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Single;

/**
 * The home tab: banners, the study plans in progress and the course grid (two columns: per kind of
 * course its name and "all" as a header row, its courses, and a blank cell after an odd count).
 */
public class HomeViewModel extends BaseViewModel {
    /** The kinds of course the grid shows, in its order: red lectures, then the school's courses. */
    public static final String KC_RED = "red";
    public static final String KC_SCHOOL = "school";
    /**
     * One per request that ends with setRefreshState: banners, plans, red courses, school courses.
     * A new request of that kind needs this raised, or the refresh ends early.
     */
    private static final int REQUESTS = 4;

    public final GrowRepo repo;
    private final ObservableBoolean mHasBanners = new ObservableBoolean();
    private final ObservableBoolean mHaveStudyPlanList = new ObservableBoolean();
    public final ObservableArrayList<HomeStudyPlanItemWrapper> mStudyPlanList = new ObservableArrayList<>();
    public final ObservableArrayList<HomeKcItemWrapper> mKcList = new ObservableArrayList<>();
    /**
     * Insertion order is the grid's order. put on an existing key keeps its place, so a section's
     * reload never moves it.
     */
    private final Map<String, List<HomeKcItemWrapper>> mKcSections = new LinkedHashMap<>();
    /** Requests of a refresh still running; the last one to end ends the pull-to-refresh. */
    private final AtomicInteger mRefreshTimes = new AtomicInteger(REQUESTS);

    public HomeViewModel(GrowRepo repo) {
        this.repo = repo;
        // Both kinds are put here first, fixing red before school whichever answer comes first.
        mKcSections.put(KC_RED, new ArrayList<>());
        mKcSections.put(KC_SCHOOL, new ArrayList<>());
    }

    public ObservableBoolean getMHasBanners() {
        return mHasBanners;
    }

    public ObservableBoolean getMHaveStudyPlanList() {
        return mHaveStudyPlanList;
    }

    private void setRefreshState() {
        // The last of the four to end posts the state and resets the count for the next refresh.
        // postValue is used because doFinally may run off the main thread.
        if (mRefreshTimes.decrementAndGet() == 0) {
            getRefreshState().postValue(2);
            mRefreshTimes.set(REQUESTS);
        }
    }

    public Single<BaseJson<List<BannerEntity>>> getBanner() {
        return repo.getBanner().doFinally(this::setRefreshState);
    }

    /** The first page of the plans in progress (type 0), of every category. */
    public Single<BaseJson<List<HomeStudyPlanEntity>>> getStudyPlanList() {
        return repo.getHomeStudyDataList(1, 10, 0, 0).doFinally(this::setRefreshState);
    }

    public Single<BaseJson<List<RedCourseEntity>>> getRedCourseList() {
        return repo.getRedCourseList().doFinally(this::setRefreshState);
    }

    public Single<BaseJson<List<RedCourseEntity>>> getSchoolCourseList() {
        return repo.getSchoolCourseList().doFinally(this::setRefreshState);
    }

    /** Puts the courses of the kind kId under its header, keeping the kinds' order. */
    public void setKcSection(String kId, String name, List<RedCourseEntity> courses) {
        List<HomeKcItemWrapper> rows = new ArrayList<>();
        // A kind with no courses keeps no rows, not even its header.
        if (!courses.isEmpty()) {
            // Types 2 and 3 fill the two cells of the header row. Courses are type 0. An odd count
            // gets a type 1 filler so the next kind starts a new row. For example, 3 courses make
            // 2 + 3 + 1 = 6 cells, 3 rows.
            rows.add(new HomeKcItemWrapper(new RedCourseEntity(), 2, kId, name));
            rows.add(new HomeKcItemWrapper(new RedCourseEntity(), 3, kId, name));
            for (RedCourseEntity course : courses) rows.add(new HomeKcItemWrapper(course, 0, kId, name));
            if (courses.size() % 2 == 1) rows.add(new HomeKcItemWrapper(new RedCourseEntity(), 1, kId, name));
        }
        mKcSections.put(kId, rows);
        List<HomeKcItemWrapper> all = new ArrayList<>();
        for (List<HomeKcItemWrapper> section : mKcSections.values()) all.addAll(section);
        // The whole grid list is rebuilt from every kind's rows, so a section's reload keeps the
        // other kind.
        mKcList.clear();
        mKcList.addAll(all);
    }
}
