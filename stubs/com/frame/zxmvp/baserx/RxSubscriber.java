package com.frame.zxmvp.baserx;

import com.frame.zxmvp.base.IView;

import rx.Subscriber;

/**
 * Stand-in for the zxmvp framework's subscriber: hands each result to {@link #_onNext} and each
 * failure, as a message, to {@link #_onError} (the server's own message for a failure reply).
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    public static final String NETWORK_ERROR = "网络错误";

    /** Private and not named mView, so that a presenter's anonymous subscriber still sees its own typed mView. */
    private final IView view;

    public RxSubscriber(IView view) {
        this.view = view;
    }

    public RxSubscriber() {
        this(null);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        _onError(e instanceof ServerException ? e.getMessage() : NETWORK_ERROR);
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
