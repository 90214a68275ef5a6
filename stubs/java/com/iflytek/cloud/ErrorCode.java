package com.iflytek.cloud;

/** Stand-in for iFlytek's speech SDK (not served): the init result codes this app reads. */
public final class ErrorCode {
    public static final int SUCCESS = 0;

    private ErrorCode() {
    }
}
