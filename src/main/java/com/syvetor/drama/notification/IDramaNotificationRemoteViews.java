/*
 * Base RemoteViews for a drama notification. The three public fields stay null until someone sets
 * them, and loadDramaData reports its outcome through a Boolean ResultCallback.
 */
package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ResultCallback;

/**
 * 短剧通知的自定义视图：所展示短剧的标题、副标题和 id，以及加载短剧数据的方式
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {

    public String title;
    public String subTitle;
    public String dramaId;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    public abstract void loadDramaData(ResultCallback<Boolean> callback);
}
