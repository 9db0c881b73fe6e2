/*
 * Caches one Retrofit per base address, each built from the provider registered last.
 * registerProvider must run before the first getRetrofit or create, or the build throws
 * IllegalStateException. Registering again empties the cache, so later clients use the new
 * provider.
 */
package com.pelvavex.redcamp.helper.network

import com.pelvavex.redcamp.model.remote.APP_DOMAIN
import com.pelvavex.redcamp.model.remote.BaseNetProvider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the Retrofit clients of the app from the registered provider, one per base address. */
object NetMgr {
    private var provider: BaseNetProvider? = null
    private val retrofits = HashMap<String, Retrofit>()

    @JvmStatic
    fun registerProvider(provider: BaseNetProvider) {
        this.provider = provider
        // Clients built from the previous provider would keep its OkHttp client and Gson, so they
        // are dropped.
        synchronized(retrofits) { retrofits.clear() }
    }

    @JvmStatic
    fun getRetrofit(baseUrl: String = APP_DOMAIN): Retrofit = synchronized(retrofits) {
        retrofits.getOrPut(baseUrl) {
            val p = checkNotNull(provider) { "NetMgr.registerProvider was not called" }
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(p.client)
                .addConverterFactory(GsonConverterFactory.create(p.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
    }

    @JvmStatic
    fun <T> create(service: Class<T>): T = getRetrofit().create(service)
}
