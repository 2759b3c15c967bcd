package com.frame.zxmvp.baserx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Stand-in for the zxmvp framework: work on the io scheduler, results on the main thread. */
public class RxSchedulers {
    public static <T> Observable.Transformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
