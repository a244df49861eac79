package com.bytedance.sdk.dp;

/** Stand-in for the parameters of a news widget of the content SDK (com.bytedance.sdk.dp). */
public final class DPWidgetNewsParams {

    public IDPNewsListener newsListener;
    public IDPAdListener adListener;
    public String channelCategory;
    public boolean showRefreshAnim;

    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.newsListener = listener;
        return this;
    }

    public DPWidgetNewsParams adListener(IDPAdListener listener) {
        this.adListener = listener;
        return this;
    }

    public DPWidgetNewsParams channelCategory(String category) {
        this.channelCategory = category;
        return this;
    }

    public DPWidgetNewsParams showRefreshAnim(boolean show) {
        this.showRefreshAnim = show;
        return this;
    }
}
