package com.pellavan.master.data.entity;

/**
 * The send-captcha answer. Nothing in it is read: a successful answer only means the code was sent.
 */
public final class CodeInfo {
}
