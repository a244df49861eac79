/*
 * A deprecated Baidu banner loader built on AdLoader. Each override times its own work and prints
 * the elapsed milliseconds with a decoded suffix when the time passes SLOW_LOG_THRESHOLD. Loading
 * is left to the parent. A failure reports code -100 and then moves on with loadNext.
 * addAdViewToContainer puts adView into the container held by activityHolder while the container
 * is hidden, and showAd later makes that same container visible.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度banner加载器
 */
@Deprecated
public class BaiduBannerLoader extends AdLoader {

    private final AtomicBoolean adShown = new AtomicBoolean(false);

    private AdView adView;

    public BaiduBannerLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdState adState, String code) {
        super(context, adBase, item, listener, adState, code);
    }


    @Override
    public void loadAd() {
        long l = System.currentTimeMillis();
        // All loading work is the parent's; this override only measures how long that call takes.
        super.loadAd();
        long cost = System.currentTimeMillis() - l;
        if(cost > SLOW_LOG_THRESHOLD) {
            // The elapsed milliseconds come first, followed by the decoded suffix text.
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShowAd() {
        long l = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - l;
        if(cost > SLOW_LOG_THRESHOLD) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false on every call, so this loader never reports the banner as ready to show.
        return false;
    }

    @Override
    public void onAdFailed() {
        long l = System.currentTimeMillis();
        // The listener gets failure code -100 before loadNext runs, so it learns of the failure
        // before any later attempt starts.
        notifyLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long cost = System.currentTimeMillis() - l;
        if (cost > SLOW_LOG_THRESHOLD) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        //设置广告的容器可见
        activityHolder.getContainer().setVisibility(View.VISIBLE);
        long cost = System.currentTimeMillis() - l;
        if (cost > SLOW_LOG_THRESHOLD) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addAdViewToContainer() {
        long l = System.currentTimeMillis();
        // The container is hidden before the banner is added, so the banner stays unseen until
        // showAd makes the container VISIBLE again.
        activityHolder.getContainer().setVisibility(View.GONE);
        // MATCH_PARENT in both directions makes the banner fill the whole container.
        activityHolder.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long cost = System.currentTimeMillis() - l;
        if (cost > SLOW_LOG_THRESHOLD) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 耗时超过该阈值时输出日志
    private static final long SLOW_LOG_THRESHOLD = 1716174043141L;
}
