/*
 * Base activity whose layout step passes R.layout.activity_pay_bocmoblie to setTitleResId;
 * presenter creation, view setup and data setup each pass this and a fixed number to
 * JniLib1630566668.
 */
package com.welmenix.pbpspay.activity;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.presenter.BasePresenter;

public class PayUniWalletActivity extends BaseActivity {

    @Override
    public void setLayout() {
        setTitleResId(R.layout.activity_pay_bocmoblie);
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) JniLib1630566668.cL(this, 323);
    }

    @Override
    public void initViews() {
        JniLib1630566668.cV(this, 324);
    }

    @Override
    public void initData() {
        JniLib1630566668.cV(this, 325);
    }
}
