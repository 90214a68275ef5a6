/*
 * A read-only answer model. versionNo is a boxed Integer and can be null, while force is a
 * primitive that stays false when unset.
 */
package com.common.basic.data.protocol;

/**
 * The app-update check answer.
 */
public final class CheckVersionInfo {
    private boolean force;
    private Integer versionNo;
    private String content;
    private String url;

    public boolean isForce() {
        return this.force;
    }

    public Integer getVersionNo() {
        return this.versionNo;
    }

    public String getContent() {
        return this.content;
    }

    public String getUrl() {
        return this.url;
    }
}
