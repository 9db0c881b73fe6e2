/*
 * Provides stateless helpers for strings, numbers and time: JSON request bodies, relative-time
 * labels, MD5 and suffixed SHA-1 digests, password shape checks, price text and Gson builders.
 * Both digest functions hash the string's bytes and pass the result to toHex, which makes
 * lowercase hex with two characters per byte. formatTimeString reads the system clock and hands
 * older times to timeFormat. No call order is needed.
 */
@file:JvmName("StringsKt")

package com.pelvavex.redcamp.helper.extens

import android.annotation.SuppressLint
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.regex.Pattern

/**
 * 1秒
 */
private const val SECONDS_SECOND = 1000L

/**
 * 1分钟
 */
private const val SECONDS_MINUTE = 60L * SECONDS_SECOND

/**
 * 1小时
 */
private const val SECONDS_HOUR = 60L * SECONDS_MINUTE

/**
 * 1天
 */
private const val SECONDS_DAY = 24L * SECONDS_HOUR

/**
 * 1月
 */
private const val SECONDS_MONTH = 30L * SECONDS_DAY


fun String.createBody(): RequestBody = this.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

fun Long.formatTimeString(): String {
    // Despite the name, this is elapsed milliseconds. A future timestamp gives a negative value,
    // which lands in the first range.
    val seconds = System.currentTimeMillis() - this
    // The ranges are half-open, and a month counts as 30 days. For example, 7,200,000 ms falls in
    // the hour range and shows 2. Anything from 30 days on shows the full year-month-day date.
    return when (seconds) {
        in Long.MIN_VALUE until SECONDS_MINUTE -> "刚刚"
        in SECONDS_MINUTE until SECONDS_HOUR -> "${seconds / SECONDS_MINUTE}分钟前"
        in SECONDS_HOUR until SECONDS_DAY -> "${seconds / SECONDS_HOUR}小时前"
        in SECONDS_DAY until SECONDS_MONTH -> this.timeFormat("MM-dd")
        else -> this.timeFormat("yyyy-MM-dd")
    }
}


fun String.getMd5(): String {
    return try {
        val instance: MessageDigest = MessageDigest.getInstance("MD5")
        val digest: ByteArray = instance.digest(this.toByteArray())
        toHex(digest);
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        // If MD5 is unavailable, the input string comes back unhashed.
        this
    }
}

//把密文转换成十六进制的字符串形式
fun toHex(byteArray: ByteArray): String {
    val BUFFER: StringBuilder = StringBuilder()
    byteArray.forEach {
        // Masking with 0xff maps negative bytes to 0..255, so byte -1 becomes "ff". Byte 10
        // becomes "a", which the next branch pads to "0a".
        val hexNum: String = Integer.toHexString(0xff and it.toInt())
        if (hexNum.length == 1) {
            BUFFER.append(0).append(hexNum)
        } else {
            BUFFER.append(hexNum)
        }
    }
    return BUFFER.toString()
}

//密码不能含空格，且不能全部由6-16个字母、数字或符号组成；
fun String.isPassword(): Boolean {
    // A password is rejected if it contains a space. It is also rejected if it is 6 to 16
    // characters made only of letters, only of digits, or only of the listed symbols. Any other
    // string passes these checks.
    if (this.contains(" ")) {
        return false
    }
    if (isAllLetter(this)) {
        return false
    }
    if (isAllNum(this)) {
        return false
    }

    return !isAllSymbol(this)
}

fun isAllLetter(str: String): Boolean {
    // The anchors make find() test the whole string.
    val regex = "^(?=.*[A-Za-z])[A-Za-z]{6,16}$"
    val pattern = Pattern.compile(regex)
    return pattern.matcher(str).find()
}

fun isAllNum(str: String): Boolean {
    val regex = "^(?=.*\\d)[\\d]{6,16}$"
    val pattern = Pattern.compile(regex)
    return pattern.matcher(str).find()
}

fun isAllSymbol(str: String): Boolean {
    val regex = "^(?=.*[{}#%^*+=_/|~<>$￥,.?!:—;\\-()@&])[{}#%^*+=_/|~<>$￥,.?!:—;\\-()@&]{6,16}$"
    val pattern = Pattern.compile(regex)
    return pattern.matcher(str).find()
}

@SuppressLint("SimpleDateFormat")
fun Long.timeFormat(format: String): String = SimpleDateFormat(format).format(this)

/**
 * SHA
 */
fun String.getSHA(): String {
    // A fixed suffix is added before hashing, so the result differs from a plain SHA-1 of the
    // input. On failure this returns an empty string.
    val s = this + "PelvavexRedCamp_20210624"
    return try {
        val instance: MessageDigest = MessageDigest.getInstance("SHA-1")
        val digest: ByteArray = instance.digest(s.toByteArray())
        toHex(digest);
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        ""
    }
}

/**
 * 返回价格
 */
fun Double.pennyToRmb(): String = (this.toLong() / 100).toString() + "." + (this.toLong() % 100) / 10 + (this.toLong() % 100) % 10


/**
 * 去除多余0和点
 */
fun Double.subZeroAndDot(): String {
    var s = this.toString()
    if (s.indexOf(".") > 0) {
        // Zeros are removed only from the end, and then any trailing dot. For example, 2.5 stays
        // "2.5" and 3.0 becomes "3".
        s = s.replace(Regex("0+?$"), "")
        s = s.replace(Regex("[.]$"), "")
    }
    return s
}

fun Double.toPrice(): String {
    // Double.toString of 12.0 is "12.0", so this gives "12". A value of 12.5 keeps "12.5".
    return if (this.toString().endsWith(".00") || this.toString().endsWith(".0")) {
        this.toInt().toString()
    } else {
        this.toString()
    }
}


/**
 * The block runs with the new JsonObject as receiver, and the object is returned after the block
 * adds its properties.
 */
fun json(block: JsonObject.() -> Unit) = JsonObject().apply { block() }
/**
 *       //用法 jsonArray {add(json {addProperty("id",1)})}
 * **/
fun jsonArray(block: JsonArray.() -> Unit) = JsonArray().apply { block() }
