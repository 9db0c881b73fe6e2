package com.pelvavex.redcamp.view.weibo

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PostWeiboActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Posts to the topic the web page names ("intent_extra_normal"): the text, the pictures the picker
 * returned and the course, if one is set; closes once the backend took it.
 */
class PostWeiboActivity : BaseActivity<PostWeiboActivityBinding>() {
    private val mTopicId: String by lazy { autoWired("intent_extra_normal", "") }
    private val mViewModel: PostWeiboViewModel by viewModel()
    private val mAdapter by lazy {
        SingleTypeAdapter<ImageItem>(mContext, R.layout.item_edit_work_image, mViewModel.picList)
    }

    override fun getLayoutId(): Int = R.layout.post_weibo_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText("发布")
        mBinding.titleBar.setRightText("发布")
        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() = finish()
            override fun onClickTitleCtv() {}
            override fun onClickRightCtv() = submit()
            override fun onClickRightSecondaryCtv() {}
        })
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(mContext, 3)
        }
    }

    override fun loadData(refresh: Boolean) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // the picker returns the whole selection, which replaces the previous one
            val images = data?.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as? ArrayList<ImageItem>
            if (images != null) {
                mViewModel.picList.clear()
                mViewModel.picList.addAll(images)
                mBinding.tvCount.text = "${images.size}/9"
            }
        }
    }

    private fun submit() {
        if (mViewModel.content.get().isNullOrBlank()) {
            toast("请输入内容")
            return
        }
        DialogUtils.showLoadingDialog(this, msg = "正在发布请稍候")
        mViewModel.submit(mTopicId)
            .doFinally { DialogUtils.dismissLoadingDialog() }
            .requestBaseJson(this)
            .subscribe({
                toast("发布成功")
                finish()
            }, {
                toast("发布失败：" + it.message)
            })
    }
}
