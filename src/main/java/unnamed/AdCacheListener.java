/*
 * Starts or stops an ad cache monitor when a session event arrives on the default EventBus.
 * registerEvents must run before onGlobalConfig2Event can receive anything, and unregisterEvents
 * ends delivery. The adCacheMonitor field is the only state shared between events. A cacheMode of
 * 1 creates, initialises and starts one monitor. Any other mode stops, releases and clears it.
 * Events without a session bean or adConfig leave the monitor as it is.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 云端控制的广告缓存管理工具类
public class AdCacheListener {
    // 管理广告缓存的类
    private AdCacheMonitor adCacheMonitor;

    public AdCacheListener() {
    }

    /**
     * Only detaches from the bus; a running monitor is not stopped here and keeps running.
     */
    public void unregisterEvents() {
        long ggtime = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long elapsed = System.currentTimeMillis() - ggtime;
        if (elapsed > 1716174042693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerEvents() {
        long ggtime = System.currentTimeMillis();
        // EventBus rejects a second registration of the same subscriber, so this should not run
        // twice without an unregister in between.
        EventBus.getDefault().register(this);
        long elapsed = System.currentTimeMillis() - ggtime;
        if (elapsed > 1716174042693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * MAIN thread mode delivers every event on the Android main thread, so adCacheMonitor is only
     * read and written from one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AdSessionChecker adSessionChecker) {
        long ggtime = System.currentTimeMillis();
        AdConfigBean globalConfigBean = adSessionChecker.getSession();
        if (globalConfigBean != null // 收到一个有用的AdConfigBean
                && globalConfigBean.adConfig != null) {
            if (globalConfigBean.adConfig.cacheMode == 1) { // 缓存模式为模式1，开始管理广告缓存
                // The null check makes repeated mode-1 events harmless, because an existing
                // monitor is kept and not started again.
                if (adCacheMonitor == null) {
                    adCacheMonitor = new AdCacheMonitor();
                    adCacheMonitor.init();
                    adCacheMonitor.start(); // 开始管理广告缓存
                }
            } else { // 缓存模式不为模式1，停止并释放广告缓存管理
                if (adCacheMonitor != null) {
                    adCacheMonitor.stop();
                    adCacheMonitor.release();
                }
                // Cleared unconditionally so that the next mode-1 event builds, initialises and
                // starts a fresh monitor.
                adCacheMonitor = null;
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - ggtime;
        if (elapsed > 1716174042693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
