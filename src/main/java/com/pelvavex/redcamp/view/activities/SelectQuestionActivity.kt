/*
 * Lists the questionnaires from one request and ticks the one whose id equals the
 * "intent_extra_normal" string extra. Every load replaces the whole list: showPage always gets
 * true and no load-more listener is set. Tapping a row returns that questionnaire's entity under
 * the same key with result code 996 and closes the screen, so the caller has to check for 996.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SelectQuestionActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.activities.viewmodel.QuestionItemWrapper
import com.pelvavex.redcamp.view.activities.viewmodel.SelectQuestionViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The questionnaires an activity can ask for, the one in `intent_extra_normal` (its id) ticked;
 * tapping one hands it back to the activity form (result 996, the questionnaire in `intent_extra_normal`).
 */
class SelectQuestionActivity : BaseActivity<SelectQuestionActivityBinding>(), LoadingInterface,
    ItemClickPresenter<QuestionItemWrapper> {
    private val mViewModel: SelectQuestionViewModel by viewModel()
    private val mAdapter by lazy {
        SingleTypeAdapter<QuestionItemWrapper>(mContext, R.layout.item_select_question, mViewModel.mList).apply {
            setItemPresenter(this@SelectQuestionActivity)
        }
    }

    override fun getLayoutId(): Int = R.layout.select_question_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    override fun onRefresh() = loadData(true)

    override fun loadData(isRefresh: Boolean) {
        // Null when the caller sent no id. Kotlin's == on two nulls is true, so only a
        // questionnaire with a null id would be ticked then.
        val current = intent.getStringExtra("intent_extra_normal")
        // True is passed whatever isRefresh is, so results replace the list instead of being
        // appended.
        showPage(mContext, mViewModel, mViewModel.mList, true, mViewModel.getQuestions()) { e ->
            QuestionItemWrapper(e).apply { isSelected.set(e.id == current) }
        }
    }

    override fun onItemClick(v: View?, item: QuestionItemWrapper) {
        // The result carries the whole entity, while the request carried only its id, under the
        // same key.
        setResult(996, Intent().putExtra("intent_extra_normal", item.entity))
        finish()
    }
}
