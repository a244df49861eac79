/*
 * A concrete class rather than an interface, so a page subclasses it and overrides only what it
 * needs. Errors arrive either as a string or as an AdErrorInfo, through separate methods that do
 * not forward to each other.
 */
package unnamed;

/**
 * 页面拿到的广告回调，方法都为空实现，按需覆写。
 */
public class AdListenerAdapter {

    public void onAdReady() {
    }

    public void onAdShown() {
    }

    public void onAdStarted() {
    }

    public void onAdRendered() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdDismissed() {
    }

    public void onAdSkipped() {
    }

    public void onAdCompleted() {
    }

    public void onAdExpired() {
    }

    public void onAdError(String errorMsg) {
    }

    public void onAdFailed(AdErrorInfo errorInfo) {
    }
}
