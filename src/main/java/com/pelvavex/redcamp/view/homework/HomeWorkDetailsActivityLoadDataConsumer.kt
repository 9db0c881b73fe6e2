/*
 * Copies the loaded homework detail into the activity's view model: the teacher's title, text and
 * pictures, and the student's answer text, pictures and time. It is the success handler of an Rx
 * stream, so accept runs once per response. Both picture lists are cleared first and then
 * refilled, so pictures from an earlier response never stay behind. After the data is in place it
 * closes the loading dialog and queues a follow-up runnable on the teacher layout.
 */
package com.pelvavex.redcamp.view.homework

import com.pelvavex.redcamp.helper.extens.timeFormat
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.HomeWorkDetailEntity
import com.pelvavex.redcamp.model.data.MyPicBean
import io.reactivex.functions.Consumer

/**
 *  Fills the teacher's homework and the student's answer into the view model.
 */
class HomeWorkDetailsActivityLoadDataConsumer internal constructor(internal val activity: HomeWorkDetailsActivity) : Consumer<BaseJson<HomeWorkDetailEntity>>{

    override fun accept(it: BaseJson<HomeWorkDetailEntity>) {
        val data = it.data
        val homewordInnerVO = data?.homewordInnerVO
        // Cleared before the null check, so a response with no teacher part leaves an empty list.
        activity.mViewModel.teacherPicList.clear()
        if(null != homewordInnerVO){
            activity.mViewModel.teacherWorkTitle.set(homewordInnerVO.name)
            activity.mViewModel.teacherWorkContent.set(homewordInnerVO.content)
            if(!homewordInnerVO.picUrlList.isNullOrEmpty()){
                // Each URL becomes one MyPicBean, kept in the server's order.
                activity.mViewModel.teacherPicList.addAll(homewordInnerVO.picUrlList!!.map { string ->  MyPicBean(string)}.toTypedArray())
            }
        }
        val answerInnerVO = it.data?.answerInnerVO
        // As with the teacher list, this is cleared even when the answer part is missing.
        activity.mViewModel.studentPicList.clear()
        if(null != answerInnerVO){
            activity.mViewModel.studentWorkContent.set(answerInnerVO.content)
            if(!answerInnerVO.picUrlList.isNullOrEmpty()){
                activity.mViewModel.studentPicList.addAll(answerInnerVO.picUrlList!!.map { string ->  MyPicBean(string)}.toTypedArray())
            }
            // A format failure is swallowed, so homeWorkTime keeps whatever value it had before.
            try {
                activity.mViewModel.homeWorkTime.set(answerInnerVO.createTime.timeFormat("yyyy-MM-dd HH:mm:ss"))
            }catch (e : Exception){ }
        }
        DialogUtils.dismissLoadingDialog()
        // post puts the runnable on the view's UI queue, so it runs after accept returns, not
        // inline.
        activity.mBinding.teacherWorkAllCl.post(HomeWorkDetailsActivityLoadDataRunnable(this))
    }
}
