/*
 * Loads a rewarded video ad through the Pangle SDK's TTAdNative, keeps the returned
 * TTRewardVideoAd, and shows it on an Activity while passing SDK events on to the shared
 * adListener. onStartLoad must succeed before showAd can do anything: its success callback stores
 * rewardVideoAd and builds rewardInteractionListener, and showAd returns silently while the ad is
 * null. adTag is registered with ActivityAdWrapper just before showing and cleared when the ad
 * appears or the video fails. rewardCalled lets onReward fire at most once per instance. The
 * static helpers at the end read or write this loader's own and inherited fields, or call its base
 * methods, for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 穿山甲激励视频广告加载器。
 *
 * <p>生命周期：
 * <ul>
 *   <li>{@code onStartLoad()} → 调用穿山甲 SDK 发起加载，
 *       在回调中保存 {@link TTRewardVideoAd} 并配置广告交互监听器</li>
 *   <li>{@code showAd(Activity)} → 向 {@link ActivityAdWrapper} 注册标签规则，
 *       并调用 {@code showRewardVideoAd()} 展示</li>
 * </ul>
 *
 * @see TTRewardVideoAd 穿山甲激励视频广告 SDK 类
 */
public class PangleRewardVideoAd extends BaseBiddingAdLoader {

    /** 穿山甲激励视频广告对象 */
    private TTRewardVideoAd rewardVideoAd;

    /** 激励回调标志位 —— CAS 确保每个实例只回调一次激励 */
    private final AtomicBoolean rewardCalled = new AtomicBoolean(false);

    /** 广告识别标签（由前缀 + positionType + 实例 hashCode 拼接） */
    private String adTag;

    /** 广告标签列表（用于 ActivityAdWrapper 的 putActivityRule 注册） */
    private ArrayList<String> adTags;

    /** 激励视频交互回调 */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    /**
     * 构造 Pangle 激励视频广告加载器。
     *
     * @param context       应用上下文
     * @param adConfig      广告渠道配置
     * @param positionItem  广告位配置项
     * @param adListener    广告事件监听器
     * @param adState       广告状态
     * @param adName        广告名称
     */
    public PangleRewardVideoAd(Context context, AdBase adConfig, PositionConfigBean.PositionConfigItem positionItem,
                               AdListener3 adListener, AdState adState, String adName) {
        // The base constructor runs first with all six arguments; slotId, placementId, adName,
        // adState, adListener and application, which the static helpers read, are inherited from
        // BaseBiddingAdLoader rather than declared here.
        super(context, adConfig, positionItem, adListener, adState, adName);
        // 生成广告识别标签：前缀 + positionType + 实例 hashCode
        adTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdPositionType() + hashCode();
        // adTag, built just above, appends hashCode(), so two loaders for the same position type
        // get different tags and clearRule(adTag) removes only this instance's rule; positionItem
        // must be non-null because getAdPositionType() is called on it. adTags holds one fixed
        // entry and is handed unchanged to putActivityRule in showAd.
        adTags = new ArrayList<>();
        // 初始化标签列表
        adTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 声明支持竞价模式 */
    @Override
    public boolean supportsBidding() { return true; }

    /** 提供竞价信息 */
    @Override
    public Object getBiddingInfo() throws Throwable { return reflectBiddingJson(); }

    /** 获取竞价 Token */
    @Override
    public String getBidToken() { return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7); }

