package com.pellavan.master.event;

/**
 * Immutable one-flag event. equals and hashCode use only update.
 */
public final class UserEvent {
    private final boolean update;

    public UserEvent(boolean z) {
        this.update = z;
    }

    public final boolean getUpdate() {
        return this.update;
    }

    /** The fragments' name for update. */
    public final boolean isRefresh() {
        return this.update;
    }

    /**
     * If bit 0 of the mask is set, the current update is kept in place of z. obj is ignored.
     */
    public static UserEvent copy$default(UserEvent userEvent, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = userEvent.update;
        }
        return userEvent.copy(z);
    }

    public final UserEvent copy(boolean z) {
        return new UserEvent(z);
    }

    public final boolean component1() {
        return this.update;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UserEvent) && this.update == ((UserEvent) obj).update;
        }
        return true;
    }

    /**
     * Returns 1 for true and 0 for false, consistent with equals.
     */
    public int hashCode() {
        boolean z = this.update;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return "UserEvent(update=" + this.update + ")";
    }
}
