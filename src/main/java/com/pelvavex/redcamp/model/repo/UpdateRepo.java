/*
 * Builds the request body for the app update check and sends it through UpdateApi. The body holds
 * a fixed phone type and the tenant code of the user who is logged in at call time, read from
 * AccountUtils. The Single comes back unsubscribed, so the caller decides when the request runs.
 */
package com.pelvavex.redcamp.model.repo;

import com.google.gson.JsonObject;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.CheckUpdateEntity;
import com.pelvavex.redcamp.model.data.UserInfoVo;
import com.pelvavex.redcamp.model.remote.UpdateApi;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public final class UpdateRepo {
    @NotNull
    public final UpdateApi api;

    @NotNull
    public final UpdateApi getApi() {
        return this.api;
    }

    @NotNull
    public final Single<BaseJson<CheckUpdateEntity>> checkUpdate() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phoneType", "android");
        UserInfoVo currentUserInfoVo = AccountUtils.INSTANCE.getCurrentUserInfoVo();
        // Both a missing user and a null tenant code become "" here, so the tenantCode property is
        // always present in the body.
        jsonObject.addProperty("tenantCode", currentUserInfoVo == null ? "" : currentUserInfoVo.getTenantCode() == null ? "" : currentUserInfoVo.getTenantCode());
        return this.api.checkUpdate(jsonObject);
    }

    public UpdateRepo(@NotNull UpdateApi api) {
        this.api = api;
    }
}
