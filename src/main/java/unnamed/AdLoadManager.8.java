package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadManager {
    private final String positionKey2;
    public String positionKey;
    private final AdLoadController adReporter;
    private Product adConfig;
    private AdWaterfall adChain;
    private BottomAdItemHolder requestParams;
    private AdLoader cachedLoader = null;
    private static final int FLAG_LOADER_SET = 8;
    private long lastLogTime;
    private long startTime2;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdLoader activeLoader;
    private boolean started;

    public void refreshState2() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addStateFlags(256);
        addStateFlags(32);
        this.loadAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042659L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void reportExposure(String adKey) {
        long startTime = System.currentTimeMillis();
        AdSource adSource = this.getAdManager();
        if (this.isClosed()) {
            AdSourceRegistry.closedInstance().register(adKey, adSource);
        } else if (this.isPaused2()) {
            AdSourceRegistry.pausedInstance().register(adKey, adSource);
        } else {
            AdSourceRegistry.defaultInstance().register(adKey, adSource);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042660L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();
        if (this.highEcpmItem == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042658L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            Double double1 = this.highEcpmItem.bidLimitEcpm;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042658L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return double1;
        }
    }

    public void setRequestParams(BottomAdItemHolder params) {
        long startTime = System.currentTimeMillis();
        clearFlags();
        this.requestParams = params;
        addStateFlags(1024);
        this.loadAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042659L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setPositionConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long startTime, long lastLogTime) {
        long recordIndex = System.currentTimeMillis();
        clearFlags();
        addStateFlags(64);
        this.highEcpmItem = item;
        this.startTime2 = startTime;
        this.lastLogTime = lastLogTime;
        this.loadAd();
        long duration = System.currentTimeMillis() - recordIndex;
        if (duration > 1716174042659L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public synchronized void requestAd(String adKey) {
        long startTime = System.currentTimeMillis();
        RunState state = this.getOrCreateState(adKey);
        boolean isRunning = state.isRunning();
        int color = state.getOffset();
        int recordIndex = state.getRetries();
        int minAtt = state.getLevel();
        String attribute = state.getLabel();
        ReportData reportData2 = state.getHandler();
        int reportType = reportData2.getMode();
        boolean trigger = reportData2.isReady();
        String advRequest = reportData2.getOwner();
        reportData2.setListSource(this.adReporter.getAdId());
        boolean shouldShow = false;
        if (!isRunning) {
            AdLoader reportData = this.getCurrentLoader();
            long targetTime = reportData2.getStartTime();
            long endTime = SystemClock.uptimeMillis();
            // Use the cached loader for this key when it ranks above the current one
            if (this.cachedLoader != null && this.cachedLoader.getAdKey().equals(adKey) && (reportData == null || reportData.getEcpm() < this.cachedLoader.getEcpm())) {
                reportData = this.cachedLoader;
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey2, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData.getSourceName());
            }

            ReportData reportData1;
            if (reportData == null) {
                this.setReportType(reportData2, this.getAdConfig());
                if (this.isFlag4Set()) {
                    reportData2.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isClosed()) {
                    reportData2.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isPaused2()) {
                    reportData2.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isPaused()) {
                    reportData2.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag512Set()) {
                    reportData2.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag2048Set()) {
                    reportData2.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                reportData2.setMaxItems(this.hashCode());
                reportData2.setHeight(color);
                reportData2.setLevel(recordIndex);
                reportData2.setCount3(minAtt);
                reportData2.setBrand(attribute);
                reportData2.setLastUpdate(SystemClock.uptimeMillis());
                EventReporter7.sendFullReport(reportData2, targetTime, endTime, reportData2.getRemaining2());
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData2.getRemaining2());
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.adReporter.setCacheDuration(reportData2.getRemaining2());
                state.setRunning(true);
                if (state.isEnabled()) {
                    state.setEnabled(false);
                    this.adReporter.commitResult(this.adChain);
                }

                shouldShow = true;
            } else {
                if (reportData.isCached() && !reportData.getAdKey().equals(adKey)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (this.isFlag4Set()) {
                        reportData2.setAdTypeKey(reportData2.getDescription2());
                        reportData2.setMessage(reportData2.getContent());
                        reportData2.setThreshold(reportData2.getPrimaryValue());
                        reportData2.setTitle3(reportData2.getStrategyName());
                        reportData2.setInterval(SystemClock.elapsedRealtime() - this.adConfig.getTimestamp());
                    }
                    reportData1 = reportData2;
                } else {
                    reportData1 = reportData.getReportData();
                    reportData1.setDescription(reportData.getSourceName());
                    if (this.isFlag4Set()) {
                        reportData1.setAdTypeKey(reportData.getSourceName());
                        reportData1.setMessage(reportData.getSourceConfig().getName());
                        reportData1.setThreshold(reportData.getEcpm());
                        reportData1.setTitle3(reportData.getReportData().getStrategyName());
                        reportData1.setInterval(reportData.getLoadTime() - this.adConfig.getTimestamp());
                    }
                }

                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey2, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData1.getDescription2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData1.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData1.getPrimaryValue());
                this.setReportType(reportData1, this.getAdConfig());
                if (this.isFlag4Set()) {
                    reportData1.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportData1.setKeyName(this.adConfig.getLabel());
                    reportData1.setMode(this.adConfig.getTitle());
                    reportData1.setScale2(this.adConfig.getPrice());
                    reportData1.setDeviceId(this.adConfig.getCode());
                } else if (this.isClosed()) {
                    reportData1.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isPaused2()) {
                    reportData1.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isPaused()) {
                    reportData1.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag512Set()) {
                    reportData1.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag2048Set()) {
                    reportData1.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (reportData.getCallback() != null) {
                    reportData1.setMaxItems(reportData.getCallback().hashCode());
                }

                reportData1.setOverrideFlag(reportData2.getEnabled());
                reportData1.setHeight(color);
                reportData1.setLevel(recordIndex);
                reportData1.setCount3(minAtt);
                reportData1.setBrand(attribute);
                reportData1.setSortOrder(reportType);
                reportData1.setReady(trigger);
                reportData1.setOwner2(advRequest);
                long targetTimex = state.getStartTime();
                long elapsed = endTime - targetTimex;
                if (elapsed <= 0L) {
                    elapsed = SystemClock.uptimeMillis() - targetTimex;
                }

                this.adReporter.setCacheDuration(elapsed);
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData1.getDescription2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter7.sendFullReport(reportData1, targetTimex, endTime, elapsed);
                state.setRunning(true);
                if (state.isEnabled()) {
                    state.setEnabled(false);
                    this.adReporter.commitResult(this.adChain);
                }

                ReportData loaderReport = reportData.getReportData();
                AdBidCache.getInstance().saveRecord(true, loaderReport.getPositionId(), reportData.getSourceId(), loaderReport.getAdType(), reportData.getSourceName(), reportData.getBidType(), loaderReport.getSessionId(), loaderReport.getContent(), false, System.currentTimeMillis());
                shouldShow = true;
            }
        } else {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        this.reportExposure(this.positionKey);
        if (shouldShow) {
            this.showPendingAd(null);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042660L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
