package com.eltevio.dgc.entity.event;

/**
 * Posted after each successful request with its action.
 */
public class ForbiddenEvent {
    public final String action;

    /**
     * Stores the action exactly as given, and null is not rejected.
     */
    public ForbiddenEvent(String action) {
        this.action = action;
    }
}
