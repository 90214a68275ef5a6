/*
 * Converts UserInfo to and from JSON with Gson, creating a new Gson on each call, and classifies
 * code strings. Each check is a case-sensitive prefix test combined with an exact length
 * comparison.
 */
package com.pellavan.master.util;

import com.google.gson.Gson;
import com.pellavan.master.data.entity.UserInfo;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserInfoJsonKt {
    @NotNull
    public static final String toJson(@NotNull UserInfo userInfo) {
        return new Gson().toJson(userInfo);
    }

    /**
     * Both conditions must hold: "B" followed by 13 characters passes, while a lowercase "b" start
     * fails because ignoreCase is false.
     */
    public static final boolean isB14Code(@NotNull String code) {
        return StringsKt.startsWith(code, "B", false) && code.length() == 14;
    }

    public static final boolean isC10Code(@NotNull String code) {
        return StringsKt.startsWith(code, "C", false) && code.length() == 10;
    }

    /**
     * D, T and M codes share length 33 and differ only in the first character.
     */
    public static final boolean isD33Code(@NotNull String code) {
        return StringsKt.startsWith(code, "D", false) && code.length() == 33;
    }

    public static final boolean isT33Code(@NotNull String code) {
        return StringsKt.startsWith(code, "T", false) && code.length() == 33;
    }

    public static final boolean isM33Code(@NotNull String code) {
        return StringsKt.startsWith(code, "M", false) && code.length() == 33;
    }

    @Nullable
    public static final UserInfo parseUserInfo(@NotNull String json) {
        // An empty string returns null without calling Gson; Gson throws on malformed JSON.
        if (json.length() == 0) {
            return null;
        }
        return new Gson().fromJson(json, UserInfo.class);
    }

    public static final boolean isL18Code(@NotNull String code) {
        return StringsKt.startsWith(code, "L", false) && code.length() == 18;
    }
}
