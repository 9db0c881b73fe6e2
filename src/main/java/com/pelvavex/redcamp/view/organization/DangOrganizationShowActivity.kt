/*
 * Shows the organisation's title and text, which loadData writes straight into the two TextViews
 * rather than through the view model. 编辑 starts the edit screen for a result, and onActivityResult
 * reloads from the backend only when that screen saved. A cancelled edit keeps the old text on
 * screen.
 */
package com.pelvavex.redcamp.view.organization

import android.content.Intent
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.DangOrganizationShowActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationShowViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 组织介绍: the user's party organisation (name and text) from the backend; 编辑 opens [DangOrganizationEditActivity], and it shows again when back. */
class DangOrganizationShowActivity : BaseActivity<DangOrganizationShowActivityBinding>() {
    private val mViewModel: DangOrganizationShowViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.dang_organization_show_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText("组织介绍")
        mBinding.titleBar.setRightText("编辑")
        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() = finish()
            override fun onClickTitleCtv() {}
            // Request code 1 is not checked on return; only the result code decides.
            override fun onClickRightCtv() = startActivityForResult(Intent(mContext, DangOrganizationEditActivity::class.java), 1)
            override fun onClickRightSecondaryCtv() {}
        })
    }

    override fun loadData(refresh: Boolean) {
        mViewModel.getOrganization().requestBaseJson(this).subscribe({
            // A missing data object clears both texts to null.
            mBinding.dangOrganInfoTitle.text = it.data?.title
            mBinding.dangOrganInfoContent.text = it.data?.content
        }, { it.message?.let { msg -> toast(msg) } })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK, set by the edit screen after a successful save, triggers the reload.
        if (resultCode == RESULT_OK) loadData(true)
    }
}
