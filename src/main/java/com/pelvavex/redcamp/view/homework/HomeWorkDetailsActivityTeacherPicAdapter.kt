/*
 * Builds the picture adapter for the teacher's part of the homework screen, when the activity
 * invokes this object as a factory function. The adapter is backed by the view model's
 * teacherPicList, the same list object that the load consumer clears and refills. Each bound item
 * gets a click listener that opens ShowPicListActivity. It passes the whole list and the clicked
 * picture's index, counting from one.
 */
package com.pelvavex.redcamp.view.homework

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemDecorator
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.model.data.MyPicBean
import com.pelvavex.redcamp.view.picshow.ShowPicListActivity

/**
 *  Creates the adapter for the teacher's pictures; a click opens the picture viewer.
 */
class HomeWorkDetailsActivityTeacherPicAdapter internal constructor(private val activity: HomeWorkDetailsActivity) : () -> SingleTypeAdapter<MyPicBean> {
    override fun invoke(): SingleTypeAdapter<MyPicBean> = SingleTypeAdapter<MyPicBean>(activity.mContext, R.layout.item_home_work_image, activity.mViewModel.teacherPicList).apply {
            // The activity is the item presenter for every row.
            setItemPresenter(activity)
            setItemDecorator(object : ItemDecorator{
                // position is captured when the holder is decorated, and the listener uses that
                // value.
                override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
                    holder?.itemView?.setOnClickListener(View.OnClickListener {
                        val context = activity
                        val bundle = Bundle()
                        // Counts from one: the third picture (position 2) is sent as 3.
                        bundle.putInt(ShowPicListActivity.enterShowPicPageCurrentIndex, (position + 1))
                        // Sends the whole list, not only the clicked item, so the viewer can page
                        // through all of the teacher's pictures.
                        bundle.putSerializable(ShowPicListActivity.enterShowPicPageByList, activity.mViewModel.teacherPicList)
                        val intent = Intent(context, ShowPicListActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    })
                }
            })
        }
}
