/*
 * Builds the Gson and OkHttp client that NetMgr's Retrofit instances share. The interceptor reads
 * the account on every request rather than once. A login or exit therefore takes effect on the
 * next call without rebuilding the client.
 */
package com.pelvavex.redcamp.model.remote

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelvavex.redcamp.helper.network.gson.DoubleTypeAdapter
import com.pelvavex.redcamp.helper.network.gson.FloatTypeAdapter
import com.pelvavex.redcamp.helper.network.gson.IntegerTypeAdapter
import com.pelvavex.redcamp.helper.network.gson.LongTypeAdapter
import com.pelvavex.redcamp.helper.utils.AccountUtils
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP setup: every request carries the login token and the tenant code of the current
 * account; numbers that come as empty strings are read through the gson adapters.
 */
class BaseNetProvider(val context: Context) {

    /**
     * Both the primitive and the boxed class are registered for each type, because Gson looks
     * adapters up by exact class and Kotlin's Int and Int? fields map to different ones.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Int::class.java, IntegerTypeAdapter())
        .registerTypeAdapter(Int::class.javaObjectType, IntegerTypeAdapter())
        .registerTypeAdapter(Long::class.java, LongTypeAdapter())
        .registerTypeAdapter(Long::class.javaObjectType, LongTypeAdapter())
        .registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
        .registerTypeAdapter(Double::class.javaObjectType, DoubleTypeAdapter())
        .registerTypeAdapter(Float::class.java, FloatTypeAdapter())
        .registerTypeAdapter(Float::class.javaObjectType, FloatTypeAdapter())
        .create()

    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val builder = chain.request().newBuilder()
            // Headers are set only when a value exists, so before login both are absent rather
            // than empty.
            AccountUtils.getUserToken()?.let { builder.header("token", it) }
            AccountUtils.getCurrentUserInfoVo()?.tenantCode?.let { builder.header("tenantCode", it) }
            chain.proceed(builder.build())
        }
        .build()
}
