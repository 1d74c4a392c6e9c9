package com.eltevio.net.lifecycle;

/**
 * Lifecycle events of an activity, for binding requests to it.
 */
public enum ActivityEvent {
    /**
     * Listed in the order an activity passes through them, so reordering changes their ordinals.
     */
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
