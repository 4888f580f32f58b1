/*
 * Builds Retrofit services against ServerConfig's base URL and caches one Retrofit per client
 * name. Every cached client copies the base OkHttpClient's timeouts and adds an interceptor that
 * stamps each request with the client name and the current user id. The base URL is read only when
 * a name is first used, and later calls with that name reuse the cached Retrofit.
 */
package com.galnera.widget.http

import app.androidx.ServerConfig
import app.androidx.UserManager
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Retrofit services on the server of ServerConfig. Each request names its client and its user.
 */
class RxClient private constructor() {
    companion object {
        const val HEADER_USER = "X-User-Id"

        @JvmStatic
        val instance: RxClient by lazy { RxClient() }
    }

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    fun <T> createService(name: String, cls: Class<T>): T? {
        // getOrPut never replaces an existing entry; under a race the builder may run twice, but
        // only one Retrofit is kept for the name.
        val retrofit = retrofits.getOrPut(name) {
            // The interceptor reads the user id on every request rather than once at build, so a
            // later login shows up without rebuilding the cached client; the User-Agent header is
            // the service name, such as "Android-Theme".
            val client = okHttpClient.newBuilder().addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("User-Agent", name)
                        .header(HEADER_USER, UserManager.getUserId())
                        .build()
                )
            }.build()
            Retrofit.Builder()
                .baseUrl(ServerConfig.baseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build()
        }
        return retrofit.create(cls)
    }
}
