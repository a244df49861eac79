package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu ad SDK's self-rendered native ad: empty texts and images, no video, not
 * a download ad. Registering its views reports it exposed; a click on a click view reports a click.
 */
public class NativeResponse {

    NativeResponse() {
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    public String getTitle() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    public String getBaiduLogoUrl() {
        return "";
    }

    public String getBrandName() {
        return "";
    }

    public String getVideoUrl() {
        return "";
    }

    public int getDuration() {
        return 0;
    }

    public int getAdActionType() {
        return 1;
    }

    public int getStyleType() {
        return 0;
    }

    public String getAppVersion() {
        return "";
    }

    public String getPublisher() {
        return "";
    }

    public String getAppPermissionLink() {
        return "";
    }

    public String getAppPrivacyLink() {
        return "";
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String price, Map<String, Object> info) {
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClick());
            }
        }
        // Exposure is reported as soon as the views are registered, whether or not they are shown,
        // unlike the real SDK, which reports it when the ad is seen on screen.
        BDAdConfig.post(listener::onADExposed);
    }

    public void recordImpression(View view) {
    }
}
