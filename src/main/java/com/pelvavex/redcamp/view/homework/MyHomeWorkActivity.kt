package com.pelvavex.redcamp.view.homework

import android.os.Bundle
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyHomeWorkActivityBinding
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.homework.viewmodel.MyHomeWorkViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.PagerTabs
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The user's homework: the view model's tabs (all, not handed in, handed in) over a pager, one [MyHomeWorkListFragment] a tab. */
class MyHomeWorkActivity : BaseActivity<MyHomeWorkActivityBinding>() {
    private val mViewModel: MyHomeWorkViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.my_home_work_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // The title is the "my homework" string from resources.
        mBinding.titleBar.setTitleText(getString(R.string.mine_zuoye))
        mBinding.titleBar.delegate = BackDelegate(this)
        // The pager's position is passed as the list's state, so the order of mViewModel.mTabList
        // must stay all, not handed in, handed in.
        PagerTabs(supportFragmentManager, mBinding.tabIn, mBinding.viewPager, adjustMode = true) { position ->
            // the tab's index is the state the list asks for
            MyHomeWorkListFragment().apply { arguments = Bundle().apply { putInt("intent_extra_from", position) } }
        }.show(mViewModel.mTabList)
    }

    /**
     * Each tab's list loads itself.
     */
    override fun loadData(refresh: Boolean) {}
}
