/*
 * Four public floats, each 0 until set, with no checks on their values.
 */
package com.syvetor.drama.web;

/**
 * 网页给出的一块区域（dp）：左上角 x、y 与宽 w、高 h
 */
public class DisableTouchAreaBean {
    public float x;
    public float y;
    public float w;
    public float h;
}
