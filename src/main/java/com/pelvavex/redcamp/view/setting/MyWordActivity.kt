/*
 * Shows the user's word, fetched from the user repository, in SettingViewModel's bound content.
 * The title bar's right button stores the edited text back. A successful save shows a toast and
 * closes the screen. A failed load or save only shows its message, when there is one.
 */
package com.pelvavex.redcamp.view.setting

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyWordActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The user's word (a motto), as the backend keeps it; the title bar's "保存" stores the text typed. */
class MyWordActivity : BaseActivity<MyWordActivityBinding>() {
    private val mViewModel: SettingViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.my_word_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText("我的寄语")
        mBinding.titleBar.setRightText("保存")
        mBinding.titleBar.delegate = object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() = finish()
            override fun onClickTitleCtv() {}
            override fun onClickRightCtv() {
                // The activity must be named with this@ because, inside the object, this is the
                // CommonTitleBar.Delegate; an unset field is sent as an empty string.
                mViewModel.repo.saveWord(mViewModel.content.get().orEmpty()).requestBaseJson(this@MyWordActivity).subscribe({
                    toast("保存成功")
                    finish()
                }, { it.message?.let { msg -> toast(msg) } })
            }
            override fun onClickRightSecondaryCtv() {}
        }
    }

    override fun loadData(refresh: Boolean) {
        // The text returned replaces the field, overwriting anything typed before the response
        // arrives.
        mViewModel.repo.getWord().requestBaseJson(this).subscribe({ mViewModel.content.set(it.data) }, {
            it.message?.let { msg -> toast(msg) }
        })
    }
}
