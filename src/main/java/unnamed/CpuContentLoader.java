/*
 * Loads pages of content for one channel through a NativeCPUManager and hands them to a
 * ContentListener. The constructor checks the request, configures the manager and installs a
 * callback adapter. When the request is null or has no source ID, the manager stays null and
 * loadAd then only logs. Each loadAd raises retryCount, starts a request and posts one reloadAd to
 * a main-thread Handler, timed at the request timeout plus one second. Both result callbacks first
 * clear that Handler, so the reload runs only if no result arrived in time.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 内容加载器
 */
public final class CpuContentLoader {

    /**
     * Set only at the end of a constructor call that got past the null-request and empty-source-ID
     * checks; loadAd tests it for null.
     */
    private NativeCPUManager cpuManager;

    /**
     * 重试次数
     */
    private int retryCount = 0;

    /**
     * 场景ID
     */
    private int sceneId;

    /**
     * 是否是第一次加载
     */
    private boolean firstLoad;

    /**
     * 请求超时毫秒
     */
    private int requestTimeoutMillis;

    /**
     * 主线程Handler
     */
    private Handler mainHandler;

    /**
     * 初始化内容加载器
     *
     * @param context 上下文
     * @param request 请求配置
     * @param listener 加载回调
     */
    public CpuContentLoader(Context context, ContentRequestBuilder request, ContentListener listener) {
        // With no request, mainHandler and cpuManager are never created, and sceneId is still its
        // default 0 when logged here.
        if (request == null) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId);
            return;
        }

        // The delayed reloadAd runs on the main thread through this instance, and the callbacks
        // cancel it through the same instance.
        mainHandler = new Handler(Looper.getMainLooper());
        //成员变量赋值
        sceneId = request.getChannelId();
        String sourceId = request.getSourceId();
        // This one value serves both as the manager's request timeout and as the base of the
        // reload delay in loadAd.
        requestTimeoutMillis = request.getCommonType();
        //判断下子Id
        if (TextUtils.isEmpty(sourceId)) {
            // An empty source ID is reported to the listener, if any, and ends construction before
            // cpuManager exists; firstLoad stays false.
            if (listener != null) {
                listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            //错误打印
            LogHelper.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        //设置是否第一次调用
        firstLoad = true;

        CpuAdListenerAdapter adListener = new CpuAdListenerAdapter() {

            /**
             * 广告出错
             * @param message   失败的原因
             * @param sceneId   错误码
             */
            @Override
            public void onAdError(String message, int sceneId) {
                long startTime = System.currentTimeMillis();
                //取出消息
                getMainHandler(CpuContentLoader.this).removeCallbacksAndMessages(null);
                // Clearing this loader's Handler above cancels the pending reloadAd, so a request
                // that already failed is not re-sent by the timeout.
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + getSceneId(CpuContentLoader.this));
                // Inside this callback sceneId is the int parameter, which hides the field; the
                // field itself is read through getSceneId.
                LogHelper.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // After the listener step, decrementRetryCount runs whether or not a listener
                // exists, so the next loadAd re-sends the same count.
                if (listener != null) {
                    // A message containing a certain substring is swapped for a fixed message; any
                    // other message, including null or empty, is passed on unchanged.
                    if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        listener.onLoadedContentError(message);
                    }
                }
                //减少一次重连次数
                decrementRetryCount(CpuContentLoader.this);

                // 记录函数执行耗时
                long endTime = System.currentTimeMillis();
                long timeSpent = endTime - startTime;
                // Elapsed milliseconds are printed only above this fixed threshold; the same check
                // closes each method in this class.
                if (timeSpent > 1716174049390L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载成功回调
             *
             * @param list 广告信息列表
             */
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                long startTime = System.currentTimeMillis();
                //取出消息
                getMainHandler(CpuContentLoader.this).removeCallbacksAndMessages(null);
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + getSceneId(CpuContentLoader.this));
                //广告信息不为空，并且个数不为0
                if (list != null && !list.isEmpty()) {
                    // Each SDK item becomes a BaiduContentItem carrying the request's content
                    // config, in the SDK's order, so three items give three wrappers.
                    List<ContentItem> contentItemList = new ArrayList<>();
                    IBasicCPUData itemNode;
                    //广告内容列表赋值
                    for (IBasicCPUData basicCPUData : list) {
                        itemNode = basicCPUData;
                        BaiduContentItem baiduContentItem = new BaiduContentItem(itemNode);
                        baiduContentItem.setContentConfig(request.getContentConfig());
                        contentItemList.add(baiduContentItem);
                    }
                    //如果是第一次加载，上报事件
                    if (isFirstLoad(CpuContentLoader.this)) {
                        // The event is sent only on the first non-empty result, and then the flag
                        // is cleared. Empty loads leave the flag set, so a later success still
                        // reports.
                        EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withConfig(request.getContentConfig())
                                .send();
                        //设置不是第一次调用
                        setFirstLoad(CpuContentLoader.this, false);
                    }
                    if (listener != null) {
                        // The channel ID reaches the listener as a decimal string, so sceneId 1022
                        // becomes "1022".
                        listener.onLoadedContent(String.valueOf(getSceneId(CpuContentLoader.this)), contentItemList);
                    }
                } else {
                    // A null or empty list counts as an error with a fixed message, but unlike
                    // onAdError the retry counter is not lowered.
                    if (listener != null) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
                // 记录函数执行耗时
                long endTime = System.currentTimeMillis();
                long timeSpent = endTime - startTime;
                if (timeSpent > 1716174049390L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 退出落地页回调
             */
            @Override
            public void onExitLp() {
                // Only the timing check runs here.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long timeSpent = endTime - startTime;
                if (timeSpent > 1716174049390L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 落地页自定义事件回调
             *
             * @param customMap 事件信息
             * @param listener  数据回传监听
             */
            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> customMap, NativeCPUManager.DataPostBackListener listener) {
                // The DataPostBackListener is never called and customMap is not read.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long timeSpent = endTime - startTime;
                if (timeSpent > 1716174049390L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        };

        //创建 CPU 内容管理对象
        cpuManager = new NativeCPUManager(context, sourceId, adListener);
        //每页请求数量和请求超时时间
        cpuManager.setPageSize(request.getPageSize());
        cpuManager.setRequestTimeoutMillis(request.getCommonType());
        //设置请求参数
        cpuManager.setRequestParameter(request.buildCpuAdRequest());

    }

    /**
     * 减少一次重连次数
     */
    public static int decrementRetryCount(CpuContentLoader contentLoader) {
        long startTime = System.currentTimeMillis();
        // The post-decrement returns the value from before the decrease: with retryCount at 2 this
        // returns 2 and leaves the field at 1.
        int rest = contentLoader.retryCount--;
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174049390L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rest;
    }

    /**
     * 获取场景ID
     *
     * @return 场景ID
     */
    public static int getSceneId(CpuContentLoader contentLoader) {
        long startTime = System.currentTimeMillis();
        // The adapter reads the field through this method because onAdError's own sceneId
        // parameter hides it.
        int sceneId = contentLoader.sceneId;
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174049390L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneId;
    }

    /**
     * 重连
     */
    private void reloadAd() {
        // Runs from the post in loadAd unless a callback removed it first. The decrement and
        // pre-increment cancel out, so the same count is re-sent: 3 drops to 2, rises back to 3,
        // and loadAd receives 3. No new delay is posted, so each loadAd triggers at most one
        // timeout reload.
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId);

        //请求次数--
        retryCount--;
        //重新发送加载请求
        cpuManager.loadAd(++retryCount, sceneId, true);
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174049390L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置不是第一次调用
     *
     * @param firstLoad 是否第一次加载广告
     */
    public static boolean setFirstLoad(CpuContentLoader contentLoader, boolean firstLoad) {
        long startTime = System.currentTimeMillis();
        // Returns the argument it was given, not the earlier flag value.
        contentLoader.firstLoad = firstLoad;
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174049390L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstLoad;
    }

    /**
     * 是否是第一次加载
     *
     * @return true 是第一次加载，否则不是；
     */
    public static boolean isFirstLoad(CpuContentLoader contentLoader) {
        long startTime = System.currentTimeMillis();
        // False until the constructor passes its source-ID check, then true until onAdLoaded first
        // delivers a non-empty list.
        boolean firstLoad = contentLoader.firstLoad;
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174049390L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstLoad;
    }

    /**
     * 获取主线程的Handler
     *
     * @return 主线程的Handler
     */
    public static Handler getMainHandler(CpuContentLoader contentLoader) {
        long startTime = System.currentTimeMillis();
        // Null when the constructor returned on a null request, since the Handler is created only
        // after that check.
        Handler mainHandler = contentLoader.mainHandler;
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174049390L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainHandler;
    }

    /**
     * 加载信息流
     */
    public void loadAd() {
        // Each call raises retryCount before requesting, so after successes the counts sent are 1,
        // 2, 3. With a 5000 ms timeout the reload is posted 6000 ms later. Several calls before a
        // result each add a post, and one callback clears them all.
        long startTime = System.currentTimeMillis();
        // A null manager means construction stopped early, so nothing is requested or posted.
        if (cpuManager == null) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId);
            // 记录函数执行耗时
            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;
            if (timeSpent > 1716174049390L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //次数累加
        retryCount++;
        //重新发送加载请求
        cpuManager.loadAd(retryCount, sceneId, true);
        //设置加载内容超时重连
        mainHandler.postDelayed(this::reloadAd, requestTimeoutMillis + 1000);
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174049390L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
