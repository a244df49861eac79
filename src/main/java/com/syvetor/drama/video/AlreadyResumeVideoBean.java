/*
 * Holds an exam id string and an order value. Both are fixed at construction, because the fields
 * are private and have no setters.
 */
package com.syvetor.drama.video;

/**
 * 已经拉起过的视频记录：题目 id 与拉起时的播放序号
 */
public class AlreadyResumeVideoBean {
    private String examIdStr;
    private long orderTime;

    public AlreadyResumeVideoBean(String examIdStr, long orderTime) {
        this.examIdStr = examIdStr;
        this.orderTime = orderTime;
    }

    public String getExamIdStr() {
        return examIdStr;
    }

    public long getOrderTime() {
        return orderTime;
    }
}
