/*
 * Chooses and runs the step that registers an ad loader under a key in one of several shared
 * caches, depending on the loader's type. createTask tests the loader's type flags in a fixed
 * order and returns one of four AdLoadTask implementations, each holding the AdLoadManager and tag
 * it was built with. Each task's loadAd reads its key from a different AdLoadManager getter and
 * uses a different cache obtained from AdLoaderCache. Apart from that, all four do the same steps:
 * log, describe the key into reportData, report code 3, add the loader, then describe the key
 * again.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 工厂类，不同的广告类型创建不同的任务
 */
public class AdTaskFactory {


    /**
     * The checks run in order fourth, feed, third, so a loader reporting more than one type gets
     * the first match (fourth and feed both true gives FourthAdLoadTask). Any loader matching none
     * of the three gets DefaultAdLoadTask. The adInfo argument is used only for this choice; the
     * loader to register is passed later to loadAd.
     */
    public static AdLoadTask createTask(@NonNull AdLoader adInfo, AdLoadManager unitInfo, String tag) {
        // The timing pattern used here and in each loadAd prints the elapsed milliseconds only
        // when they exceed the fixed constant in the comparison; it does not change the returned
        // task.
        long methodBeginTime = System.currentTimeMillis();
        AdLoadTask task;
        if (adInfo.isFourthType()) {
            task = new FourthAdLoadTask(unitInfo,tag);
        } else if(adInfo.isFeedType()){
            task = new FeedAdLoadTask(unitInfo,tag);
        } else if(adInfo.isThirdType()){
            task = new ThirdAdLoadTask(unitInfo,tag);
        } else {
            task = new DefaultAdLoadTask(unitInfo,tag);
        }
        long methodEndTime = System.currentTimeMillis();
        long methodExecuteTime = methodEndTime - methodBeginTime;
        if (methodExecuteTime > 1716174042621L) {
            System.out.println(methodExecuteTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * Fallback task: keys by the manager's position name and registers into the store cache from
     * AdLoaderCache.getStore().
     */
    public final static class DefaultAdLoadTask implements AdLoadTask {
        private final AdLoadManager unitInfo;
        private final String tag;

        public DefaultAdLoadTask(AdLoadManager unitInfo,String tag) {
            this.unitInfo = unitInfo;
            this.tag = tag;
        }

        @Override
        public void loadAd(ReportData reportData, AdLoader adInfo) {
            long methodBeginTime = System.currentTimeMillis();
            // The key comes from unitInfo, not from adInfo, so every loader passed to this task
            // lands under the same manager-derived key.
            String key = unitInfo.getPosName();
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adInfo.getSourceType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adInfo.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        key);
                ImageAdCache caodyCache= AdLoaderCache.getStore();
                // reportData is filled with the key's description before the loader is added. So
                // when reportErrorCode runs, reportData carries the state from before this
                // registration.
                reportData.setMimeType(caodyCache.describeKey(key));

                // Reported with code 3 between the two descriptions, and before addLoader, for
                // every call regardless of cache contents.
                EventReporter7.reportErrorCode(reportData, key, 3,adInfo.getPositionId());
                caodyCache.addLoader(key, adInfo);
                // Re-describing after addLoader overwrites the earlier mime type, so the caller's
                // reportData ends up holding the description that includes this loader.
                reportData.setMimeType(caodyCache.describeKey(key));
                long methodEndTime = System.currentTimeMillis();
                long methodExecuteTime = methodEndTime - methodBeginTime;
                if (methodExecuteTime > 1716174042620L) {
                    System.out.println(methodExecuteTime +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
    }


    /**
     * Feed-type task: keys by the manager's index text and registers into the cache returned by
     * AdLoaderCache.getSelector(), following the same describe, report, add, describe order as
     * DefaultAdLoadTask.
     */
    public final static class FeedAdLoadTask implements AdLoadTask {
        private final AdLoadManager unitInfo;
        private final String tag;

        public FeedAdLoadTask(AdLoadManager unitInfo,String tag) {
            this.unitInfo = unitInfo;
            this.tag = tag;
        }

        @Override
        public void loadAd(ReportData reportData, AdLoader adInfo) {
            long methodBeginTime = System.currentTimeMillis();
                String key = unitInfo.getIndexText();

                DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adInfo.getSourceType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adInfo.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        key);
                AdLoaderCache4 caodyCache= AdLoaderCache.getSelector();
                reportData.setMimeType(caodyCache.describeKey(key));

                EventReporter7.reportErrorCode(reportData, key, 3,adInfo.getPositionId());
                caodyCache.addLoader(key, adInfo);
                reportData.setMimeType(caodyCache.describeKey(key));
            long methodEndTime = System.currentTimeMillis();
            long methodExecuteTime = methodEndTime - methodBeginTime;
            if (methodExecuteTime > 1716174042620L) {
                System.out.println(methodExecuteTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Third-type task: keys by unitInfo.getIndex() and uses the AdLoaderRegistry from
     * AdLoaderCache.getMonitor(), which is described with describeEntries rather than describeKey.
     */
    public final static class ThirdAdLoadTask implements AdLoadTask {
        private final String tag;
        private final AdLoadManager unitInfo;

        /**
         * The second argument is named slotId here but is stored as tag and used as the log tag,
         * exactly like the other tasks' tag.
         */
        public ThirdAdLoadTask(AdLoadManager unitInfo,String slotId) {
            tag = slotId;
            this.unitInfo = unitInfo;
        }


        @Override
        public void loadAd(ReportData reportData, AdLoader adInfo) {
            long methodBeginTime = System.currentTimeMillis();
            String key = unitInfo.getIndex();
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adInfo.getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adInfo.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    key);
            AdLoaderRegistry caodyCache= AdLoaderCache.getMonitor();
                reportData.setMimeType(caodyCache.describeEntries(key));

            EventReporter7.reportErrorCode(reportData, key, 3,adInfo.getPositionId());
            caodyCache.addLoader(key, adInfo);
            reportData.setMimeType(caodyCache.describeEntries(key));
            long methodEndTime = System.currentTimeMillis();
            long methodExecuteTime = methodEndTime - methodBeginTime;
            if (methodExecuteTime > 1716174042619L) {
                System.out.println(methodExecuteTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fourth-type task, picked first by createTask: keys by the manager's request-count text and
     * registers into the cache from AdLoaderCache.getLoaderSource(). Its field slotId holds the
     * tag passed to the constructor and is only used as the log tag.
     */
    public final static class FourthAdLoadTask implements AdLoadTask {
        private final String slotId;
        private final AdLoadManager unitInfo;

        public FourthAdLoadTask(AdLoadManager unitInfo, String tag) {
            this.slotId = tag;
            this.unitInfo = unitInfo;
        }

        @Override
        public void loadAd(ReportData reportData, AdLoader adInfo) {
            long methodBeginTime = System.currentTimeMillis();

                String key = unitInfo.getRequestCountText();
                DebugLog.logInfo(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adInfo.getSourceType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adInfo.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        key);
                AdLoaderCache5 caodyCache= AdLoaderCache.getLoaderSource();

                reportData.setMimeType(caodyCache.describeKey(key));

                EventReporter7.reportErrorCode(reportData, key, 3, adInfo.getPositionId());
                caodyCache.addLoader(key, adInfo);
                reportData.setMimeType(caodyCache.describeKey(key));
            long methodEndTime = System.currentTimeMillis();
            long methodExecuteTime = methodEndTime - methodBeginTime;
            if (methodExecuteTime > 1716174042620L) {
                System.out.println(methodExecuteTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
