/*
 * Holds the mine tab's info in an observable field that the fragment fills. getMineInfo only
 * passes the request through to UserRepo, so the caller subscribes and sets info from the result.
 */
package com.pelvavex.redcamp.view.mine.viewmodel;

import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.MineInfo;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

/** The mine tab: the user's name, unit and points, as the backend has them. */
public class MineViewModel extends BaseViewModel {
    public final UserRepo repo;
    private final ObservableField<MineInfo> info = new ObservableField<>();

    public MineViewModel(UserRepo repo) {
        this.repo = repo;
    }

    public ObservableField<MineInfo> getInfo() {
        return info;
    }

    public Single<BaseJson<MineInfo>> getMineInfo() {
        return repo.getMineInfo();
    }
}
