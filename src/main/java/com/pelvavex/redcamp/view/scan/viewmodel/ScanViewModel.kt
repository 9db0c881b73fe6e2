package com.pelvavex.redcamp.view.scan.viewmodel

import androidx.databinding.ObservableBoolean
import com.lzy.imagepicker.ImagePicker
import com.pelvavex.redcamp.helper.utils.DefaultGlideImageLoader
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

class ScanViewModel(val repo : GrowRepo) : BaseViewModel() {
    val mPcTipVisible = ObservableBoolean(false)

    /**
     * ImagePicker is a shared instance, so these settings also apply to other screens using it.
     */
    val imagePicker = ImagePicker.getInstance().apply {
        imageLoader = DefaultGlideImageLoader()
        isShowCamera = true // 是否跳取系统相机
        isCrop = false // 是否开启裁剪
        isSaveRectangle = true // 按矩形区域保存
        selectLimit = 1 // 选择图片张数
        outPutX = 1000 // 裁剪尺寸X
        outPutY = 1000 // 裁剪尺寸Y
        isMultiMode = false // 单选或多选
    }

    val flashState: ObservableBoolean = ObservableBoolean(false)
    val flashVisibleState: ObservableBoolean = ObservableBoolean(false)

    private fun getUrlParams(param: String): Map<String,String> {
        val result: MutableMap<String, String> = mutableMapOf()
        val paramList = param.split("&")
        for (item in paramList) {
            val p = item.split("=", limit = 2)
            // An item without "=", such as an empty segment from a trailing "&", is skipped.
            // Text after a second "=" stays part of the value, and a repeated
            // key keeps its last value.
            if (p.size < 2) continue
            result[p[0]] = p[1]
        }
        return result
    }

    public fun parseScanValue(str: String): Map<String, String>? {
        // Only strings starting with "header=" are parsed, so "header=a&id=5" gives {header=a,
        // id=5}; anything else returns null.
        if (str.startsWith("header=")) {
            return getUrlParams(str)
        }
        return null
    }

    public fun sign(id: String): Single<BaseJson<Any>> {
        return repo.signActivity(id)
    }

    interface ScanResultListener {
        fun scanResult(type: Int = 0, msg: String = "")
    }
}
