/*
 * Keeps a static handle to the running Application, set in onCreate, and creates a single video
 * cache proxy lazily on the first getProxy call.
 */
package net.velridex.learningtools.base;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * 应用入口：保存实例，供 SharedPreferencesUtils 等取得 Context；视频缓存代理
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private HttpProxyCacheServer proxy;

    public static MyApplication getInstance() {
        return instance;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // Any Context works because the application context is used, but it must be a
        // MyApplication or the cast throws.
        MyApplication app = (MyApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
