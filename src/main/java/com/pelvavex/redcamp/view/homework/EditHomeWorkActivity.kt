/*
 * Lets the user edit and resubmit an answer to a homework: it loads the answer by userHomeworkId,
 * shows the teacher's text and cover pictures in a header that can collapse, and keeps a grid of
 * student pictures. The list imageList holds only real pictures, while mViewModel.studentPicList
 * holds the same items plus a trailing empty ImageItem as the add tile while there are fewer than
 * 60. Picker results, close clicks and HomeWorkEvent deletions each update both lists together. On
 * submit, paths not starting with "http" are uploaded in groups of nine, and the answer is sent
 * once picStrList has as many entries as imageList.
 */
package com.pelvavex.redcamp.view.homework

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.EditHomeWorkActivityBinding
import com.pelvavex.redcamp.event.HomeWorkEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.helper.utils.UiUtils
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.MyPicBean
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.homework.viewmodel.EditHomeWorkViewModel
import com.pelvavex.redcamp.view.picshow.ShowPicListActivity

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as the item presenter for both picture adapters, so their clicks reach onItemClick, while
 * view clicks from the layout reach onClick.
 */
class EditHomeWorkActivity : BaseActivity<EditHomeWorkActivityBinding>(), ItemClickPresenter<Any> {
    private val mViewModel: EditHomeWorkViewModel by viewModel()

    /**
     * Read through autoWired with a default of 0L, and used both to load the detail and as the
     * user homework id on submit.
     */
    private val userHomeworkId: Long by lazy { autoWired("MyUserHomeworkId", 0L) }

    /**
     * Both ids are filled by loadData from the detail, or left empty when the inner object or id
     * is null, and are passed back unchanged in toAnswerHomeWork.
     */
    var homeworkId: String = ""
    var answerId: String = ""

    /**
     * imageList never holds the add tile; picStrList is rebuilt on each submit and ends up holding
     * the remote URLs that are sent.
     */
    val imageList = ArrayList<ImageItem>()
    val picStrList = ArrayList<String>()

    /**
     * startIndex is the offset into needUpPic of the next group to upload; toUpLoadPicList moves
     * it forward by groupNum after each response.
     */
    var startIndex: Int = 0
    var needUpPic: List<String> = ArrayList()

    private val REQUEST_CODE_SELECT = 100
    private val REQUEST_CODE_PREVIEW = 101

    /**
     * The max height is measured from the header after layout, and the min height is 185dp
     * converted to pixels in initView.
     */
    var teacherWorkIsZhanKai = false
    var teacherWorkMaxHeight = 0
    var teacherWorkMinHeight = 0

    /**
     * Runs once the header has been measured. A header taller than the min needs the toggle and
     * starts collapsed. Otherwise the flag is cleared, so toOpenOrCloseTeacherWork changes nothing
     * and the header keeps its own height.
     */
    private fun handleTeacherWorkZhanKai() {
        if (teacherWorkMaxHeight > teacherWorkMinHeight) {
            mViewModel.teacherWordIsNeedZk.set(true)
            teacherWorkIsZhanKai = false
        } else {
            mViewModel.teacherWordIsNeedZk.set(false)
        }
        toOpenOrCloseTeacherWork()
    }

    /**
     * Acts only when the toggle is needed, and sets the label and the header height from
     * teacherWorkIsZhanKai. For example, at a density of 2 a collapsed header is 370 px tall and
     * an expanded one is its measured height.
     */
    private fun toOpenOrCloseTeacherWork() {
        if (mViewModel.teacherWordIsNeedZk.get() == true) {
            mViewModel.teacherWordIsZhanKai.set(teacherWorkIsZhanKai)
            if (teacherWorkIsZhanKai) {
                mViewModel.teacherWorkZkStr.set("收起题目")
                mBinding.editTeacherWorkAllCl.layoutParams = mBinding.editTeacherWorkAllCl.layoutParams.apply {
                    height = teacherWorkMaxHeight
                }
            } else {
                mViewModel.teacherWorkZkStr.set("展开题目")
                mBinding.editTeacherWorkAllCl.layoutParams = mBinding.editTeacherWorkAllCl.layoutParams.apply {
                    height = teacherWorkMinHeight
                }
            }
        }
    }

