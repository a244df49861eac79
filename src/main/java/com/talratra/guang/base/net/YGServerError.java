/*
 * A VolleyError subclass that carries the server's business error code and a message field of its
 * own.
 */
package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/**
 * A business error the server answers with: its error code and message.
 */
public class YGServerError extends VolleyError {

    private int errorCode;
    private String message;

    public YGServerError() {
        super();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the field set by setMessage instead of the superclass message, so it is null until
     * setMessage is called.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
