/*
 * createView must run before getAdView or requestAd can see a view. requestAd hides the loading
 * overlay only when both the view and the loading handler are set. destroy detaches the view and
 * drops both references, after which a new createView call is needed.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * 百度内容页（CpuAdView）的持有者：按内容请求建页面视图，页面的加载状态交给 LoadingHandler。
 */
public final class CpuAdHolder {
    private final ContentRequestBuilder request;
    private CpuAdView adView;
    private LoadingHandler loading;

    public CpuAdHolder(ContentRequestBuilder request) {
        this.request = request;
    }

    public View createView(Context context) {
        adView = new CpuAdView(context);
        return adView;
    }

    public CpuAdView getAdView() {
        return adView;
    }

    public void setLoading(LoadingHandler loading) {
        this.loading = loading;
    }

    // 页面视图建好即可显示：收起加载浮层
    public void requestAd() {
        if (adView != null && loading != null) {
            loading.changeLoading(View.GONE);
        }
    }

    // 内容页没有自己的播放与历史：暂停、恢复无事可做，返回键不拦截
    public void pause() {
    }

    public void resume() {
    }

    public boolean handleBackKey(int keyCode, KeyEvent event) {
        return false;
    }

    public void destroy() {
        // Removing the view from its parent before nulling it lets the view be released together
        // with the holder.
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        loading = null;
    }
}
