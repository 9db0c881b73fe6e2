/*
 * Collects a post's text, pictures and optional course, then sends them for the topic id taken
 * from the intent. initView seeds the picture list that the view model and the PictureGrid share.
 * onActivityResult routes picker results to the grid and puts the course search's pick into the
 * view model. submit checks the text, shows a loading dialog and closes the screen on success.
 */
package com.pelvavex.redcamp.view.weibo

import android.content.Intent
import android.view.View
import com.lzy.imagepicker.bean.ImageItem
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PostWeiboActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.model.data.WeiboCourseEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.pelvavex.redcamp.view.widget.PictureGrid
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Posts to the topic the web page names ("intent_extra_normal"): the text, the pictures picked
 * through the grid's add item and the course picked through courseLl ([WeiboCourseListActivity]),
 * if one is set; closes once the backend took it.
 */
class PostWeiboActivity : BaseActivity<PostWeiboActivityBinding>() {
    /**
     * Read lazily, so the intent extra is looked up only when submit first needs it.
     */
    private val mTopicId: String by lazy { autoWired("intent_extra_normal", "") }
    private val mViewModel: PostWeiboViewModel by viewModel()
    private lateinit var mPictures: PictureGrid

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
        // the last, empty item is the add button
        mViewModel.picList.add(ImageItem())
        // The lambda writes the size of the list the grid hands it as a count over 9 in tvCount,
        // so two entries show 2/9.
        mPictures = PictureGrid(this, mBinding.recyclerView, mViewModel.picList, 3, 9) { mBinding.tvCount.text = "${it.size}/9" }
    }

    override fun loadData(refresh: Boolean) {}

    /**
     * Only courseLl reacts here, and the search is opened for a result that comes back through
     * onActivityResult.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.courseLl) {
            startActivityForResult(Intent(this, WeiboCourseListActivity::class.java), REQUEST_COURSE_ID)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is handed to the grid as well, before the course check below.
        mPictures.onActivityResult(requestCode, resultCode, data)
        // Both constants are 996, so the request and the result code must both match. A search
        // that is backed out of returns the canceled code and leaves the current course unchanged.
        if (requestCode == REQUEST_COURSE_ID && resultCode == RESULT_COURSE_ID) {
            // The safe cast yields null when the extra is missing or of another type, which clears
            // the course so that submit sends no course id.
            mViewModel.mCourseInfo.set(data?.getSerializableExtra("intent_extra_normal") as? WeiboCourseEntity)
        }
    }

    private fun submit() {
        // Blank or whitespace-only text stops here with a toast, before any dialog appears, so a
        // post of pictures alone is not sent.
        if (mViewModel.content.get().isNullOrBlank()) {
            toast("请输入内容")
            return
        }
        DialogUtils.showLoadingDialog(this, msg = "正在发布请稍候")
        // doFinally runs on success, on error and on disposal, so the loading dialog shown above
        // goes away in each case.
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

    companion object {
        /** The course search's request, and its result with the picked course under "intent_extra_normal". */
        const val REQUEST_COURSE_ID = 996
        const val RESULT_COURSE_ID = 996
    }
}