    /**
     * 发起广告加载。
     *
     * <p>调用 {@link TTAdNative#loadRewardVideoAd} 请求广告。加载成功后保存 {@link TTRewardVideoAd} 并设置：
     * <ul>
     *   <li>{@link AdDownloadListener} —— 下载监听</li>
     *   <li>{@link TTRewardVideoAd.RewardAdInteractionListener} —— 关闭、展示、点击、奖励到达回调</li>
     * </ul>
     */
    @Override
    public void onStartLoad() {
        // The slot comes from buildAdSlot(), the same builder getBidToken uses. Results come back
        // through the anonymous RewardVideoAdListener: onError ends the load as a failure, and
        // onRewardVideoAdLoad stores the ad, wires its listeners and reports success. Both cache
        // callbacks are empty, so onAdLoaded is signalled at load time and not after the video is
        // cached.
        getTtAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The log line joins the class name, placement, ad name, the SDK error code and
                // its message.
                DebugLog.logError(getSlotId2(PangleRewardVideoAd.this), PangleRewardVideoAd.this.getClass().getSimpleName() +  StringDecoder.decode(new byte[]{}, new byte[]{}) +  getPlacement(PangleRewardVideoAd.this)+  StringDecoder.decode(new byte[]{}, new byte[]{}) +  getAdName3(PangleRewardVideoAd.this)+  StringDecoder.decode(new byte[]{}, new byte[]{}) + code+  StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The load timer is cancelled before the failure is reported, and the reported
                // text joins the numeric code and the SDK message.
                cancelAdTimer();
                reportError(code+  StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd mttRewardVideoAd) {
                // Logged before any state changes, so the entry appears even if a later step in
                // this callback throws.
                DebugLog.logInfo(getSlotId3(PangleRewardVideoAd.this), PangleRewardVideoAd.this.getClass().getSimpleName() +  StringDecoder.decode(new byte[]{}, new byte[]{}) +  getPlacement2(PangleRewardVideoAd.this)+  StringDecoder.decode(new byte[]{}, new byte[]{}) +  getAdName(PangleRewardVideoAd.this));
                // 设置 rewardVideoAd
                rewardVideoAd = mttRewardVideoAd;
                // 设置额外信息
                handleExtras(rewardVideoAd.getMediaExtraInfo());
                // The download listener gets this loader instance, not the SDK ad object.
                rewardVideoAd.setDownloadListener(new AdDownloadListener(PangleRewardVideoAd.this));
                // The listener is kept in a field as well as being set on the ad below, because
                // showAd attaches it again right before showing.
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Runs once the ad is on screen, after showAd has registered adTag.
                        DebugLog.logInfo(getSlotId10(PangleRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +  getPlacement4(PangleRewardVideoAd.this)+  StringDecoder.decode(new byte[]{}, new byte[]{}) +  getAdName2(PangleRewardVideoAd.this));
                        // The rule put in showAd is cleared here, and whether clearRule reports
                        // success is stored in the report data through setListBool.
                        boolean put= ActivityAdWrapper.getInstance().clearRule(adTag);
                        // 设置 boolean
                        getTracker(PangleRewardVideoAd.this).setListBool(put);
                        // recordOnce is keyed by a fixed string and the report data's legacy
                        // label; its boolean result is stored as the pinned flag.
                        boolean put2= ActivityAdWrapper.getInstance().recordOnce(StringDecoder.decode(new byte[]{}, new byte[]{}), getTracker3(PangleRewardVideoAd.this).getLegacyLabel());
                        // 设置 boolean
                        getTracker5(PangleRewardVideoAd.this).setPinned(put2);

                        // The null check and the call go through different helpers, but both read
                        // the same adListener field.
                        if (getListener19(PangleRewardVideoAd.this) != null) {
                            // 调用回调
                            getListener7(PangleRewardVideoAd.this).onAdShow();
                        }
                        // The request id is read only when adState is non-null; otherwise an empty
                        // string is tracked. getAdConfig and getAdConfig2 both return adState.
                        ThreadSafeSingleton.getInstance(getApplication3(PangleRewardVideoAd.this)).track(getAdConfig(PangleRewardVideoAd.this) != null ? getAdConfig2(PangleRewardVideoAd.this).getRequestId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // Logs under the slot id with a fixed message and no placement or name.
                        DebugLog.logInfo(getSlotId11(PangleRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 广告点击回调
                        if (getListener8(PangleRewardVideoAd.this) != null) {
                            // The click flag from ActivityAdWrapper is copied into the report data
                            // only when a listener is set, so with no listener nothing is
                            // recorded.
                            getTracker2(PangleRewardVideoAd.this).setClicked(ActivityAdWrapper.getInstance().isClickDetected());
                            // 调用回调
                            getListener10(PangleRewardVideoAd.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Logs the close under the slot id and class name.
                        DebugLog.logInfo(getSlotId9(PangleRewardVideoAd.this), PangleRewardVideoAd.this.getClass().getSimpleName() +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 广告关闭回调
                        if (getListener12(PangleRewardVideoAd.this) != null) {
                            // On close, trackClose runs first, then the click flag is copied into
                            // the report data, then onAdClosed is called; all three are skipped
                            // when adListener is null.
                            getListener13(PangleRewardVideoAd.this).trackClose();
                            // Same click-flag copy as in onAdVideoBarClick, repeated at close.
                            getTracker4(PangleRewardVideoAd.this).setClicked(ActivityAdWrapper.getInstance().isClickDetected());
                            // 调用回调
                            getListener3(PangleRewardVideoAd.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // Logs completion under the slot id and class name.
                        DebugLog.logInfo(getSlotId6(PangleRewardVideoAd.this), PangleRewardVideoAd.this.getClass().getSimpleName() +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //视频播放完毕
                        if (getListener(PangleRewardVideoAd.this) != null) {
                            // The listener check reads the field through getListener and the call
                            // through getListener15.
                            getListener15(PangleRewardVideoAd.this).onVideoComplete();
                        }

                        // release() runs whether or not a listener exists, which is the
                        // counterpart of the track() call in onAdShow.
                        ThreadSafeSingleton.getInstance(getApplication2(PangleRewardVideoAd.this)).release();
                    }

                    @Override
                    public void onVideoError() {
                        // The tag rule is cleared here too, because onAdShow, the other place that
                        // clears it, may never run when playback fails.
                        ActivityAdWrapper.getInstance().clearRule(adTag);
                        // The video error is logged with the class name, placement and ad name.
                        DebugLog.logInfo(getSlotId7(PangleRewardVideoAd.this), PangleRewardVideoAd.this.getClass().getSimpleName() +  StringDecoder.decode(new byte[]{}, new byte[]{}) +  getPlacement3(PangleRewardVideoAd.this)+  StringDecoder.decode(new byte[]{}, new byte[]{}) +  getAdName4(PangleRewardVideoAd.this));
                        // The same release as in onVideoComplete, so the tracked state is ended on
                        // both the success and the failure path.
                        ThreadSafeSingleton.getInstance(getApplication(PangleRewardVideoAd.this)).release();
                        // 广告是否已过期
                        boolean adWasValid = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        // 视频播放错误，回调失败
                        recordFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) +  (adWasValid ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // adWasValid above is true only when the ad exists and the current time is
                        // later than its expiration timestamp; for example expiry 1000 ms and now
                        // 1500 ms gives true and adds the second string to the recordFailure text,
                        // while now 900 ms gives false and adds nothing. The listener is then told
                        // separately with code -500.
                        notifyListenerError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skips are forwarded only when a listener is set; nothing else is
                        // recorded here.
                        if (getListener6(PangleRewardVideoAd.this) != null) {
                            getListener17(PangleRewardVideoAd.this).onSkippedVideo();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // AdInfoBundle wraps the SDK's extra Bundle; its getters supply the fields
                        // logged below.
                        AdInfoBundle info = new AdInfoBundle(extraInfo);
                        // Logs the validity flag, reward type and the bundle's source, code and
                        // weight.
                        DebugLog.logInfo(getSlotId5(PangleRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +  isRewardValid+  StringDecoder.decode(new byte[]{}, new byte[]{}) +  rewardType+  StringDecoder.decode(new byte[]{}, new byte[]{}) +  info.getSource()+  StringDecoder.decode(new byte[]{}, new byte[]{}) +  info.getCode()+  StringDecoder.decode(new byte[]{}, new byte[]{}) +  info.getWeight());
                        // An invalid reward is logged as a warning with the bundle's priority and
                        // name, then reported as an AdError3 built from those same two values
                        // through onLoadError.
                        if (!isRewardValid) {
                            DebugLog.logWarning(getSlotId(PangleRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getPriority()+  StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getName());
                            if (getListener9(PangleRewardVideoAd.this) != null) {
                                ((AdErrorListener) getListener2(PangleRewardVideoAd.this)).onLoadError(new AdError3(info.getPriority(), info.getName()));
                            }
                            // The early return leaves rewardCalled false, so a later valid arrival
                            // can still deliver the reward.
                            return;
                        }
                        // Both branches grant the reward the same way; type 0 only adds a debug
                        // log of source and code. Example: a first valid arrival of type 0 flips
                        // rewardCalled to true and calls onReward, and a second arrival of any
                        // type finds it true and calls nothing.
                        if (rewardType == 0) {
                            DebugLog.logDebugChunked(getSlotId8(PangleRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getSource()+  StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getCode());
                            // The null check comes first and short-circuits, so with no listener
                            // compareAndSet is never evaluated and the flag stays false.
                            if (getListener18(PangleRewardVideoAd.this) != null && rewardCalled.compareAndSet(false, true)) {
                                // 调用回调
                                getListener4(PangleRewardVideoAd.this).onReward();
                            }
                        } else {
                            // Same once-only guard for every non-zero reward type.
                            if (getListener16(PangleRewardVideoAd.this) != null && rewardCalled.compareAndSet(false, true)) {
                                // 调用回调
                                getListener14(PangleRewardVideoAd.this).onReward();
                            }
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // This deprecated callback only logs the validity flag; rewards are
                        // granted solely from onRewardArrived.
                        DebugLog.logDebugChunked(getSlotId4(PangleRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid);
                    }
                };
                // 设置广告交互回调
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

                // Success is reported only after both listeners are attached, so a show triggered
                // by onAdLoaded already has the interaction listener in place.
                if (getListener11(PangleRewardVideoAd.this) != null) {
                    getListener5(PangleRewardVideoAd.this).onAdLoaded();
                }

            }

            // Left empty; caching does not change any state here.
            @Override
            public void onRewardVideoCached() {

            }

            // Also empty; the ad was already stored when onRewardVideoAdLoad ran.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd mttRewardVideoAd) {

            }
        });

    }

    /** 反射提取竞价信息 JSON */
    public JSONObject reflectBiddingJson() throws Throwable {
        // Reads a field of rewardVideoAd, then a field of that object, then calls a no-argument
        // method on the result and casts it to JSONObject. rewardVideoAd must already be set; a
        // null or a missing member makes ReflectUtils throw, and the Throwable passes out through
        // getBiddingInfo.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    /**
     * 展示广告。
     *
     * <p>向 {@link ActivityAdWrapper} 注册当前广告的标签规则，并调用穿山甲 SDK 展示激励视频广告。
     *
     * @param activity 当前展示广告的 Activity
     */
    @Override
    public void showAd(Activity activity) {
        // Does nothing when the ad has not loaded yet or no Activity is given; no error is
        // reported in either case.
        if (rewardVideoAd != null && activity != null) {
            // The listener is set again so that any listener stored through
            // setRewardInteractionListener is the one in effect for this show.
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            // The rule is registered before showing so it is already present when onAdShow clears
            // it.
            ActivityAdWrapper.getInstance().putActivityRule(adTag, adTags);
            // Shows on the Activity passed in, which is the one the registered rule applies to.
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    /** 通知监听器失败：支持错误详情的监听器收到错误对象，否则走普通失败回调 */
    private void notifyListenerError(int code, String message) {
        // The field is read once into a local so the null check and the call use the same object.
        AdListener3 listener = this.adListener;
        if (listener != null) {
            // An AdErrorListener receives the code and message in an AdError3; any other listener
            // gets only onAdFailed with no details. Example: the video-error path passes -500,
            // which only an AdErrorListener sees.
            if (listener instanceof AdErrorListener) {
                ((AdErrorListener) listener).onAdError(new AdError3(code, message));
            } else {
                listener.onAdFailed();
            }
        }
    }

    /**
     * Returns adListener; the elapsed-time check around the read never changes the value returned,
     * and the same pattern wraps every helper below. Used as the null check in onVideoComplete.
     */
    public static AdListener3 getListener(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns the stored ad, which is null until onRewardVideoAdLoad has run.
     */
    public static TTRewardVideoAd getRewardVideoAd(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        TTRewardVideoAd value = ad.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042304L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Calls the inherited cancelAdTimer, the same step onError takes before reporting a failure.
     */
    public static void invokeCleanup(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        ad.cancelAdTimer();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042304L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Supplies the listener that the invalid-reward path casts to AdErrorListener.
     */
    public static AdListener3 getListener2(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Slot id used as the log tag for the invalid-reward warning.
     */
    public static String getSlotId(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Slot id used for the load-error log.
     */
    public static String getSlotId2(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042304L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Casts the inherited application field; the cast throws ClassCastException if the field holds
     * a Context that is not an Application. Used by onAdShow for track().
     */
    public static Application getApplication3(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        Application value = (Application) ad.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns this instance's adTag, the key used for ActivityAdWrapper rules.
     */
    public static String getTag(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.adTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Listener that receives onAdClosed after close tracking.
     */
    public static AdListener3 getListener3(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Listener that receives onReward for reward type 0.
     */
    public static AdListener3 getListener4(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Listener that receives onAdLoaded at the end of the load callback.
     */
    public static AdListener3 getListener5(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Null check before forwarding a skip.
     */
    public static AdListener3 getListener6(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Listener that receives onAdShow.
     */
    public static AdListener3 getListener7(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Slot id for the load-success log.
     */
    public static String getSlotId3(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042304L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Null check that guards both the click-flag copy and onAdClicked.
     */
    public static AdListener3 getListener8(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Placement for the load-error log.
     */
    public static String getPlacement(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042304L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Placement for the load-success log.
     */
    public static String getPlacement2(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042304L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Placement for the video-error log.
     */
    public static String getPlacement3(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Placement for the show log.
     */
    public static String getPlacement4(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Application used by onVideoComplete to release tracking; same cast rule as getApplication3.
     */
    public static Application getApplication2(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        Application value = (Application) ad.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Null check for the invalid-reward error report.
     */
    public static AdListener3 getListener9(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Slot id for the deprecated onRewardVerify log.
     */
    public static String getSlotId4(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Slot id for the onRewardArrived info log.
     */
    public static String getSlotId5(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Slot id for the video-complete log.
     */
    public static String getSlotId6(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Listener that receives onAdClicked.
     */
    public static AdListener3 getListener10(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Null check before onAdLoaded.
     */
    public static AdListener3 getListener11(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns adState, not the adConfig given to the constructor; onAdShow checks it for null
     * before reading the request id.
     */
    public static AdState getAdConfig(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdState value = ad.adState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Null check that guards the whole close sequence.
     */
    public static AdListener3 getListener12(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Report data whose list flag receives the clearRule result in onAdShow.
     */
    public static ReportData getTracker(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        ReportData value = ad.getReportData();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Slot id for the video-error log.
     */
    public static String getSlotId7(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Passes the message straight to the inherited reportError, as onError does for load failures.
     */
    public static void invokeBaseReportError(PangleRewardVideoAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.reportError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042304L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Report data that receives the click flag on click.
     */
    public static ReportData getTracker2(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        ReportData value = ad.getReportData();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Slot id for the type-0 reward debug log.
     */
    public static String getSlotId8(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Calls the private notifyListenerError, so the AdErrorListener or onAdFailed choice applies
     * here too.
     */
    public static void invokeNotifyFailed(PangleRewardVideoAd ad, int code, String message) {
        long start = System.currentTimeMillis();
        ad.notifyListenerError(code, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null until a load has succeeded and built the listener.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener getRewardInteractionListener(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        TTRewardVideoAd.RewardAdInteractionListener value = ad.rewardInteractionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Slot id for the close log.
     */
    public static String getSlotId9(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Calls recordFailure, the same step onVideoError takes before notifying the listener.
     */
    public static void invokeBaseNotifyVideoError(PangleRewardVideoAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.recordFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ad name for the load-success log.
     */
    public static String getAdName(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042304L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Ad name for the load-error log.
     */
    public static String getAdName3(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042304L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Ad name for the video-error log.
     */
    public static String getAdName4(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Replaces the stored ad and returns the argument. The interaction listener is not attached to
     * the new ad here; showAd attaches it before the next show.
     */
    public static TTRewardVideoAd setRewardVideoAd(PangleRewardVideoAd ad, TTRewardVideoAd rewardVideoAd) {
        long start = System.currentTimeMillis();
        ad.rewardVideoAd = rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042304L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rewardVideoAd;
    }

    /**
     * Replaces the stored listener and returns it; the change takes effect at the next showAd,
     * which sets it on the ad.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setRewardInteractionListener(PangleRewardVideoAd ad,
            TTRewardVideoAd.RewardAdInteractionListener listener) {
        long start = System.currentTimeMillis();
        ad.rewardInteractionListener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042304L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Slot id for the show log.
     */
    public static String getSlotId10(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Slot id for the click log.
     */
    public static String getSlotId11(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Listener whose trackClose runs first on close.
     */
    public static AdListener3 getListener13(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Report data that supplies the legacy label for recordOnce in onAdShow.
     */
    public static ReportData getTracker3(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        ReportData value = ad.getReportData();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Report data that receives the click flag at close.
     */
    public static ReportData getTracker4(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        ReportData value = ad.getReportData();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Listener that receives onReward for non-zero reward types.
     */
    public static AdListener3 getListener14(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Report data whose pinned flag receives the recordOnce result.
     */
    public static ReportData getTracker5(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        ReportData value = ad.getReportData();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Second reader of adState, used for getRequestId after the null check.
     */
    public static AdState getAdConfig2(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdState value = ad.adState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Listener that receives onVideoComplete.
     */
    public static AdListener3 getListener15(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Application used by onVideoError to release tracking; same cast rule as the other
     * application helpers.
     */
    public static Application getApplication(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        Application value = (Application) ad.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Null check before onReward for non-zero reward types.
     */
    public static AdListener3 getListener16(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Listener that receives onSkippedVideo.
     */
    public static AdListener3 getListener17(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Null check before onReward for reward type 0.
     */
    public static AdListener3 getListener18(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Null check before onAdShow.
     */
    public static AdListener3 getListener19(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Ad name for the show log.
     */
    public static String getAdName2(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String value = ad.adName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns the live AtomicBoolean, not a copy of its value: a caller that sets it to true stops
     * onReward from firing, and one that sets it to false allows another onReward on this
     * instance.
     */
    public static AtomicBoolean getRewardCalled2(PangleRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AtomicBoolean value = ad.rewardCalled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042305L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

}
