package com.frame.zxmvp.baserx;

/** Stand-in for the zxmvp framework: a failure reply of the server, carrying its message. */
public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
