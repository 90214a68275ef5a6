package com.pellavan.master.event;

/**
 * Immutable one-flag event. Equality and hash depend only on update, so all events with the same
 * flag compare equal.
 */
public final class ServerOrderEvent {
    private final boolean update;

    public ServerOrderEvent(boolean z) {
        this.update = z;
    }

    public final boolean getUpdate() {
        return this.update;
    }

    /**
     * If bit 0 of the mask is set, z is replaced by the current update value. obj is unused.
     */
    public static ServerOrderEvent copy$default(ServerOrderEvent serverOrderEvent, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = serverOrderEvent.update;
        }
        return serverOrderEvent.copy(z);
    }

    public final ServerOrderEvent copy(boolean z) {
        return new ServerOrderEvent(z);
    }

    public final boolean component1() {
        return this.update;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ServerOrderEvent) && this.update == ((ServerOrderEvent) obj).update;
        }
        return true;
    }

    /**
     * Returns 1 for true and 0 for false, matching equals.
     */
    public int hashCode() {
        boolean z = this.update;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return "ServerOrderEvent(update=" + this.update + ")";
    }
}
