package com.pelvavex.redcamp.view.kecheng

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.KeChengListActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.kecheng.viewmodel.KeChengListViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.bindPagerTabs
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The course tabs from the backend over a pager, one [MyKeChengListFragment] a tab. */
class KeChengListActivity : BaseActivity<KeChengListActivityBinding>() {
    private val mViewModel: KeChengListViewModel by viewModel()
    private val mTitles = mutableListOf<String>()
    private lateinit var mTabs: CommonNavigatorAdapter

    private val mPagerAdapter by lazy {
        object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment =
                MyKeChengListFragment().apply { arguments = bundleOf("intent_extra_from" to mViewModel.tabList[position].id) }

            override fun getCount(): Int = mViewModel.tabList.size
        }
    }

    override fun getLayoutId(): Int = R.layout.ke_cheng_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText("课程")
        mBinding.titleBar.delegate = BackDelegate(this)
        mBinding.viewPager.adapter = mPagerAdapter
        mTabs = bindPagerTabs(mBinding.tabIn, mBinding.viewPager, mTitles)
    }

    override fun loadData(refresh: Boolean) {
        mViewModel.getKcTabList().requestBaseJson(this).subscribe({
            mViewModel.tabList.clear()
            mViewModel.tabList.addAll(it.data.orEmpty())
            mTitles.clear()
            mTitles.addAll(mViewModel.tabList.map { tab -> tab.name.orEmpty() })
            mPagerAdapter.notifyDataSetChanged()
            mTabs.notifyDataSetChanged()
        }, {
            it.message?.let { msg -> toast(msg) }
        })
    }
}
