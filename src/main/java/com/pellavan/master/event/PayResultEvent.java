/*
 * Immutable value event carrying whether a payment succeeded, with copy, component1, equals,
 * hashCode and toString in the style of a Kotlin data class.
 */
package com.pellavan.master.event;

public final class PayResultEvent {
    private final boolean paySuccess;

    public PayResultEvent(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public final boolean getPaySuccess() {
        return this.paySuccess;
    }

    /**
     * If bit 0 of the mask is set, the existing paySuccess is kept instead of the given one. obj is never
     * read.
     */
    public static PayResultEvent copy$default(PayResultEvent payResultEvent, boolean paySuccess, int mask, Object obj) {
        if ((mask & 1) != 0) {
            paySuccess = payResultEvent.paySuccess;
        }
        return payResultEvent.copy(paySuccess);
    }

    public final PayResultEvent copy(boolean paySuccess) {
        return new PayResultEvent(paySuccess);
    }

    public final boolean component1() {
        return this.paySuccess;
    }

    /**
     * Identity short-circuits to true. Otherwise any object that is not a PayResultEvent,
     * including null, is unequal, and two events are equal only when paySuccess matches.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PayResultEvent) && this.paySuccess == ((PayResultEvent) obj).paySuccess;
        }
        return true;
    }

    public int hashCode() {
        boolean paySuccess = this.paySuccess;
        // Yields 1 for true and 0 for false, so equal events always hash alike, as equals
        // requires.
        if (paySuccess) {
            return 1;
        }
        return paySuccess ? 1 : 0;
    }

    public String toString() {
        return "PayResultEvent(paySuccess=" + this.paySuccess + ")";
    }
}
