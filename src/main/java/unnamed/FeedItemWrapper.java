/*
 * Adapts a BaiduContentItem to the MultiItemEntity and ContentItem interfaces used by a list
 * adapter. Almost every getter forwards to the wrapped item. getItemType is the exception: it
 * inspects the item's source data to choose one of three layout codes. Clicks and impressions are
 * forwarded to the wrapped item, and clicks are also reported to the analytics SDK.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class FeedItemWrapper implements MultiItemEntity, ContentItem {
    /**
     * These three codes are the only values getItemType returns; the multi-item adapter maps each
     * one to a layout.
     */
    public static final int TYPE_MULTI_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;

    /**
     * The item is fixed at construction, and all reads go through it.
     */
    private final BaiduContentItem info;

    public FeedItemWrapper(BaiduContentItem info) {
        this.info = info;
    }

    @Override
    public List<String> getTags() {
        // Tags are taken from the wrapped item's image URL list.
        return info.getImageUrls();
    }

    @Override
    public String getAppPackageName() {
        return info.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return info.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return info.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return info.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return info.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return info.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return info.getCommentCount();
    }

    /**
     * 根据内容类型、视频地址和图片数量决定列表项布局
     */
    @Override
    public int getItemType() {
        // sourceData and its type must be non-null, because both are dereferenced without checks.
        IBasicCPUData sourceData = info.getSourceData();
        String type = sourceData.getType();
        List<String> imageUrls = sourceData.getImageUrls();
        List<String> smallImageUrls = sourceData.getSmallImageUrls();
        // The result is TYPE_VIDEO if the type equals the first constant, or equals the second
        // constant and the video URL is non-empty. Because && binds tighter than ||, the next test
        // reads as (small list >= 3) || (image list >= 3).
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !TextUtils.isEmpty(sourceData.getVUrl()))) {
            return TYPE_VIDEO;
        } else if (smallImageUrls != null && smallImageUrls.size() >= 3
                || imageUrls != null && imageUrls.size() >= 3) {
            return TYPE_MULTI_IMAGE;
        } else if ((smallImageUrls != null && smallImageUrls.size() == 1)
                || (imageUrls != null && imageUrls.size() == 1)) {
            return TYPE_SINGLE_IMAGE;
        } else {
            // Items with no images, or with two images in each list, use the multi-image layout.
            return TYPE_MULTI_IMAGE;
        }
    }

    @Override
    public String getLabel() {
        return info.getLabel();
    }

    @Override
    public String getTitle() {
        return info.getTitle();
    }

    @Override
    public ContentType getType() {
        return info.getType();
    }

    @Override
    public String getUpdateTime() {
        return info.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return info.getVideoDuration();
    }

    /**
     * Returns the same instance that was passed to the constructor.
     */
    public BaiduContentItem getWrappedInfo() {
        return info;
    }

    @Override
    public boolean isNeedDownloadApp() {
        return info.isNeedDownloadApp();
    }

    @Override
    public String getBrandName() {
        return info.getBrandName();
    }

    @Override
    public int getPlayCounts() {
        return info.getPlayCounts();
    }

    @Override
    public long getTimestamp() {
        // The timestamp reported to callers is the wrapped item's score.
        return info.getScore();
    }

    @Override
    public List<String> getSmallImageUrls() {
        return info.getSmallImageUrls();
    }

    @Override
    public String getThumbUrl() {
        return info.getThumbUrl();
    }

    @Override
    public String getImage() {
        return info.getImage();
    }

    @Override
    public String getHotWord() {
        return info.getHotWord();
    }

    @Override
    public InfoType getInfoType() {
        return info.getInfoType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        info.onClick(view);
        // The click goes to the wrapped item first, and the analytics SDK records it afterwards.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view) {
        // Impressions are forwarded with no analytics call here.
        info.onImpression(view);
    }

}
