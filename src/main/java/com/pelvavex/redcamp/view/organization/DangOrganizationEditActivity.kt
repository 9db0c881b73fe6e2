/*
 * Edit screen for the organisation's text. The view model's content field carries the text both
 * ways: loadData fills it from the backend, and save() sends whatever it holds at that moment.
 * Leaving through the back button finishes with no result, so the show screen does not reload;
 * only a saved edit returns RESULT_OK.
 */
package com.pelvavex.redcamp.view.organization

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.DangOrganizationEditActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationEditViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 编辑组织介绍: the organisation's text, loaded from the backend; 保存 stores it and closes with RESULT_OK. */
class DangOrganizationEditActivity : BaseActivity<DangOrganizationEditActivityBinding>() {
    private val mViewModel: DangOrganizationEditViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.dang_organization_edit_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText("编辑组织介绍")
        mBinding.titleBar.setRightText("保存")
        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() = finish()
            override fun onClickTitleCtv() {}
            override fun onClickRightCtv() = save()
            override fun onClickRightSecondaryCtv() {}
        })
    }

    override fun loadData(refresh: Boolean) {
        mViewModel.getOrganization().requestBaseJson(this).subscribe({
            // A response without data sets content to null, which save() then sends as "".
            mViewModel.content.set(it.data?.content)
        }, { it.message?.let { msg -> toast(msg) } })
    }

    private fun save() {
        mViewModel.save().requestBaseJson(this).subscribe({
            toast("保存成功")
            // RESULT_OK is what makes DangOrganizationShowActivity reload. On an error the screen
            // stays open and shows the message, or shows nothing when the error has no message.
            setResult(RESULT_OK)
            finish()
        }, { it.message?.let { msg -> toast(msg) } })
    }
}
