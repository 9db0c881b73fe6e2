/*
 * Extension functions let a Fragment open activities and web pages, restart into a fresh task,
 * create auto-cleared holders, read its package version and get ViewModels scoped to itself.
 * Navigation with a Bundle is handed to the host Activity's intentTo, while the other starters
 * call the Fragment's own startActivity.
 */
package com.pelvavex.redcamp.helper.extens

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.GET_CONFIGURATIONS
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.view.web.FullWebActivity
import com.pelvavex.redcamp.view.web.WebActivity

/**
 * Fragment跳转到Activity
 */
fun <T> Fragment.intentTo(clazz: Class<T>) {
    startActivity(Intent(activity, clazz))
}

/**
 * Fragment带参数跳转到Activity,交给所在Activity处理
 */
fun Fragment.intentTo(cls: Class<*>, bundle: Bundle = Bundle()) {
    // The safe call makes this do nothing when the Fragment has no host Activity.
    activity?.intentTo(cls, bundle)
}

/**
 * Fragment跳转到网页
 */
fun Fragment.intentToUrl(url: String = "",
                         title: String? = "",
                         content: String = "",
                         from: String = "") {
    val data = Intent()
    data.putExtra("intent_extra_normal", url)
    data.putExtra(IntentUtil.INTENT_CONTENT, content)
    data.putExtra("intent_extra_from", from)


    // Example: a null or "" title picks FullWebActivity with no title extra, while "Help" picks
    // WebActivity and passes it as INTENT_TITLE.
    if (title.isNullOrEmpty()) {
        data.setClass(context!!, FullWebActivity::class.java)
    } else {
        data.setClass(context!!, WebActivity::class.java)
        data.putExtra(IntentUtil.INTENT_TITLE, title)
    }
    startActivity(data)
}

/**
 * 跳转到启动页
 */
fun <T> Fragment.toSplash(clazz: Class<T>) {
    val intent = Intent(activity, clazz)
    // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so the started
    // screen becomes the only one.
    intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * Fragment因为有状态,要最好是转载使用这个,不要这样使用
 *
 * usage
 * private val login by autoCleared<Login>()
 *
 */
fun <T> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}

/**
 * 获取包信息
 */
fun Fragment.getPackageInfo(): PackageInfo? {
    // Any failure, including the NullPointerException from a missing context below, yields null
    // instead of throwing.
    return try {
        val context = this.context!!
        context.packageManager.getPackageInfo(context.packageName, GET_CONFIGURATIONS)
    } catch (e: Exception) {
        null
    }
}


/**
 * 获取版本名称
 */
val Fragment.versionName: String
    get() = getPackageInfo()?.versionName ?: ""


/**
 * Fragment获取viewModel
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(): T = ViewModelProviders.of(this).get(T::class.java)

/**
 * Fragment获取带参数的viewModel
 * factory , 实现了ViewModelProvider.Factory的类
 *
 * 这里固定写的类型为NewInstanceFactory
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(factory: ViewModelProvider.NewInstanceFactory) = ViewModelProviders.of(this, factory).get(T::class.java)

