package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the Baidu content SDK's content list loader; no network. loadAd answers a page of
 * plain news items of its own ("News &lt;page&gt;-&lt;n&gt;", no images, no app), pageSize of them
 * (10 unless set), so the news lists run; it serves no ads.
 */
public class NativeCPUManager {

    private final CPUAdListener listener;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);
    }

    public interface DataPostBackListener {
        void postback(org.json.JSONObject data);
    }

    public void setPageSize(int pageSize) {
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    /**
     * channelId and refresh are ignored and page only changes the titles, so every channel gets
     * the same items, unlike the real SDK, which fetches content per channel.
     */
    public void loadAd(int page, int channelId, boolean refresh) {
        List<IBasicCPUData> items = new ArrayList<>();
        for (int i = 1; i <= pageSize; i++) {
            items.add(new NewsItem("News " + page + "-" + i));
        }
        BDAdConfig.post(() -> listener.onAdLoaded(items));
    }

    /** One plain news item. */
    private static final class NewsItem implements IBasicCPUData {
        private final String title;

        NewsItem(String title) {
            this.title = title;
        }

        @Override
        public String getType() {
            return "news";
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getAuthor() {
            return "";
        }

        @Override
        public String getLabel() {
            return "";
        }

        @Override
        public String getUpdateTime() {
            return "";
        }

        @Override
        public String getImage() {
            return "";
        }

        @Override
        public String getThumbUrl() {
            return "";
        }

        @Override
        public String getVUrl() {
            return "";
        }

        @Override
        public String getHotWord() {
            return "";
        }

        @Override
        public String getBrandName() {
            return "";
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public List<String> getSmallImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public int getCommentCounts() {
            return 0;
        }

        @Override
        public int getPlayCounts() {
            return 0;
        }

        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public double getScore() {
            return 0;
        }

        @Override
        public boolean isNeedDownloadApp() {
            return false;
        }

        @Override
        public String getAppPackageName() {
            return "";
        }

        @Override
        public String getAppPermissionUrl() {
            return "";
        }

        @Override
        public String getAppPrivacyUrl() {
            return "";
        }

        @Override
        public String getAppPublisher() {
            return "";
        }

        @Override
        public String getAppVersion() {
            return "";
        }
    }
}
