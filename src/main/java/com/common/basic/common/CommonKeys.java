/*
 * Lets code that calls SPKey.Companion.getNeedUpdate() read the update key. The call is delegated
 * to Global.SPKey, so the key string is defined in one place only.
 */
package com.common.basic.common;

import org.jetbrains.annotations.NotNull;

/**
 * Preference keys under the names the update code uses; each is Global.SPKey's key.
 */
public final class CommonKeys {
    private CommonKeys() {
    }

    public static final class SPKey {
        public static final Companion Companion = new Companion();

        private SPKey() {
        }

        public static final class Companion {
            private Companion() {
            }

            /** "need_update" */
            @NotNull
            public String getNeedUpdate() {
                return Global.SPKey.Companion.getNeedUpdateKey();
            }
        }
    }
}
