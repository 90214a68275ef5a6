package com.pellavan.master.event;

/**
 * Immutable event carrying one int action. Equality and hash use only that value.
 */
public final class WebEvent {
    private final int action;

    public WebEvent(int i) {
        this.action = i;
    }

    public final int getAction() {
        return this.action;
    }

    /**
     * If bit 0 of the second mask is set, the current action is kept. obj is never read.
     */
    public static WebEvent copy$default(WebEvent webEvent, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = webEvent.action;
        }
        return webEvent.copy(i);
    }

    public final int component1() {
        return this.action;
    }

    public final WebEvent copy(int i) {
        return new WebEvent(i);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WebEvent) && this.action == ((WebEvent) obj).action;
        }
        return true;
    }

    /**
     * The action itself is the hash, so equal actions always hash alike.
     */
    public int hashCode() {
        return this.action;
    }

    public String toString() {
        return "WebEvent(action=" + this.action + ")";
    }
}
