/*
 * Volley error whose getMessage prefers a user-facing message that is set after construction.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * 服务端返回的业务错误，带可给用户看的提示
 */
public class StarbabaServerError extends VolleyError {

    private String message;

    public StarbabaServerError() {
        super();
    }

    public StarbabaServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        // The constructor's exception message is used only while setMessage has not been called or
        // was given null.
        return message != null ? message : super.getMessage();
    }
}
