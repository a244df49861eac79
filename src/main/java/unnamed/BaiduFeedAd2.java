package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd2 extends BaseAdLoader {
    private NativeResponse adResponse;

    private BaiduNativeManager nativeManager;

    public BaiduFeedAd2(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigBean, AdListener3 callback, AdState adState, String placementId) {
        super(context, adBase, positionConfigBean, callback, adState, placementId);
        this.nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void requestFeedAd() {
        RequestParameters.Builder builder = this.buildRequestParameters();
        int i = 0;
        if (this.adState != null) {
            ViewGroup container = this.adState.getContainer();
            if (container != null) {
                i = container.getWidth();
            }
        }
        if (i > 0) {
            builder.setWidth(i);
        }
        this.nativeManager.setAppSid(AppSdk.getAppConfig().resolveAdPosition());
        this.nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            public void onNativeLoad(List<NativeResponse> list) {
                DebugLog.logInfo(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.size() == 0) {
                    BaiduFeedAd2.this.setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd2.this.handleLoadFailure();
                    return;
                }
                BaiduFeedAd2.this.adResponse = list.get(0);
                if (BaiduFeedAd2.this.isReadyState()) {
                    BaiduFeedAd2 baiduFeedAd2 = BaiduFeedAd2.this;
                    BaiduFeedAd2.this.setEcpm(baiduFeedAd2.parsePrice(baiduFeedAd2.adResponse.getECPMLevel()));
                }
                // style 37 carries video material that is preloaded
                if (BaiduFeedAd2.this.adResponse.getStyleType() == 37) {
                    DebugLog.logInfo(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd2.this.nativeAd = new BaiduNativeAd3(BaiduFeedAd2.this.context, BaiduFeedAd2.this.adResponse, BaiduFeedAd2.this.adListener);
                    ((XAdNativeResponse) BaiduFeedAd2.this.adResponse).preloadVideoMaterial();
                } else {
                    DebugLog.logInfo(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd2.this.nativeAd = new BaiduNativeAdapter(BaiduFeedAd2.this.adResponse, BaiduFeedAd2.this.adListener);
                }
                if (BaiduFeedAd2.this.adListener != null) {
                    BaiduFeedAd2.this.adListener.onAdLoaded();
                }
            }

            public void onNoAd(int i, String str) {
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                DebugLog.logError(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                BaiduFeedAd2.this.setLoadFailMessage(message);
                BaiduFeedAd2.this.handleLoadFailure();
            }

            public void onNativeFail(int i, String str) {
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                DebugLog.logError(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAd2.this.setLoadFailMessage(str2);
                BaiduFeedAd2.this.handleLoadFailure();
            }

            public void onVideoDownloadFailed() {
                DebugLog.logInfo(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            public void onVideoDownloadSuccess() {
                DebugLog.logInfo(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            public void onLpClosed() {
                DebugLog.logInfo(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (this.nativeAd != null) {
            if ((this.nativeAd instanceof BaiduNativeAd3)) {
                ((BaiduNativeAd3) this.nativeAd).initContext(activity);
            }
            this.nativeAd.setListener(new CompositeAdListener(this.adListener, null) {

                @Override
                public void onStart() {
                    super.onStart();
                    if (BaiduFeedAd2.this.isReadyState() && BaiduFeedAd2.this.adResponse != null) {
                        DebugLog.logDebugChunked(BaiduFeedAd2.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getSourceInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.adResponse.getECPMLevel());
                        BaiduFeedAd2.this.adResponse.biddingSuccess(BaiduFeedAd2.this.adResponse.getECPMLevel());
                    }
                }
            });
        }
        afterShowAd();
    }

    @Override
    public Object loadData() throws Throwable {
        return ReflectUtils.reflect(this.adResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        super.reportBiddingFail(adLoader);
        if (this.adResponse != null) {
            String describePriceStatus = describePriceStatus();
            HashMap<String, Object> buildStatsMap = buildStatsMap(adLoader);
            DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + describePriceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildStatsMap.toString());
            this.adResponse.biddingFail(describePriceStatus, buildStatsMap);
        }
    }
}
