package com.zx.zxutils.http;

import com.zx.zxutils.http.common.Callback;
import com.zx.zxutils.http.http.HttpMethod;
import com.zx.zxutils.http.http.RequestParams;

/**
 * 网络请求工具接口
 */
public interface HttpManager {

    <T> Callback.Cancelable get(RequestParams entity, Callback.CommonCallback<T> callback);

    <T> Callback.Cancelable post(RequestParams entity, Callback.CommonCallback<T> callback);

    <T> Callback.Cancelable request(HttpMethod method, RequestParams entity, Callback.CommonCallback<T> callback);

    <T> T getSync(RequestParams entity, Class<T> returnType) throws Throwable;

    <T> T postSync(RequestParams entity, Class<T> returnType) throws Throwable;

    <T> T requestSync(HttpMethod method, RequestParams entity, Class<T> returnType) throws Throwable;

    <T> T requestSync(HttpMethod method, RequestParams entity, Callback.TypedCallback<T> callback) throws Throwable;
}
