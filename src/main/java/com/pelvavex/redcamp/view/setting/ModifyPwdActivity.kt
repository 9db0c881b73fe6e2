/*
 * Changes the user's password using three fields bound on SettingViewModel. The title bar's right
 * button checks the input locally and then calls the user repository's password update. On success
 * it shows a toast and logs the account out through AccountUtils. On failure it shows the error
 * message, if there is one.
 */
package com.pelvavex.redcamp.view.setting

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ModifyPwdActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The password change: the old password, the new one and the new one again (which must match);
 * the backend checks the old one and ends the account's sessions, so the user logs in again.
 */
class ModifyPwdActivity : BaseActivity<ModifyPwdActivityBinding>() {
    private val mViewModel: SettingViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.modify_pwd_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText("修改密码")
        mBinding.titleBar.setRightText("完成")
        mBinding.titleBar.delegate = object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() = finish()
            override fun onClickTitleCtv() {}
            override fun onClickRightCtv() = submit()
            override fun onClickRightSecondaryCtv() {}
        }
    }

    override fun loadData(refresh: Boolean) {}

    private fun submit() {
        val oldPwd = mViewModel.oldPwd.get().orEmpty()
        val newPwd = mViewModel.newPwd.get().orEmpty()
        when {
            // Checked first: an empty or unset old or new password stops here with a prompt, and
            // no request is sent.
            oldPwd.isEmpty() || newPwd.isEmpty() -> toast("请输入原密码和新密码")
            // rePwd is compared as it stands, so an unset repeat field never equals a non-empty
            // new password and is reported as a mismatch.
            newPwd != mViewModel.rePwd.get() -> toast("两次输入的新密码不一致")
            else -> mViewModel.repo.updatePwd(oldPwd, newPwd).requestBaseJson(this).subscribe({
                toast("密码已修改，请重新登录")
                // The logout follows only a successful update; after a failed one the user stays
                // logged in.
                AccountUtils.exitLogin()
            }, {
                // An error that has no message shows nothing.
                it.message?.let { msg -> toast(msg) }
            })
        }
    }
}
