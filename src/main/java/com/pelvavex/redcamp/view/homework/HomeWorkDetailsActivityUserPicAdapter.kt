/*
 * Builds the picture adapter for the student's answer, in the same way as the teacher adapter but
 * backed by the view model's studentPicList. That list is refilled by the load consumer on each
 * response. A tap on any picture starts ShowPicListActivity with the full student list and the
 * tapped index, counting from one, so the viewer opens on that picture.
 */
package com.pelvavex.redcamp.view.homework

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemDecorator
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.model.data.MyPicBean
import com.pelvavex.redcamp.view.picshow.ShowPicListActivity

/**
 *  Creates the adapter for the student's pictures; a click opens the picture viewer.
 */
class HomeWorkDetailsActivityUserPicAdapter internal constructor(private val activity: HomeWorkDetailsActivity) : () -> SingleTypeAdapter<MyPicBean> {
    override fun invoke(): SingleTypeAdapter<MyPicBean> = SingleTypeAdapter<MyPicBean>(activity.mContext, R.layout.item_home_work_image, activity.mViewModel.studentPicList).apply {
            setItemPresenter(activity)
            setItemDecorator(object : ItemDecorator{
                override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
                    // The listener is set again each time a holder is decorated, replacing the
                    // earlier one, so it always holds the latest position.
                    holder?.itemView?.setOnClickListener {
                        val context = activity
                        val bundle = Bundle()
                        // The viewer expects a one-based index: position 0 is sent as 1.
                        bundle.putInt(ShowPicListActivity.enterShowPicPageCurrentIndex, (position + 1))
                        // Sends the full student list so the viewer can page through all of the
                        // answer's pictures.
                        bundle.putSerializable(ShowPicListActivity.enterShowPicPageByList, activity.mViewModel.studentPicList)
                        val intent = Intent(context, ShowPicListActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            })
        }
}
