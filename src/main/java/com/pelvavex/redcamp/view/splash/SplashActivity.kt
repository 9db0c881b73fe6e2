package com.pelvavex.redcamp.view.splash

import android.content.Intent
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SplashActivityBinding
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.SP_AGREE_ENTER
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.login.LoginActivity
import com.pelvavex.redcamp.view.main.MainActivity
import com.pelvavex.redcamp.view.splash.viewmodel.SplashViewModel
import com.pelvavex.redcamp.view.widget.PermissionDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher screen: on the first start it asks for consent (PermissionDialog, kept as
 * SP_AGREE_ENTER once given); then it goes on to the main screen when an account is logged in,
 * else to login.
 */
class SplashActivity : BaseActivity<SplashActivityBinding>() {
    private val mViewModel: SplashViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.splash_activity

    override fun initView() {
        mBinding.vm = mViewModel
    }

    override fun loadData(refresh: Boolean) {
        // Once consent is stored, every later start skips the dialog.
        if (SpUtil.getBooleanValue(SP_AGREE_ENTER)) goOn()
        else PermissionDialog(this, object : PermissionDialog.PermissionDismissListener {
            override fun dismiss() {
                // Any dismissal of the dialog counts as consent here, and it is stored before
                // moving on, so it is asked only once.
                SpUtil.put(SP_AGREE_ENTER, true)
                goOn()
            }
        }).show()
    }

    private fun goOn() {
        val next = if (AccountUtils.isLogin()) MainActivity::class.java else LoginActivity::class.java
        startActivity(Intent(this, next))
        // Finished, so going back from the next screen doesn't return to the splash.
        finish()
    }
}
