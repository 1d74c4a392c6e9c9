package com.eltevio.api;

/**
 * A reply that carries data, an info text and a code; CODE_RELOGIN asks the user to log in again.
 */
public class ServerResponse<T> {
    public static final int CODE_OK = 0;
    public static final int CODE_RELOGIN = 401;

    /**
     * BaseServerResponseHandler shows the info text of any other code as a refusal.
     */
    public int code;
    public String info;
    public T data;
}
