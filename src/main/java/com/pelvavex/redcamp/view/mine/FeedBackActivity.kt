/*
 * Collects feedback into the injected FeedBackModel: its content text and a picList that
 * PictureGrid shows and edits. Results from the image picker are passed on to the grid. The count
 * label is refreshed from the current content at start and after every edit. On send, a loading
 * dialog covers the request and is dismissed on success or failure. Success clears the text and
 * pictures before the screen closes, so the shared model starts empty next time.
 */
package com.pelvavex.redcamp.view.mine

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.FeedBackActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.mine.viewmodel.FeedBackModel
import com.pelvavex.redcamp.view.widget.PictureGrid
import org.koin.android.ext.android.inject

/**
 * Feedback: the text with its count (`tvCount`) and up to [MAX_PICS] pictures from the picker
 * (the grid's last, empty item adds them, a picture's close icon removes it); `commitBTN` sends
 * them. Text that is empty or only blanks is refused.
 */
class FeedBackActivity : BaseActivity<FeedBackActivityBinding>() {
    // the app's one feedback model (a single of viewModelModule): a draft left unsent stays
    private val mViewModel: FeedBackModel by inject()
    private lateinit var mPictures: PictureGrid

    override fun getLayoutId(): Int = R.layout.feed_back_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // A blank ImageItem is the grid's add item, and it is added only to an empty list, so a
        // list kept from an earlier visit is left as it is.
        if (mViewModel.picList.isEmpty()) mViewModel.picList.add(ImageItem())
        mPictures = PictureGrid(this, mBinding.recyclerView, mViewModel.picList, 4, MAX_PICS)
        // Counts the draft text before any edit, since the watcher fires only on changes; null
        // counts as 0, giving "0/200".
        showCount(mViewModel.content.get())
        mBinding.contentTET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showCount(s)
        })
        ImagePicker.getInstance().apply {
            // The picker is reached through getInstance, so its multi-select mode and its limit of
            // nine are set here each time this screen is built.
            isMultiMode = true
            selectLimit = MAX_PICS
        }
    }

    private fun showCount(text: CharSequence?) {
        mBinding.tvCount.text = "${text?.length ?: 0}/$MAX_LENGTH"
    }

    override fun loadData(refresh: Boolean) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so that the grid receives the picker's result.
        mPictures.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        if (v?.id != R.id.commitBTN) return
        if (mViewModel.content.get().isNullOrBlank()) {
            toast("请输入反馈内容")
            return
        }
        DialogUtils.showLoadingDialog(this)
        mViewModel.submit()
            .doFinally { DialogUtils.dismissLoadingDialog() }
            .requestBaseJson(this)
            .subscribe({
                toast("提交成功")
                mViewModel.content.set(null)
                mPictures.show(emptyList())
                finish()
            }, {
                toast("提交失败：" + it.message)
            })
    }

    companion object {
        const val MAX_PICS = 9
        const val MAX_LENGTH = 200
    }
}
