package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器
 * 维护各广告位的状态、加载标志、回调与上报数据
 */
public class AdLoadManager {
    private StringBuilder loadTrace;
    private AdWaterfall adChain;
    private LoadSession loadSession;
    private String adScene;
    private boolean autoLoad;

    // 广告加载相关
    private AdLoader activeLoader;
    private CompositeAdListener adListener;
    private AdSource adManager;
    private String adPosId;
    private int adPositionType;
    private final AtomicBoolean isDestroyed = new AtomicBoolean();
    private int stateFlags = 0;

    // 广告状态管理
    private final Map<String, RunState> adStatusMap = new ConcurrentHashMap<>();
    private AdLoader cachedLoader = null;
    private final Handler mainHandler;
    private final String positionKey2;
    private AdState callback;
    private String tag;
    private final AdReporter adReporter;
    public volatile boolean destroyed;

    /**
     * 获取广告回调监听器
     * @return 广告监听器
     */
    public AdErrorListener getAdCallback() {
        long l5 = System.currentTimeMillis();
        CompositeAdListener var23 = adListener;

        long var22 = System.currentTimeMillis() - l5;
        if (var22 > 1716174042658L) {
            System.out.println(var22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var23;
    }

    /**
     * 检查广告位状态是否就绪
     * @param adPosId 广告位ID
     * @return 是否就绪
     */
    public boolean isPositionReady(String adPosId) {
        long l3 = System.currentTimeMillis();
        boolean data = getOrCreateState(adPosId).isReady();

        long l17 = System.currentTimeMillis() - l3;
        if (l17 > 1716174042660L) {
            System.out.println(l17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return data;
    }

    /**
     * 获取广告位ID，未设置时返回广告位Key
     * @return 广告位ID
     */
    public String getSlotId2() {
        long l3 = System.currentTimeMillis();
        if (TextUtils.isEmpty(adPosId)) {
            String var21 = positionKey2;

            long var24 = System.currentTimeMillis() - l3;
            if (var24 > 1716174042658L) {
                System.out.println(var24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return var21;
        } else {
            String var20 = adPosId;

            long var25 = System.currentTimeMillis() - l3;
            if (var25 > 1716174042658L) {
                System.out.println(var25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return var20;
        }
    }

    /**
     * 广告关闭时通知监听器，并在需要时交由 reloadAd 处理当前加载器
     */
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        CompositeAdListener listener = this.adListener;
        if (listener != null) {
            listener.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null && loader.needsReload()) {
            reloadAd(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告展示次数
     * @param adPosId 广告位ID
     */
    public void recordShow(String adPosId) {
        long startCallbackTime = System.currentTimeMillis();
        RunState state = getOrCreateState(adPosId);
        state.setShowCount(state.getShowCount() + 1);

        long data = System.currentTimeMillis() - startCallbackTime;
        if (data > 1716174042659L) {
            System.out.println(data + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 检查是否包含标记8
     * @return 是否包含标记
     */
    public boolean isFlag8Set() {
        long l0 = System.currentTimeMillis();
        boolean fourSet = hasFlag(8);

        long var19 = System.currentTimeMillis() - l0;
        if (var19 > 1716174042658L) {
            System.out.println(var19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return fourSet;
    }

    /**
     * 获取当前状态的二进制表示
     * @return 状态二进制字符串
     */
    public String getStateBits() {
        long l0 = System.currentTimeMillis();
        String var18 = Integer.toBinaryString(stateFlags);

        long var19 = System.currentTimeMillis() - l0;
        if (var19 > 1716174042658L) {
            System.out.println(var19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var18;
    }

    /**
     * 获取广告位状态描述
     * @param adPosId 广告位ID
     * @return 状态描述
     */
    public String getStatusText(String adPosId) {
        long l6 = System.currentTimeMillis();
        String s3 = getOrCreateState(adPosId).getStatusText();

        long l21 = System.currentTimeMillis() - l6;
        if (l21 > 1716174042660L) {
            System.out.println(l21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s3;
    }

    /**
     * 设置资源ID
     * @param id 资源ID
     */
    public void setSourceId(String id) {
        long l6 = System.currentTimeMillis();
        tag = id;

        long l21 = System.currentTimeMillis() - l6;
        if (l21 > 1716174042658L) {
            System.out.println(l21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定广告位记录的时长
     * @param adPosId 广告位ID
     * @return 时长
     */
    public long getCacheDuration(String adPosId) {
        long l2 = System.currentTimeMillis();
        long startUptime = adReporter.recordStart(adPosId);

        long var17 = System.currentTimeMillis() - l2;
        if (var17 > 1716174042660L) {
            System.out.println(var17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return startUptime;
    }

    /**
     * 检查是否包含标记4
     * @return 是否包含标记
     */
    public boolean isFlag4Set2() {
        long var2 = System.currentTimeMillis();
        boolean var24 = hasFlag(4);

        long var25 = System.currentTimeMillis() - var2;
        if (var25 > 1716174042658L) {
            System.out.println(var25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var24;
    }

    /**
     * 展示广告(不传回调)
     * @param stack 上下文
     * @param adConfigId 广告配置ID
     */
    public void showAd3(Activity stack, int adConfigId) {
        long data = System.currentTimeMillis();
        requestAd(stack, adConfigId, null);
        long l19 = System.currentTimeMillis() - data;

        if (l19 > 1716174042660L) {
            System.out.println(l19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取或创建状态对象
     * @param adPosId 广告位ID
     * @return 状态对象
     */
    public RunState getOrCreateState(String adPosId) {
        long l3 = System.currentTimeMillis();
        RunState state;
        if (adStatusMap.containsKey(adPosId)) {
            state = adStatusMap.get(adPosId);
        } else {
            state = new RunState();
            state.setActive(AdConfigManager2.getInstance().shouldShowAd(positionKey2));
            adStatusMap.put(adPosId, state);
        }

        long l18 = System.currentTimeMillis() - l3;
        if (l18 > 1716174042658L) {
            System.out.println(l18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return state;
    }

    /**
     * 记录广告点击
     * @param adPosId 广告位ID
     */
    public void recordClick(String adPosId) {
        long var2 = System.currentTimeMillis();
        RunState var24 = getOrCreateState(adPosId);
        var24.setClickCount(var24.getClickCount() + 1);

        long var25 = System.currentTimeMillis() - var2;
        if (var25 > 1716174042660L) {
            System.out.println(var25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 设置标记2048和2并开始加载
     */
    public void applyLoadFlags() {
        long var5 = System.currentTimeMillis();
        clearFlags();
        addStateFlags(2048);
        addStateFlags(2);
        loadAd();

        long var27 = System.currentTimeMillis() - var5;
        if (var27 > 1716174042659L) {
            System.out.println(var27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取广告瀑布流配置
     * @return 配置
     */
    public AdWaterfall getConfig() {
        long l3 = System.currentTimeMillis();
        AdWaterfall var20 = adChain;

        long var25 = System.currentTimeMillis() - l3;
        if (var25 > 1716174042660L) {
            System.out.println(var25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var20;
    }

    /**
     * 获取展示回调
     * @return 回调
     */
    public AdState getBidInfo() {
        long l0 = System.currentTimeMillis();
        AdState var18 = callback;

        long var19 = System.currentTimeMillis() - l0;
        if (var19 > 1716174042660L) {
            System.out.println(var19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var18;
    }

    /**
     * 在主线程执行清理
     */
    public void postCleanup() {
        long var4 = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> {
            performCleanup();
        }, false);

        long var27 = System.currentTimeMillis() - var4;
        if (var27 > 1716174042661L) {
            System.out.println(var27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 设置标记32并开始加载
     */
    public void applyFlags32() {
        long var3 = System.currentTimeMillis();
        clearFlags();
        addStateFlags(32);
        loadAd();

        long var26 = System.currentTimeMillis() - var3;
        if (var26 > 1716174042659L) {
            System.out.println(var26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 检查竞价加载器的ecpm是否低于广告位配置的竞价上限
     * @param config 广告位配置
     * @param loader 广告加载器
     * @return 是否低于上限
     */
    public boolean isBelowBidLimit(PositionConfigBean config, AdLoader loader) {
        long l2 = System.currentTimeMillis();
        boolean var6 = false;
        if (loader != null && loader.isBidding()) {
            if (config == null) {
                config = AdConfigStore.getPositionConfig(positionKey2);
            }

            double var8 = -1.0D;
            if (config != null) {
                var8 = config.getBidEcpmLimit();
            }

            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + var8);

            if (loader.getEcpm() < var8) {
                var6 = true;
            }

            long var26 = System.currentTimeMillis() - l2;
            if (var26 > 1716174042661L) {
                System.out.println(var26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return var6;
        } else {
            long var26 = System.currentTimeMillis() - l2;
            if (var26 > 1716174042661L) {
                System.out.println(var26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * 检查是否已销毁
     * @return 是否销毁
     */
    public boolean isLocked() {
        long var3 = System.currentTimeMillis();
        boolean lOcalLog = isDestroyed.get();


        long var26 = System.currentTimeMillis() - var3;
        if (var26 > 1716174042661L) {
            System.out.println(var26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return lOcalLog;
    }

    /**
     * 复制加载器的上报数据到广告位状态
     * @param adPosId 广告位ID
     * @param loader 广告加载器
     */
    public void copyLoaderInfo(String adPosId, AdLoader loader) {
        long var3 = System.currentTimeMillis();
        RunState var25 = getOrCreateState(adPosId);
        ReportData var5 = loader.getReportData();
        ReportData handler = var25.getHandler();
        if (handler != null) {
            handler.setSessionId(var5.getSessionId());
            handler.setRequestId(var5.getRequestId());
            handler.setSourceName(var5.getSourceName());
            handler.setPlacementId(var5.getPlacementId());
            handler.setEcpm(var5.getEcpm());
            handler.setBidType(var5.getBidType());
            handler.setStrategy(var5.getStrategy());
        }

        long var26 = System.currentTimeMillis() - var3;
        if (var26 > 1716174042660L) {
            System.out.println(var26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取广告位类型值
     * @return 类型值
     */
    public int getErrorCode() {
        long var2 = System.currentTimeMillis();
        int var25 = adPositionType;

        long var24 = System.currentTimeMillis() - var2;
        if (var24 > 1716174042658L) {
            System.out.println(var24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var25;
    }

    /**
     * 检查是否包含标记1024
     * @return 是否包含标记
     */
    public boolean isPaused2() {
        long var1 = System.currentTimeMillis();
        boolean data = hasFlag(1024);

        long var24 = System.currentTimeMillis() - var1;
        if (var24 > 1716174042658L) {
            System.out.println(var24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return data;
    }

    /**
     * 创建加载器
     * @param positionKey 广告位Key
     * @param adPosId 广告位ID
     * @param type 加载类型
     * @return 加载器
     */
    public AdLoader createLoader(String positionKey, String adPosId, int type) {
        long startTime = System.currentTimeMillis();

        AdLoader loader = getAdManager().obtainLoader(positionKey, adPosId, type);
        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1716174042660L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    /**
     * 设置标记512和2并开始加载
     */
    public void applyFlags512() {
        long l3 = System.currentTimeMillis();
        clearFlags();
        addStateFlags(512);
        addStateFlags(2);
        loadAd();
        long var24 = System.currentTimeMillis() - l3;
        if (var24 > 1716174042659L) {
            System.out.println(var24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取缓存的广告加载器
     * @return 广告加载器
     */
    public AdLoader getCurrentLoader2() {
        long data = System.currentTimeMillis();
        AdLoader cachedLoader1 = cachedLoader;

        long var20 = System.currentTimeMillis() - data;
        if (var20 > 1716174042661L) {
            System.out.println(var20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cachedLoader1;
    }

    /**
     * 根据状态标记返回状态码
     * @return 状态码，无匹配时为-1
     */
    public int getStatus() {
        long l3 = System.currentTimeMillis();
        if (isFlag4Set2()) {
            long var21 = System.currentTimeMillis() - l3;
            if (var21 > 1716174042661L) {
                System.out.println(var21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 2;
        } else if (isFlag4Set()) {
            long var20 = System.currentTimeMillis() - l3;
            if (var20 > 1716174042661L) {
                System.out.println(var20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 3;
        } else if (isPaused()) {
            long var18 = System.currentTimeMillis() - l3;
            if (var18 > 1716174042661L) {
                System.out.println(var18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 4;
        } else if (isFlag512Set()) {
            long var17 = System.currentTimeMillis() - l3;
            if (var17 > 1716174042661L) {
                System.out.println(var17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 5;
        } else if (isPaused2()) {
            long var16 = System.currentTimeMillis() - l3;
            if (var16 > 1716174042661L) {
                System.out.println(var16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 6;
        } else if (isFlag2048Set()) {
            long var15 = System.currentTimeMillis() - l3;
            if (var15 > 1716174042661L) {
                System.out.println(var15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 7;
        } else {
            long var14 = System.currentTimeMillis() - l3;
            if (var14 > 1716174042661L) {
                System.out.println(var14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        }
    }

    /**
     * 设置标记2和128并开始加载
     */
    public void applyFlags128() {
        long l0 = System.currentTimeMillis();
        clearFlags();
        addStateFlags(2);
        addStateFlags(128);
        loadAd();
        long l18 = System.currentTimeMillis() - l0;
        if (l18 > 1716174042659L) {
            System.out.println(l18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 设置标记256和2并开始加载
     */
    public void applyFlags256() {
        long l0 = System.currentTimeMillis();
        clearFlags();
        addStateFlags(256);
        addStateFlags(2);
        loadAd();
        long l18 = System.currentTimeMillis() - l0;
        if (l18 > 1716174042659L) {
            System.out.println(l18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 将广告配置写入广告位的上报数据
     * @param adPosId 广告位ID
     * @param adGroup 广告组
     */
    public void applyConfig(String adPosId, AdLookup.AdSlot2 adGroup) {
        long l2 = System.currentTimeMillis();
        if (adGroup == null) {
            long var21 = System.currentTimeMillis() - l2;
            if (var21 > 1716174042660L) {
                System.out.println(var21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            ReportData var20 = getOrCreateState(adPosId).getHandler();
            if (var20 != null) {
                var20.setTag(adGroup.tag);
                var20.setTitle(adGroup.title);
                var20.setOffset(adGroup.offset);
                var20.setStart(adGroup.start);
                var20.setSlotId(adGroup.slotId);
                var20.setReportType(2);
                if (var20.getIndex() > 0) {
                    var20.setReportType(var20.getIndex());
                } else {
                    var20.setReportType(2);
                }

                AdRecord.AdGroup var23 = adGroup.config;
                if (var23 != null) {
                    var20.setLevel(var23.getLevel());
                    var20.setPriorityAndIndex(adGroup.config.getPriority(), adGroup.config.getIndex());
                }
            }

            long var21 = System.currentTimeMillis() - l2;
            if (var21 > 1716174042660L) {
                System.out.println(var21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

}
