/*
 * Extension helpers for activities and contexts. They read asset text, toggle fullscreen, get
 * activity-scoped ViewModels, swap fragments, and build intents that start other screens. The web
 * helpers share the "intent_extra_normal" key for the URL and IntentUtil keys for the title and
 * content.
 */
package com.pelvavex.redcamp.helper.extens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.view.web.AndroidWebActivity
import com.pelvavex.redcamp.view.web.FullWebActivity
import com.pelvavex.redcamp.view.web.WebActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Uses readLine, which drops line breaks, so an asset holding "a\nb" comes back as "ab". On
 * IOException the stack trace is printed and whatever text was read so far is returned, possibly
 * an empty string.
 */
fun Context.assetToString(assetPath: String): String {
    val result = StringBuilder()
    try {
        val inputStreamReader = InputStreamReader(resources.assets.open(assetPath))
        val br = BufferedReader(inputStreamReader)
        var tempStr: String?
        while (br.readLine().also { tempStr = it } != null) {
            result.append(tempStr)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // 返回String类型的转换结果
    return result.toString()
}
/**
 * view的全屏显示
 */
fun FragmentActivity.fullScreen() {
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
}



/**
 * 获取该Activity作用域下的ViewModel
 */
inline fun <reified T : ViewModel> AppCompatActivity.getViewModel(): T {
    // ViewModelProviders.of(this) scopes the store to this activity, so repeated calls for the
    // same T return one shared instance while the activity lives.
    return ViewModelProviders.of(this).get(T::class.java)
}


/**
 * 使用指定的factory获取该Activity作用域下的ViewModel
 * @param factory 创建ViewModel的工厂
 */
inline fun <reified T : ViewModel> AppCompatActivity.getViewModel(factory: ViewModelProvider.NewInstanceFactory): T {
    // The factory is used only when no T is already stored for this activity.
    return ViewModelProviders.of(this, factory).get(T::class.java)
}

fun <T> Activity.intentTo(clazz: Class<T>) {
    startActivity(Intent(this, clazz))
}

/**
 * Always opens AndroidWebActivity, even when the title is empty, unlike intentToUrl.
 */
fun Activity.intentToMySimpleWebUrl(url: String="",title:String?="") {
    val intent = Intent(this, AndroidWebActivity::class.java)
    intent.putExtra("intent_extra_normal", url)
    intent.putExtra(IntentUtil.INTENT_TITLE, title)
    startActivity(intent)
}


fun Activity.intentTo(cls: Class<*>, bundle: Bundle) {
    val intent = Intent(this, cls)
    intent.putExtras(bundle)
    startActivity(intent)
}
fun Activity.intentToResult(cls: Class<*>, bundle: Bundle,requestCode:Int = 996) {
    val intent = Intent(this, cls)
    intent.putExtras(bundle)
    startActivityForResult(intent,requestCode)
}

fun Activity.intentToUrl(url: String="",title:String?="", specialKey: String="",content:String="") {
    val intent = Intent(this, WebActivity::class.java)
    intent.putExtra("intent_extra_normal", url)
    intent.putExtra("intent_extra_from", specialKey)
    // A null or empty title picks FullWebActivity with no title extra. For example, title "" opens
    // FullWebActivity, while title "Help" opens WebActivity with INTENT_TITLE "Help". The URL and
    // specialKey extras stay on the intent after setClass changes the target.
    if (title.isNullOrEmpty()){
        intent.setClass(this,FullWebActivity::class.java)
    }else{
        intent.setClass(this,WebActivity::class.java)
        intent.putExtra(IntentUtil.INTENT_TITLE, title)
    }
    intent.putExtra(IntentUtil.INTENT_CONTENT, content)
    startActivity(intent)
}

/**
 * Only String values can be passed, one putExtra per pair. A later pair with a repeated key
 * overwrites the earlier one.
 */
inline fun <reified T : Activity> Context.intentTo(vararg params: Pair<String, String>) {
    val intent = Intent(this, T::class.java)
    params.forEach {
        intent.putExtra(it.first, it.second)
    }
    startActivity(intent)
}


fun <T> AppCompatActivity.intentWithFinish(context: Context, clazz: Class<T>) {
    startActivity(Intent(context, clazz))
    // Called after startActivity so the current activity leaves the back stack and Back does not
    // return to it.
    finish()
}
/*
 * @desc :fragment替换的扩展函数
 * @param resId: 容器id
 * @param fragment: Fragment
 * @param tag:String
 */
fun <T : Fragment> AppCompatActivity.replace(resId: Int, fragment: T, tag: String = "") {
    // An already added fragment is skipped, so calling this again for the shown fragment commits
    // no second transaction.
    if (fragment.isAdded) {
        return
    }
    this.supportFragmentManager.beginTransaction()
        .replace(resId, fragment, tag)
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        .commit()
}
//退出全屏显示
fun FragmentActivity.statusBarScreen() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

inline fun <reified T : Activity> Context.intentTo(bundle: Bundle) {
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

fun <T> Activity.toSplash(clazz: Class<T>) {
    val intent = Intent(this, clazz)
    // CLEAR_TASK with NEW_TASK empties the existing task, so the target becomes its only activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}
