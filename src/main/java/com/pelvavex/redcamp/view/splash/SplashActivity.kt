package com.pelvavex.redcamp.view.splash

import android.content.Intent
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SplashActivityBinding
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.login.LoginActivity
import com.pelvavex.redcamp.view.main.MainActivity
import com.pelvavex.redcamp.view.splash.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The launcher screen: goes on to the main screen when an account is logged in, else to login. */
class SplashActivity : BaseActivity<SplashActivityBinding>() {
    private val mViewModel: SplashViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.splash_activity

    override fun initView() {
        mBinding.vm = mViewModel
    }

    override fun loadData(refresh: Boolean) {
        val next = if (AccountUtils.isLogin()) MainActivity::class.java else LoginActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
