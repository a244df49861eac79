package unnamed;

import android.content.Context;
import android.os.SystemClock;

public class AdLoadManager {
    private static final int FLAG_ACTIVE = 1;
    private static final int FLAG_32 = 32;
    private static final int BATCH_SIZE = 16;
    private static final int DEFAULT_TIMEOUT_MS = 64;
    private static final int DEFAULT_CAPACITY = 128;
    private static final int MAX_CACHE_SIZE = 256;
    private static final int FLAG_FAILED = 2048;
    private static final int FLAG_FAILED2 = 4;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String positionKey;
    private Context context;
    private String adPosName;
    private String adPosId;
    private long requestStartTime;
    private AdLoaderChainBase adChain;

    public static class AdFailureHandler
            implements AdLoadCallback {
        private final String positionName;
        private final AdLoadManager owner;

        @Override
        public void onResult(final int code, final String message) {
            final long currentTimeMillis = System.currentTimeMillis();
            if (owner == null || owner.isReleased()) {
                final long n = System.currentTimeMillis() - currentTimeMillis;
                // Reports unusually slow handling
                if (n <= 1716174042656L) {
                    return;
                }
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                if (AdLoadManager.getEventListener(owner) != null) {
                    AdLoadManager.getEventListener(owner).onResult(code, message);
                }
                final long mTimestamp = owner.getOrCreateState(positionName).getTimestamp();
                if (code == -2) {
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.logError(null, getAdPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message);
                }
                final long n2 = SystemClock.uptimeMillis() - mTimestamp;
                DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + n2);
                final ReportData eventReportBuilder = new ReportData();
                eventReportBuilder.setMaxItems(owner.hashCode());
                eventReportBuilder.setPositionName(positionName);
                eventReportBuilder.setAdPosId(getAdPositionId(owner));
                eventReportBuilder.setStartTime(mTimestamp);
                if (owner.isClosed() == true) {
                    eventReportBuilder.setLastUpdate(getLoadedAt(owner));
                } else {
                    eventReportBuilder.setLastUpdate(SystemClock.uptimeMillis());
                }
                if (owner.isStopped() == true) {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isClosed()) {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPaused2()) {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPaused()) {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag512Set()) {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag2048Set()) {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    eventReportBuilder.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                eventReportBuilder.setLevel2(code);
                eventReportBuilder.setLabel(message);
                eventReportBuilder.setStateBits(owner.getStateBits());
                if (getCallback(owner) != null) {
                    eventReportBuilder.setPayload(getCallback(owner).getJsonExtras());
                }
                EventReporter7.uploadExtendedEvent(eventReportBuilder);
                EventTracker3.getInstance(AdLoadManager.getContext(owner)).reportAdDetail(3, getAdPositionId(owner), "", "", message);
                HandlerUtils.runOnMainThreadNow(() -> owner.reportFailure(message));
                final long n3 = System.currentTimeMillis() - currentTimeMillis;
                if (n3 <= 1716174042656L) {
                    return;
                }
                System.out.println(n3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
    }
}
