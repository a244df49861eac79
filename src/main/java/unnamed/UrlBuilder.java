/*
 * Assembles URL and route strings, most of them by taking the value of
 * DeviceInfoCollector.getOaidOrDefault for the current DebugConfig.isDebug() flag, appending a
 * fixed segment and optional arguments, form-encoding that tail with URLEncoder, and putting a
 * decoded literal in front. A few methods navigate instead of returning a string, either through
 * ARouter with typed extras or by handing a built string to RouteNavigator.navigateWithParams. Its
 * fixed text pieces come from StringDecoder.decode, some cached in static final fields and the
 * rest decoded on each call. The class keeps no mutable state, so its methods can be called in any
 * order.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Used only through static methods. Every builder asks DeviceInfoCollector for its prefix again on
 * each call, so whatever that method returns at call time goes into the next string built.
 */
public class UrlBuilder {
    /**
     * Each of these constants is decoded once, when the class is initialized. Public ones may be
     * read by other classes, so changing their text can affect code outside this file as well as
     * the builders below.
     */
    public static final String SCHEME_PREFIX = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String PATH_BASE = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String LINK_SUFFIX = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String QUERY_TAIL = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String ROOT_SUFFIX = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String CODE_SUFFIX = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String POSTER_SUFFIX = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String INDEX_SEPARATOR = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String ROOT_PATH = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * Shared by buildDoubleEncodedIndexUrl and buildDoubleEncodedCountUrl, so editing it changes
     * both.
     */
    private static final String TOKEN_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String ORDER_SUFFIX = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String STATUS_SUFFIX = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String TITLE_SUFFIX = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String AUTH_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * Shared by buildFlaggedUrl and buildRangedUrl as the first piece after the prefix.
     */
    private static final String FLAG_SEPARATOR = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String TRACK_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String RATIO_SEPARATOR = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String SESSION_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String FEED_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    public static final String REF_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String POSTER_PATH = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String DEFAULT_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String VERSION_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String HELP_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    public static final String DOUBLE_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String ABOUT_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String PARAM_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    public static final String COUNT_SEPARATOR = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String MODE_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String TOKEN_PAGE_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String LEVEL_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String ROUTE_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String RATIO_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String USER_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String BASE_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * Read both by containsMarker and by buildEncodedMarkerUrl, so the text that is detected
     * matches the text that is built.
     */
    public static final String MARKER_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEVICE_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String CONTENT_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String SESSION_TAIL = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String PAIR_SEGMENT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String CODE_TAIL = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String NAMED_SEPARATOR = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * Passed as an ordinary argument to String.format in formatTimedUrl, not as the format pattern
     * itself.
     */
    private static final String TIME_FORMAT = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * The single-argument URLEncoder.encode uses the platform default charset and form encoding,
     * so a space becomes '+' and '/' becomes %2F. Only the prefix-plus-tail part is encoded; the
     * leading literal is kept as is.
     */
    public static String buildAuthUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns nothing; the prefix plus a decoded tail is handed straight to RouteNavigator with
     * null as the second argument.
     */
    public static void reportUrl() {
        RouteNavigator.navigateWithParams(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Unlike most builders, this one names the charset explicitly. If that charset is rejected,
     * the stack trace is printed and s1 becomes null, and because Java string concatenation turns
     * null into the text "null", the result then ends in that word instead of an encoded tail.
     */
    public static String buildSignedPath() {
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        String s1;
        try {
            s1 = URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + TITLE_SUFFIX, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            s1 = null;
        }
        return s + s1;
    }

    /**
     * Appends POSTER_SUFFIX to the prefix and form-encodes the combined text after the leading
     * literal.
     */
    public static String buildEncodedTokenUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + POSTER_SUFFIX);
    }

    /**
     * Nothing here is encoded, so someParam goes in exactly as given; a null argument turns into
     * the text "null".
     */
    public static String buildPathWithParam(String someParam) {
        return DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + NAMED_SEPARATOR + someParam;
    }

