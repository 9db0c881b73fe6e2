/*
 * Fetches the top-level course tabs when loadData runs and builds one pager page per tab. On
 * success the view model's tabList is replaced as a whole, and PagerTabs is then shown with the
 * tab names. Each page's fragment is made from the tab at its position, with that tab's id passed
 * under "intent_extra_from".
 */
package com.pelvavex.redcamp.view.kecheng

import androidx.core.os.bundleOf
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.KeChengListActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.kecheng.viewmodel.KeChengListViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.PagerTabs
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The course tabs from the backend over a pager, one [MyKeChengListFragment] a tab. */
class KeChengListActivity : BaseActivity<KeChengListActivityBinding>() {
    private val mViewModel: KeChengListViewModel by viewModel()
    private lateinit var mPagerTabs: PagerTabs

    override fun getLayoutId(): Int = R.layout.ke_cheng_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText("课程")
        mBinding.titleBar.delegate = BackDelegate(this)
        // The factory indexes tabList when it is called, so the position it gets must lie within
        // the list that loadData filled.
        mPagerTabs = PagerTabs(supportFragmentManager, mBinding.tabIn, mBinding.viewPager) { position ->
            MyKeChengListFragment().apply { arguments = bundleOf("intent_extra_from" to mViewModel.tabList[position].id) }
        }
    }

    override fun loadData(refresh: Boolean) {
        mViewModel.getKcTabList().requestBaseJson(this).subscribe({
            // Clearing first keeps a repeated load from adding the tabs twice, and a null data
            // field yields no tabs.
            mViewModel.tabList.clear()
            mViewModel.tabList.addAll(it.data.orEmpty())
            mPagerTabs.show(mViewModel.tabList.map { tab -> tab.name.orEmpty() })
        }, {
            it.message?.let { msg -> toast(msg) }
        })
    }
}
