package com.pelvavex.redcamp.view.login.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class RegisterViewModel extends BaseViewModel {
    private final UserRepo repo;
    private final ObservableField<String> registerCode = new ObservableField<>();
    private final ObservableField<String> registerName = new ObservableField<>();
    private final ObservableField<String> registerPwd = new ObservableField<>();
    private final ObservableField<String> registerTel = new ObservableField<>();
    private final ObservableBoolean isRegisterSuccess = new ObservableBoolean();

    public RegisterViewModel(UserRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getRegisterCode() {
        return registerCode;
    }

    public ObservableField<String> getRegisterName() {
        return registerName;
    }

    public ObservableField<String> getRegisterPwd() {
        return registerPwd;
    }

    public ObservableField<String> getRegisterTel() {
        return registerTel;
    }

    public ObservableBoolean isRegisterSuccess() {
        return isRegisterSuccess;
    }
}
