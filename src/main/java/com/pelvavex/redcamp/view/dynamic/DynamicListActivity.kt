/*
 * Loads the dynamic tabs into mTabs and shows their names on a pager whose fragments each get one
 * tab's id. mTabs links the pieces: the fragment factory and the add button both index it by pager
 * position, so both depend on loadData having filled it. A successful post from
 * PushDynamicActivity comes back through onActivityResult, which reloads the tab fragments.
 */
package com.pelvavex.redcamp.view.dynamic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.DynamicListActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.model.data.KeChengTabEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.PagerTabs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home tab's 动态: the backend's dynamic tabs over a pager, one [DynamicTabFragment] a tab; the
 * add button opens [PushDynamicActivity] on the shown tab, and a posted dynamic reloads the lists.
 */
class DynamicListActivity : BaseActivity<DynamicListActivityBinding>() {
    private val mViewModel: DynamicListViewModel by viewModel()
    private val mTabs = mutableListOf<KeChengTabEntity>()

    private lateinit var mPagerTabs: PagerTabs

    override fun getLayoutId(): Int = R.layout.dynamic_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.dynamicListTabTitle.setTitleText("动态")
        mBinding.dynamicListTabTitle.hiddenRightCtv()
        mBinding.dynamicListTabTitle.delegate = BackDelegate(this)
        mPagerTabs = PagerTabs(supportFragmentManager, mBinding.dynamicListTab, mBinding.viewPager) { position ->
            DynamicTabFragment().apply { arguments = Bundle().apply { putString("intent_extra_from", mTabs[position].id) } }
        }
    }

    override fun loadData(refresh: Boolean) {
        mViewModel.getTabs().requestBaseJson(this).subscribe({
            // The old tabs are dropped before the new ones go in, so a reload never appends. A
            // null data leaves mTabs empty, and a null name shows as empty text.
            mTabs.clear()
            it.data?.let { tabs -> mTabs.addAll(tabs) }
            mPagerTabs.show(mTabs.map { tab -> tab.name.orEmpty() })
        }, { it.message?.let { msg -> toast(msg) } })
    }

    override fun onClick(v: View?) {
        // Ignored until the tabs have loaded. The current pager page indexes mTabs, so page 2
        // posts to mTabs[2].id.
        if (v?.id == R.id.dynamicListAddTv && mTabs.isNotEmpty()) {
            val intent = Intent(this, PushDynamicActivity::class.java)
                .putExtra("intent_extra_from", mTabs[mBinding.viewPager.currentItem].id)
            startActivityForResult(intent, REQUEST_PUSH)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PUSH && resultCode == Activity.RESULT_OK) {
            // Only the DynamicTabFragment instances the fragment manager holds at this moment
            // reload, each from its first page.
            supportFragmentManager.fragments.filterIsInstance<DynamicTabFragment>().forEach { it.loadData(true) }
        }
    }

    private companion object {
        /**
         * Only compared in onActivityResult, to recognise the post screen's result.
         */
        const val REQUEST_PUSH = 100
    }
}
