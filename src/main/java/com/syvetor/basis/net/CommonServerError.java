/*
 * Carries a failed server call's HTTP status, business error code and raw response body as plain
 * mutable fields on top of StarbabaServerError, so a handler can read all three from one
 * VolleyError. The status and code stay 0 and the response stays null until their setters are
 * called.
 */
package com.syvetor.basis.net;

/**
 * 通用接口错误：http 状态、业务错误码与原始返回
 */
public class CommonServerError extends StarbabaServerError {

    private int status;
    private int errorCode;
    private String response;

    public CommonServerError() {
        super();
    }

    public CommonServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
