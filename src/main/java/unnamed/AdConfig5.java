/*
 * Holds one ad configuration: ids, ad positions, display texts, URLs, flags, class types and host
 * callbacks, all filled by the nested Builder and read back through getters. Builder.build gives
 * nineteen fields the value of a static default method when their setter was never called, then
 * passes every value by position to the constructor; toBuilder turns an instance back into a
 * Builder with every one of those fields marked as set. The resolve methods send a stored value
 * through resolveAdSourceValue, which may swap it for the appId or appKey of a matching entry in
 * the ad source map held by AdSourceConfigManager. Five setters change a built instance in place,
 * so callers that share an instance share those changes. Most methods wrap their work in a clock
 * check that prints only when the measured gap is above a very large number of milliseconds.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances come from Builder.build, toBuilder().build() or the public constructor; no method here
 * is synchronized, so the five in-place setters and readers on other threads need outside
 * coordination.
 */
public class AdConfig5 {
    /**
     * Numeric ad type with no range check; Builder.build puts in defaultAdType(), which gives 1,
     * only when setAdType was never called, so an explicit 0 is kept.
     */
    private int adType;
    /**
     * Has no builder set-marker, so a Builder that never calls setEnabled produces false, the Java
     * default, not a value from a default method.
     */
    private boolean enabled;
    private String appName;
    /**
     * Application id exactly as given; getConfigId returns it raw, while resolveAppId may swap it
     * for a source-map appId.
     */
    private String appId;
    /**
     * Stored app key; resolveAppKey passes it with type 0 (SOURCE_APP_ID), so a matching entry's
     * appId column is the one consulted.
     */
    private String appKey;
    /**
     * Stored app secret; resolveAppSecret also passes type 0, so the lookup reads an entry's appId
     * column.
     */
    private String appSecret;
    /**
     * Read only through resolveAdPosition, so a matching ad-source entry with a non-empty appId
     * takes its place.
     */
    private String adPosition;
    /**
     * The splash, interstitial and reward positions are returned as stored by their getters, with
     * no source-map lookup.
     */
    private String splashPosition;
    private String interstitialPosition;
    private String rewardPosition;

    /**
     * Serves as the banner position: getBannerPosition, setBannerPosition and
     * Builder.setBannerPosition all read or write this field, and toBuilder copies it through
     * setBannerPosition.
     */
    private String placeholder;
    /**
     * One of the few fields a built instance can change, through setNativePosition.
     */
    private String nativePosition;
    private String feedPosition;
    /**
     * Channel as configured; loadSharedName does not read it and asks AppSdk.getChannelCode()
     * instead, so the two can differ.
     */
    private String channel;
    private String version;
    /**
     * Timeout in milliseconds as supplied; it has no builder default, so it is 0 when unset, and
     * nothing here clamps negative values.
     */
    private int timeoutMillis;
    /**
     * Retry count, kept apart from maxRetries; each has its own getter, and only maxRetries has a
     * builder default.
     */
    private int retryCount;
    private String userId;

    /**
     * Cache mode string, separate from the useCache and cacheEnabled booleans; none of the three
     * is derived from another.
     */
    private String cacheMode;
    /**
     * Load strategy of type AppSdk.Callback2, stored by reference and handed back by
     * getLoadStrategy.
     */
    private AppSdk.Callback2 loadStrategy;
    /**
     * From title down to token, every string except tagName is read only through a resolve method,
     * so source-map entries can take their place; tagName has a plain getter.
     */
    private String title;
    private String description;
    private String iconUrl;
    private String imageUrl;
    private String videoUrl;
    private String tagName;
    private String label;
    private String hint;
    private String code;
    private String token;
    /**
     * Auto-play flag; when setAutoPlay is skipped the builder uses initialAutoPlay, which gives
     * true.
     */
    private boolean autoPlay;
    /**
     * Deep link; an unset builder fills it from defaultDeepLink, while setDeepLink(null) keeps
     * null because the set-marker is still raised.
     */
    private String deepLink;
    /**
     * Fallback URL with the same rule as deepLink: the default string comes from
     * defaultFallbackUrl only when setFallbackUrl was never called.
     */
    private String fallbackUrl;
    /**
     * Stored by reference; neither the constructor nor toBuilder copies the list, so later edits
     * to it show in every config that holds it.
     */
    private List<String> keywords;
    /**
     * Test mode has no builder default, so it is false unless setTestMode(true) was called.
     */
    private boolean testMode;
    private boolean muted;
    private String landingUrl;
    private String packageName;
    /**
     * Signature read only through resolveSignature, which asks for the entry's appId column (type
     * 0).
     */
    private String signature;
    /**
     * Tracking id, read through resolveTrackingId with type 0.
     */
    private String trackingId;
    private String pageTitle;
    /**
     * Session id, resolved with type 0 like tracking id.
     */
    private String sessionId;
    /**
     * Region, resolved with type 0 by resolveRegion.
     */
    private String region;

    /**
     * Reward flag with no builder default; false unless set.
     */
    private boolean rewarded;
    /**
     * Skippable flag; initialSkippable supplies false when the builder never set it.
     */
    private boolean skippable;
    /**
     * Deprecated flag that is still stored, copied by toBuilder and defaulted to false by
     * defaultLegacyFlag like any other field.
     */
    @Deprecated
    private boolean legacyFlag;
    /**
     * Dialog text that getDialogTextOrDefault returns when non-empty; a null or empty value yields
     * the decoded default instead.
     */
    private String dialogText;
    private String optionalText;
    /**
     * Server URL returned as stored by getServerUrl, with no lookup.
     */
    private String serverUrl;
    /**
     * Fallback id, resolved with type 0.
     */
    private String fallbackId;
    /**
     * Retry tag, resolved with type 1 (SOURCE_APP_KEY), so an entry's appKey takes its place.
     */
    private String retryTag;
    /**
     * Visibility flag with no set-marker, so false when unset.
     */
    private boolean visible;
    /**
     * Priority flag; defaultPriority supplies false.
     */
    private boolean priority;
    /**
     * Sort order; the builder default is -1 from initialSortOrder, so a config that never set it
     * can be told apart from an explicit 0.
     */
    private int sortOrder;
    /**
     * Preload and silent both default to false through their initial methods when the builder
     * skipped them.
     */
    private boolean preload;
    private boolean silent;

    /**
     * Placement string returned as stored by getPlacement.
     */
    private String placement;
    /**
     * Loaded flag held in the config itself; defaultLoaded supplies false.
     */
    private boolean loaded;

    /**
     * Class objects, not instances: the wildcard bounds make the compiler require subclasses of
     * EventHandler and InterstitialAd.
     */
    private Class<? extends EventHandler> rewardActivityType;
    private Class<? extends InterstitialAd> interstitialType;

    /**
     * Metrics reporter; setMetrics can replace it on a built instance.
     */
    private MetricsReporter metrics;

    /**
     * Listener; setListener can replace it on a built instance, and getListener returns whichever
     * was stored last.
     */
    private AdListener3 listener;

