/*
 * Turns the result of an ad position config request into a single ad id for a DefaultCallback,
 * delivering it on the main thread. A non-empty response yields the first item's id. An empty
 * response or an error falls back to the id set through setAdId, or passes the error on when no id
 * was set. setAdId and setTag take effect only if they are called before the callbacks run.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位加载处理类
 */
public final class PositionAdHandler implements AdCallback5 {
    private String adId;
    private String tag;
    private final DefaultCallback loader;
    private final String prefix;

    public PositionAdHandler(String prefix, DefaultCallback loader) {
        this.prefix = prefix;
        this.loader = loader;
    }

    /**
     * 广告位请求降级处理
     *
     * @param errorCode 错误码
     * @param message   错误信息
     */
    private void requestFallback(final int errorCode, final String message) {
        // With no callback there is no one to notify, so the fallback is skipped entirely.
        if (loader == null) {
            return;
        }
        HandlerUtils.runOnMainThreadNow(new Runnable() {
            @Override
            public void run() {
                // 广告位请求失败时,降级使用默认广告Id
                if (TextUtils.isEmpty(adId)) {
                    // TextUtils.isEmpty treats null and "" alike, so an unset default id forwards
                    // the original code and message.
                    loader.onError(errorCode, message);
                } else {
                    loader.onAdId(adId);
                }
            }
        });
    }

    /**
     * 设置默认广告Id，用于出现异常时使用
     *
     * @param adId 广告Id
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    @Override
    public void onSuccess(PositionConfigBean bean) {
        // A null bean, a null config list and an empty list all take the fallback path with code
        // -1.
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().isEmpty()) {
            DebugLog.logError(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestFallback(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 接口返回广告Id可能会存在多个的情况
        DebugLog.logDebugChunked(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the response holds several ids, only the first entry is used and the rest are
        // ignored.
        PositionConfigBean.PositionConfigItem configItem = bean.getAdConfig().get(0);
        final String adId = configItem.getAdId();

        if (loader != null) {
            HandlerUtils.runOnMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    loader.onAdId(adId);
                }
            });
        }
    }

    @Override
    public void onError(final int i, final String message) {
        DebugLog.logError(tag, prefix + message);
        // 广告位上报，失败上报
        EventTracker3.getInstance(AppSdk.getApplication()).reportAdDetail(3, prefix, "", "", message);

        // The failure is logged and reported before the fallback runs, so the report is sent even
        // when there is no callback.
        requestFallback(i, message);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Base for consumers that only want the resolved id: onSuccess is final and empty, so the
     * handler interprets the bean, and subclasses may override onError to receive failures that
     * have no default id.
     */
    public static abstract class DefaultCallback implements AdCallback5 {
        public abstract void onAdId(String adId);

        @Override
        @Deprecated
        public final void onSuccess(PositionConfigBean bean) {
        }

        @Override
        public void onError(int i, String message) {
        }
    }
}
