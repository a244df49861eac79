package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载调度器：组装加载链、维护状态位，并上报请求与结果。
 */
public class AdLoadController {
    // 状态标志位
    private static final int FLAG_ACTIVE = 1;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2 = 2;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static long LOAD_TIMEOUT_MS = 5000L;

    private long requestStartTime;
    private boolean cachedFlagReady;
    private boolean started;
    private LoadTracker loadTracker;
    private LoadEventListener eventListener;
    private long startTime2;
    private AdLoaderChainBase adChain;
    private CacheTaskDisposer alarmRegistry;
    private String sessionId;
    private AdLoader activeLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdErrorListener adListener;
    private String requestId;
    private long lastLogTime;
    private int callbackCounter;
    private List<AdCallback> adCallbacks = new CopyOnWriteArrayList<>();
    private final AtomicBoolean isDestroyed = new AtomicBoolean();
    // 按位或累积的状态标志
    private int stateFlags = 0;
    private Context context;
    private final String unitKey;
    private final String positionKey2;
    private BottomAdItemHolder callback;
    private AdLoaderProvider adLoaderProvider;
    private String tag;
    private final AtomicBoolean isLoading;
    private final AdLoadReporter adReporter;

    private void performLoad(PositionConfigBean config, AdLoader loader, String tag) {
        long __t0 = System.currentTimeMillis();
        // 创建链配置
        Profile descriptor = new Profile();
        descriptor.setLoadManager(this);
        descriptor.setSubtitle(positionKey2);
        descriptor.setAdListener(adListener);
        descriptor.setContext(context);
        descriptor.setCallbackState(callback);
        descriptor.setSummary(config.getStgId());
        descriptor.setIndex(config.getAdPositionType());
        descriptor.setPlacement(tag);
        descriptor.setCount(loader.getState() == 0 ? 0 : 1);

        AdLoadController previousManager = loader.getManager();
        if (previousManager != null) {
            previousManager.started = true;

            if (previousManager.isFlag4Set() || previousManager.isClosed()) {
                if (previousManager.isClosed()) {
                    loader.getReportData().setPrefix(config.getModuleId());
                    loader.getReportData().setSummary(config.getModuleName());
                    loader.getReportData().setAdPosName(config.getAdPosName());
                    loader.getReportData().setAdPositionType(config.getAdPositionType());
                    loader.getReportData().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                if (config.isLocalCacheConfig()) {
                    loader.getReportData().setFooter(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    loader.getReportData().setFooter(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }

        // 创建加载链并标记已启动
        adChain = AdChainFactory.create(descriptor, loader);
        started = true;

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadConfig().getRetryCount());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getState());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLevel());

        adReporter.setExpired(config);

        adChain.onResume();

    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042659L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private void postResult() {
    long __t0 = System.currentTimeMillis();
        // 在主线程处理加载结果
        HandlerUtils.runOnMainThreadNow(() -> {
            AdLoadController.this.handleLoadResult();
        });
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042659L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private void loadFromCache(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long __t0 = System.currentTimeMillis();
        // 创建链配置
        Profile descriptor = new Profile();
        descriptor.setLoadManager(this);
        descriptor.setSubtitle(positionKey2);
        descriptor.setAdListener(adListener);
        descriptor.setContext(context);
        descriptor.setCallbackState(callback);
        descriptor.setSummary(positionConfigBean.getStgId());
        descriptor.setIndex(positionConfigBean.getAdPositionType());
        descriptor.setCount(adLoader.getState() == 0 ? 0 : 1);
        descriptor.setPlacement(adLoader.getDescription());

        adChain = AdChainFactory.create(descriptor, adLoader);

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadConfig().getRetryCount());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getState());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getWeight());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLevel());

        adReporter.setSubtitle(positionConfigBean);

        adChain.onResume();
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042659L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private void postPreLoad() {
    long __t0 = System.currentTimeMillis();
        HandlerUtils.runOnMainThreadNow(() -> {
            AdLoadController.this.runPreLoad();
        });
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042659L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 设置请求标识。
     */
    public static String setRequestId(AdLoadController inst, String requestId) {
    long __t0 = System.currentTimeMillis();
        inst.requestId = requestId;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return requestId;
    }

    public static LoadEventListener getEventListener(AdLoadController inst) {
    long __t0 = System.currentTimeMillis();
    LoadEventListener listener = inst.eventListener;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    public static AdLoadReporter getAdReporter(AdLoadController inst) {
    long __t0 = System.currentTimeMillis();
    AdLoadReporter reporter = inst.adReporter;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}return reporter;
    }

    /**
     * 遍历加载链，按是否存在含 2 个及以上加载器的节点、以及链类型，写入链摘要文案。
     */
    private void reportChainStatus(String reportType) {
    long __t0 = System.currentTimeMillis();
        AdLoaderChainBase loader = adChain;
        boolean isSession = loader instanceof AdSession;
        boolean hasCombine = false;
        boolean hasSingle = false;

        for (; loader != null; loader = loader.getParent()) {
            if (loader.countLoaders() < 2) {
                if (!hasSingle) {
                    hasSingle = true;
                }
            } else if (!hasCombine) {
                hasCombine = true;
            }
            if (hasSingle && hasCombine) {
                break;
            }
        }

        String statusText = hasCombine
                ? (isSession
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                : (isSession
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));

        getOrCreateState(reportType).setDescription(statusText);
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042658L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private void handleLoadResult() {
    long __t0 = System.currentTimeMillis();
        if (highEcpmItem != null) {
            // 已有高 eCPM 结果
            String currentSessionId = EventReporter.getSessionId();
            getOrCreateState(currentSessionId).setPriority(requestStartTime);
            if (highEcpmItem.isSuccess()) {
                AdFailureHandler matchChecker = new AdFailureHandler(this, currentSessionId);
                matchChecker.onSuccess(highEcpmItem);
            } else {
                AdFailureHandler matchChecker = new AdFailureHandler(this, currentSessionId);
                matchChecker.reportFailure(-1, highEcpmItem.errorMsg);
            }
        } else if (adListener != null) {
            // 没有高 eCPM 结果 → 回调失败
            adListener.onAdFailed(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static boolean isCachedFlagReady(AdLoadController inst) {
    long __t0 = System.currentTimeMillis();
    boolean ready = inst.cachedFlagReady;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}return ready;
    }

    public static String getPositionKey(AdLoadController inst) {
    long __t0 = System.currentTimeMillis();
    String key = inst.positionKey2;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}return key;
    }

    /**
     * 以加载器自身描述作为投放标识启动加载链。
     */
    public static void startLoadFromCache(AdLoadController inst, PositionConfigBean pcb, AdLoader adLoader) {
    long __t0 = System.currentTimeMillis();

        inst.loadFromCache(pcb, adLoader);
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void releaseLoader(AdLoadController inst) {
    long __t0 = System.currentTimeMillis();
        inst.release();
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private void registerSelf() {
    long __t0 = System.currentTimeMillis();
        // 重置加载中标志
        isLoading.compareAndSet(true, false);

        if (!cachedFlagReady) {
            AdLoaderCache3.getSharedInstance().addRequest(AdLoadController.this);
        }
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042660L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void startLoad(AdLoadController loader, PositionConfigBean config, AdLoader adLoader, String tag) {
    long __t0 = System.currentTimeMillis();
        loader.performLoad(config, adLoader, tag);
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 上报广告请求事件（事件号 701）。
     *
     * @param adConfig  当前广告位配置，为 null 时按 positionKey2 查询
     * @param source    写入上报数据的来源值
     */
    private void reportAdRequest(PositionConfigBean adConfig, int source) {
    long __t0 = System.currentTimeMillis();
        ReportData reportData = new ReportData();
        BottomAdItemHolder holder = callback;
        if (holder != null) {
            reportData.setTag(holder.getTag());
            reportData.setPositionTag(positionKey2);
            reportData.setOrigin(callback.getTag());
            reportData.setExtraJson(callback.getExtras());
        }

        PositionConfigBean config = adConfig != null ? adConfig : AdConfigStore.getPositionConfig(positionKey2);
        if (config != null) {
            reportData.setCpAdPosId(config.getCpAdPosId());
            reportData.setVAdPosId(config.getVAdPosId());
            reportData.setVadPosName(config.getVadPosName());
            reportData.setAdPosName(config.getAdPosName());
            reportData.setAdPositionType(config.getAdPositionType());
            reportData.setAdPositionTypeName(config.getAdPositionTypeName());
            reportData.setOwnerId(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            reportData.setSource(String.valueOf(source));
            reportData.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportData.setStgId(config.getStgId());
            reportData.setFilePath(config.getStgName());
            reportData.setOrigin2(config.getCrowdId());
            reportData.setPrefix(config.getModuleId());
            reportData.setSummary(config.getModuleName());
            reportData.setPriority2(config.getEcpmLimit());
            reportData.setSetLabel(sessionId);
        }
        EventReporter.sendReport(reportData, getAdConfig(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042660L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 将错误信息连同当前加载器交给上报器。
     */
    private void reportAdResult(AdError3 errorInfo) {
    long __t0 = System.currentTimeMillis();
        adReporter.setErrorCode(this, getCurrentLoader(), errorInfo);
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 合并写入状态位（按位或操作）。
     *
     * @param flags 需并入的标志位
     */
    private void addStateFlags(int flags) {
    long __t0 = System.currentTimeMillis();
        this.stateFlags = flags | this.stateFlags;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042658L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 写入任务记录的令牌，并按当前状态写入上报类型（0~4）。
     */
    private void setReportType(ReportData reportData, EventRecord adTimerRecord) {
    long __t0 = System.currentTimeMillis();
        reportData.setListSource(adTimerRecord.getAuthToken());
        if (isFlag4Set()) {
            reportData.setLabel3(3);
        } else if (isClosed()) {
            reportData.setLabel3(4);
        } else if (hasReadyFlag() || hasErrorFlag()) {
            if (isPaused()) {
                reportData.setLabel3(1);
            } else if (isFlag512Set()) {
                reportData.setLabel3(2);
            } else if (isFlag2048Set()) {
                reportData.setLabel3(2);
            } else {
                reportData.setLabel3(0);
            }
        } else {
            reportData.setLabel3(0);
        }
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042660L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void dispatchResult(AdLoadController inst, AdError3 errorInfo) {
    long __t0 = System.currentTimeMillis();
        inst.postLoadTask(errorInfo);
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 读取当前绑定的加载链。
     */
    public static AdLoaderChainBase getAdChain(AdLoadController manager) {
    long __t0 = System.currentTimeMillis();
    AdLoaderChainBase chain = manager.adChain;
    long __e=System.currentTimeMillis()-__t0;if(__e>1716174042661L){System.out.println(__e+StringDecoder.decode(new byte[]{}, new byte[]{}));}return chain;
    }
}
