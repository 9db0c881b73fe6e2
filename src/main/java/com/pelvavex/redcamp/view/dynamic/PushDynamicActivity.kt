/*
 * Collects a new dynamic's title, text, tab and pictures and sends them through
 * PushDynamicViewModel.submit. mTabId starts as the caller's tab and changes when the user picks
 * another from the tab list that loadData fetches; the label shows the matching tab's name. The
 * picture grid shares the view model's picList, and picker results reach it through
 * onActivityResult.
 */
package com.pelvavex.redcamp.view.dynamic

import android.app.Activity
import android.content.Intent
import android.view.View
import cn.qqtheme.framework.picker.SinglePicker
import com.lzy.imagepicker.bean.ImageItem
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PushDynamicActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.pelvavex.redcamp.view.widget.PictureGrid
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Posts a dynamic (title and text, both needed, and up to nine pictures from the picker) to the tab
 * it was opened on ("intent_extra_from") or the one picked through pushDynamicTabTv; closes with
 * RESULT_OK once the backend took it.
 */
class PushDynamicActivity : BaseActivity<PushDynamicActivityBinding>() {
    private val mViewModel: PushDynamicViewModel by viewModel()
    /**
     * Sent with the post as it stands; it keeps the value the extra gave until a tab is picked.
     */
    private var mTabId: String = ""
    private lateinit var mPictures: PictureGrid

    override fun getLayoutId(): Int = R.layout.push_dynamic_activity

    override fun initView() {
        mTabId = autoWired("intent_extra_from", "")
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText("发布动态")
        mBinding.titleBar.setRightText("发布")
        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() = finish()
            override fun onClickTitleCtv() {}
            override fun onClickRightCtv() = submit()
            override fun onClickRightSecondaryCtv() {}
        })
        // the last, empty item is the add button
        mViewModel.picList.add(ImageItem())
        // PushDynamicViewModel sets the image picker's select limit to the same 9.
        mPictures = PictureGrid(this, mBinding.recyclerView, mViewModel.picList, 3, 9)
    }

    override fun loadData(refresh: Boolean) {
        mViewModel.getTabs().requestBaseJson(this).subscribe({
            mViewModel.tabs.clear()
            it.data?.let { tabs -> mViewModel.tabs.addAll(tabs) }
            // If no fetched tab has mTabId as its id, the label is set to null and shows nothing.
            mBinding.pushDynamicTabTv.text = mViewModel.tabs.firstOrNull { tab -> tab.id == mTabId }?.name
        }, { it.message?.let { msg -> toast(msg) } })
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.pushDynamicTabTv && mViewModel.tabs.isNotEmpty()) {
            SinglePicker(this, mViewModel.tabs.map { it.name }).apply {
                setTitleText("选择栏目")
                setOnItemPickListener { index, name ->
                    mTabId = mViewModel.tabs[index].id ?: ""
                    mBinding.pushDynamicTabTv.text = name
                }
            }.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is also handed to the grid.
        mPictures.onActivityResult(requestCode, resultCode, data)
    }

    private fun submit() {
        // Both fields must hold non-blank text; this check also keeps submit's trim() away from a
        // null value.
        if (mViewModel.dynamicTitle.get().isNullOrBlank() || mViewModel.dynamicContent.get().isNullOrBlank()) {
            toast("请输入标题和内容")
            return
        }
        DialogUtils.showLoadingDialog(this, msg = "正在发布请稍候")
        // doFinally closes the loading dialog whether the post succeeds or fails.
        mViewModel.submit(mTabId)
            .doFinally { DialogUtils.dismissLoadingDialog() }
            .requestBaseJson(this)
            .subscribe({
                toast("发布成功")
                // RESULT_OK is what DynamicListActivity waits for before it reloads its tab lists.
                setResult(Activity.RESULT_OK)
                finish()
            }, { toast("发布失败：" + it.message) })
    }
}
