/*
 * Holds the two fields every parsed response shares; until the setters run, success is false and
 * code is 0.
 */
package com.talratra.guang.base.net;

/**
 * Base of the models a server response is parsed into: whether the request succeeded and the
 * server's code.
 */
public class BaseModel {

    private boolean success;
    private int code;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
