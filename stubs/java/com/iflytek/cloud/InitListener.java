package com.iflytek.cloud;

/** Stand-in for iFlytek's speech SDK (not served): told the engine's init result. */
public interface InitListener {
    void onInit(int code);
}
