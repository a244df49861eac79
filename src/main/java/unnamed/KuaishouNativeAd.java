/*
 * Adapts a Kuaishou KsNativeAd to the NativeAdBase contract, so shared code reads text, images,
 * icon and video from the SDK object through the base getters. Most getters return one host field
 * each, and getImageUrls builds and caches a list of image URLs on first use. Clicks and
 * impressions reported by the SDK through registerViewForInteraction are forwarded to performClick
 * and performExposure. prepareViews binds the media view for clicks only when NativeAdBase does
 * not declare the method looked up by reflection, and renderAd does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description 快手广告
 */
public class KuaishouNativeAd extends NativeAdBase<KsNativeAd> {

    public KuaishouNativeAd(KsNativeAd host, AdListener3 adListener3) {
        super(host, adListener3);
    }

    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the host's ad description string as it is, including null.
        String imageUrl = host.getAdDescription();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                return imageUrl;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        // No icon URL is read from the host; the same fixed decoded string is returned on every
        // call.
        String imageUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                return imageUrl;
    }

    @Override
    public void renderAd() {
        long startTime = System.currentTimeMillis();
        //这里不用渲染
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        // Drawable resource id taken from this module's R class.
        int ygsdk_ks_ad_tag = R.drawable.ygsdk_kuaishou_ad_tag;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                return ygsdk_ks_ad_tag;
    }

    public KsNativeAd getAd() {
        long startTime = System.currentTimeMillis();
        // Returns the base class's host field directly.
        KsNativeAd ksNativeAd = this.host;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                return ksNativeAd;
    }

    @Override
    public void bindClickViews(@NonNull ViewGroup viewGroup, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // Binding is skipped without error when there is no host or the clickable list is null or
        // empty, and then no listener is registered, so no click or exposure events arrive through
        // this method.
        if (host != null && clickableViews != null && clickableViews.size() > 0) {
            // viewGroup可以用作容纳被点击的控件,如果viewGroup为空,使用第一个被点击控件的ViewGroup
            // 如果点击的视图是ViewGroup,直接使用该容器;否则,查找其父容器作为容器
            if (viewGroup == null) {
                // Example: for a TextView inside a FrameLayout, the FrameLayout becomes the
                // container; a first view that is itself a ViewGroup is used directly, and a
                // detached view leaves the container null.
                View clickView = clickableViews.get(0);
                if (clickView instanceof ViewGroup) {
                    viewGroup = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    viewGroup = (ViewGroup) clickView.getParent();
                } else {
                    viewGroup = null;
                }
            }
            // The listener turns SDK callbacks into base-class events: clicks go to performClick
            // and impressions to performExposure, while the download-dialog callbacks do nothing.
            host.registerViewForInteraction(viewGroup, clickableViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksFeedAd) {
                    long startTime = System.currentTimeMillis();
                    performClick();
                    
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174043038L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    performExposure();
                    
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174043038L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long startTime = System.currentTimeMillis();
                    
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174043038L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                                        // Returns false without using the passed click listener.
                                        return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long startTime = System.currentTimeMillis();
                    
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174043038L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long startTime = System.currentTimeMillis();
                    
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174043038L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    
                }
            });
        }
    
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built once and kept in keywords; later calls return that same list even if
        // the host's images change, and a null image list from the SDK yields an empty list rather
        // than null.
        if (keywords == null) {
            keywords = new ArrayList<>();
            List<KsImage> adImageList = host.getImageList();
            if (adImageList != null) {
                for (KsImage img : adImageList) {
                    keywords.add(img.getImageUrl());
                }
            }
        }
        List<String> imageUrls = keywords;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                return imageUrls;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // The value returned as call to action is the host's app icon URL.
        String appIconUrl = host.getAppIconUrl();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                return appIconUrl;
    }

    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String type = host.getActionDescription();
        // TextUtils.isEmpty covers both null and an empty string, so either falls back to the
        // fixed decoded default.
        if (TextUtils.isEmpty(type)) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                return type;
    }

    @Override
    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        // The subtitle is the SDK's ad source string.
        String adSource = host.getAdSource();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                return adSource;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // 准备视频配置对象
        KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl();
        playConfig.setVideoSoundEnable(false);
        View videoView = host.getVideoView(AppSdk.getApplication(), playConfig);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                return videoView;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup viewGroup, @NonNull View mediaView) {
        long startTime = System.currentTimeMillis();
        boolean hasOverride = false;
        try {
            // 检测父类是否有这个方法,如果有则是高版本
            // 找到了方法,返回 true;未找到方法,抛出异常,返回 false
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasOverride = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            //不需要处理异常，防止App崩溃，这种方法失败则使用老方法进行广告点击
        }
        // When the lookup succeeds this method binds nothing; when it fails, the media view alone
        // is bound as the clickable view inside viewGroup through bindClickViews.
        if (!hasOverride) {
            // 老版本兼容
            DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(mediaView);
            bindClickViews(viewGroup, clickViews);
        }
    
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        // The id is the host's app name, so two ads for the same app return the same id.
        String appName = host.getAppName();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                return appName;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // True only when the SDK interaction type equals 1; every other value, 0 included, returns
        // false.
        int type = host.getInteractionType();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                return type == 1;
    }

}
