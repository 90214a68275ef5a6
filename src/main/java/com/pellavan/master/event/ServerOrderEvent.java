/*
 * Immutable value event holding one update flag, with copy, component1 and value-based equality in
 * the style of a Kotlin data class.
 */
package com.pellavan.master.event;

public final class ServerOrderEvent {
    private final boolean update;

    public ServerOrderEvent(boolean update) {
        this.update = update;
    }

    public final boolean getUpdate() {
        return this.update;
    }

    /**
     * If bit 0 of the mask is set, the given update is replaced by the current value. obj is unused.
     */
    public static ServerOrderEvent copy$default(ServerOrderEvent serverOrderEvent, boolean update, int mask, Object obj) {
        if ((mask & 1) != 0) {
            update = serverOrderEvent.update;
        }
        return serverOrderEvent.copy(update);
    }

    public final ServerOrderEvent copy(boolean update) {
        return new ServerOrderEvent(update);
    }

    public final boolean component1() {
        return this.update;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // null fails the instanceof test, so equals(null) is false. Otherwise only the update
            // flag is compared.
            return (obj instanceof ServerOrderEvent) && this.update == ((ServerOrderEvent) obj).update;
        }
        return true;
    }

    public int hashCode() {
        boolean update = this.update;
        // true hashes to 1 and false to 0, so events that equals treats as the same always share a
        // hash.
        if (update) {
            return 1;
        }
        return update ? 1 : 0;
    }

    public String toString() {
        return "ServerOrderEvent(update=" + this.update + ")";
    }
}
