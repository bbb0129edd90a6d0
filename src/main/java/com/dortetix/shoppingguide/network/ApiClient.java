/*
 * Builds the Retrofit interface used by every request: Gson turns JSON bodies into beans, and the
 * RxJava2 adapter makes each method return an Observable that runs its request only when
 * subscribed.
 */
package com.dortetix.shoppingguide.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：设置 shop.api.url（系统属性）时用它代替代码中的接口地址
 */
public class ApiClient {

    /**
     * Retrofit rejects a base URL whose path does not end in '/', and the same applies to any
     * value set in the system property.
     */
    public static final String BASE_URL = "http://api.shop.example/";

    /**
     * One shared OkHttpClient, so every Retrofit instance built below shares its connection pool
     * and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * A new Retrofit and service proxy is built on each call; callers pass BASE_URL, and a set
     * system property overrides that argument.
     */
    public static ApiService getService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("shop.api.url", baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
