package com.pellavan.master.event;

/**
 * Immutable one-flag event. equals and hashCode depend only on hide, so two events with the same
 * flag compare equal.
 */
public final class GuideEvent {
    private final boolean hide;

    public GuideEvent(boolean hide) {
        this.hide = hide;
    }

    public final boolean getHide() {
        return this.hide;
    }

    /**
     * If bit 0 of the mask is set, the given hide is dropped and the current value is kept. Other mask
     * bits and obj are ignored.
     */
    public static GuideEvent copy$default(GuideEvent guideEvent, boolean hide, int mask, Object obj) {
        if ((mask & 1) != 0) {
            hide = guideEvent.hide;
        }
        return guideEvent.copy(hide);
    }

    public final GuideEvent copy(boolean hide) {
        return new GuideEvent(hide);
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
        boolean hide = this.hide;
        if (hide) {
            return 1;
        }
        return hide ? 1 : 0;
    }

    public String toString() {
        return "GuideEvent(hide=" + this.hide + ")";
    }
}
