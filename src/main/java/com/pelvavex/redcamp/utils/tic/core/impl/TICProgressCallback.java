package com.pelvavex.redcamp.utils.tic.core.impl;

public interface TICProgressCallback<T> {

    /**
     * Called once the operation completes, with its result.
     */
    void onSuccess(T data);

    /**
     * error信息
     * @param module           模块标识
     * @param errCode          错误码
     * @param errMsg           错误信息
     */
    void onError(String module, int errCode, String errMsg);

    /**
     * 当前进度回调
     * @param currentStep           当前步骤
     */
    void onPrgress(int currentStep);
}
