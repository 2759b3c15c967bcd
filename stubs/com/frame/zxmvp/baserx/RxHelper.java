package com.frame.zxmvp.baserx;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.frame.zxmvp.base.IView;
import com.frame.zxmvp.basebean.BaseRespose;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Stand-in for the zxmvp framework's Rx helpers.
 */
public class RxHelper {

    /** Unwraps the reply envelope: its data on success, a {@link ServerException} with its message otherwise. */
    public static <T> Observable.Transformer<BaseRespose<T>, T> handleResult() {
        return upstream -> upstream.flatMap(respose -> {
            if (respose == null) {
                return Observable.error(new ServerException("服务器无响应"));
            }
            if (respose.success()) {
                return Observable.just(respose.data);
            }
            return Observable.error(new ServerException(respose.msg));
        });
    }

    /** Drops the results once the view (an activity or fragment) is destroyed. */
    public static <T> Observable.Transformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            return upstream -> upstream;
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        PublishSubject<Object> destroyed = PublishSubject.create();
        lifecycle.addObserver((GenericLifecycleObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed.onNext(event);
            }
        });
        return upstream -> upstream.takeUntil(destroyed);
    }
}
