/*
 * Stores and reads app settings in one private SharedPreferences file through Context extension
 * functions. Each getter passes a default that is returned when the key is absent. put picks a
 * typed setter from the value's runtime type and stores any other type as a Gson JSON string.
 * SpUtil keeps a context from init and forwards its calls to these extensions, so init must come
 * first.
 */
package com.pelvavex.redcamp.helper.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Every key below lives in this single file, so spClear wipes all of them together.
 */
const val SP_NAME = "sp_pelvavex_mini"
const val SP_AGREE_ENTER = "sp_agree_enter"
const val SP_FIRST_ENTER = "sp_first_enter"
const val SP_GRADE = "sp_grade"
const val SP_PROVINCE = "sp_province"
const val SP_DEVICE_TOKEN = "sp_device_token"
const val SP_FIRST_OPEN = "sp_first_open"
const val SP_FIRST_LOGIN = "sp_first_login"
const val SP_SETTING_EYE = "sp_eye"
const val SP_WIFI_SETTING = "sp_wifi_setting"
const val SP_REGISTER_PUSH_UID = "sp_register_uid"
const val SP_UPDATE_LATER_VERSION = "update_later_version"

fun Context.getSharePreference(): SharedPreferences {
    return getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
}

/**
 * 获取String型数据
 */
fun Context.getStringValue(key: String, defVal: String? = ""): String? {
    // Reading a key that put stored with another type, such as an Int, makes getString throw
    // ClassCastException.
    return this.getSharePreference().getString(key, defVal)
}

/**
 * 获取Int型数据
 */
fun Context.getIntValue(key: String, defVal: Int = 0): Int {
    return this.getSharePreference().getInt(key, defVal)
}

/**
 * 获取Float型数据
 */
fun Context.getFloatValue(key: String, defVal: Float = 0f): Float {
    return this.getSharePreference().getFloat(key, defVal)
}

/**
 * 获取Long型数据
 */
fun Context.getLongValue(key: String, defVal: Long = 0): Long {
    return this.getSharePreference().getLong(key, defVal)
}

/**
 * 获取Boolean型数据
 */
fun Context.getBooleanValue(key: String, defVal: Boolean = false): Boolean {
    return this.getSharePreference().getBoolean(key, defVal)
}

/**
 * 保存数据，其他类型以Json字符串保存
 */
fun Context.put(key: String, value: Any) {
    val editor = this.getSharePreference().edit()
    // Any value that is not one of these five types, such as a Double 1.5 or a list, goes through
    // Gson and is stored as a string, so it must be read back with getStringValue and parsed. Each
    // apply updates memory at once and writes to disk later.
    when (value) {
        is String -> editor.putString(key, value as String).apply()
        is Int -> editor.putInt(key, (value as Int)).apply()
        is Boolean -> editor.putBoolean(key, value).apply()
        is Float -> editor.putFloat(key, value).apply()
        is Long -> editor.putLong(key, value).apply()
        else -> editor.putString(key, Gson().toJson(value)).apply()
    }
}

/**
 * 移除数据
 */
fun Context.spRemove(key: String) {
    this.getSharePreference().edit().remove(key).apply()
}

/**
 * 清除所有数据
 */
fun Context.spClear() {
    this.getSharePreference().edit().clear().apply()
}

/**
 * The same preferences for callers without a Context at hand: [init] keeps the application
 * context, the other calls go to the functions above.
 */
object SpUtil {
    /**
     * If init has not run, any call below throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        // Keeping the application context avoids holding an Activity, and the passed context is
        // used when that is null.
        this.context = context.applicationContext ?: context
    }

    fun getStringValue(key: String, defVal: String? = ""): String? = context.getStringValue(key, defVal)
    fun getIntValue(key: String, defVal: Int = 0): Int = context.getIntValue(key, defVal)
    fun getLongValue(key: String, defVal: Long = 0): Long = context.getLongValue(key, defVal)
    fun getBooleanValue(key: String, defVal: Boolean = false): Boolean = context.getBooleanValue(key, defVal)
    fun put(key: String, value: Any) = context.put(key, value)
    fun remove(key: String) = context.spRemove(key)
}
