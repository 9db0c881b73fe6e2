/*
 * Payment screen with an EmptyPresenter and the BaseCallback view contract. setLayout passes its
 * layout ID to setTitleResId, and createPresenter binds a new EmptyPresenter to this activity.
 * initViews, initData, release, onDestroy and onResume are each one JniLib1630566668.cV call,
 * under indexes 247 to 251.
 */
package com.welmenix.pbpspay.activity;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.presenter.EmptyPresenter;
import com.welmenix.pbpspay.mvp.view.BaseCallback;

/**
 * 掌银支付
 */
public class PayBocMobActivity extends BaseActivity<BaseCallback, EmptyPresenter<BaseCallback>> implements BaseCallback {

    @Override
    public void setLayout() {
        setTitleResId(R.layout.activity_pay_bocmoblie);
    }

    @Override
    public EmptyPresenter<BaseCallback> createPresenter() {
        return new EmptyPresenter<>(this);
    }

    @Override
    public void initViews() {
        JniLib1630566668.cV(this, 247);
    }

    @Override
    public void initData() {
        JniLib1630566668.cV(this, 248);
    }

    @Override
    public void release() {
        JniLib1630566668.cV(this, 249);
    }

    @Override
    public void onDestroy() {
        JniLib1630566668.cV(this, 250);
    }

    @Override
    public void onResume() {
        JniLib1630566668.cV(this, 251);
    }
}
