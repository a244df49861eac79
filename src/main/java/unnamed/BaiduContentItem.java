/*
 * Wraps one Baidu CPU feed item so it can be used through the app's ContentItem interface. Most
 * getters pass the matching value from the wrapped IBasicCPUData straight through. A few reshape
 * it: getType is fixed, getScore is scaled to a long, getImage gets a prefix, and getBrandName
 * falls back for ads. getInfoType maps the SDK's type string onto InfoType, and getBrandName calls
 * it. A ContentConfig given through setContentConfig is kept on the instance and attached to the
 * events that onClick and onImpression report, so it should be set before those callbacks fire.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

// Adapts a Baidu CPU feed item to ContentItem; every member prints its duration once it passes a fixed threshold.
public final class BaiduContentItem implements ContentItem {

    /**
     * The wrapped SDK item, fixed for the life of this object; every SDK-backed getter reads from
     * it on each call rather than caching values.
     */
    private final IBasicCPUData cpuData;
    /**
     * Stays null until setContentConfig is called; onClick and onImpression read whatever value is
     * current at the time of the event.
     */
    private ContentConfig contentConfig;

    /**
     * Stores the given reference as is, so this wrapper always reflects the current state of that
     * SDK object.
     */
    public BaiduContentItem(@NonNull IBasicCPUData data) {
        this.cpuData = data;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The SDK's list is returned directly without copying here.
        List<String> imageUrls = cpuData.getImageUrls();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049388L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return imageUrls;
    }

    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        String appPackageName = cpuData.getAppPackageName();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049388L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();
        String permissionUrl = cpuData.getAppPermissionUrl();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return permissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        String appPrivacyUrl = cpuData.getAppPrivacyUrl();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();
        String appPublisher = cpuData.getAppPublisher();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String appVersion = cpuData.getAppVersion();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String author = cpuData.getAuthor();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return author;
    }

    @Override
    public int getCommentCount() {
        long startTime = System.currentTimeMillis();
        // The SDK's plural getCommentCounts supplies the interface's getCommentCount.
        int commentCounts = cpuData.getCommentCounts();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return commentCounts;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = cpuData.getLabel();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return label;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = cpuData.getTitle();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049388L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return title;
    }

    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        // A constant that does not read cpuData, so every instance reports INFO_BAIDU whatever the
        // SDK says; the per-item kind comes from getInfoType instead.
        ContentType t = ContentType.INFO_BAIDU;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return t;
    }

    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();
        String updateTime = cpuData.getUpdateTime();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long startTime = System.currentTimeMillis();
        // The SDK's getDuration value is passed through unchanged as the video duration, with no
        // unit conversion here.
        int duration = cpuData.getDuration();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049388L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return duration;
    }

    /**
     * Not part of ContentItem; it hands back the wrapped SDK object itself for callers that need
     * SDK calls this adapter does not expose.
     */
    public IBasicCPUData getSourceData() {
        long startTime = System.currentTimeMillis();
        IBasicCPUData data = this.cpuData;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049388L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return data;
    }

    @Override
    public boolean isNeedDownloadApp() {
        long startTime = System.currentTimeMillis();
        // Passed straight through from the SDK flag, with no check against getInfoType.
        boolean needDownloadApp = cpuData.isNeedDownloadApp();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return needDownloadApp;
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        String brandName = cpuData.getBrandName();
        // The fallback applies only when the brand is empty or null and the item is classified as
        // an ad. Because && short-circuits, getInfoType is called only when the brand is empty. A
        // non-ad item with a null brand still returns null from the else branch.
        if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
            // The ad fallback is a constant decoded on each call instead of any value read from
            // cpuData.
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174049389L) {
                String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(timeCost + ss);
            }
            return s;
        } else {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174049389L) {
                String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(timeCost + ss);
            }
            return brandName;
        }
    }

    @Override
    public int getPlayCounts() {
        long startTime = System.currentTimeMillis();
        // Passed through as the SDK's int, with no clamping or formatting.
        int playCounts = cpuData.getPlayCounts();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049388L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return playCounts;
    }

    @Override
    public long getScore() {
        long startTime = System.currentTimeMillis();
        // Scales the score by one million and rounds it to a long, keeping six decimal places as
        // an integer. For example, 0.8765432 becomes 876543.2 and rounds to 876543, and 4.5
        // becomes 4500000. Because 1E06 is a double literal, Math.round(double) is used: halves
        // round up, NaN gives 0, and values beyond the long range clamp to Long.MIN_VALUE or
        // Long.MAX_VALUE.
        long round = Math.round(cpuData.getScore() * 1E06);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return round;
    }

    /**
     * Not part of ContentItem, so code that holds only the interface cannot set it. Each call
     * replaces the previous config, and only the latest one is seen by later click or impression
     * events.
     */
    public void setContentConfig(ContentConfig config) {
        long startTime = System.currentTimeMillis();
        this.contentConfig = config;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049388L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
    }

    @Override
    public List<String> getSmallImageUrls() {
        long startTime = System.currentTimeMillis();
        // The smaller image list is also returned as the SDK gives it, separate from getImageUrls.
        List<String> urls = cpuData.getSmallImageUrls();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049388L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return urls;
    }

    @Override
    public String getThumbUrl() {
        long startTime = System.currentTimeMillis();
        // Passed straight through from the SDK.
        String thumbUrl = cpuData.getThumbUrl();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049388L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return thumbUrl;
    }

    @Override
    public String getImage() {
        long startTime = System.currentTimeMillis();
        // The SDK image string is appended to a decoded prefix. Java string concatenation turns a
        // null SDK image into the text null after the prefix, so this method never returns null.
        String image = StringDecoder.decode(new byte[]{}, new byte[]{}) + cpuData.getImage();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return image;
    }

    @Override
    public String getHotWord() {
        long startTime = System.currentTimeMillis();
        // Passed straight through from the SDK.
        String hotWord = cpuData.getHotWord();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return hotWord;
    }

    @Override
    public InfoType getInfoType() {
        long startTime = System.currentTimeMillis();
        // The raw SDK type string is compared case-insensitively against four decoded constants,
        // in the order Ad, INFO, IMAGE and VIDEO, and the first match wins. equalsIgnoreCase
        // returns false for a null argument, so a null or unrecognised type falls through to
        // UNKNOWN.
        String originType = cpuData.getType();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(originType)) {
            InfoType infoType = InfoType.Ad;
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174049389L) {
                String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(timeCost + ss);
            }
            return infoType;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(originType)) {
            InfoType infoType = InfoType.INFO;
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174049389L) {
                String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(timeCost + ss);
            }
            return infoType;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(originType)) {
            InfoType infoType = InfoType.IMAGE;
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174049389L) {
                String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(timeCost + ss);
            }
            return infoType;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(originType)) {
            InfoType infoType = InfoType.VIDEO;
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174049389L) {
                String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(timeCost + ss);
            }
            return infoType;
        }
        // Default for any type string that matched none of the four branches above.
        InfoType infoType = InfoType.UNKNOWN;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
        return infoType;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long startTime = System.currentTimeMillis();
        // Reports a click event under a decoded event name, attaching the config current at click
        // time, which is null if setContentConfig was never called.
        EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withConfig(contentConfig).report();

        // Hands the same config to ActivityTimingCallbacks through a static setter after the event
        // is reported, so that class sees the config of the most recently clicked item.
        ActivityTimingCallbacks.setContentConfig(contentConfig);
        // Records the click with the Sensors Data SDK after the app's own event and config
        // hand-off, matching the @SensorsDataInstrumented annotation on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
    }

    @Override
    public void onImpression(View view) {
        long startTime = System.currentTimeMillis();
        // Builds and reports an impression event the same way onClick does, but skips the
        // ActivityTimingCallbacks hand-off and the Sensors click tracking. Nothing here removes
        // duplicates, so each call reports again.
        EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withConfig(contentConfig).report();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174049389L) {
            String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeCost + ss);
        }
    }
}
