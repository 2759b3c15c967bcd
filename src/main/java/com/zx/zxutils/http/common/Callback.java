package com.zx.zxutils.http.common;

/**
 * The callback types of {@link com.zx.zxutils.http.HttpManager}.
 */
public interface Callback {
    /**
     * Marker types only: none of these interfaces declares a method.
     */
    interface Cancelable {
    }

    interface CommonCallback<T> extends Callback {
    }

    interface TypedCallback<T> extends CommonCallback<T> {
    }
}