    /**
     * Activity subclass bounded by the Android Activity type; null when the builder never set it.
     */
    private Class<? extends Activity> activityClass;
    /**
     * Host callback stored by reference and returned by getCallback.
     */
    private AdCallback callback;
    /**
     * Error and reward messages are plain strings returned unchanged by their getters.
     */
    private String errorMessage;
    private String rewardMessage;
    /**
     * Log switch; defaultEnableLog supplies false.
     */
    private boolean enableLog;
    /**
     * Log configuration array; the builder default is null, not an empty array.
     */
    private LogConfigE[] logConfigs;

    /**
     * Has no builder set-marker, so it is false unless setUseCache(true) was called; separate from
     * cacheEnabled, whose default is true.
     */
    private boolean useCache;
    /**
     * Maximum retries; defaultMaxRetries supplies 0 when unset.
     */
    private int maxRetries;
    /**
     * Blocked list stored by reference like keywords, with no copy.
     */
    private List<String> blockedList;
    /**
     * Level; initialLevel supplies 0 when unset.
     */
    private int level;
    /**
     * SignProvider returned by getHolder; may be null when the builder never set it.
     */
    private SignProvider holder;
    /**
     * Cache switch whose builder default is true, one of only two boolean defaults that are true.
     */
    private boolean cacheEnabled;
    /**
     * Debug switch; defaults to false and can be flipped later through setDebugMode.
     */
    private boolean debugMode;

    /**
     * Stored as given, not derived from logConfigs: a config may carry an array while this is
     * false, or the reverse.
     */
    private boolean hasLogConfigs;

    /**
     * Map from key to string list read by getExtraList; the builder default is a new empty HashMap
     * per build, but setExtraMap(null) leaves it null.
     */
    private Map<String, List<String>> extraMap;

    /**
     * Type codes for resolveAdSourceValue: 0 picks an entry's appId column.
     */
    public static final int SOURCE_APP_ID = 0;
    /**
     * Has the same value, 1, as SOURCE_APP_KEY; resolveAdSourceValue compares against
     * SOURCE_APP_KEY, so passing either constant selects the entry's appKey.
     */
    public static final int SOURCE_APP_KEY_ALT = 1;
    public static final int SOURCE_APP_KEY = 1;
    /**
     * Code 2 selects appSecret; any code other than -1, 0, 1 or 2 matches no column, leaves the
     * configured value null and falls back to the given value.
     */
    public static final int SOURCE_APP_SECRET = 2;

    /**
     * Takes every field by position in a fixed order that Builder.build must match; many adjacent
     * parameters share a type (String, boolean, int), so a swapped pair still compiles and
     * silently stores values in the wrong fields.
     */
    public AdConfig5(
            int adType, boolean enabled, String appName, String appId, String appKey, String appSecret,
            String adPosition, String splashPosition, String interstitialPosition, String rewardPosition,
            String placeholder, String nativePosition, String feedPosition, String channel, String version,
            int timeoutMillis, int retryCount, String userId, String cacheMode, AppSdk.Callback2 loadStrategy,
            String title, String description, String iconUrl, String imageUrl, String videoUrl, String tagName,
            String label, String hint, String code, String token, boolean autoPlay, String deepLink,
            String fallbackUrl, List<String> keywords, boolean testMode, boolean muted, String landingUrl,
            String packageName, String signature, String trackingId, String pageTitle, String sessionId,
            String region, boolean rewarded, boolean skippable, boolean legacyFlag, String dialogText,
            String optionalText, String serverUrl, String fallbackId, String retryTag, boolean visible,
            boolean priority, int sortOrder, boolean preload, boolean silent, String placement, boolean loaded,
            Class<? extends EventHandler> rewardActivityType, Class<? extends InterstitialAd> interstitialType,
            MetricsReporter metrics, AdListener3 listener, Class<? extends Activity> activityClass,
            AdCallback callback, String errorMessage, String rewardMessage, boolean enableLog,
            LogConfigE[] logConfigs, boolean useCache, int maxRetries, List<String> blockedList, int level,
            SignProvider holder, boolean cacheEnabled, boolean debugMode, boolean hasLogConfigs, Map<String, List<String>> extraMap) {
        // Plain assignments with no validation: null strings, negative ints and null collections
        // are all stored as passed.
        this.adType = adType;
        this.enabled = enabled;
        this.appName = appName;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.adPosition = adPosition;
        this.splashPosition = splashPosition;
        this.interstitialPosition = interstitialPosition;
        this.rewardPosition = rewardPosition;
        this.placeholder = placeholder;
        this.nativePosition = nativePosition;
        this.feedPosition = feedPosition;
        this.channel = channel;
        this.version = version;
        this.timeoutMillis = timeoutMillis;
        this.retryCount = retryCount;
        this.userId = userId;
        this.cacheMode = cacheMode;
        this.loadStrategy = loadStrategy;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.tagName = tagName;
        this.label = label;
        this.hint = hint;
        this.code = code;
        this.token = token;
        this.autoPlay = autoPlay;
        this.deepLink = deepLink;
        this.fallbackUrl = fallbackUrl;
        // The list reference is kept, so the caller and this config see the same list.
        this.keywords = keywords;
        this.testMode = testMode;
        this.muted = muted;
        this.landingUrl = landingUrl;
        this.packageName = packageName;
        this.signature = signature;
        this.trackingId = trackingId;
        this.pageTitle = pageTitle;
        this.sessionId = sessionId;
        this.region = region;
        this.rewarded = rewarded;
        this.skippable = skippable;
        // Assigned like every other field even though the field carries @Deprecated.
        this.legacyFlag = legacyFlag;
        this.dialogText = dialogText;
        this.optionalText = optionalText;
        this.serverUrl = serverUrl;
        this.fallbackId = fallbackId;
        this.retryTag = retryTag;
        this.visible = visible;
        this.priority = priority;
        this.sortOrder = sortOrder;
        this.preload = preload;
        this.silent = silent;
        this.placement = placement;
        this.loaded = loaded;
        this.rewardActivityType = rewardActivityType;
        this.interstitialType = interstitialType;
        this.metrics = metrics;
        this.listener = listener;
        this.activityClass = activityClass;
        this.callback = callback;
        this.errorMessage = errorMessage;
        this.rewardMessage = rewardMessage;
        this.enableLog = enableLog;
        // The array reference is kept, so writes to the caller's array change what getLogConfigs
        // returns.
        this.logConfigs = logConfigs;
        this.useCache = useCache;
        this.maxRetries = maxRetries;
        this.blockedList = blockedList;
        this.level = level;
        this.holder = holder;
        this.cacheEnabled = cacheEnabled;
        this.debugMode = debugMode;
        this.hasLogConfigs = hasLogConfigs;
        // Last positional argument; this order and the build() call must stay aligned, since the
        // compiler checks only types.
        this.extraMap = extraMap;
    }

    /**
     * Returns the stored type; the field read sits between two clock readings so the gap check
     * below can measure it.
     */
    public int getAdType() {
        // Start time for the gap check used throughout the class: one wall-clock reading before
        // the work and one after.
        long currentTimeMillis = System.currentTimeMillis();
        int current= adType;
        // Difference between two System.currentTimeMillis readings taken a moment apart; usually 0
        // or a few milliseconds, and negative if the clock is set back between them.
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        // Prints only when the gap is above 1716174042673 ms; for example a 2 ms gap fails the
        // test and the method returns directly, so ordinary runs print nothing. Only a forward
        // clock jump larger than that threshold between the two reads reaches the print.
        if (currentTimeMillis1> 1716174042673L) {
            // Writes the gap and a suffix from StringDecoder to standard output, not to AdLog.
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returns the value read before the check, so the check never changes the result.
        return current;
    }

    /**
     * Source of the -1 sort-order default; private and reached only through defaultSortOrder.
     */
    private static int initialSortOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Becomes the builder default, so a config built without setSortOrder reports -1 from
        // getSortOrder.
        return -1;
    }

