package com.pellavan.master.event;

/**
 * Immutable one-flag event. equals and hashCode use only update.
 */
public final class UserEvent {
    private final boolean update;

    public UserEvent(boolean update) {
        this.update = update;
    }

    public final boolean getUpdate() {
        return this.update;
    }

    /** The fragments' name for update. */
    public final boolean isRefresh() {
        return this.update;
    }

    /**
     * If bit 0 of the mask is set, the current update is kept in place of the given one. obj is ignored.
     */
    public static UserEvent copy$default(UserEvent userEvent, boolean update, int mask, Object obj) {
        if ((mask & 1) != 0) {
            update = userEvent.update;
        }
        return userEvent.copy(update);
    }

    public final UserEvent copy(boolean update) {
        return new UserEvent(update);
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
        boolean update = this.update;
        if (update) {
            return 1;
        }
        return update ? 1 : 0;
    }

    public String toString() {
        return "UserEvent(update=" + this.update + ")";
    }
}
