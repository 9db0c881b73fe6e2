/*
 * Shows the code of one activity passed in as a serialized entity. The title, the trimmed time
 * text and the address go into the view model's fields, and the QR image is drawn locally from the
 * entity id, with no request.
 */
package com.pelvavex.redcamp.view.activities

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ActivitiesCodeActivityBinding
import com.pelvavex.redcamp.model.data.ActivityInfoEntity
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesCodeViewModel
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.BackDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The code of the activity in the "intent_extra_from" extra: its title, time and place, and a QR
 * code that the app's scanner reads as that activity ("header=activity&type=0&id=…").
 */
class ActivitiesCodeActivity : BaseActivity<ActivitiesCodeActivityBinding>() {
    private val mViewModel: ActivitiesCodeViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activities_code_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText("活动码")
        mBinding.titleBar.hiddenRightCtv()
        mBinding.titleBar.delegate = BackDelegate(this)
    }

    override fun loadData(refresh: Boolean) {
        // The extra must hold an ActivityInfoEntity. A missing extra or a value of another type
        // makes this cast throw.
        val entity = intent.getSerializableExtra("intent_extra_from") as ActivityInfoEntity
        val item = ActivitiesItemWrapper(entity)
        mViewModel.mInfo.title.set("活动标题：${item.title}")
        mViewModel.mInfo.date.set(item.times.trim())
        mViewModel.mInfo.address.set(item.address)
        val size = 400
        // The encoded text names the activity only by its id. The writer is asked for a 400 by 400
        // matrix, one cell per pixel of the bitmap.
        val matrix = QRCodeWriter().encode("header=activity&type=0&id=${entity.id}", BarcodeFormat.QR_CODE, size, size)
        // Pixels are row-major: index i maps to column i % size and row i / size. For example,
        // index 401 is column 1 of row 1. Set cells become black and clear cells white.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        mBinding.codeIv.setImageBitmap(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888))
    }
}
