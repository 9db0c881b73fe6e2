/*
 * Loads the user's address into MyAddressViewModel's bound content when the screen loads its data.
 * The title bar's right button saves the edited text back through the user repository. A
 * successful save shows a toast and closes the screen. A failed load or save shows its message, if
 * any, and leaves the screen open.
 */
package com.pelvavex.redcamp.view.setting

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyAddressActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.setting.viewmodel.MyAddressViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The user's address, as the backend keeps it; the title bar's "保存" stores the text typed. */
class MyAddressActivity : BaseActivity<MyAddressActivityBinding>() {
    private val mViewModel: MyAddressViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.my_address_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText("我的地址")
        mBinding.titleBar.setRightText("保存")
        mBinding.titleBar.delegate = object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() = finish()
            override fun onClickTitleCtv() {}
            override fun onClickRightCtv() {
                // this@MyAddressActivity is needed because a plain this here is the title-bar
                // delegate; an unset field is saved as an empty string.
                mViewModel.repo.saveAddress(mViewModel.content.get().orEmpty()).requestBaseJson(this@MyAddressActivity).subscribe({
                    toast("保存成功")
                    finish()
                }, { it.message?.let { msg -> toast(msg) } })
            }
            override fun onClickRightSecondaryCtv() {}
        }
    }

    override fun loadData(refresh: Boolean) {
        // The response data is set as it comes, so a null address leaves the field empty and
        // replaces any text typed before the response.
        mViewModel.repo.getAddress().requestBaseJson(this).subscribe({ mViewModel.content.set(it.data) }, {
            it.message?.let { msg -> toast(msg) }
        })
    }
}