    /**
     * Turns off the base class bar setup and builds its own bar with a white status bar, dark
     * status icons and content fitted to the system windows.
     */
    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }
    }

    private val mTeacherPicAdapter by lazy {
        SingleTypeAdapter<MyPicBean>(
            mContext,
            R.layout.item_home_work_image,
            mViewModel.teacherPicList
        ).apply {
            setItemPresenter(this@EditHomeWorkActivity)
        }
    }

    private val mStudentPicAdapter by lazy {
        SingleTypeAdapter<ImageItem>(
            mContext,
            R.layout.item_edit_work_image,
            mViewModel.studentPicList
        ).apply {
            setItemPresenter(this@EditHomeWorkActivity)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.edit_home_work_activity
    }

    override fun initView() {
        mBinding.vm = mViewModel
        // The add tile is added before any data loads, so the grid first shows only that tile, and
        // loadData later inserts the answer's pictures at index 0, ahead of it.
        mViewModel.studentPicList.add(ImageItem())

        teacherWorkMinHeight = UiUtils.dip2px(this, 185f)

        mBinding.editTeacherWorkRv.apply {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = mTeacherPicAdapter
        }
        mBinding.editStudentWorkRv.apply {
            layoutManager = GridLayoutManager(mContext, 3)
            isFocusable = false
            adapter = mStudentPicAdapter
        }
        // While a finger is on the text field, the parent is told not to intercept touches so the
        // field can scroll its own text, and this is released on ACTION_UP. Returning false lets
        // the field still handle the event.
        mBinding.editStudentEt.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    override fun loadData(isRefresh: Boolean) {

        DialogUtils.showLoadingDialog(this)
        // A null data field makes the map throw, so the error consumer runs, which dismisses the
        // dialog and shows a toast.
        mViewModel.getMyHomeWorkDataDetailById(userHomeworkId).requestBaseJson(this).map { it.data!! }
            .subscribe(Consumer {
                mViewModel.myHomeWorkDetail.set(it)
                homeworkId = it.homewordInnerVO?.id ?: ""
                answerId = it.answerInnerVO?.id ?: ""

                //处理videolist转封面
                it.videoList.runCatching {
                    val imgList =
                        map { it.imageCover }
                    mViewModel.teacherPicList.addAll(imgList.map {
                        MyPicBean(it, true)
                    })
                }

                //处理老师作业内容 展开收缩
                mBinding.editTeacherWorkAllLl.post {
                    teacherWorkMaxHeight = mBinding.editTeacherWorkAllLl.height
                    handleTeacherWorkZhanKai()
                }
                mViewModel.apply {

                    teacherWorkTitle.set(it.homewordInnerVO?.name)
                    teacherWorkContent.set(it.homewordInnerVO?.content)
                    studentWorkContent.set(it.answerContent ?: "")
                }
                // The answer's pictures go before the add item, kept as they are on submit.
                it.answerInnerVO?.picUrlList?.forEach { url -> imageList.add(ImageItem().apply { path = url }) }
                mViewModel.studentPicList.addAll(0, imageList)
                // Updates the counter text, formatted as the picture count over 60.
                mBinding.editStudentWorkIvCount.text = "${imageList.size}/60"
                mBinding.editHomeWorkTb.setTitleText(it.stuHomeworkName)
                DialogUtils.dismissLoadingDialog()
            }, Consumer {
                DialogUtils.dismissLoadingDialog()
                toast("作业获取失败，请稍后再试")
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker was opened with imageList as its starting selection and returns the whole
        // selection, so both lists are replaced rather than appended. The add tile is appended
        // only below 60: 59 pictures give 60 grid items, while 60 pictures give 60 items with no
        // tile.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as? ArrayList<ImageItem>
                if (images != null) {
                    imageList.clear()
                    imageList.addAll(images)
                    val list = ArrayList(images)
                    if (list.size < 60) list.add(ImageItem())

                    mBinding.editStudentWorkIvCount.text = "${imageList.size}/60"
                    mViewModel.studentPicList.clear()
                    mViewModel.studentPicList.addAll(list)
                }
            }
        }else if (resultCode ==996){
            if (data!=null&&requestCode==996){

                val extras = data.extras
                if (extras != null) {
                    extras["intent_extra_normal"]

                }
            }
        }

    }

    companion object {
        const val REQUEST_COURSE_ID = 996
        const val RESULT_COURSE_ID = 996
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Flips the state and reapplies it; this has a visible effect only when
            // handleTeacherWorkZhanKai found that the toggle is needed.
            R.id.edit_teacher_work_zk_ll -> {
                teacherWorkIsZhanKai = !teacherWorkIsZhanKai
                toOpenOrCloseTeacherWork()
            }
            R.id.edit_submit_home_work_tv -> {

                // Submitting needs either text or at least one picture; otherwise a toast is shown
                // and nothing is sent.
                if (mViewModel.studentWorkContent.get().toString().isNotEmpty() || imageList.isNotEmpty()) {

                    if (imageList.isNotEmpty()) {

                        picStrList.clear()

                        needUpPic = imageList.filter { !it.path.startsWith("http") }.map { it.path }.toList()
                        if (needUpPic.isNotEmpty()) {
                            picStrList.addAll(imageList.filter { it.path.startsWith("http") }.map { it.path })
                            DialogUtils.showLoadingDialog(this)
                            // The upload starts 500 ms later with startIndex reset to 0, while the
                            // loading dialog stays up until the whole submit ends.
                            mBinding.editHomeWorkTb.postDelayed(Runnable {
                                startIndex = 0
                                toUpLoadPicList()
                            },500)
                        } else {
                            DialogUtils.showLoadingDialog(this)
                            //直接提交编辑作业
                            picStrList.addAll(imageList.map { it.path })
                            toAnswerHomeWork()
                        }
                    } else {
                        DialogUtils.showLoadingDialog(this)
                        //直接提交编辑作业
                        picStrList.clear()
                        toAnswerHomeWork()
                    }


                } else {
                    toast("请输入内容或添加图片")
                }

            }
            else ->{}
        }
    }

    /**
     * Sets how many files go in each upload request.
     */
    private val groupNum = 9
    /**
     * Takes the window from startIndex up to min(startIndex + 9, size) and uploads it, then calls
     * itself until enough URLs are gathered. With 20 local files, the windows are 0–9, 9–18 and
     * 18–20.
     */
    private fun toUpLoadPicList() {
        val size = needUpPic.size
        Log.e("上传，处理图片","toUpLoadPicList：ballNum = $size")
        val upLoadPicList: MutableList<String> = ArrayList()
        val tempEndIndex: Int = if (startIndex + groupNum <= size) {
            startIndex + groupNum
        } else {
            size
        }
        Log.e("本次上传处理 ","开始位置：$startIndex ；；结束位置：$tempEndIndex")

        for (i in startIndex until tempEndIndex) {
            try {
                val file  = needUpPic[i]
                upLoadPicList.add(file)
            } catch (exception: Exception) {}
        }
        if (upLoadPicList.isNotEmpty()) {
            mViewModel.uploadHomeWorkFiles(upLoadPicList).requestBaseJson(this).subscribe(Consumer<BaseJson<List<String>>> {
                val data = it.data
                if (data !=null&&data.isNotEmpty())
                    picStrList.addAll(data)

                Log.e("picStrList.size = ${picStrList.size} ","imageList.size = ${imageList.size}")

                // Completion is judged by count alone, so it needs the server to return one URL
                // per uploaded file. If it returns fewer, the next window is requested instead.
                if (picStrList.size == imageList.size){
                    //提交作业
                    toAnswerHomeWork()
                }else{
                    startIndex+= groupNum
                    //继续调用
                    toUpLoadPicList()
                }

            }, Consumer {
                DialogUtils.dismissLoadingDialog()
                toast("图片处理失败，请稍后再试")
            })
        }
    }

    /**
     * Sends the text, or an empty string if it is null, with picStrList. On success it closes the
     * activity, and on failure it stays open so the user can submit again.
     */
    private fun toAnswerHomeWork() {
        mViewModel.answerMyHomeWork(
            homeworkId,
            userHomeworkId.toString(),
            mViewModel.studentWorkContent.get()?.toString() ?: "",
            answerId,
            picStrList
        ).requestBaseJson(
            this
        ).subscribe(Consumer {
            DialogUtils.dismissLoadingDialog()
            toast("已提交")
            finish()
        }, Consumer {
            DialogUtils.dismissLoadingDialog()
            toast("作业提交失败，请稍后再试")

        })
    }

    /**
     * Called on the main thread for any posted object, but only HomeWorkEvent with the event
     * DelHomeWorkPicItem is handled. A picIndex of -1 is ignored, and -100 clears everything back
     * to the lone add tile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeWorkEditEvent(any: Any?) {
        if (any != null && any is HomeWorkEvent) {
            if (any.event == "DelHomeWorkPicItem") {
                try {
                    if (any.picIndex != -1) {
                        if (any.picIndex == -100) {
                            imageList.clear()
                            mViewModel.studentPicList.clear()

                            mViewModel.studentPicList.add(ImageItem())
                            mBinding.editStudentWorkIvCount.text = "${imageList.size}/60"
                        } else {
                            //学生图片
                            var picIndex: Int = any.picIndex
                            //避免越界
                            picIndex = if (picIndex <= 0) 0 else if (picIndex >= imageList.size) imageList.size - 1 else picIndex - 1

                            mViewModel.studentPicList.removeAt(picIndex)
                            imageList.removeAt(picIndex)
                            // Equal sizes after removal mean no add tile was present, as when the
                            // grid was full at 60, so the tile is restored; with 60 pictures,
                            // removing one leaves 59 and adds the tile back.
                            if (mViewModel.studentPicList.size == imageList.size) mViewModel.studentPicList.add(
                                ImageItem()
                            )

                            mBinding.editStudentWorkIvCount.text = "${imageList.size}/60"
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * A student picture with an empty path is the add tile, which opens the picker with the
     * current selection. Any other picture opens the viewer on its 1-based position, with deletion
     * enabled, and deletions there come back through onHomeWorkEditEvent.
     */
    override fun onItemClick(view: View?, item: Any) {
        when (view?.id) {
            R.id.item_edit_work_iv -> {
                val imageItem: ImageItem = item as ImageItem
                if (TextUtils.isEmpty(imageItem.path)) {
                    //添加
                    val intent = Intent(this, ImageGridActivity::class.java)
                    intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, imageList)
                    startActivityForResult(intent, REQUEST_CODE_SELECT)
                } else {
                    val list: ArrayList<MyPicBean> =
                        ArrayList()//需要显示的图片bean 列表
                    list.addAll(imageList.map { MyPicBean(it.path) })
                    val bundle = Bundle()
                    bundle.let {
                        it.putBoolean(
                            ShowPicListActivity.enterShowPicIsCanDel,
                            true
                        )
                        it.putInt(
                            ShowPicListActivity.enterShowPicPageCurrentIndex,
                            imageList.indexOf(item) + 1
                        )
                        it.putSerializable(
                            ShowPicListActivity.enterShowPicPageByList,
                            list
                        )//传递需要查看的对象集合
                    }
                    startActivity(
                        Intent(
                            this,
                            ShowPicListActivity::class.java
                        ).putExtras(bundle)
                    )
                }
            }
            R.id.item_edit_work_iv_close -> {
                //移除
                imageList.indexOf((item as ImageItem)).let { imageIndex ->

                    mViewModel.studentPicList.removeAt(imageIndex)
                    imageList.removeAt(imageIndex)
                    if (mViewModel.studentPicList.size == imageList.size) mViewModel.studentPicList.add(
                        ImageItem()
                    )

                    mBinding.editStudentWorkIvCount.text = "${imageList.size}/60"
                }
            }
        }
    }
}
