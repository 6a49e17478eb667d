/*
 * Gives loaders one helper that runs a request's subscription and disposal on RxJava's IO pool and
 * delivers results on the Android main thread.
 */
package net.velridex.learningtools.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Loader 基类：请求在 IO 线程发出，结果回到主线程
 */
public class ObjectLoader {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    // 主线程调度器：把任务 post 到主线程的 Handler
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            // Handler.post queues the task on the main looper, so downstream onNext runs after the
            // current main-thread work and never inline.
            MAIN_HANDLER.post(command);
        }
    });

    protected <T> Observable<T> observe(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD);
    }
}
