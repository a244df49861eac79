/*
 * Combines required getters that every source must supply with optional defaults that return null,
 * false or zero, plus callbacks for impression and click. Callers that read the optional members
 * must handle those empty values, because a source that does not override them returns them
 * without any error.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/** 一条资讯（或资讯流里的广告）。 */
public interface ContentItem {

    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getAppVersion();

    String getAuthor();

    int getCommentCount();

    String getLabel();

    String getTitle();

    ContentType getType();

    String getUpdateTime();

    int getVideoDuration();

    InfoType getInfoType();

    /** 条目显示出来时调用（曝光）。 */
    void onImpression(View view);

    // 以下成员只有部分来源给出（资讯条目包装 TimedInfoWrapper 转交，百度条目 BaiduContentItem 各自实现）：未给出时为空
    default List<String> getTags() {
        return null;
    }

    default List<String> getImageUrls() {
        return null;
    }

    default List<String> getSmallImageUrls() {
        return null;
    }

    default boolean isFeatured() {
        return false;
    }

    default boolean isNeedDownloadApp() {
        return false;
    }

    default String getDescription() {
        return null;
    }

    default String getContentId() {
        return null;
    }

    default String getCoverUrl() {
        return null;
    }

    default String getVideoUrl() {
        return null;
    }

    default String getBrandName() {
        return null;
    }

    default String getThumbUrl() {
        return null;
    }

    default String getImage() {
        return null;
    }

    default String getHotWord() {
        return null;
    }

    /**
     * Counts default to 0, which callers cannot tell apart from a real count of zero.
     */
    default int getLikeCount() {
        return 0;
    }

    default int getPlayCounts() {
        return 0;
    }

    /**
     * A zero timestamp or score likewise also appears when the source supplies none.
     */
    default long getTimestamp() {
        return 0;
    }

    default long getScore() {
        return 0;
    }

    /** 条目被点击时调用。 */
    default void onClick(View view) {
    }
}
