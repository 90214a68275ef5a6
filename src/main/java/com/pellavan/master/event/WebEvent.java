/*
 * Immutable event carrying one int action code, compared and hashed by that value alone.
 */
package com.pellavan.master.event;

public final class WebEvent {
    private final int action;

    public WebEvent(int action) {
        this.action = action;
    }

    public final int getAction() {
        return this.action;
    }

    /**
     * If bit 0 of the mask is set, the current action is kept. obj is never read.
     */
    public static WebEvent copy$default(WebEvent webEvent, int action, int mask, Object obj) {
        if ((mask & 1) != 0) {
            action = webEvent.action;
        }
        return webEvent.copy(action);
    }

    public final int component1() {
        return this.action;
    }

    public final WebEvent copy(int action) {
        return new WebEvent(action);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Two WebEvents are equal exactly when their action ints match. null or another type
            // gives false.
            return (obj instanceof WebEvent) && this.action == ((WebEvent) obj).action;
        }
        return true;
    }

    public int hashCode() {
        // The action itself is the hash, so events with equal actions hash the same and distinct
        // actions never collide.
        return this.action;
    }

    public String toString() {
        return "WebEvent(action=" + this.action + ")";
    }
}
