/*
 * Supplies one reusable ObservableTransformer that a stream applies with compose, so each request
 * chain gets the same thread switch; T is inferred at the call site.
 */
package net.selvitra.ljl.laoguigu2.Nets;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换: 请求在io线程, 结果回到主线程
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> ioMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the subscription, and so the upstream work, onto the io pool
                // wherever it sits in the chain; observeOn only affects the operators and observer
                // after it, so the downstream steps run on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
