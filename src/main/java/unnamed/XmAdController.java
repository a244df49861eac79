/*
 * Wraps one ad load session for a list item. The constructor starts loading into the given
 * container, and the listener callbacks record the rendered ad view or forward a close to the item
 * click listener. refreshAd either shows that view or restarts loading a bounded number of times.
 * After release, refreshAd no longer restarts loading.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

/**
 * 功能：广告控制器，管理广告的加载及展示
 */
public final class XmAdController {

    private AdLoadManager adSession;// 广告会话对象
    private View adView;// 广告视图
    private ContentBaiduInfoItemXmView.ItemClickListener listener;
    private int retryCount;// 重试计数
    private static final int MAX_RETRY_COUNT = 5;// 最大重试次数

    public XmAdController(ViewGroup adContainer, TextHolder2 holder2) {
        AdState bidInfo = new AdState();
        bidInfo.setContainer(adContainer);

        Activity activity = ActivityUtils.getActivityByContext(adContainer.getContext());

        // 确保有一个有效的 Activity 才继续
        if (activity == null) {
            // With no Activity, adSession stays null, so release and refreshAd skip all session
            // calls.
            return;
        }

        this.adSession = new AdLoadManager(activity, new TextHolder(holder2.getText()), bidInfo);

        this.adSession.startLoading(new NoOpAdListener2() {
            @Override
            public void onAdExposed() {
                if (getAdSession(XmAdController.this) == null) {
                    return;
                }
                AdState bidInfo = getAdSession(XmAdController.this).getBidInfo();
                ViewGroup container = bidInfo == null ? null : bidInfo.getContainer();
                if (container != null) {
                    // 获取加载成功的广告View
                    setAdView(XmAdController.this, container.getChildAt(container.getChildCount() - 1));
                }
            }

            @Override
            public void onAdLoaded() {
                // Once loaded, the session is asked to request the ad for the Activity captured in
                // the constructor.
                getAdSession(XmAdController.this).requestAdForActivity(activity);
            }

            @Override
            public void onAdClosed() {
                // The listener is read when the close happens, so one set after construction is
                // used and one cleared by release is skipped.
                if (getListener(XmAdController.this) != null) {
                    getListener(XmAdController.this).onItemClick(holder2);
                }
            }
        });
    }

    // 清理资源，释放广告会话和视图
    public void release() {
        if (adSession != null) {
            adSession.postCleanup();
            adSession = null;
        }
        adView = null;
        listener = null;
    }

    // 设置广告项点击监听器
    public void setListener(ContentBaiduInfoItemXmView.ItemClickListener listener) {
        this.listener = listener;
    }

    // 获取当前的广告视图
    public View getAdView() {
        return adView;
    }

    // 有广告视图时展示它，否则在重试次数内重新请求广告
    public void refreshAd() {
        if (adView != null) {
            ViewUtils.show(adView);
        } else {
            // retryCount starts at 0 and is checked before incrementing, so values 0 through 5
            // pass and loading restarts at most six times; nothing resets the counter.
            if (retryCount <= MAX_RETRY_COUNT) {
                retryCount++;
                if (adSession != null) {
                    adSession.restartLoading();
                }
            }
        }
    }

    /**
     * These static accessors let the anonymous listener read and write this controller's private
     * fields.
     */
    public static ContentBaiduInfoItemXmView.ItemClickListener getListener(XmAdController xmAdController) {
        return xmAdController.listener;
    }

    public static AdLoadManager getAdSession(XmAdController xmAdController) {
        return xmAdController.adSession;
    }

    public static View setAdView(XmAdController controller, View view) {
        return controller.adView = view;
    }
}
