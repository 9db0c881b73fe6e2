/*
 * Holds the login form and turns it into one repository login request. qiYeIdStr and the phone
 * live in LiveData and the password in a data-binding field. login() reads all three when called
 * and returns the repository's Single. The isReaded flag is kept for the screen, but login() never
 * reads it.
 */
package com.pelvavex.redcamp.view.login.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.LoginInfo;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public final class LoginViewModel extends BaseViewModel {

    @NotNull
    public final UserRepo repo;

    @NotNull
    public final MutableLiveData<String> qiYeIdStr;

    @NotNull
    public final MutableLiveData<String> phone;

    @NotNull
    public final ObservableField<String> pwd;

    @NotNull
    public final MutableLiveData<Boolean> isReaded;

    @NotNull
    public final UserRepo getRepo() {
        return this.repo;
    }

    @NotNull
    public final MutableLiveData<String> getQiYeIdStr() {
        return this.qiYeIdStr;
    }

    @NotNull
    public final MutableLiveData<String> getPhone() {
        return this.phone;
    }

    @NotNull
    public final ObservableField <String> getPwd() {
        return this.pwd;
    }

    @NotNull
    public final MutableLiveData<Boolean> isReaded() {
        return this.isReaded;
    }

    public LoginViewModel(@NotNull UserRepo repo) {
        this.repo = repo;
        // qiYeIdStr and phone start as empty strings, so their null checks pass at first and an
        // empty value reaches the repository unchecked; pwd starts as null, so login() throws
        // until a password is set.
        qiYeIdStr = new MutableLiveData<String>("");
        phone = new MutableLiveData<String>("");
        this.pwd = new ObservableField<String>();
        isReaded = new MutableLiveData<Boolean>(false);
    }

    @NotNull
    public final Single<BaseJson <LoginInfo>> login() {
        UserRepo userRepo = this.repo;
        String qiYeIdValue = this.qiYeIdStr.getValue();
        if (qiYeIdValue == null) {
            throw new NullPointerException();
        }

        String phoneValue = this.phone.getValue();
        if (phoneValue == null) {
            throw new NullPointerException();
        }

        String pwdValue = this.pwd.get();
        if (pwdValue == null) {
            throw new NullPointerException();
        }

        // Arguments go in the order qiYeIdStr, phone, password.
        return userRepo.login(qiYeIdValue, phoneValue, pwdValue);
    }
}
