/*
 * Builds the network stack through Dagger: a 10 MiB disk cache in the app's cache directory, a
 * logging interceptor and an OkHttp client made from both, each a singleton, then an unscoped
 * Retrofit and the NetworkApi created from it. provideHttpCache has to run before provideRetrofit,
 * because it stores the Application that provideRetrofit reads the base URL from.
 */
package com.evvivia.acl.model.dagger

import android.app.Application
import com.evvivia.acl.R
import com.evvivia.acl.model.retrofit.NetworkApi
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
class ApiModule {

    /**
     * Kept from provideHttpCache for the base URL setting. DaggerApiComponent always builds the
     * client, and so the cache, before it asks for a Retrofit.
     */
    private lateinit var application: Application

    @Provides
    @Singleton
    fun provideHttpCache(application: Application): Cache {
        // If provideRetrofit ran first, reading this lateinit field would throw
        // UninitializedPropertyAccessException.
        this.application = application
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        val cacheSize = 10L * 1024 * 1024
        return Cache(application.cacheDir, cacheSize)
    }

    @Provides
    @Singleton
    fun httpLoggingInterceptor(): HttpLoggingInterceptor {
        // BASIC logs each request and response line, without headers or bodies.
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
    }

    @Provides
    @Singleton
    fun provideOkhttpClient(cache: Cache, logging: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(logging)
                .build()
    }

    /**
     * The base URL is the base_url string resource.
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl(application.getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
    }

    @Provides
    fun provideNetworkApi(retrofit: Retrofit): NetworkApi {
        // Like provideRetrofit this has no scope, so each injection of NetworkApi gets a new
        // Retrofit and a new interface proxy.
        return retrofit.create(NetworkApi::class.java)
    }
}
