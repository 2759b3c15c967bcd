package com.zx.zxutils.http.http;

/**
 * The request methods of {@link com.zx.zxutils.http.HttpManager}.
 */
public enum HttpMethod {
    /**
     * Only these two exist; every request uses one of them.
     */
    GET, POST
}
