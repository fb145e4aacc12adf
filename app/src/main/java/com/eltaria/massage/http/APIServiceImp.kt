/*
 * Builds one lazily created Retrofit implementation of APIService, reached through apiService or
 * getApiService. Its OkHttp client sets a "token" header on every request, uses 60-second timeouts
 * and logs at BASIC level. Replies go through the scalars converter before Gson, and calls may
 * return RxJava2 types.
 */
package com.eltaria.massage.http

import com.eltaria.massage.utils.getToken

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object APIServiceImp {

    const val API_URL = "https://api.storeapp.example/"
    const val CONNECTTIME_OUT: Long = 60
    const val WRITETIMEOUT: Long = 60
    const val READTIMEOUT: Long = 60
    /**
     * Built once, on first access; the token is still read on every request because the
     * interceptor calls getToken each time.
     */
    val apiService: APIService by lazy {

        val builder = OkHttpClient.Builder()
        // Attach the stored login token to every request
        builder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val newBuilder = request.newBuilder()
                newBuilder.header("token", getToken())
                // header() replaces any existing token header, and the method and body are carried
                // over unchanged.
                return chain.proceed(newBuilder.method(request.method, request.body).build())
            }
        })
        builder.connectTimeout(CONNECTTIME_OUT, TimeUnit.SECONDS)
        builder.readTimeout(READTIMEOUT, TimeUnit.SECONDS)
        builder.writeTimeout(WRITETIMEOUT, TimeUnit.SECONDS)
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        builder.addInterceptor(interceptor)
        // When set, the massage.api.url system property takes the place of API_URL.
        val retrofit = Retrofit.Builder().baseUrl(System.getProperty("massage.api.url", API_URL))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build()
        retrofit.create(APIService::class.java)
    }

    @JvmName("apiService") fun getApiService() = apiService
}
