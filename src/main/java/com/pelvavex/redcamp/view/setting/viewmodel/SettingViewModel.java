/*
 * One view model shared by the settings, word and password screens. It exposes the user repository
 * for their requests, a plain version string, and bindable fields for the word text and for the
 * old, new and repeated passwords.
 */
package com.pelvavex.redcamp.view.setting.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

/** The settings screens: the app version, the user's word, and the password change. */
public class SettingViewModel extends BaseViewModel {
    public final UserRepo repo;
    /**
     * A plain field, not observable, so it must be set before the layout is bound for the version
     * to show, as the settings screen does.
     */
    private String appVersion;
    private final ObservableField<String> content = new ObservableField<>();
    private final ObservableField<String> newPwd = new ObservableField<>();
    private final ObservableField<String> oldPwd = new ObservableField<>();
    /**
     * Read only to compare with newPwd before the password update is requested.
     */
    private final ObservableField<String> rePwd = new ObservableField<>();

    public SettingViewModel(UserRepo repo) {
        this.repo = repo;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableField<String> getNewPwd() {
        return newPwd;
    }

    public ObservableField<String> getOldPwd() {
        return oldPwd;
    }

    public ObservableField<String> getRePwd() {
        return rePwd;
    }
}
