/*
 * Shows the user's study records by pages through StudyRecordViewModel. The view model's mList
 * backs the adapter, so whatever is added to or cleared from that list is what the RecyclerView
 * shows. The title bar's right button switches edit mode. In edit mode a row click flips its check
 * box and updateSelection recomputes the delete label and the select-all flag. Out of edit mode a
 * row click opens the course player. A delete sends the selected rows, then leaves edit mode and
 * reloads page one.
 */
package com.pelvavex.redcamp.view.mine

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.StudyRecordActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.course.coursePlayerIntent
import com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper
import com.pelvavex.redcamp.view.mine.viewmodel.StudyRecordViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The courses the user studied, by pages; a course opens in the course player. The title bar's
 * "编辑" turns on the check boxes: rows are then selected (or all, `selectTv`) and deleted at the
 * backend (`deleteTv`).
 */
class StudyRecordActivity : BaseActivity<StudyRecordActivityBinding>(), LoadingInterface, ItemClickPresenter<RecordItemWrapper> {
    private val mViewModel: StudyRecordViewModel by viewModel()
    /**
     * Built on first use in initView around mViewModel.mList itself, so that list must be changed
     * in place and never replaced.
     */
    private val mAdapter: SingleTypeAdapter<RecordItemWrapper> by lazy {
        SingleTypeAdapter<RecordItemWrapper>(mContext, R.layout.item_study_record, mViewModel.mList).apply {
            itemPresenter = this@StudyRecordActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.study_record_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.titleBar.setTitleText(getString(R.string.mine_jilu))
        mBinding.titleBar.setRightText("编辑")
        mBinding.titleBar.delegate = object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() = finish()
            override fun onClickTitleCtv() {}
            // Reads the view model's current flag, so the title text and the rows' check boxes
            // always switch together.
            override fun onClickRightCtv() = setEdit(!mViewModel.isEdit().get())
            override fun onClickRightSecondaryCtv() {}
        }
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    /**
     * The view model updates every row and clears the selection when leaving edit mode; the title
     * text changes here.
     */
    private fun setEdit(edit: Boolean) {
        mViewModel.setEdit(edit)
        mBinding.titleBar.setRightText(if (edit) "完成" else "编辑")
    }

    override fun loadData(refresh: Boolean) {
        mViewModel.getList(refresh).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            // The list is cleared only once a refresh succeeds, so a failed refresh keeps the old
            // rows.
            if (refresh) mViewModel.mList.clear()
            // New rows take the current edit mode, so rows loaded while editing also show check
            // boxes; they start unselected.
            it.data?.let { list ->
                mViewModel.mList.addAll(list.map { e -> RecordItemWrapper(e).apply { isEditable().set(mViewModel.isEdit().get()) } })
            }
            // New rows change the count. For example, with 10 rows all selected, loading 10 more
            // gives 10 of 20: select-all turns off and the label reads 删除(10).
            mViewModel.updateSelection()
            mViewModel.setRefreshStatus(refresh, it.data?.size)
        }, {
            it.message?.let { msg -> toast(msg) }
            mViewModel.setStatus(-1)
        })
    }

    override fun onRefresh() = loadData(true)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.selectTv -> mViewModel.toggleSelectAll()
            R.id.deleteTv -> {
                val selected = mViewModel.getSelected()
                // With nothing selected, only a toast is shown and no request is sent.
                if (selected.isEmpty()) {
                    toast("请选择要删除的记录")
                    return
                }
                mViewModel.delete(selected).requestBaseJson(this).subscribe({
                    toast("删除成功")
                    // Edit mode is left before the reload, so the reloaded rows are built without
                    // check boxes.
                    setEdit(false)
                    loadData(true)
                }, {
                    it.message?.let { msg -> toast(msg) }
                })
            }
        }
    }

    override fun onItemClick(v: View?, item: RecordItemWrapper) {
        if (mViewModel.isEdit().get()) {
            item.isSelected().set(!item.isSelected().get())
            mViewModel.updateSelection()
        } else {
            startActivity(coursePlayerIntent(this, item.entity, null))
        }
    }
}
