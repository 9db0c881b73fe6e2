/*
 * Holds the header names and device details sent with API calls, and computes a request signature.
 * getSign gathers parameters from a GET query string, a POST form body or the top-level keys of a
 * JSON body into a map sorted by key. It puts AppId, Timestamp and a Salt taken from the timestamp
 * in front, joins everything as key=value pairs with &, and returns the uppercase MD5 of that
 * text. versionName and imei are looked up on first read and then cached in the companion object.
 */
package com.pelvavex.redcamp.model.remote

import android.os.Build
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.helper.extens.getMd5
import com.pelvavex.redcamp.helper.utils.DeviceUtils
import okhttp3.FormBody
import okhttp3.Request
import okio.Buffer
import org.json.JSONObject
import java.util.Locale
import java.util.TreeMap

class HttpContents {
    companion object {

        const val HEADER_PHONE_MODEL = "PhoneModel"
        const val HEADER_OS_VERSION = "OsVersion"
        const val HEADER_APP_VERSION = "AppVersion"
        const val HEADER_DEVICE = "Device"
        const val HEADER_DEVICE_IDFA_IMEI = "DeviceIdfaImei"
        const val HEADER_TIMESTAMP = "Timestamp"
        const val HEADER_TOKEN = "token"
        const val HEADER_TENANT_CODE = "tenantCode"


        /**
         * 版本名
         */
        var versionName: String = ""
            get() {
                // The lookup runs only while the cached value is empty, so an empty result is
                // fetched again on the next read.
                if (field.isEmpty())
                    field = DeviceUtils.getVersionName(App.instance())
                return field
            }
        /**
         * 手机类型
         */
        var phoneType: String = Build.MODEL
        /**
         * android 版本
         */
        var phoneOSVersion: String = Build.VERSION.RELEASE
        /**
         * 手机IMEI
         */
        var imei: String = ""
            get() {
                if (field.isEmpty())
                    field = DeviceUtils.getIMEI(App.instance())
                return field
            }

        var appId = ""
        var currentTimes: Long = System.currentTimeMillis()

        /**
         * With appId a, time 12345 and parameters c=3 and b=2, the signed text is
         * AppId=a&Timestamp=12345&Salt=12&b=2&c=3. Methods other than GET and POST sign only the
         * three leading fields.
         */
        fun getSign(
            request: Request,
            time: Long

        ): String {
            var s = ""
            // TreeMap keeps keys in String order, so the signature does not depend on the order of
            // the parameters, and a repeated name adds only one value.
            val map = TreeMap<String, Any?>()
            if (request.method.equals("GET")) {
                val httpUrl = request.url.newBuilder().build()
                val querySet = httpUrl.queryParameterNames
                for (queryName in querySet) {
                    map[queryName] = httpUrl.queryParameter(queryName)
                }
            } else if (request.method.equals("POST")) {
                if (request.body is FormBody) {
                    val body = request.body as FormBody
                    for (i in 0 until body.size) {
                        map[body.name(i)] = body.value(i)
                    }
                } else {
                    try {
                        val buffer = Buffer()
                        request.body?.writeTo(buffer)
                        val bodyStr = buffer.readUtf8()
                        // Only a body containing a brace is parsed as JSON, and nested values are
                        // added in their toString form. Any error is caught and leaves the body's
                        // parameters out of the signature.
                        if (bodyStr.isNotEmpty() && bodyStr.contains("{")) {
                            val jsonObject = JSONObject(bodyStr)
                            val keySet = jsonObject.keys()
                            for (key in keySet) {
                                map[key] = jsonObject.get(key)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            val sb = StringBuilder()
            sb.append("AppId=$appId&Timestamp=$time&Salt=${(time / 1000)}&")
            map.entries.forEach {
                sb.append(it.key)
                sb.append("=")
                sb.append(it.value)
                sb.append("&")
            }
            if (sb.endsWith("&")) sb.replace(sb.length - 1, sb.length, "")
            s = sb.toString()
            return s.getMd5().toUpperCase(Locale.US)
        }
    }
}
