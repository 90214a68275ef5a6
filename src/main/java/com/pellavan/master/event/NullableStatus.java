/*
 * Mutable holder of one boxed Integer status that stays null until set, so "unset" differs from
 * every number.
 */
package com.pellavan.master.event;

public final class NullableStatus {
    private Integer status;

    public final Integer getStatus() {
        return this.status;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
