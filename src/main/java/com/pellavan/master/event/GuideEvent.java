package com.pellavan.master.event;

/**
 * Immutable one-flag event. equals and hashCode depend only on hide, so two events with the same
 * flag compare equal.
 */
public final class GuideEvent {
    private final boolean hide;

    public GuideEvent(boolean z) {
        this.hide = z;
    }

    public final boolean getHide() {
        return this.hide;
    }

    /**
     * If bit 0 of the mask is set, z was omitted and the current hide value is kept. Other mask
     * bits and obj are ignored.
     */
    public static GuideEvent copy$default(GuideEvent guideEvent, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = guideEvent.hide;
        }
        return guideEvent.copy(z);
    }

    public final GuideEvent copy(boolean z) {
        return new GuideEvent(z);
    }

    public final boolean component1() {
        return this.hide;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GuideEvent) && this.hide == ((GuideEvent) obj).hide;
        }
        return true;
    }

    /**
     * Returns 1 for true and 0 for false, which stays consistent with equals.
     */
    public int hashCode() {
        boolean z = this.hide;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return "GuideEvent(hide=" + this.hide + ")";
    }
}
