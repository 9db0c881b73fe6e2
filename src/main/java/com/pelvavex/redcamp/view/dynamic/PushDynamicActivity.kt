package com.pelvavex.redcamp.view.dynamic

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.qqtheme.framework.picker.SinglePicker
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PushDynamicActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Posts a dynamic (title and text, both needed, and up to nine pictures from the picker) to the tab
 * it was opened on ("intent_extra_from") or the one picked through pushDynamicTabTv; closes with
 * RESULT_OK once the backend took it.
 */
class PushDynamicActivity : BaseActivity<PushDynamicActivityBinding>(), ItemClickPresenter<ImageItem> {
    private val mViewModel: PushDynamicViewModel by viewModel()
    private var mTabId: String = ""
    private val mAdapter by lazy {
        SingleTypeAdapter<ImageItem>(mContext, R.layout.item_edit_work_image, mViewModel.picList).apply {
            itemPresenter = this@PushDynamicActivity
        }
    }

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
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(mContext, 3)
        }
    }

    override fun loadData(refresh: Boolean) {
        mViewModel.getTabs().requestBaseJson(this).subscribe({
            mViewModel.tabs.clear()
            it.data?.let { tabs -> mViewModel.tabs.addAll(tabs) }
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

    private fun pictures(): ArrayList<ImageItem> = ArrayList(mViewModel.picList.filter { !TextUtils.isEmpty(it.path) })

    override fun onItemClick(v: View?, item: ImageItem) {
        when (v?.id) {
            R.id.item_edit_work_iv -> if (TextUtils.isEmpty(item.path)) {
                val intent = Intent(this, ImageGridActivity::class.java).putExtra(ImageGridActivity.EXTRAS_IMAGES, pictures())
                startActivityForResult(intent, REQUEST_CODE_SELECT)
            }
            R.id.item_edit_work_iv_close -> showPictures(pictures().apply { remove(item) })
        }
    }

    /** The grid shows the pictures, and the add item while fewer than nine are picked. */
    private fun showPictures(images: List<ImageItem>) {
        mViewModel.picList.clear()
        mViewModel.picList.addAll(images)
        if (images.size < 9) mViewModel.picList.add(ImageItem())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // the picker returns the whole selection, which replaces the previous one
            (data?.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as? ArrayList<ImageItem>)?.let { showPictures(it) }
        }
    }

    private fun submit() {
        if (mViewModel.dynamicTitle.get().isNullOrBlank() || mViewModel.dynamicContent.get().isNullOrBlank()) {
            toast("请输入标题和内容")
            return
        }
        DialogUtils.showLoadingDialog(this, msg = "正在发布请稍候")
        mViewModel.submit(mTabId)
            .doFinally { DialogUtils.dismissLoadingDialog() }
            .requestBaseJson(this)
            .subscribe({
                toast("发布成功")
                setResult(Activity.RESULT_OK)
                finish()
            }, { toast("发布失败：" + it.message) })
    }

    private companion object {
        const val REQUEST_CODE_SELECT = 100
    }
}
