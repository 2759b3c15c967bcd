package com.frame.zxmvp.basebean;

import java.io.Serializable;

/**
 * Stand-in for the zxmvp framework's reply envelope: {"code": 200, "msg": "...", "data": ...}.
 * A code of {@link #SUCCESS} means the call succeeded and data holds its result; any other code is a
 * failure whose msg the app shows.
 */
public class BaseRespose<T> implements Serializable {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;

    public boolean success() {
        return code == SUCCESS;
    }
}
