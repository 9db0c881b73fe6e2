/*
 * Backs a password-reset form. The phone, new password and verification code sit in data-binding
 * fields that a layout can fill. The two request methods read those fields when called, pass them
 * to the user repository and return its Single as is. Requesting a code reads only the phone,
 * while the reset reads all three.
 */
package com.pelvavex.redcamp.view.login.viewmodel;

import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * 获取REPO,获取可观察对象
 */
public final class ForgetViewModel extends BaseViewModel {

    @NotNull
    public final UserRepo repo;

    @NotNull
    public final ObservableField<String> phone;

    @NotNull
    public final ObservableField<String> pwd;

    @NotNull
    public final ObservableField<String> code;


    /**
     * All three fields start as null, so each request throws until every field it reads has been
     * set.
     */
    public ForgetViewModel(@NotNull UserRepo repo) {
        this.repo = repo;
        phone = new ObservableField<String>();
        this.pwd = new ObservableField<String>();
        this.code = new ObservableField<String>();
    }

    @NotNull
    public final UserRepo getRepo() {
        return this.repo;
    }

    @NotNull
    public final ObservableField <String> getPhone() {
        return this.phone;
    }

    @NotNull
    public final ObservableField <String> getPwd() {
        return this.pwd;
    }

    @NotNull
    public final ObservableField <String> getCode() {
        return this.code;
    }

    /**
     * Only the phone is read here, so this works before a password or code has been entered.
     */
    @NotNull
    public final Single<BaseJson <Object>> getRegisterCode() {
        UserRepo userRepo = this.repo;
        String phoneValue = this.phone.get();
        if (phoneValue == null) {
            throw new NullPointerException();
        }

        return userRepo.getRegisterCode(phoneValue);
    }

    /**
     * Reads the phone, then the password, then the code; the first one that is still null raises a
     * NullPointerException before any repository call is made.
     */
    @NotNull
    public final Single<BaseJson <String>> forget() {
        UserRepo userRepo = this.repo;
        String phoneValue = this.phone.get();
        if (phoneValue == null) {
            throw new NullPointerException();
        }

        String pwdValue = this.pwd.get();
        if (pwdValue == null) {
            throw new NullPointerException();
        }

        String codeValue = this.code.get();
        if (codeValue == null) {
            throw new NullPointerException();
        }

        return userRepo.forgetPwd(phoneValue, pwdValue, codeValue);
    }
}