    /**
     * Public default for maxRetries that delegates to initialMaxRetries (0); Builder.build calls
     * it only when setMaxRetries was skipped.
     */
    public static int defaultMaxRetries() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = initialMaxRetries();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        // This threshold ends in 674 rather than 673; with gaps of a few milliseconds both tests
        // behave the same and skip the print.
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returns the delegate's value untouched; the clock check only observes it.
        return i;
    }

    /**
     * Public default for skippable, giving false through initialSkippable; used by build() when
     * setSkippable was never called.
     */
    public static boolean defaultSkippable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = initialSkippable();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * No builder default exists for useCache, so an instance built without setUseCache reports
     * false here.
     */
    public boolean isUseCache() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already= useCache;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }


    /**
     * Returns the stored Activity subclass, or null when the builder never set one.
     */
    public Class<? extends Activity> getActivityClass() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends Activity> activity= activityClass;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return activity;
    }

    /**
     * Public default for the deprecated flag, false through initialLegacyFlag; build() uses it
     * only when setLegacyFlag was skipped.
     */
    public static boolean defaultLegacyFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = initialLegacyFlag();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Source of the log-config default; private and reached through defaultLogConfigs.
     */
    private static LogConfigE[] initialLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Null, not an empty array: callers of getLogConfigs on a default-built config must handle
        // null, and Builder.toString prints it as "null" through Arrays.deepToString.
        return null;
    }

    /**
     * Shows the latest setDebugMode call if there was one, otherwise the builder value, which
     * defaults to false.
     */
    public boolean isDebugMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already= debugMode;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }


    /**
     * Skippable default of false, reached through defaultSkippable.
     */
    private static boolean initialSkippable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * One of the two boolean defaults that are true (the other is initialCacheEnabled), so an
     * unset autoPlay builds as true.
     */
    private static boolean initialAutoPlay() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Deprecated flag's default of false, reached through defaultLegacyFlag.
     */
    private static boolean initialLegacyFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Makes the default deep link by calling StringDecoder.decode each time it runs, so every
     * default-built config gets a newly decoded string.
     */
    private static String initialDeepLink() {
        long currentTimeMillis = System.currentTimeMillis();
        String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returned to defaultDeepLink, which build() calls only when deepLinkSet is false.
        return decoded;
    }

    /**
     * Plain read: unlike the resolve methods, the fallback URL is never looked up in the source
     * map.
     */
    public String getFallbackUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = fallbackUrl;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Returns the server URL as constructed; nothing here checks its format.
     */
    public String getServerUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = serverUrl;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Returns a new Builder with every set-marker false, so build() applies all nineteen defaults
     * unless setters run first.
     */
    public static Builder newBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * Resolves hint with type 1 (SOURCE_APP_KEY) against the source named by a StringDecoder
     * string.
     */
    public String resolveHint() {
        long currentTimeMillis = System.currentTimeMillis();
        // A matching entry's non-empty appKey replaces hint; otherwise hint comes back unchanged,
        // null included.
        String s = resolveAdSourceValue(hint, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_KEY);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Plain read of the deep link, which may be the decoded default when the builder never set
     * one.
     */
    public String getDeepLink() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = deepLink;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Resolves trackingId with type 0, so only an entry's appId can take its place.
     */
    public String resolveTrackingId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(trackingId, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Picks between the stored dialog text and a decoded fallback; the field itself is left as it
     * is.
     */
    public String getDialogTextOrDefault() {
        long currentTimeMillis = System.currentTimeMillis();
        String text;
        // TextUtils.isEmpty treats both null and "" as empty, so either picks the decoded
        // fallback; a single space counts as text and is returned as is.
        if (TextUtils.isEmpty(dialogText)) {
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Non-empty text is returned as stored, with no trimming.
            text = dialogText;
        }
        long currentTimeMillis1= System.currentTimeMillis()-currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return text;
    }

    /**
     * Default fallback URL built by a StringDecoder call on each use; reached through
     * defaultFallbackUrl.
     */
    private static String initialFallbackUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return decoded;
    }

    /**
     * Priority default of false, reached through defaultPriority.
     */
    private static boolean initialPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Public default for level, 0 through initialLevel; applied by build() when setLevel was
     * skipped.
     */
    public static int defaultLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = initialLevel();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return i;
    }

    /**
     * Public default for autoPlay, true through initialAutoPlay.
     */
    public static boolean defaultAutoPlay() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = initialAutoPlay();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Max-retries default of 0; reached through defaultMaxRetries.
     */
    private static int initialMaxRetries() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Preload default of false; reached through defaultPreload.
     */
    private static boolean initialPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }


    /**
     * Silent default of false; reached through defaultSilent.
     */
    private static boolean initialSilent() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Returns the user id unchanged; this getter's threshold ends in 673 like the other getters of
     * fields set from constructor strings.
     */
    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = userId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Resolves appKey with type 0 (SOURCE_APP_ID), so a matching entry's non-empty appId is what
     * can take its place.
     */
    public String resolveAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(appKey, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Public default for silent, false through initialSilent.
     */
    public static boolean defaultSilent() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = initialSilent();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Plain read of the error message; null when the builder never set it.
     */
    public String getErrorMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = errorMessage;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Returns the stored flag as given; it is not computed from getLogConfigs.
     */
    public boolean hasLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already= hasLogConfigs;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Resolves title with type 0 against the decoded source name.
     */
    public String resolveTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(title, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /** Whether uploads wait for a new session (RemoteApiClient.uploadData); nothing in the config asks for it. */
    public boolean resetSession() {
        return false;
    }

    /**
     * Resolves sessionId with type 0; the stored field is never overwritten by the lookup.
     */
    public String resolveSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(sessionId, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Resolves code with type 0; an empty entry appId falls back to code.
     */
    public String resolveCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(code, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Plain read of the visibility flag, false unless the builder set it.
     */
    public boolean isVisible() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already= visible;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Plain read of the cache mode string.
     */
    public String getCacheMode() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = cacheMode;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Plain read of the landing URL, with no source-map lookup.
     */
    public String getLandingUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = landingUrl;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Resolves fallbackId with type 0.
     */
    public String resolveFallbackId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(fallbackId, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Resolves token with type 1, so an entry's appKey can take its place.
     */
    public String resolveToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(token, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_KEY);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Reads the placeholder field, which holds the banner position.
     */
    public String getBannerPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = placeholder;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Cache switch; true for a default-built config, since initialCacheEnabled gives true.
     */
    public boolean isCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already= cacheEnabled;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Returns the current native position, which setNativePosition may have changed since build.
     */
    public String getNativePosition() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = nativePosition;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Resolves label with type 0.
     */
    public String resolveLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(label, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Plain read of the placement string.
     */
    public String getPlacement() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = placement;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Enabled flag; false for a Builder that never called setEnabled.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already= enabled;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Changes a built config in place; holders of this same instance see the new position, while a
     * Builder made earlier by toBuilder keeps the old one.
     */
    public void setNativePosition(String nativePosition) {
        long currentTimeMillis = System.currentTimeMillis();
        this.nativePosition = nativePosition;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Resolves retryTag with type 1 (SOURCE_APP_KEY).
     */
    public String resolveRetryTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(retryTag, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_KEY);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Retry count as constructed; 0 when unset, since it has no default method.
     */
    public int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int already = retryCount;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Timeout as constructed; 0 when unset.
     */
    public int getTimeoutMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        int already = timeoutMillis;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Plain read of the page title.
     */
    public String getPageTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = pageTitle;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Priority flag, false by default through defaultPriority.
     */
    public boolean isPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already = priority;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Ignores every field and returns AppSdk.getChannelCode(), so its value can differ from
     * getChannel() on the same config.
     */
    public String loadSharedName() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = AppSdk.getChannelCode();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Returns the current listener, which setListener may have replaced since build.
     */
    public AdListener3 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = listener;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Ad-type default of 1, reached through defaultAdType; the only non-zero int default besides
     * sortOrder's -1.
     */
    private static int initialAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 1;
    }

    /**
     * Public default for sortOrder, -1 through initialSortOrder.
     */
    public static int defaultSortOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = initialSortOrder();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return i;
    }

    /**
     * Returns the load strategy reference as stored.
     */
    public AppSdk.Callback2 getLoadStrategy() {
        long currentTimeMillis = System.currentTimeMillis();
        AppSdk.Callback2 strategy = loadStrategy;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return strategy;
    }

    /**
     * Cache-enabled default of true, reached through defaultCacheEnabled.
     */
    private static boolean initialCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Plain read of the version string; nothing here parses or compares it.
     */
    public String getVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = version;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Returns the stored list itself, so changes by the caller reach this config and any config
     * sharing the list.
     */
    public List<String> getKeywords() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = keywords;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    /**
     * Resolves adPosition with type 0; the only way this class exposes that field.
     */
    public String resolveAdPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(adPosition, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Channel as configured; see loadSharedName for the AppSdk-supplied channel code.
     */
    public String getChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = channel;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Plain read of the interstitial position.
     */
    public String getInterstitialPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = interstitialPosition;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Skippable flag, false by default through defaultSkippable.
     */
    public boolean isSkippable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already = skippable;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Auto-play flag, true by default through defaultAutoPlay.
     */
    public boolean isAutoPlay() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already = autoPlay;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Returns the stored array itself, possibly null under the default.
     */
    public LogConfigE[] getLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] configs = logConfigs;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return configs;
    }

    /**
     * Public default for logConfigs, null through initialLogConfigs.
     */
    public static LogConfigE[] defaultLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] configs = initialLogConfigs();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return configs;
    }

    /**
     * Public default for priority, false through initialPriority.
     */
    public static boolean defaultPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = initialPriority();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Copies every field into a new Builder through its setters, which raises all nineteen
     * set-markers; build() on the result keeps each value, even ones that are null or equal a
     * default, instead of applying defaults again.
     */
    public Builder toBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fields go in constructor order, with placeholder going in through setBannerPosition;
        // references such as keywords, logConfigs, blockedList and extraMap are passed on, not
        // copied, so the copy and the source share them.
        Builder builder = new Builder()
                .setAdType(adType)
                .setEnabled(enabled)
                .setAppName(appName)
                .setAppId(appId)
                .setAppKey(appKey)
                .setAppSecret(appSecret)
                .setAdPosition(adPosition)
                .setSplashPosition(splashPosition)
                .setInterstitialPosition(interstitialPosition)
                .setRewardPosition(rewardPosition)
                .setBannerPosition(placeholder)
                .setNativePosition(nativePosition)
                .setFeedPosition(feedPosition)
                .setChannel(channel)
                .setVersion(version)
                .setTimeoutMillis(timeoutMillis)
                .setRetryCount(retryCount)
                .setUserId(userId)
                .setCacheMode(cacheMode)
                .setLoadStrategy(loadStrategy)
                .setTitle(title)
                .setDescription(description)
                .setIconUrl(iconUrl)
                .setImageUrl(imageUrl)
                .setVideoUrl(videoUrl)
                .setTagName(tagName)
                .setLabel(label)
                .setHint(hint)
                .setCode(code)
                .setToken(token)
                .setAutoPlay(autoPlay)
                .setDeepLink(deepLink)
                .setFallbackUrl(fallbackUrl)
                .setKeywords(keywords)
                .setTestMode(testMode)
                .setMuted(muted)
                .setLandingUrl(landingUrl)
                .setPackageName(packageName)
                .setSignature(signature)
                .setTrackingId(trackingId)
                .setPageTitle(pageTitle)
                .setSessionId(sessionId)
                .setRegion(region)
                .setRewarded(rewarded)
                .setSkippable(skippable)
                .setLegacyFlag(legacyFlag)
                .setDialogText(dialogText)
                .setOptionalText(optionalText)
                .setServerUrl(serverUrl)
                .setFallbackId(fallbackId)
                .setRetryTag(retryTag)
                .setVisible(visible)
                .setPriority(priority)
                .setSortOrder(sortOrder)
                .setPreload(preload)
                .setSilent(silent)
                .setPlacement(placement)
                .setLoaded(loaded)
                .setRewardActivityType(rewardActivityType)
                .setInterstitialType(interstitialType)
                .setMetrics(metrics)
                .setListener(listener)
                .setActivityClass(activityClass)
                .setCallback(callback)
                .setErrorMessage(errorMessage)
                .setRewardMessage(rewardMessage)
                .setEnableLog(enableLog)
                .setLogConfigs(logConfigs)
                .setUseCache(useCache)
                .setMaxRetries(maxRetries)
                .setBlockedList(blockedList)
                .setLevel(level)
                .setHolder(holder)
                .setCacheEnabled(cacheEnabled)
                .setDebugMode(debugMode)
                .setHasLogConfigs(hasLogConfigs)
                .setExtraMap(extraMap);
        // Same gap check as the getters, measured around the whole copy.
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * Loaded default of false, reached through defaultLoaded.
     */
    private static boolean initialLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Plain read of the application name.
     */
    public String getAppName() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = appName;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Resolves imageUrl with type 0.
     */
    public String resolveImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(imageUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Plain read of the package name; unrelated to the source-map lookups.
     */
    public String getPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = packageName;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /** The group packages this client supports (global config request); nothing in the config sets any: none. */
    public String getSupportGroupPackages() {
        return "";
    }

    /** Whether the device report may carry the location (ReportRequest); nothing in the config allows it: no. */
    public boolean isLocationAllowed() {
        return false;
    }

    /** The host's answer to a server config (ResponseHandler); nothing in the config sets one: none. */
    public ReportToggleHandler getReportToggleHandler() {
        return null;
    }

    /** The host's toggle for a server config response, answered through the listener (DetailCallback). */
    public interface ReportToggleHandler {
        void handleReport(ApiResponse3 response, ToggleListener listener);
    }

    /**
     * Silent flag, false by default through defaultSilent.
     */
    public boolean isSilent() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already = silent;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Returns the SignProvider given to the builder, or null.
     */
    public SignProvider getHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        SignProvider signProvider = holder;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return signProvider;
    }

    /**
     * Plain read of the reward message.
     */
    public String getRewardMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = rewardMessage;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /** 本应用在配置里的 id（内购签名用） */
    public String getConfigId() {
        // Raw appId, without the source-map lookup that resolveAppId performs.
        return appId;
    }

    /**
     * Resolves appId with type 0, so a matching entry's non-empty appId takes the place of the
     * stored one.
     */
    public String resolveAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(appId, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Changes a built config in place; the parameter name does not matter, the value simply
     * replaces debugMode.
     */
    public void setDebugMode(boolean already) {
        long currentTimeMillis = System.currentTimeMillis();
        this.debugMode = already;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the stored InterstitialAd subclass, or null.
     */
    public Class<? extends InterstitialAd> getInterstitialType() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends InterstitialAd> type = interstitialType;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    /**
     * Returns the map itself, so a caller's puts and removes change what getExtraList sees.
     */
    public Map<String, List<String>> getExtraMap() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> extraMap1 = this.extraMap;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extraMap1;
    }

    /**
     * Plain read of the splash position.
     */
    public String getSplashPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = splashPosition;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Plain read of the reward position.
     */
    public String getRewardPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = rewardPosition;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Muted flag with no builder default; false unless set.
     */
    public boolean isMuted() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already = muted;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Preload flag, false by default through defaultPreload.
     */
    public boolean isPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already = preload;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Public default for loaded, false through initialLoaded.
     */
    public static boolean defaultLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = initialLoaded();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Returns the stored blocked list itself, or null when unset.
     */
    public List<String> getBlockedList() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = blockedList;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    /**
     * Level as stored; 0 by default through defaultLevel.
     */
    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int already = level;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Public default for enableLog, false through initialEnableLog.
     */
    public static boolean defaultEnableLog() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = initialEnableLog();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Resolves iconUrl with type 0.
     */
    public String resolveIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(iconUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Maximum retries, 0 by default; separate from getRetryCount.
     */
    public int getMaxRetries() {
        long currentTimeMillis = System.currentTimeMillis();
        int already = maxRetries;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Resolves appSecret with type 0, so the entry's appId column is the one consulted.
     */
    public String resolveAppSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(appSecret, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Resolves videoUrl with type 1, so an entry's appKey can take its place.
     */
    public String resolveVideoUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(videoUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_KEY);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Changes the banner position (the placeholder field) on a built config in place.
     */
    public void setBannerPosition(String placeholder) {
        long currentTimeMillis = System.currentTimeMillis();
        this.placeholder = placeholder;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Resolves description with type 1.
     */
    public String resolveDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(description, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_KEY);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Public default for deepLink; each call decodes afresh through initialDeepLink.
     */
    public static String defaultDeepLink() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = initialDeepLink();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Sort order as stored; -1 when the builder never set it.
     */
    public int getSortOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        int already = sortOrder;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Plain read of tagName, the one string in the title-to-token group that skips the source-map
     * lookup.
     */
    public String getTagName() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = tagName;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Returns the current metrics reporter, which setMetrics may have replaced.
     */
    public MetricsReporter getMetrics() {
        long currentTimeMillis = System.currentTimeMillis();
        MetricsReporter metricsReporter = metrics;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return metricsReporter;
    }

    /**
     * Resolves region with type 0.
     */
    public String resolveRegion() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = resolveAdSourceValue(region, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Replaces the listener on a built config; earlier builders from toBuilder keep the old one.
     */
    public void setListener(AdListener3 adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = adListener;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Deprecated getter that still returns the stored flag, false by default.
     */
    @Deprecated
    public boolean isLegacyFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already = legacyFlag;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Plain read of the optional text, null when unset.
     */
    public String getOptionalText() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = optionalText;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Test mode flag, false unless the builder set it.
     */
    public boolean isTestMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already = testMode;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Log switch, false by default through defaultEnableLog.
     */
    public boolean isEnableLog() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already = enableLog;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Loaded flag as stored, false by default.
     */
    public boolean isLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already = loaded;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    /**
     * Returns the list stored under key in extraMap.
     */
    public List<String> getExtraList(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Map.get returns null for a missing key, so callers get null rather than an empty list;
        // the call needs extraMap itself to be non-null, which the default path gives but
        // setExtraMap(null) does not.
        List<String> list = extraMap.get(key);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    /**
     * Returns the stored callback, or null.
     */
    public AdCallback getCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = callback;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adCallback;
    }
    /**
     * Resolves signature with type 0.
     */
    public String resolveSignature() {
        long currentTimeMillis = System.currentTimeMillis();
        String given = resolveAdSourceValue(signature, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_APP_ID);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return given;
    }

    /**
     * Plain read of the feed position.
     */
    public String getFeedPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = feedPosition;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Returns the stored EventHandler subclass, or null.
     */
    public Class<? extends EventHandler> getRewardActivityType() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends EventHandler> type = rewardActivityType;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    /**
     * Replaces the metrics reporter on a built config in place.
     */
    public void setMetrics(MetricsReporter metrics) {
        long currentTimeMillis = System.currentTimeMillis();
        this.metrics = metrics;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reward flag, false unless the builder set it.
     */
    public boolean isRewarded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean already = rewarded;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return already;
    }

    // Looks the ad source up in the loaded source configs: type 0 takes its appId, 1 its appKey, 2 its appSecret;
    // type -1, a missing entry or an empty configured value keeps the given value.
    private String resolveAdSourceValue(String value, String adSource, int type) {
        long currentTimeMillis = System.currentTimeMillis();
        // Type -1 skips both the lookup and the logging and returns value as given.
        if (type == -1) {
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042673L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }
        // The shared map from AdSourceConfigManager's singleton is read on each call, so entries
        // loaded later change the results of later resolve calls.
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getAdSourceConfigs();
        // Keys are matched in upper case: an adSource of "abc" is looked up as "ABC";
        // toUpperCase() here follows the default locale.
        String sourceKey = adSource.toUpperCase();
        // Checking containsKey and then null lets a key mapped to null fall through to the
        // fallback instead of being dereferenced.
        if (configs.containsKey(sourceKey)) {
            AdSourceIDConfig config = configs.get(sourceKey);
            if (config != null) {
                // Stays null for any type other than 0, 1 or 2, which then fails the emptiness
                // test and leads to the fallback.
                String configured = null;
                if (type == SOURCE_APP_ID) {
                    configured = config.appId;
                } else if (type == SOURCE_APP_KEY) {
                    configured = config.appKey;
                } else if (type == SOURCE_APP_SECRET) {
                    configured = config.appSecret;
                }
                // Example: value "v1", type 0 and an entry whose appId is "42" return "42"; an
                // entry appId of "" or null falls through and returns "v1".
                if (!TextUtils.isEmpty(configured)) {
                    // Logs the source name and the chosen configured value through AdLog.info
                    // before returning it.
                    AdLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configured);
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1> 1716174042673L) {
                        System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return configured;
                }
            }
        }
        // Fallback path, reached for a missing key, a null entry or an empty column: logs the
        // source name with the caller's value, then returns that value unchanged.
        AdLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Public default for adType, 1 through initialAdType.
     */
    public static int defaultAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = initialAdType();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return i;
    }

    /**
     * Public default for fallbackUrl; each call decodes afresh through initialFallbackUrl.
     */
    public static String defaultFallbackUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = initialFallbackUrl();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * Public default for preload, false through initialPreload.
     */
    public static boolean defaultPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = initialPreload();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Public default for cacheEnabled, true through initialCacheEnabled.
     */
    public static boolean defaultCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = initialCacheEnabled();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Public default for debugMode, false through initialDebugMode.
     */
    public static boolean defaultDebugMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = initialDebugMode();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Public default for hasLogConfigs, false through initialHasLogConfigs.
     */
    public static boolean defaultHasLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = initialHasLogConfigs();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Declared with the raw Map type, so build() assigns its result to a generic map without a
     * compile-time element check.
     */
    public static Map defaultExtraMap() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> map = initialExtraMap();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042674L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return map;
    }

    /**
     * Enable-log default of false, reached through defaultEnableLog.
     */
    private static boolean initialEnableLog() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Debug-mode default of false, reached through defaultDebugMode.
     */
    private static boolean initialDebugMode() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * hasLogConfigs default of false, reached through defaultHasLogConfigs.
     */
    private static boolean initialHasLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Level default of 0, reached through defaultLevel.
     */
    private static int initialLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Makes a new HashMap on every call, so configs built with the default never share an extra
     * map.
     */
    private static Map<String, List<String>> initialExtraMap() {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1> 1716174042673L) {
            System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return map;
    }



    /**
     * Collects values one setter at a time and turns them into an AdConfig5 in build(); each
     * setter returns this, so calls chain, and a Builder can be reused for several builds.
     */
    public static class Builder {
        private int adType;
        /**
         * Set-markers like this one record that the setter ran; build() uses them to choose
         * between the stored value and the static default, so an explicit value equal to Java's
         * zero default (0, false, null) still wins.
         */
        private boolean adTypeSet;
        /**
         * Fields without a marker go to the constructor as they stand, so an unset one arrives as
         * false, 0 or null.
         */
        private boolean enabled;
        private String appName;
        private String appId;
        private String appKey;
        private String appSecret;
        private String adPosition;
        private String splashPosition;
        private String interstitialPosition;
        private String rewardPosition;
        /**
         * Holds the banner position; written by setBannerPosition.
         */
        private String placeholder;
        private String nativePosition;
        private String feedPosition;
        private String channel;
        private String version;
        private int timeoutMillis;
        private int retryCount;
        private String userId;
        private String cacheMode;
        private AppSdk.Callback2 loadStrategy;
        private String title;
        private String description;
        private String iconUrl;
        private String imageUrl;
        private String videoUrl;
        private String tagName;
        private String label;
        private String hint;
        private String code;
        private String token;
        private boolean autoPlay;
        /**
         * Markers for autoPlay, deepLink and fallbackUrl follow; their defaults (true and two
         * decoded strings) would otherwise hide an explicit false or null.
         */
        private boolean autoPlaySet;
        private String deepLink;
        private boolean deepLinkSet;
        private String fallbackUrl;
        private boolean fallbackUrlSet;
        private List<String> keywords;
        private boolean testMode;
        private boolean muted;
        private String landingUrl;
        private String packageName;
        private String signature;
        private String trackingId;
        private String pageTitle;
        private String sessionId;
        private String region;
        private boolean rewarded;
        private boolean skippable;
        /**
         * Markers for skippable and the deprecated flag; both defaults are false, yet the marker
         * still decides which path build() takes.
         */
        private boolean skippableSet;
        private boolean legacyFlag;
        private boolean legacyFlagSet;
        private String dialogText;
        private String optionalText;
        private String serverUrl;
        private String fallbackId;
        private String retryTag;
        private boolean visible;
        private boolean priority;
        private boolean prioritySet;
        private int sortOrder;
        /**
         * Needed because the default is -1: without it, an explicit setSortOrder(0) could not be
         * told apart from an unset field.
         */
        private boolean sortOrderSet;
        private boolean preload;
        private boolean preloadSet;
        private boolean silent;
        private boolean silentSet;
        private String placement;
        private boolean loaded;
        /**
         * Loaded marker; default false.
         */
        private boolean loadedSet;
        private Class<? extends EventHandler> rewardActivityType;
        private Class<? extends InterstitialAd> interstitialType;
        private MetricsReporter metrics;
        private AdListener3 listener;
        private Class<? extends Activity> activityClass;
        private AdCallback callback;
        private String errorMessage;
        private String rewardMessage;
        private boolean enableLog;
        /**
         * Markers for enableLog and logConfigs; setLogConfigs(null) keeps null through the marker.
         */
        private boolean enableLogSet;
        private LogConfigE[] logConfigs;
        private boolean logConfigsSet;
        private boolean useCache;
        private int maxRetries;
        /**
         * Max-retries and level markers; both defaults are 0.
         */
        private boolean maxRetriesSet;
        private List<String> blockedList;
        private int level;
        private boolean levelSet;
        private SignProvider holder;
        private boolean cacheEnabled;
        /**
         * Cache marker; without setCacheEnabled(false) the built value is true.
         */
        private boolean cacheEnabledSet;
        private boolean debugMode;
        private boolean debugModeSet;
        private boolean hasLogConfigs;
        /**
         * Debug and hasLogConfigs markers; both defaults are false.
         */
        private boolean hasLogConfigsSet;
        private Map<String, List<String>> extraMap;
        /**
         * Extra-map marker; when false, build() supplies a new empty HashMap.
         */
        private boolean extraMapSet;

        /**
         * Stores the ad type and raises adTypeSet, so build() skips defaultAdType.
         */
        public Builder setAdType(int adType) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adType = adType;
            // Raised even for 0, which is how an explicit 0 beats the default of 1.
            this.adTypeSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            // Builder setters compare against a threshold ending in 671; for gaps of a few
            // milliseconds the print is skipped just as in the outer class.
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * No marker: enabled goes to the constructor as stored, false unless set.
         */
        public Builder setEnabled(boolean enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = enabled;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setAppName(String appName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appName = appName;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Stores the app id as given; resolveAppId on the built config may still swap it through
         * the source map.
         */
        public Builder setAppId(String appId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appId = appId;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setAppKey(String appKey) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appKey = appKey;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setAppSecret(String appSecret) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appSecret = appSecret;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setAdPosition(String adPosition) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adPosition = adPosition;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setSplashPosition(String splashPosition) {
            long currentTimeMillis = System.currentTimeMillis();
            this.splashPosition = splashPosition;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setInterstitialPosition(String interstitialPosition) {
            long currentTimeMillis = System.currentTimeMillis();
            this.interstitialPosition = interstitialPosition;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setRewardPosition(String rewardPosition) {
            long currentTimeMillis = System.currentTimeMillis();
            this.rewardPosition = rewardPosition;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Writes placeholder, the field behind getBannerPosition.
         */
        public Builder setBannerPosition(String placeholder) {
            long currentTimeMillis = System.currentTimeMillis();
            this.placeholder = placeholder;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setNativePosition(String nativePosition) {
            long currentTimeMillis = System.currentTimeMillis();
            this.nativePosition = nativePosition;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setFeedPosition(String feedPosition) {
            long currentTimeMillis = System.currentTimeMillis();
            this.feedPosition = feedPosition;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setChannel(String channel) {
            long currentTimeMillis = System.currentTimeMillis();
            this.channel = channel;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setVersion(String version) {
            long currentTimeMillis = System.currentTimeMillis();
            this.version = version;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * No check on the value; a negative timeout is stored as is.
         */
        public Builder setTimeoutMillis(int timeoutMillis) {
            long currentTimeMillis = System.currentTimeMillis();
            this.timeoutMillis = timeoutMillis;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setRetryCount(int retryCount) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryCount = retryCount;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setUserId(String userId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.userId = userId;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setCacheMode(String cacheMode) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheMode = cacheMode;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Stores the strategy reference; no copy is made.
         */
        public Builder setLoadStrategy(AppSdk.Callback2 loadStrategy) {
            long currentTimeMillis = System.currentTimeMillis();
            this.loadStrategy = loadStrategy;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setTitle(String title) {
            long currentTimeMillis = System.currentTimeMillis();
            this.title = title;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setDescription(String description) {
            long currentTimeMillis = System.currentTimeMillis();
            this.description = description;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.iconUrl = iconUrl;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.imageUrl = imageUrl;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.videoUrl = videoUrl;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setTagName(String tagName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.tagName = tagName;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setLabel(String label) {
            long currentTimeMillis = System.currentTimeMillis();
            this.label = label;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setHint(String hint) {
            long currentTimeMillis = System.currentTimeMillis();
            this.hint = hint;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setCode(String code) {
            long currentTimeMillis = System.currentTimeMillis();
            this.code = code;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setToken(String token) {
            long currentTimeMillis = System.currentTimeMillis();
            this.token = token;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises autoPlaySet, so setAutoPlay(false) overrides the true default.
         */
        public Builder setAutoPlay(boolean autoPlay) {
            long currentTimeMillis = System.currentTimeMillis();
            this.autoPlay = autoPlay;
            this.autoPlaySet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises deepLinkSet even for null, so null is kept instead of the decoded default.
         */
        public Builder setDeepLink(String deepLink) {
            long currentTimeMillis = System.currentTimeMillis();
            this.deepLink = deepLink;
            this.deepLinkSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises fallbackUrlSet even for null, with the same effect as setDeepLink.
         */
        public Builder setFallbackUrl(String fallbackUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.fallbackUrl = fallbackUrl;
            this.fallbackUrlSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Stores the list reference; the built config and the caller share it.
         */
        public Builder setKeywords(List<String> keywords) {
            long currentTimeMillis = System.currentTimeMillis();
            this.keywords = keywords;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setTestMode(boolean testMode) {
            long currentTimeMillis = System.currentTimeMillis();
            this.testMode = testMode;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setMuted(boolean muted) {
            long currentTimeMillis = System.currentTimeMillis();
            this.muted = muted;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setLandingUrl(String landingUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.landingUrl = landingUrl;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setPackageName(String packageName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.packageName = packageName;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setSignature(String signature) {
            long currentTimeMillis = System.currentTimeMillis();
            this.signature = signature;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setTrackingId(String trackingId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.trackingId = trackingId;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setPageTitle(String pageTitle) {
            long currentTimeMillis = System.currentTimeMillis();
            this.pageTitle = pageTitle;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setSessionId(String sessionId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sessionId = sessionId;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setRegion(String region) {
            long currentTimeMillis = System.currentTimeMillis();
            this.region = region;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setRewarded(boolean rewarded) {
            long currentTimeMillis = System.currentTimeMillis();
            this.rewarded = rewarded;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises skippableSet, so the explicit value skips defaultSkippable.
         */
        public Builder setSkippable(boolean skippable) {
            long currentTimeMillis = System.currentTimeMillis();
            this.skippable = skippable;
            this.skippableSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Deprecated setter that still raises legacyFlagSet and is called by toBuilder.
         */
        @Deprecated
        public Builder setLegacyFlag(boolean legacyFlag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.legacyFlag = legacyFlag;
            this.legacyFlagSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setDialogText(String dialogText) {
            long currentTimeMillis = System.currentTimeMillis();
            this.dialogText = dialogText;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setOptionalText(String optionalText) {
            long currentTimeMillis = System.currentTimeMillis();
            this.optionalText = optionalText;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.serverUrl = serverUrl;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setFallbackId(String fallbackId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.fallbackId = fallbackId;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setRetryTag(String retryTag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryTag = retryTag;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setVisible(boolean visible) {
            long currentTimeMillis = System.currentTimeMillis();
            this.visible = visible;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises prioritySet before build reads it.
         */
        public Builder setPriority(boolean priority) {
            long currentTimeMillis = System.currentTimeMillis();
            this.priority = priority;
            this.prioritySet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises sortOrderSet, so any explicit value, including 0, takes the place of the -1
         * default.
         */
        public Builder setSortOrder(int sortOrder) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sortOrder = sortOrder;
            this.sortOrderSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises preloadSet.
         */
        public Builder setPreload(boolean preload) {
            long currentTimeMillis = System.currentTimeMillis();
            this.preload = preload;
            this.preloadSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises silentSet.
         */
        public Builder setSilent(boolean silent) {
            long currentTimeMillis = System.currentTimeMillis();
            this.silent = silent;
            this.silentSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setPlacement(String placement) {
            long currentTimeMillis = System.currentTimeMillis();
            this.placement = placement;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises loadedSet.
         */
        public Builder setLoaded(boolean loaded) {
            long currentTimeMillis = System.currentTimeMillis();
            this.loaded = loaded;
            this.loadedSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Stores the class object; build() passes it through with no default.
         */
        public Builder setRewardActivityType(Class<? extends EventHandler> rewardActivityType) {
            long currentTimeMillis = System.currentTimeMillis();
            this.rewardActivityType = rewardActivityType;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setInterstitialType(Class<? extends InterstitialAd> interstitialType) {
            long currentTimeMillis = System.currentTimeMillis();
            this.interstitialType = interstitialType;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setMetrics(MetricsReporter metrics) {
            long currentTimeMillis = System.currentTimeMillis();
            this.metrics = metrics;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Stores the listener reference given to the constructor.
         */
        public Builder setListener(AdListener3 listener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.listener = listener;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setActivityClass(Class<? extends Activity> activityClass) {
            long currentTimeMillis = System.currentTimeMillis();
            this.activityClass = activityClass;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setCallback(AdCallback callback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.callback = callback;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            long currentTimeMillis = System.currentTimeMillis();
            this.errorMessage = errorMessage;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setRewardMessage(String rewardMessage) {
            long currentTimeMillis = System.currentTimeMillis();
            this.rewardMessage = rewardMessage;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises enableLogSet.
         */
        public Builder setEnableLog(boolean enableLog) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enableLog = enableLog;
            this.enableLogSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises logConfigsSet even for null, so null stays rather than the default from
         * defaultLogConfigs.
         */
        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            long currentTimeMillis = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            this.logConfigsSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * No marker: useCache stays false unless set here.
         */
        public Builder setUseCache(boolean useCache) {
            long currentTimeMillis = System.currentTimeMillis();
            this.useCache = useCache;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises maxRetriesSet.
         */
        public Builder setMaxRetries(int maxRetries) {
            long currentTimeMillis = System.currentTimeMillis();
            this.maxRetries = maxRetries;
            this.maxRetriesSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setBlockedList(List<String> blockedList) {
            long currentTimeMillis = System.currentTimeMillis();
            this.blockedList = blockedList;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises levelSet.
         */
        public Builder setLevel(int level) {
            long currentTimeMillis = System.currentTimeMillis();
            this.level = level;
            this.levelSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setHolder(SignProvider holder) {
            long currentTimeMillis = System.currentTimeMillis();
            this.holder = holder;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises cacheEnabledSet, which is the only way to build with cacheEnabled false.
         */
        public Builder setCacheEnabled(boolean cacheEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            this.cacheEnabledSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises debugModeSet.
         */
        public Builder setDebugMode(boolean debugMode) {
            long currentTimeMillis = System.currentTimeMillis();
            this.debugMode = debugMode;
            this.debugModeSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises hasLogConfigsSet; the flag stays separate from setLogConfigs.
         */
        public Builder setHasLogConfigs(boolean hasLogConfigs) {
            long currentTimeMillis = System.currentTimeMillis();
            this.hasLogConfigs = hasLogConfigs;
            this.hasLogConfigsSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Raises extraMapSet even for null, which then reaches getExtraList unchanged.
         */
        public Builder setExtraMap(Map<String, List<String>> extraMap) {
            long currentTimeMillis = System.currentTimeMillis();
            this.extraMap = extraMap;
            this.extraMapSet = true;
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042671L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Works out the nineteen marked fields from their markers, then calls the constructor with
         * those results and every unmarked field as stored; the Builder itself is not reset, so a
         * second build() gives an equal config apart from a new default extra map and newly
         * decoded default strings.
         */
        public AdConfig5 build() {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: new Builder().setAdType(0).build() keeps 0 because adTypeSet is true, while
            // new Builder().build() gets 1 from defaultAdType().
            int resolvedAdType = adTypeSet ? adType : AdConfig5.defaultAdType();
            boolean resolvedAutoPlay = autoPlaySet ? autoPlay : AdConfig5.defaultAutoPlay();
            // A newly decoded default each build when the deep link was never set.
            String resolvedDeepLink = deepLinkSet ? deepLink : AdConfig5.defaultDeepLink();
            String resolvedFallbackUrl = fallbackUrlSet ? fallbackUrl : AdConfig5.defaultFallbackUrl();
            boolean resolvedSkippable = skippableSet ? skippable : AdConfig5.defaultSkippable();
            boolean resolvedLegacyFlag = legacyFlagSet ? legacyFlag : AdConfig5.defaultLegacyFlag();
            boolean resolvedPriority = prioritySet ? priority : AdConfig5.defaultPriority();
            // Unset gives -1; setSortOrder(5) gives 5.
            int resolvedSortOrder = sortOrderSet ? sortOrder : AdConfig5.defaultSortOrder();
            boolean resolvedPreload = preloadSet ? preload : AdConfig5.defaultPreload();
            boolean resolvedSilent = silentSet ? silent : AdConfig5.defaultSilent();
            boolean resolvedLoaded = loadedSet ? loaded : AdConfig5.defaultLoaded();
            boolean resolvedEnableLog = enableLogSet ? enableLog : AdConfig5.defaultEnableLog();
            // Unset gives null, not an empty array.
            LogConfigE[] resolvedLogConfigs = logConfigsSet ? logConfigs : AdConfig5.defaultLogConfigs();
            int resolvedMaxRetries = maxRetriesSet ? maxRetries : AdConfig5.defaultMaxRetries();
            int resolvedLevel = levelSet ? level : AdConfig5.defaultLevel();
            // Unset gives true, the only marked boolean besides autoPlay whose default is true.
            boolean resolvedCacheEnabled = cacheEnabledSet ? cacheEnabled : AdConfig5.defaultCacheEnabled();
            boolean resolvedDebugMode = debugModeSet ? debugMode : AdConfig5.defaultDebugMode();
            boolean resolvedHasLogConfigs = hasLogConfigsSet ? hasLogConfigs : AdConfig5.defaultHasLogConfigs();
            // Unset gives a new empty HashMap for each build, so two default builds never share a
            // map.
            Map<String, List<String>> resolvedExtraMap = extraMapSet ? extraMap : AdConfig5.defaultExtraMap();
            // Resolved values take their matching positions; unmarked fields such as enabled,
            // timeoutMillis and useCache go through with Java defaults when never set.
            AdConfig5 adConfig5 = new AdConfig5(resolvedAdType, enabled, appName, appId, appKey, appSecret,
                    adPosition, splashPosition, interstitialPosition, rewardPosition, placeholder, nativePosition,
                    feedPosition, channel, version, timeoutMillis, retryCount, userId, cacheMode, loadStrategy,
                    title, description, iconUrl, imageUrl, videoUrl, tagName, label, hint, code, token,
                    resolvedAutoPlay, resolvedDeepLink, resolvedFallbackUrl, keywords, testMode, muted, landingUrl,
                    packageName, signature, trackingId, pageTitle, sessionId, region, rewarded, resolvedSkippable,
                    resolvedLegacyFlag, dialogText, optionalText, serverUrl, fallbackId, retryTag, visible,
                    resolvedPriority, resolvedSortOrder, resolvedPreload, resolvedSilent, placement, resolvedLoaded,
                    rewardActivityType, interstitialType, metrics, listener, activityClass, callback, errorMessage,
                    rewardMessage, resolvedEnableLog, resolvedLogConfigs, useCache, resolvedMaxRetries, blockedList,
                    resolvedLevel, holder, resolvedCacheEnabled, resolvedDebugMode, resolvedHasLogConfigs,
                    resolvedExtraMap);
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            // Threshold ending in 672 for this method; the gap normally stays far below it.
            if (currentTimeMillis1> 1716174042672L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adConfig5;
        }

        /**
         * Describes the Builder's current state, not a built config.
         */
        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            // Puts a decoded label before each builder field and a decoded closer at the end; it
            // shows raw builder state, so an unset adType prints 0 and an unset autoPlay prints
            // false, not the defaults build() would apply, and set-markers are not printed.
            // logConfigs goes through Arrays.deepToString, which prints null as "null" and lists
            // the elements instead of the array identity.
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.enabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPosition
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.splashPosition
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.interstitialPosition
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.rewardPosition
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placeholder
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.nativePosition
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.feedPosition
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.channel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.version
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.timeoutMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.userId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cacheMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadStrategy
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.description
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.iconUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.imageUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.videoUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tagName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.label
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.hint
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.code
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.token
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.autoPlay
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.deepLink
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.fallbackUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.keywords
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.testMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.muted
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.landingUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.packageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.signature
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.trackingId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pageTitle
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sessionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.region
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.rewarded
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.skippable
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.legacyFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.dialogText
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.optionalText
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.serverUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.fallbackId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.visible
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sortOrder
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.preload
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.silent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placement
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaded
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.rewardActivityType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.interstitialType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.metrics
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.listener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.callback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.errorMessage
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.rewardMessage
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.enableLog
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(this.logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.useCache
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxRetries
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.blockedList
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.holder
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cacheEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.debugMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.hasLogConfigs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.extraMap
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Gap measured around the whole concatenation, with the same print rule as elsewhere.
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1> 1716174042672L) {
                System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Returns the concatenated text; the Builder is left unchanged.
            return text;
        }
    }
}
