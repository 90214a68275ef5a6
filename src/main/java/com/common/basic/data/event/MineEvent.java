/*
 * An immutable event with one flag; getUpdate and isRefresh are two names for the same field, and
 * toString prints it.
 */
package com.common.basic.data.event;

/**
 * EventBus event: the master's data or orders changed, screens showing them refresh when update is true.
 * Posted by the order detail screen; read as update (Kotlin) and isRefresh() (the fragments).
 */
public final class MineEvent {
    private final boolean update;

    public MineEvent(boolean update) {
        this.update = update;
    }

    public final boolean getUpdate() {
        return this.update;
    }

    public final boolean isRefresh() {
        return this.update;
    }

    public String toString() {
        return "MineEvent(update=" + this.update + ")";
    }
}
