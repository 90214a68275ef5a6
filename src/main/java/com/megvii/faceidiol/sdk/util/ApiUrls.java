/*
 * Builds each endpoint by joining a fixed path onto the base, which is read again on every call,
 * so a property set at runtime applies to the next URL.
 */
package com.megvii.faceidiol.sdk.util;

/**
 * The SDK server's addresses. The base is the setting idcard.sdk.base.url (a Java system
 * property, default https://sdk.example/); the authorisation and the OCR upload are paths under it.
 */
public final class ApiUrls {

    public static final String BASE_URL_PROPERTY = "idcard.sdk.base.url";
    static final String DEFAULT_BASE_URL = "https://sdk.example/";

    private ApiUrls() {
    }

    static String base() {
        String base = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // Adds a missing trailing slash, since the paths have no leading slash and would otherwise
        // run into the base's last segment.
        return base.endsWith("/") ? base : base + "/";
    }

    /** Where the licence and the biz token are asked for. */
    public static String getAuthUrl() {
        return base() + "idcard/sdk/auth";
    }

    /** Where the captured sides are sent to be read. */
    public static String getUploadUrl() {
        return base() + "idcard/sdk/ocr";
    }
}
