/*
 * Loads a single feed ad through the TTAdSdk and plugs it into the base bidding loader.
 * buildAdSlot makes the request used both for loading and for fetching a bidding token: one ad,
 * 640x320 images, the user id and custom data, then base config and any bid markup. onStartLoad
 * sends that slot, and the callback either reports failure or keeps the first ad in feedAd, wraps
 * it as adContainer and tells adListener. releaseAd destroys and clears feedAd, while
 * getRawResponse reads a JSON object out of it by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲信息流广告实现类。
 * <p>
 * 负责穿山甲信息流广告的加载、展示、竟价等功能。
 * 继承自 BaseBiddingAdLoader，支持 ADN 竟价模式。
 * </p>
 *
 * @see BaseBiddingAdLoader
 */
public class FeedAdProvider extends BaseBiddingAdLoader {

    /**
     * Set only by a successful load callback and cleared by releaseAd, so it is null before
     * loading and after release.
     */
    private TTFeedAd feedAd;

    public FeedAdProvider(
            Context context,
            AdBase adBase,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener3 adListener,
            AdState adState,
            String adEventCode
    ) {
        super(context, adBase, positionConfigItem, adListener, adState, adEventCode);
        // Assigned after super returns, so it replaces any value the base constructor set;
        // buildAdSlot then calls supportRenderControl on every slot.
        renderControlEnabled = true;
    }

    public AdSlot buildAdSlot() {
        long __st=System.currentTimeMillis();
        final AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getCustomData())
                .setOrientation(1);
        // The base hook receives the builder after the defaults above, so any setter it calls
        // replaces them, and it runs before build.
        applyAdSlotConfig(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // TextUtils.isEmpty covers both null and empty markup, in which case the slot is built
        // without withBid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        final AdSlot __r = builder.build();

        long __d=System.currentTimeMillis()-__st;if(__d>1716174042316L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return __r;}

    /**
     * Walks three fields and then calls one method on the result, each named by a decoded string.
     * Nothing is caught, so a failure in any step, or a result that is not a JSONObject at the
     * cast, propagates to the caller.
     */
    public JSONObject extractRawJson() throws Throwable {
        long __st=System.currentTimeMillis();
        final Object fieldValue = ReflectUtils.reflect(feedAd).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        final Object nestedValue = ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        final Object deepValue = ReflectUtils.reflect(nestedValue).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        final Object jsonObject = ReflectUtils.reflect(deepValue).method(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        final JSONObject __r = (JSONObject) jsonObject;

        long __d=System.currentTimeMillis()-__st;if(__d>1716174042316L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return __r;}

    @Override
    public Object getRawResponse() throws Throwable {
        long __st=System.currentTimeMillis();
        final JSONObject __r = extractRawJson();
        long __d=System.currentTimeMillis()-__st;if(__d>1716174042316L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return __r;}

    @Override
    public void releaseAd() {
        long __st=System.currentTimeMillis();
        // Base cleanup runs first; nulling feedAd afterwards means a second release skips destroy.
        super.releaseAd();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }

        long __d=System.currentTimeMillis()-__st;if(__d>1716174042316L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    @Override
    public String getBidToken() {
        long __st=System.currentTimeMillis();
        // A fresh slot is built on every call, so the token request carries the current placement,
        // markup and config; the remaining arguments are passed to the SDK as given.
        final String __r = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false,
                5);
        long __d=System.currentTimeMillis()-__st;if(__d>1716174042316L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return __r;}

    @Override
    public void onStartLoad() {
        long __st=System.currentTimeMillis();
        getTtAdNative().loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                long __st=System.currentTimeMillis();
                DebugLog.logInfo(logTag , StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + placementId + StringDecoder.decode(new byte[]{},new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{},new byte[]{}) + errorMessage);
                // Base failure handling runs before the listener is told the SDK's error code and
                // message.
                handleLoadFailure();
                // 穿山甲最终错误信息
                notifyLoadFailed(errorCode + StringDecoder.decode(new byte[]{},new byte[]{}) + errorMessage);
    
                long __d=System.currentTimeMillis()-__st;if(__d>1716174042315L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}}

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ad) {
                long __st=System.currentTimeMillis();
                // 穿山甲信息流加载成功
                DebugLog.logInfo(logTag , StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + placementId);
                // A null or empty list counts as a failed load, and feedAd stays unchanged.
                if (ad == null || ad.isEmpty()) {
                    handleLoadFailure();
                } else {
                    // Only the first ad is used, and any further ads in the list are ignored.
                    feedAd = ad.get(0);
                    adContainer = new CsjNativeAdWrapper(feedAd, adListener, FeedAdProvider.this);
                    // Runs before onAdLoaded, so whatever handleExtras records is already in place
                    // when the listener reacts.
                    handleExtras(ad.get(0).getMediaExtraInfo());
                    // adListener may be null, and then the load succeeds without any notification.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

                long __d=System.currentTimeMillis()-__st;if(__d>1716174042316L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}}
        });

        long __d=System.currentTimeMillis()-__st;if(__d>1716174042316L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}}



    @Override
    public void attachActivity(Activity activity) {
        long __st=System.currentTimeMillis();
        // Adds nothing to the base behaviour and only delegates.
        super.attachActivity(activity);

        long __d=System.currentTimeMillis()-__st;if(__d>1716174042316L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}}
}
