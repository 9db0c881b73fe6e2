/*
 * Holds the sign-up form state and forwards the calls that sign-up needs to UserRepo. The four
 * ObservableFields start as null and the success flag starts as false, and all of them are exposed
 * through getters for data binding. Each request method returns the repository's Single without
 * subscribing to it, so nothing is sent until the caller subscribes. getRegisterStation takes an
 * organisation id as its input.
 */
package com.pelvavex.redcamp.view.login.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.RegisterDictionaryEntity;
import com.pelvavex.redcamp.model.data.RegisterGangWeiEntity;
import com.pelvavex.redcamp.model.data.RegisterOrgsEntity;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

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

    /**
     * This is not the same as getRegisterCode(String) below: this overload with no argument
     * returns the typed code field, while the other one issues a request.
     */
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

    /** Asks the backend to send a sign-up code to the phone. */
    public Single<BaseJson<Object>> getRegisterCode(String phone) {
        return repo.getRegisterCode(phone);
    }

    public Single<BaseJson<RegisterDictionaryEntity>> getRegisterDictionary() {
        return repo.getRegisterDictionary();
    }

    public Single<BaseJson<List<RegisterOrgsEntity>>> getRegisterOrgs() {
        return repo.getRegisterOrgs();
    }

    public Single<BaseJson<List<RegisterGangWeiEntity>>> getRegisterStation(long orgId) {
        return repo.getRegisterStation(orgId);
    }

    /**
     * All fourteen values are passed straight through in the same order, and no field of this
     * model is read, so the caller supplies every form value itself.
     */
    public Single<BaseJson<Object>> userSignUp(String mobile, String tenantCode, String account, long stationId,
            long orgId, String name, String password, String code, String nation, int administrativeLevel,
            int politicalStatus, String birthday, String partyTime, String sex) {
        return repo.userSignUp(mobile, tenantCode, account, stationId, orgId, name, password, code, nation,
                administrativeLevel, politicalStatus, birthday, partyTime, sex);
    }
}
