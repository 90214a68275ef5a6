/*
 * Adds no logic of its own; a change to the mask format belongs in StringExtensionsKt.maskPhone.
 */
package com.common.basic.ext;

import app.money.StringExtensionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * The phone masking MineFragment calls; it is StringExtensionsKt.maskPhone.
 */
public final class PhoneUtils {
    private PhoneUtils() {
    }

    @NotNull
    public static String maskPhone(@NotNull String phone) {
        return StringExtensionsKt.maskPhone(phone);
    }
}
