package com.pellavan.master.event;

/**
 * Immutable one-flag event. Equality and hash depend only on paySuccess, so any two success events
 * are interchangeable.
 */
public final class PayResultEvent {
    private final boolean paySuccess;

    public PayResultEvent(boolean z) {
        this.paySuccess = z;
    }

    public final boolean getPaySuccess() {
        return this.paySuccess;
    }

    /**
     * If bit 0 of the mask is set, the existing paySuccess is kept instead of z. obj is never
     * read.
     */
    public static PayResultEvent copy$default(PayResultEvent payResultEvent, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = payResultEvent.paySuccess;
        }
        return payResultEvent.copy(z);
    }

    public final PayResultEvent copy(boolean z) {
        return new PayResultEvent(z);
    }

    public final boolean component1() {
        return this.paySuccess;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PayResultEvent) && this.paySuccess == ((PayResultEvent) obj).paySuccess;
        }
        return true;
    }

    /**
     * Returns 1 for true and 0 for false, matching equals.
     */
    public int hashCode() {
        boolean z = this.paySuccess;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return "PayResultEvent(paySuccess=" + this.paySuccess + ")";
    }
}
