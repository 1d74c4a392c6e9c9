package com.eltevio.api;

/**
 * A failed request: the cause, an error code and the message shown to the user.
 */
public class ApiError extends Throwable {
    private final int code;
    private String message;

    public ApiError(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns only the text from setMessage, never the cause's message, so it is null until
     * setMessage is called.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }
}
