/*
 * Handles the clicks of the password reset screen. The code button asks ForgetViewModel for a code
 * and starts the button's countdown only after that request succeeds. The submit button sends the
 * reset and closes the screen on success. Either failure shows the error message, or an empty one
 * when the error has none.
 */
package com.pelvavex.redcamp.view.login

import android.view.View
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ForgetActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.utils.ToastUtil
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Resets the password of a phone number with the code the backend sent to it. */
class ForgetActivity : BaseActivity<ForgetActivityBinding>() {
    private val mViewModel: ForgetViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.forget_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.presenter = this
    }

    /**
     * Nothing is loaded up front; every request starts from a click.
     */
    override fun loadData(refresh: Boolean) {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_iv -> finish()
            R.id.registerCodeTv -> mViewModel.getRegisterCode().requestBaseJson(this).subscribe({
                mBinding.registerCodeTv.countDown()
            }, { e -> ToastUtil.error(this, e.message ?: "", 0) })
            R.id.loginBTN -> mViewModel.forget().requestBaseJson(this).subscribe({
                finish()
            }, { e -> ToastUtil.error(this, e.message ?: "", 0) })
        }
    }
}
