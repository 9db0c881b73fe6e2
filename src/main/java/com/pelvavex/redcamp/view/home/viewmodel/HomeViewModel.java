package com.pelvavex.redcamp.view.home.viewmodel;

import androidx.databinding.ObservableBoolean;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class HomeViewModel extends BaseViewModel {
    private final ObservableBoolean mHasBanners = new ObservableBoolean();
    private final ObservableBoolean mHaveStudyPlanList = new ObservableBoolean();

    public ObservableBoolean getMHasBanners() {
        return mHasBanners;
    }

    public ObservableBoolean getMHaveStudyPlanList() {
        return mHaveStudyPlanList;
    }
}
