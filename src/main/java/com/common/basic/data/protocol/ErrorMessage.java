/*
 * Read-only: error stays null unless the field is filled.
 */
package com.common.basic.data.protocol;

/**
 * The body of an error answer: {"error": "..."}.
 */
public final class ErrorMessage {
    private String error;

    public String getError() {
        return this.error;
    }
}
