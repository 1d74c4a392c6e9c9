package com.eltevio.dgc.entity.event;

/**
 * Posted when the user's login state (or its VIP standing) has changed.
 */
public class LoginStatusEvent {
    public final String status;

    /**
     * Stores the status exactly as given, and null is not rejected.
     */
    public LoginStatusEvent(String status) {
        this.status = status;
    }
}
