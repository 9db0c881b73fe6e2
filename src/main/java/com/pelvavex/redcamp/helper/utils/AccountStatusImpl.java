package com.pelvavex.redcamp.helper.utils;

import com.pelvavex.redcamp.model.data.UserInfoVo;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 *@description：账户状态处理接口
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0010\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u0006H&\u00a8\u0006\u0007", d2 = {"Lcom/pelvavex/redcamp/helper/utils/AccountStatusImpl;", "", "exitLogin", "", "loginSuccess", "infoVo", "Lcom/pelvavex/redcamp/model/data/UserInfoVo;", "app_release"}, k = 1, mv = {1, 1, 15})
public interface AccountStatusImpl {
    /**
     * 登录成功
     */
    void loginSuccess(@NotNull UserInfoVo infoVo);

    /**
     * 退出登录
     */
    void exitLogin();

}
