/*
 * Builds one shared Retrofit on first use and hands out service proxies from it, with replies
 * parsed by Gson and interface methods able to return RxJava2 types. Callers go through
 * getInstance(), then call create(...) for each API interface.
 */
package net.velridex.learningtools.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Loader 共用的 Retrofit（单例）：Gson 解析，接口可返回 RxJava2 的 Observable
 */
public class RetrofitServiceManager {

    private static final String BASE_URL = "http://api.learningtools.example";
    private static final int TIME_OUT = 10; // 秒

    private Retrofit retrofit;

    private RetrofitServiceManager() {
        // Connect, read and write each time out separately after TIME_OUT seconds, so a stalled
        // call fails after 10 s in any one phase.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The holder is initialised only when getInstance() first touches it; class initialisation
     * makes the single construction thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final RetrofitServiceManager INSTANCE = new RetrofitServiceManager();
    }

    public static RetrofitServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
