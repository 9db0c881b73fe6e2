package com.pelvavex.redcamp

import androidx.databinding.ObservableInt

/**
 * App-wide state: the unread message count, and the preference keys under which the points of
 * each event are counted. MainViewModel.refreshJiFenSpKey puts the user's id before each key.
 */
object Constants {
    /**
     * Observable, so views bound to it update when the count changes.
     */
    val unReadMessageNum = ObservableInt(0)

    /**
     * These are var so each key can be rewritten for the current user. Each keeps its plain name
     * until then.
     */
    var jiFenSpKeyPrefix = ""
    var jiFenLoginSpKey = "jiFenLogin"
    var jiFenRedDaJiangTangSpKey = "jiFenRedDaJiangTang"
    var jiFenXianFengSchoolSpKey = "jiFenXianFengSchool"
    var jiFenTongShiYuanSpKey = "jiFenTongShiYuan"
    var jiFenWeiDangKeSpKey = "jiFenWeiDangKe"
    var jiFenWeiShiPinSpKey = "jiFenWeiShiPin"
    var jiFenDynamicLookNewSpKey = "jiFenDynamicLookNew"
    var jiFenTongXinFaBuDynamicSpKey = "jiFenTongXinFaBuDynamic"
    var jiFenFaBuShiPinHuiYiSpKey = "jiFenFaBuShiPinHuiYi"
    var jiFenFaBuHuoDongSpKey = "jiFenFaBuHuoDong"
    var jiFenFaBuDynamicSpKey = "jiFenFaBuDynamic"
}
