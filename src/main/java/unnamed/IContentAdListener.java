/*
 * Events about one ad carry a ContentAdType, load results and close do not, and getAdUnitId names
 * the unit the listener belongs to.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/** 内容页里广告的回调（EmptyAdListener 是它的空实现）。 */
public interface IContentAdListener {
    String getAdUnitId();

    void onLoaded();

    void onLoadedError(String errorMessage);

    void onAdRequested(ContentAdType adType);

    void onAdEvent(ContentAdType adType, String event);

    void onAdFailed(ContentAdType adType);

    void onAdClicked(ContentAdType adType);

    void onAdClosed();
}
