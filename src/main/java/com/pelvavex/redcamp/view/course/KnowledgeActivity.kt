/*
 * Shows the knowledge tabs fetched from the backend, each tab a course-list fragment that receives
 * the tab's id. mTabs is the shared state: showTabs fills it from getTabs and drives mPagerTabs,
 * while the pager's fragment factory reads it by position.
 */
package com.pelvavex.redcamp.view.course

import android.os.Bundle
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.KnowledgeActivityBinding
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.model.data.KeChengTabEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.course.viewmodel.KnowledgeViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.PagerTabs
import com.pelvavex.redcamp.view.widget.showTabs
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The knowledge tabs from the backend over a pager, one course list ([KnowledgeListFragment]) a tab. */
class KnowledgeActivity : BaseActivity<KnowledgeActivityBinding>(), LoadingInterface {
    private val mViewModel: KnowledgeViewModel by viewModel()
    private val mTabs = mutableListOf<KeChengTabEntity>()

    private lateinit var mPagerTabs: PagerTabs

    override fun getLayoutId(): Int = R.layout.knowledge_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.titleBar.setTitleText("知识库")
        mBinding.titleBar.delegate = BackDelegate(this)
        // The factory reads mTabs only when the pager asks for a page, so it relies on showTabs
        // having filled the list first; position 0 gets mTabs[0].id.
        mPagerTabs = PagerTabs(supportFragmentManager, mBinding.tabIn, mBinding.viewPager) { position ->
            KnowledgeListFragment().apply { arguments = Bundle().apply { putString("intent_extra_from", mTabs[position].id) } }
        }
    }

    /**
     * getTabs calls startLoad before returning the request, and each tab's title comes from its
     * name.
     */
    override fun loadData(refresh: Boolean) = showTabs(mViewModel, mTabs, mPagerTabs, mViewModel.getTabs()) { it.name }

    override fun onRefresh() = loadData(true)
}
