package com.baidu.mobads.sdk.api;

import java.util.List;

/** Stand-in for the Baidu content SDK's content item: the fields the project reads. */
public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    String getLabel();

    String getUpdateTime();

    String getImage();

    String getThumbUrl();

    String getVUrl();

    String getHotWord();

    String getBrandName();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    int getCommentCounts();

    int getPlayCounts();

    int getDuration();

    double getScore();

    boolean isNeedDownloadApp();

    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getAppVersion();
}
