/*
 * A read-only holder of one token string; the snake_case getter mirrors the field's name.
 */
package com.pellavan.master.data.entity;

/**
 * The connect/token answer; the access token is sent back as "Bearer <token>".
 */
public final class TokenInfo {
    private String access_token;

    public String getAccess_token() {
        return this.access_token;
    }
}
