/*
 * Implements the AdCallback2 entry points by building a fresh ContentAdLoader on each call,
 * setting a content id and an ad target, then calling load. The content id comes from the
 * location's name, or its tag for reward video, and is null when the location is null.
 * showInterstitial goes through initialize, so it takes the same path with no activity set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;

public final class AdShowHelper implements AdCallback2 {

    private AdSlot adSlot;

    /**
     * 显示全屏视频
     */
    @Override
    public void showFullScreen(Activity activity, Settings3 adLocation) {
        // A new loader per call means no loader state is shared between calls. The activity is
        // passed both to the constructor and to setActivity.
        ContentAdLoader builder = new ContentAdLoader(activity);
        builder.setActivity(activity)
                .setContentId(adLocation == null ? null : adLocation.getName())
                .setVideoAdTarget(adLocation)
                .load();
    }

    @Override
    public void initialize(Context context, TextConfig adLocation) {
        ContentAdLoader builder = new ContentAdLoader(context);
        builder.setContentId(adLocation == null ? null : adLocation.getName())
                .setInfoAdTarget(adLocation)
                .load();
    }

    @Override
    public void showRewardVideo(Activity activity, RequestParams adLocation) {
        ContentAdLoader builder = new ContentAdLoader(activity);
        builder.setActivity(activity)
                .setContentId(adLocation == null ? null : adLocation.getTag())
                .setNovelAdTarget(adLocation)
                .load();
    }

    @Override
    public void showInterstitial(Activity activity, TextConfig adLocation) {
        // Delegates to initialize, so the interstitial request is loaded with the activity only as
        // a Context.
        initialize(activity, adLocation);
    }
}
