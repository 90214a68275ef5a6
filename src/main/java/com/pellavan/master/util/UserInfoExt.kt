package com.pellavan.master.util

import com.pellavan.master.data.entity.UserInfo

/**
 * The cached user's JSON as a UserInfo (null for an empty string): UserInfoJsonKt.parseUserInfo as
 * Kotlin callers write it.
 */
fun String.parseUserInfo(): UserInfo? = UserInfoJsonKt.parseUserInfo(this)
