package com.pelvavex.redcamp.view.mine

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.FeedBackActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.mine.viewmodel.FeedBackModel
import org.koin.android.ext.android.inject

/**
 * Feedback: the text with its count (`tvCount`) and up to [MAX_PICS] pictures from the picker
 * (the grid's last, empty item adds them, a picture's close icon removes it); `commitBTN` sends
 * them. Text that is empty or only blanks is refused.
 */
class FeedBackActivity : BaseActivity<FeedBackActivityBinding>(), ItemClickPresenter<ImageItem> {
    // the app's one feedback model (a single of viewModelModule): a draft left unsent stays
    private val mViewModel: FeedBackModel by inject()
    private val mAdapter by lazy {
        SingleTypeAdapter<ImageItem>(mContext, R.layout.item_edit_work_image, mViewModel.picList).apply {
            itemPresenter = this@FeedBackActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.feed_back_activity

    override fun initView() {
        mBinding.vm = mViewModel
        if (mViewModel.picList.isEmpty()) mViewModel.picList.add(ImageItem())
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(mContext, 4)
        }
        showCount(mViewModel.content.get())
        mBinding.contentTET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showCount(s)
        })
        ImagePicker.getInstance().apply {
            isMultiMode = true
            selectLimit = MAX_PICS
        }
    }

    private fun showCount(text: CharSequence?) {
        mBinding.tvCount.text = "${text?.length ?: 0}/$MAX_LENGTH"
    }

    override fun loadData(refresh: Boolean) {}

    /** The pictures picked, without the add item. */
    private fun picked(): ArrayList<ImageItem> = ArrayList(mViewModel.picList.filter { !TextUtils.isEmpty(it.path) })

    private fun showPictures(pictures: List<ImageItem>) {
        mViewModel.picList.clear()
        mViewModel.picList.addAll(pictures)
        if (pictures.size < MAX_PICS) mViewModel.picList.add(ImageItem())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the picker returns the whole selection, which replaces the previous one
        val images = data?.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as? ArrayList<ImageItem>
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == REQUEST_CODE_SELECT && images != null) showPictures(images)
    }

    override fun onItemClick(v: View?, item: ImageItem) {
        when (v?.id) {
            R.id.item_edit_work_iv -> if (TextUtils.isEmpty(item.path)) {
                startActivityForResult(Intent(this, ImageGridActivity::class.java).putExtra(ImageGridActivity.EXTRAS_IMAGES, picked()), REQUEST_CODE_SELECT)
            }
            R.id.item_edit_work_iv_close -> showPictures(picked().filter { it !== item })
        }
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
                showPictures(emptyList())
                finish()
            }, {
                toast("提交失败：" + it.message)
            })
    }

    companion object {
        const val MAX_PICS = 9
        const val MAX_LENGTH = 200
        private const val REQUEST_CODE_SELECT = 100
    }
}
