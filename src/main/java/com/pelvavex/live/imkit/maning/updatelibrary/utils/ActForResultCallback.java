package com.pelvavex.live.imkit.maning.updatelibrary.utils;

import android.content.Intent;

/**
 *
 *     desc   : 跳转页面回调
 */
public interface ActForResultCallback {
    /**
     * 回调
     * @param resultCode 返回码
     * @param data Intent
     */
    void onActivityResult(int resultCode, Intent data);
}
