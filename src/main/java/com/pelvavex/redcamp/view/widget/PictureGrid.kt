package com.pelvavex.redcamp.view.widget

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter

/**
 * A form's picture grid: [pictures] in [recyclerView], [columns] a row, where an empty item is the
 * add button. The add item opens the picker from [activity], whose whole selection (handed on
 * through [onActivityResult]) replaces the pictures; a picture's close icon removes it. [onShow]
 * hears each new set of pictures.
 */
class PictureGrid(
    private val activity: Activity, recyclerView: RecyclerView, private val pictures: ObservableArrayList<ImageItem>,
    columns: Int, private val max: Int, private val onShow: (List<ImageItem>) -> Unit = {}
) : ItemClickPresenter<ImageItem> {
    init {
        recyclerView.adapter = SingleTypeAdapter(activity, R.layout.item_edit_work_image, pictures).apply {
            itemPresenter = this@PictureGrid
        }
        recyclerView.layoutManager = GridLayoutManager(activity, columns)
    }

    /** The pictures picked, without the add item. */
    private fun picked(): ArrayList<ImageItem> = ArrayList(pictures.filter { !TextUtils.isEmpty(it.path) })

    // On an image tap, only the add item (empty path) opens the picker; a tap on a picked picture
    // does nothing here.
    override fun onItemClick(v: View?, item: ImageItem) {
        when (v?.id) {
            R.id.item_edit_work_iv -> if (TextUtils.isEmpty(item.path)) {
                // The current pictures go to the picker as its starting selection, so its result
                // can replace them all.
                val intent = Intent(activity, ImageGridActivity::class.java).putExtra(ImageGridActivity.EXTRAS_IMAGES, picked())
                activity.startActivityForResult(intent, REQUEST_CODE_SELECT)
            }
            // The picture is removed from a fresh copy without the add item, and show rebuilds the
            // grid with the add item again.
            R.id.item_edit_work_iv_close -> show(picked().apply { remove(item) })
        }
    }

    /** The grid shows [images], and the add item while fewer than [max] are picked. */
    fun show(images: List<ImageItem>) {
        pictures.clear()
        pictures.addAll(images)
        // With max 9, nine pictures show no add item, while eight get one appended last. onShow
        // hears only the pictures, never the add item.
        if (images.size < max) pictures.add(ImageItem())
        onShow(images)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // the picker returns the whole selection, which replaces the previous one
            (data?.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as? ArrayList<ImageItem>)?.let { show(it) }
        }
    }

    private companion object {
        /**
         * onActivityResult matches this code, so the host activity has to pass its results on to
         * this grid.
         */
        const val REQUEST_CODE_SELECT = 100
    }
}
