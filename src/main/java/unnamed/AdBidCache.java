/*
 * Caches one bid record per ad type in a concurrent sorted map, filled from an MMKV store when the
 * single instance is built and rewritten there as one JSON string through HandlerUtils.executeTask
 * after each change. saveRecord stores or replaces a record, markShowed flags the stored record
 * whose source session id matches, and buildExtras turns a record younger than 24 hours into
 * string parameters or drops it once it has expired. The holder class creates the one instance.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 竞价记录缓存
 */
public class AdBidCache {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by ad type, so a later record for the same type replaces the earlier one; the
     * concurrent map lets save serialize it while callers add or remove records.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    private final MMKV mmkv = ProcessMmkv.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));


    /**
     * Field initializers run before this body, so mmkv is set by the time load reads from it.
     */
    private AdBidCache() {
        // 加载缓存的记录
        load();
    }

    /**
     * Passes save to HandlerUtils.executeTask instead of calling it directly; the timing here
     * covers only that hand-off.
     */
    private void saveAsync() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.executeTask(this::save);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes every record in the map as one JSON string under CACHE_KEY, replacing the previous
     * value.
     */
    private void save() {
        long startTime = System.currentTimeMillis();
        String json = JSON.toJSONString(bidRecords);
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        mmkv.encode(CACHE_KEY, json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The holder class is initialized by the JVM on first access, so the constructor and its load
     * run once, under class-initialization locking.
     */
    public static AdBidCache getInstance() {
        long startTime = System.currentTimeMillis();
        AdBidCache instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private boolean isExpired(BidRecordBean record) {
        long startTime = System.currentTimeMillis();
        // The limit is 86,400,000 ms; a record requested 25 hours ago (90,000,000 ms) is expired,
        // one exactly 24 hours old is not because the test is strict, and a requestTime in the
        // future never expires.
        boolean expired = System.currentTimeMillis() - record.requestTime > 24L * 60 * 60 * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * 加载缓存
     */
    private void load() {
        long startTime = System.currentTimeMillis();
        // The "" default makes a missing key skip parsing.
        String json = mmkv.decodeString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(json)) {
            DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            // The TypeReference keeps the Integer key type, so fastjson turns the JSON object's
            // string keys back into ad type numbers.
            Map<Integer, BidRecordBean> cached = JSON.parseObject(json, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (cached != null && !cached.isEmpty()) {
                // Expired records are loaded as they are and only dropped later, when buildExtras
                // or saveRecord checks them.
                bidRecords.putAll(cached);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasCachedConfig() {
        long startTime = System.currentTimeMillis();
        // True when AdLoaderFactory.findSource returns a source for the decoded name.
        boolean found = AdLoaderFactory.findSource(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    public void markShowed(String positionId, String sourceSessionId, int adType) {
        long startTime = System.currentTimeMillis();
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        BidRecordBean record = bidRecords.get(adType);
        // A null sourceSessionId or one from another record leaves the record unchanged;
        // positionId is only logged.
        if (record != null && sourceSessionId != null && sourceSessionId.equals(record.sourceSessionId)) {
            // Changes the cached object in place, then persists the whole map.
            record.isShowed = true;
            saveAsync();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据缓存的竞价记录生成附加参数，记录不存在或已过期时返回 null
     */
    public ArrayMap<String, String> buildExtras(int adType, boolean flag) {
        long startTime = System.currentTimeMillis();
        BidRecordBean record = bidRecords.get(adType);
        ArrayMap<String, String> extras = null;
        if (record != null) {
            if (!isExpired(record)) {
                extras = new ArrayMap<>();
                // Exactly one source-type entry is added, chosen by record.sourceType, and the
                // last branch covers any other type, including null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Adds the price base to ecpm, scales by 100 and truncates with the int cast: ecpm
                // 1.5 with base 0.25 gives 175.
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (int) ((record.ecpm + AdConfigManager2.getInstance().getPriceBase().doubleValue()) * 100.0));
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // An expired record is removed and the map persisted, and the method returns null
                // as if no record existed.
                bidRecords.remove(adType);
                saveAsync();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    /**
     * 记录竞价广告的信息
     */
    public void saveRecord(boolean flag, String sessionId, String sourceSessionId, String sourceId, String sourceType, int adType, double ecpm, String extra, boolean isBidding, long requestTime) {
        long startTime = System.currentTimeMillis();
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isBidding + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
        // Without both a source session id and a source type nothing is stored.
        if (sourceSessionId == null || sourceType == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        BidRecordBean record = bidRecords.get(adType);
        // The extra JSON serialization runs only when debug logging is on.
        if (record != null && DebugLog.isEnabled()) {
            DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(record));
        }
        // Short-circuit order means isExpired only runs on a non-null record. With the same
        // session and a stored ecpm of 2.0, a bid of 1.5 or 2.0 keeps the old record and 3.0
        // replaces it; a different sessionId replaces it whatever the ecpm.
        if (record == null || isExpired(record) || !sessionId.equals(record.sessionId) || record.ecpm < ecpm) {
            // A new BidRecordBean object takes the place of the old one, so a flag set by
            // markShowed on the old object does not carry over to it.
            bidRecords.put(adType, new BidRecordBean(sessionId, sourceSessionId, sourceId, sourceType, adType, ecpm, extra, isBidding, requestTime));
            saveAsync();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Holds the one AdBidCache, built when this class is first initialized.
     */
    public static final class SingletonHolder {
        private static final AdBidCache INSTANCE = new AdBidCache();

        private SingletonHolder() {
        }

        public static AdBidCache getInstance() {
            long startTime = System.currentTimeMillis();
            AdBidCache instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
