/*
 * Loads one native ad through the Pangle SDK on top of a bidding loader base. buildAdSlot6 makes
 * the request slot for both getBidToken and onStartLoad, adding adMarkup as the bid when it is
 * non-empty. A successful load stores the first ad, passes its media extras to handleExtras, and
 * sets a CsjNativeAdWrapper before onAdLoaded is called. Errors and empty results cancel the timer
 * and call onLoadFailed, and destroy releases the stored ad before the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲Pangle SDK 广告提供商实现
 * 支持竞价广告（Bidding）和非竞价广告两种模式
 */
public class PangleNativeAdProvider extends BaseBiddingAdLoader {
    /**
     * Null until onNativeAdLoad stores the first ad; destroy checks for null before releasing it.
     */
    private TTNativeAd nativeAd; // 缓存的原生广告数据对象

    public PangleNativeAdProvider(Context context, AdBase adParams, PositionConfigBean.PositionConfigItem configItem, 
                                AdListener3 callback, AdState sdkParams, String adUnitId) {
        super(context, adParams, configItem, callback, sdkParams, adUnitId);
    }

    /**
     * 构建穿山甲广告请求配置对象
     * @return 配置好的AdSlot对象
     */
    private AdSlot buildAdSlot6() {
        // Requests a single ad with deep links supported and an accepted image size of 600 by 257;
        // applyAdSlotConfig receives the builder after these settings and before build.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);

        // 设置竞价令牌（如果存在）
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        applyAdSlotConfig(builder);
        return builder.build();
    }

    @Override
    public String getBidToken() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        AdSlot adSlot = buildAdSlot6();
        // A fresh slot is built on each call, so any adMarkup already set is part of the slot the
        // token is requested for.
        String biddingToken = ttAdManager.getBiddingToken(adSlot, false, 1);
        return biddingToken;
    }

    @Override
    public Object getMediaExtras() throws Throwable {
        // 通过反射读取广告对象中的扩展信息
        return extractMediaExtraInfo();
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy(); // 手动回收nativeAd
        }
        super.destroy();
    }

    @Override
    public void onStartLoad() {
        // 构建穿山甲广告请求参数
        AdSlot adSlot = buildAdSlot6();

        // 通过穿山甲原生广告加载器开始加载
        getTtAdNative().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {

            @Override
            public void onError(int code, String message) {
                // 广告加载失败：释放资源并通知上层
                releaseAdResources(PangleNativeAdProvider.this);
                // The numeric error code and the message are joined with a decoded string between
                // them into one failure text.
                notifyLoadError(PangleNativeAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // 检查广告数据有效性
                if (ads == null || ads.isEmpty()) {
                    releaseAdResourcesOnNoFill(PangleNativeAdProvider.this);
                    notifyLoadFailure(PangleNativeAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // 缓存nativeAd对象并初始化扩展信息
                setNativeAd(PangleNativeAdProvider.this,ads.get(0));
                handleExtras(getNativeAd(PangleNativeAdProvider.this).getMediaExtraInfo());
                // 创建广告包装类
                setAdWrapper(PangleNativeAdProvider.this, new CsjNativeAdWrapper(getNativeAd(PangleNativeAdProvider.this), getAdListenerInternal(PangleNativeAdProvider.this),PangleNativeAdProvider.this));
                DebugLog.logInfo(getCodeId(PangleNativeAdProvider.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdLoaded fires only when a listener is set; the wrapper is stored either way.
                if (getAdListenerRef(PangleNativeAdProvider.this) != null) {
                    // 通知上层加载成功事件
                    getAdListener(PangleNativeAdProvider.this).onAdLoaded();
                }
            }
        });
    }

    @Override
    public void onActivityReady(Activity activity) {
        super.onActivityReady(activity);
    }

    /**
     * 通过反射从广告对象中读取JSON数据
     */
    public JSONObject extractMediaExtraInfo() throws Throwable {
        // Follows two fields from nativeAd by reflection, then calls a method on the inner object
        // and casts its result to JSONObject, with all names from StringDecoder; any reflection
        // failure or non-JSONObject result surfaces to getMediaExtras as a Throwable.
        JSONObject extra = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        return extra;
    }

	/**
	 * These static accessors let the anonymous NativeAdListener reach fields and methods through
	 * an explicit instance; releaseAdResources and releaseAdResourcesOnNoFill both only cancel the
	 * ad timer.
	 */
	public static void releaseAdResources(PangleNativeAdProvider p) {
		p.cancelAdTimer();
	}

	/**
	 * Both notify methods forward straight to onLoadFailed, so SDK errors and no-fill take the
	 * same path.
	 */
	public static void notifyLoadError(PangleNativeAdProvider p, String e) {
		p.onLoadFailed(e);
	}

	public static void notifyLoadFailure(PangleNativeAdProvider p, String o) {
		p.onLoadFailed(o);
	}

	public static AdListener3 getAdListenerRef(PangleNativeAdProvider p) {
		return p.adListener;
	}

	public static AdListener3 getAdListener(PangleNativeAdProvider p) {
		return p.adListener;
	}

	/**
	 * Setters store the value and return it, so a call can be used as an expression.
	 */
	public static NativeAdBase setAdWrapper(PangleNativeAdProvider p, NativeAdBase o) {
		p.adWrapper = o;
		return o;
	}

	public static String getCodeId(PangleNativeAdProvider p) {
		return p.codeId;
	}

	public static TTNativeAd setNativeAd(PangleNativeAdProvider p, TTNativeAd o) {
		p.nativeAd = o;
		return o;
	}

	public static AdListener3 getAdListenerInternal(PangleNativeAdProvider p) {
		return p.adListener;
	}

	public static TTNativeAd getNativeAd(PangleNativeAdProvider p) {
		return p.nativeAd;
	}

	public static void releaseAdResourcesOnNoFill(PangleNativeAdProvider p) {
		p.cancelAdTimer();
	}

}
