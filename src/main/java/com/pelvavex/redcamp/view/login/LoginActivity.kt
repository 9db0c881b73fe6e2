package com.pelvavex.redcamp.view.login

import android.content.Intent
import android.view.View
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.LoginActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.utils.ToastUtil
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel
import com.pelvavex.redcamp.view.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Login with company id, phone and password; the backend's answer decides, and its message is
 * shown when it refuses.
 */
class LoginActivity : BaseActivity<LoginActivityBinding>() {
    private val mViewModel: LoginViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.login_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.loginBTN.setOnClickListener(this)
    }

    override fun loadData(refresh: Boolean) {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.loginBTN -> login()
        }
    }

    private fun login() {
        // An untouched password field holds null, which the view model refuses at call time.
        if (mViewModel.pwd.get() == null) mViewModel.pwd.set("")
        // A refusal from the backend arrives as an error, and the screen stays open.
        mViewModel.login().requestBaseJson(this).subscribe({
            // MainActivity is started before this screen finishes, so login is left out of the
            // back stack.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, { e ->
            ToastUtil.error(this, e.message ?: "", 0)
        })
    }
}
