/*
 * Static flags held only in memory, so they start as false each time the process starts.
 */
package com.common.basic.common

/**
 * App-wide switches of the lock screen, kept for the running process.
 */
class BaseConstant {
    companion object {
        /** While fingerprint unlock is on, the update check shows no dialog. */
        var isFingerEnabled = false

        /** Turned off when an update check fails. */
        var isGesturePwdEnabled = false
    }
}
