package com.zx.zxutils.http.http;

/**
 * The request description of {@link com.zx.zxutils.http.HttpManager}.
 */
public class RequestParams {
}
