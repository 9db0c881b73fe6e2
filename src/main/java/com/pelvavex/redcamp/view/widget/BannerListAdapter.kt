package com.pelvavex.redcamp.view.widget

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.DataBindingUtil
import com.pelvavex.redcamp.model.data.BannerEntity
import com.youth.banner.adapter.BannerAdapter

/** The grow tab's banner: one picture a banner. */
class BannerListAdapter(private val activity: Activity, datas: List<BannerEntity>) :
    BannerAdapter<BannerEntity, BannerListAdapter.Holder>(datas) {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(activity)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image)
    }

    override fun onBindView(holder: Holder, data: BannerEntity, position: Int, size: Int) {
        val placeholder = ContextCompat.getDrawable(activity, R.drawable.bg_loading_place)
        DataBindingUtil.loadImage(holder.image, data.imageUrl, placeholder, placeholder)
    }
}