    /**
     * Opens an ARouter route and passes the two ints as extras under decoded keys. The keys are
     * decoded on every call, and navigation() starts the route right away.
     */
    public static void navigateWithInts(int param1, int param2) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), param1)
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), param2)
                .navigation();
    }

    /**
     * Appends DEVICE_SEGMENT to the prefix before encoding.
     */
    public static String buildEncodedUserUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + DEVICE_SEGMENT);
    }

    /**
     * Three boolean extras are fixed at true, false and true; only the string extra varies, taken
     * from id.
     */
    public static void navigateWithFlags(String id) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), id)
                .navigation();
    }

    /**
     * arg is joined to the tail before encoding, so any reserved characters in it are escaped
     * along with the rest, for example '&' becomes %26.
     */
    public static String buildEncodedUrlWithArg(String arg) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + PARAM_SEGMENT + StringDecoder.decode(new byte[]{}, new byte[]{}) + arg);
    }

    /**
     * Chooses between two decoded results by exact, case-sensitive String.equals on the prefix;
     * any other prefix value takes the second branch.
     */
    public static String selectTargetUrl() {
        return DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * routeId is appended straight after ROUTE_SEGMENT with no separator of its own, then the
     * whole tail is encoded.
     */
    public static String buildEncodedRouteUrl(String routeId) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + ROUTE_SEGMENT + routeId);
    }

    /**
     * The result holds the same tail twice: s1 encoded on its own right after s2, then, after a
     * further decoded literal, s2 and s1 encoded together. A tail such as "a/b c" shows up first
     * as "a%2Fb+c", and again inside the second encoded block.
     */
    public static String buildDoubleEncodedUrl() {
        String s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String s1 = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + CONTENT_SEGMENT;
        String s0 = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(s2 + s1);
        return s2 + URLEncoder.encode(s1) + s0;
    }

    /**
     * Logs at error level exactly the string it returns, preceded by a decoded message, so the log
     * line and the return value always agree.
     */
    public static String logEncodedUrl() {
        String s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String s1 = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + LINK_SUFFIX;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s2 + URLEncoder.encode(s1));
        return s2 + URLEncoder.encode(s1);
    }

    /**
     * A plain substring test on MARKER_TEXT; content must be non-null, since calling contains on a
     * null reference throws NullPointerException.
     */
    public static boolean containsMarker(String content) {
        return content.contains(MARKER_TEXT);
    }

    /**
     * Same double layout as buildDoubleEncodedUrl, with index written as decimal text after a
     * decoded separator, so index 12 adds "12" and -3 adds "-3".
     */
    public static String buildDoubleEncodedIndexUrl(int index) {
        String s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String s1 = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + TOKEN_SEGMENT + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        String s0 = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(s2 + s1);
        return s2 + URLEncoder.encode(s1) + s0;
    }

    /**
     * Appends VERSION_SEGMENT to the prefix before encoding.
     */
    public static String buildEncodedVersionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + VERSION_SEGMENT);
    }

    /**
     * Appends ROOT_PATH to the prefix before encoding.
     */
    public static String buildEncodedDeviceUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + ROOT_PATH);
    }

    /**
     * Appends CODE_SUFFIX to the prefix before encoding.
     */
    public static String buildEncodedSearchUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + CODE_SUFFIX);
    }

    /**
     * suffix follows RATIO_SEGMENT directly, and the two are encoded together.
     */
    public static String buildEncodedSuffixedUrl(String suffix) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + RATIO_SEGMENT + suffix);
    }

    /**
     * The branch depends only on DeviceInfoCollector.isUnsetOaid(); neither branch reads the
     * prefix, so the result has just two possible values.
     */
    public static String buildEncodedModeUrl() {
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (DeviceInfoCollector.isUnsetOaid())
            s += URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        else
            s += URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return s;
    }

    /**
     * Builds the same encoded tail from ROOT_SUFFIX as buildEncodedRootUrl; the two can differ
     * only through their own leading literals.
     */
    public static String buildEncodedFooterUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + ROOT_SUFFIX);
    }

    /**
     * Makes the same isUnsetOaid choice as buildEncodedModeUrl but returns the decoded text
     * without encoding it.
     */
    public static String selectModeString() {
        if (DeviceInfoCollector.isUnsetOaid())
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        else
            return StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Same layout as buildDoubleEncodedIndexUrl with count in place of index, and TOKEN_SEGMENT
     * shared between them.
     */
    public static String buildDoubleEncodedCountUrl(int count) {
        String s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String s1 = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + TOKEN_SEGMENT + StringDecoder.decode(new byte[]{}, new byte[]{}) + count;
        String s0 = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(s2 + s1);
        return s2 + URLEncoder.encode(s1) + s0;
    }

    /**
     * Appends DEFAULT_SEGMENT; buildEncodedNamedUrl adds a name after the same segment.
     */
    public static String buildEncodedSettingsUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + DEFAULT_SEGMENT);
    }

    /**
     * Encodes MARKER_TEXT after the prefix, the same text containsMarker looks for.
     */
    public static String buildEncodedMarkerUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + MARKER_TEXT);
    }

    /**
     * Appends SESSION_SEGMENT to the prefix before encoding.
     */
    public static String buildEncodedHelpUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + SESSION_SEGMENT);
    }

    /**
     * Appends ABOUT_SEGMENT to the prefix before encoding.
     */
    public static String buildEncodedAboutUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + ABOUT_SEGMENT);
    }

    /**
     * Uses Android's Uri.encode, not URLEncoder, so a space becomes %20 rather than '+'. The
     * formatted arguments go in this order: prefix, TIME_FORMAT, param0, param1, then the long
     * param2.
     */
    public static String formatTimedUrl(String param0, String param1, long param2) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), TIME_FORMAT, param0, param1, param2));
    }

    /**
     * The arguments are written in reverse order, param1 first and then param0, each after its own
     * decoded separator.
     */
    public static String buildEncodedPairUrl(String param0, String param1) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + PAIR_SEGMENT + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + param0);
    }

    /**
     * A null or empty param drops both the decoded separator and the parameter. The formatted s1
     * then appears once as it is and once encoded again inside s0, so in that second copy '%'
     * becomes %25: '/' becomes %2F in s1 and %252F in s0.
     */
    public static String buildWrappedUrl(String param) {
        String s1 = TextUtils.isEmpty(param)
                ? URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + BASE_SEGMENT)
                : URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + BASE_SEGMENT + StringDecoder.decode(new byte[]{}, new byte[]{}) + param);
        s1 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), s1);
        String s0 = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(s1);
        return s1 + s0;
    }

    /**
     * The double is turned into text by Double.toString through concatenation: 0.5 gives "0.5", 1
     * gives "1.0" and 1e7 gives "1.0E7".
     */
    public static String buildEncodedRatioUrl(double ratio) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + RATIO_SEPARATOR + ratio);

    }

    /**
     * name goes after DEFAULT_SEGMENT and a decoded separator, and is encoded with the rest.
     */
    public static String buildEncodedNamedUrl(String name) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + DEFAULT_SEGMENT + StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
    }

    /**
     * Encodes the result of buildRawBaseUrl, so the raw and encoded forms both follow
     * STATUS_SUFFIX.
     */
    public static String buildEncodedRawBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(buildRawBaseUrl());
    }

    /**
     * Appends HELP_SEGMENT to the prefix before encoding.
     */
    public static String buildEncodedQueryUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + HELP_SEGMENT);
    }

    /**
     * The unencoded counterpart used by buildEncodedRawBaseUrl.
     */
    public static String buildRawBaseUrl() {
        return DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + STATUS_SUFFIX;
    }

    /**
     * level is written as decimal text directly after LEVEL_SEGMENT.
     */
    public static String buildEncodedLevelUrl(int level) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + LEVEL_SEGMENT + level);
    }

    /**
     * Appends CODE_TAIL to the prefix before encoding.
     */
    public static String buildEncodedCodeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + CODE_TAIL);
    }

    /**
     * Appends TRACK_SEGMENT to the prefix before encoding.
     */
    public static String buildEncodedTitleUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + TRACK_SEGMENT);
    }

    /**
     * Works like reportUrl, with its own decoded tail and null as the second argument.
     */
    public static void reportCode() {
        RouteNavigator.navigateWithParams(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * The only encoded builder that leaves out the device prefix. It puts
     * AppConstants7.configString42 between two decoded pieces and encodes the three together.
     */
    public static String buildEncodedConstantUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants7.configString42 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * StringBuffer.append writes the boolean as the word "true" or "false", unlike buildFlagUrl,
     * which writes 1 or 0. The ints are written as decimal text, and each value has its own
     * decoded separator.
     */
    public static String buildFlaggedUrl(String param0, int param1, int param2, boolean param3) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()))
                        .append(FLAG_SEPARATOR)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(param0)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(param1)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(param2)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(param3)
                        .toString()))
                .toString();
    }

    /**
     * Built the same way as buildFlaggedUrl, with the doubles written through Double.toString, so
     * min 0 gives "0.0", and draw is written as "true" or "false".
     */
    public static String buildRangedUrl(String access, double min, double max, boolean draw) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()))
                        .append(FLAG_SEPARATOR)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(access)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(min)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(max)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(draw)
                        .toString()))
                .toString();
    }

    /**
     * TextUtils.isEmpty(null) is true, so this always takes the branch of buildWrappedUrl that has
     * no parameter.
     */
    public static String buildDefaultUrl() {
        return buildWrappedUrl(null);
    }

    /**
     * basePath is inserted without encoding, so it must already be valid in URL form. Only the
     * prefix, INDEX_SEPARATOR and index at the end are encoded.
     */
    public static String buildIndexedPath(String basePath, int index) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(basePath)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + INDEX_SEPARATOR + index))
                .toString();
    }

    /**
     * Same tail as buildEncodedUrlWithArg, without its extra separator and argument.
     */
    public static String buildEncodedRefUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + PARAM_SEGMENT);
    }

    /**
     * Shares the ROOT_SUFFIX tail with buildEncodedFooterUrl.
     */
    public static String buildEncodedRootUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + ROOT_SUFFIX);
    }

    /**
     * AppConstants7.configString42 comes right after AUTH_SEGMENT and is encoded with the rest of
     * the tail.
     */
    public static String buildEncodedTrackUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + AUTH_SEGMENT + AppConstants7.configString42);
    }

    /**
     * Appends DOUBLE_SEGMENT to the prefix before encoding.
     */
    public static String buildEncodedLinkUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + DOUBLE_SEGMENT);
    }

    /**
     * ORDER_SUFFIX is public, so its text may also be used outside this file. orderId is written
     * in decimal after a decoded separator.
     */
    public static String buildEncodedOrderUrl(int orderId) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + ORDER_SUFFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + orderId);

    }

    /**
     * The third hand-off to RouteNavigator with null as the second argument, differing only in its
     * decoded tail.
     */
    public static void reportLink() {
        RouteNavigator.navigateWithParams(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Appends MODE_SEGMENT to the prefix before encoding.
     */
    public static String buildEncodedBannerUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + MODE_SEGMENT);
    }

    /**
     * left is written as 1 for true and 0 for false, so resId 7 with left true adds "7", a
     * separator and then "1".
     */
    public static String buildFlagUrl(int resId, boolean left) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + COUNT_SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{}) + resId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (left ? 1 : 0));
    }

    /**
     * Appends TOKEN_PAGE_SEGMENT to the prefix before encoding.
     */
    public static String buildEncodedTokenPageUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + TOKEN_PAGE_SEGMENT);
    }

    /**
     * Same double layout as buildDoubleEncodedUrl, with SESSION_TAIL as the tail.
     */
    public static String buildDoubleEncodedSessionUrl() {
        String s2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String s1 = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + SESSION_TAIL;
        String s0 = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(s2 + s1);

        return s2 + URLEncoder.encode(s1) + s0;
    }

    /**
     * Appends REF_SEGMENT to the prefix before encoding.
     */
    public static String buildEncodedBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + REF_SEGMENT);
    }

    /**
     * Appends FEED_SEGMENT to the prefix before encoding.
     */
    public static String buildEncodedPosterUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + FEED_SEGMENT);
    }

    /**
     * Appends POSTER_PATH to the prefix before encoding.
     */
    public static String buildEncodedFeedUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + POSTER_PATH);

    }
}
