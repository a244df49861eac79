/*
 * Supplies shared behavior for ad loaders built on AdLoader: it builds ad request parameters from
 * bid-cache extras, parses a price string into a stored price, and fills the inherited report data
 * from a data object read by reflection. The price field links parsePrice with
 * describePriceStatus, which reads whatever parsePrice last stored. isReadyState feeds both the
 * request extras and that description. reportResult depends on loadData, which returns null here,
 * so report fields get values only when a subclass overrides loadData. Each method other than the
 * constructor times itself with System.currentTimeMillis and prints the elapsed time only when it
 * exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 底层广告加载类<br/>
 */
public abstract class BaseAdLoader extends AdLoader {

    /**
     * 价格状态<br/>
     * 1.尚未解析价格<br/>
     * 2.没有价格（传入为空）<br/>
     * 3.错误价格（解析失败）<br/>
     */
    private static final double NO_PRICE = -1.0d;
    /**
     * MIN_PRICE is the smallest positive double and the initial value of price, so
     * describePriceStatus reads it as the state where parsePrice has not yet run.
     */
    private static final double MIN_PRICE = Double.MIN_VALUE;
    /**
     * Stored when the string cannot be parsed; describePriceStatus has no branch of its own for
     * it, so it falls to the final description along with parsed prices.
     */
    private static final double ERROR_PRICE = -2.0d;

    /**
     * 价格<br/>
     * 解析后的值为原值除以 100<br/>
     */
    private double price = MIN_PRICE;

    /** 百度原生广告的渲染对象 */
    public NativeAdBase nativeAd;

    /**
     * Passes every argument unchanged to AdLoader and keeps no state of its own.
     */
    public BaseAdLoader(
            Context context, AdBase adBaseParam,
            PositionConfigBean.PositionConfigItem adConfig,
            AdListener3 listenerParam, AdState stateParam,
            String adVersion) {

        super(context, adBaseParam, adConfig, listenerParam, stateParam, adVersion);
    }

    /**
     * 构建百度广告请求参数<br/>
     *
     * @return RequestParameters<br/>
     */
    public RequestParameters.Builder buildRequestParameters() {
        long current = System.currentTimeMillis();

        RequestParameters.Builder requestParameters = new RequestParameters.Builder();

        // Extras are built from the inherited slot id and the current ready state; a null result
        // means no custom extras are added and the report stats are left as they were.
        ArrayMap<String, String> tags = AdBidCache.getInstance().buildExtras(mSlotId, isReadyState());
        DebugLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + mSlotId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReadyState()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + mPositionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (tags == null ? "" : tags.toString()));
        if (tags != null) {
            // Each of the four addCustExt calls copies one value out of tags under its own key; a
            // key absent from tags gives null from ArrayMap.get, and that null is passed on as the
            // value.
            requestParameters
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            tags.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            tags.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            tags.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            tags.get(StringDecoder.decode(new byte[]{}, new byte[]{})));

            // The whole tags map, as a string, also goes into the report stats, so the report
            // carries the same extras that were sent with the request.
            getReportData().setStats(tags.toString());
        }

        long time = System.currentTimeMillis() - current;
        if (time > 1716174043142L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 返回设置完毕的builder
        return requestParameters;
    }

    /**
     * 解析广告价格<br/>
     *
     * @param priceParam 价格字符串<br/>
     * @return double
     */
    public final double parsePrice(@Nullable final String priceParam) {
        long current = System.currentTimeMillis();

        // Null and "" both give NO_PRICE (-1.0); a blank string such as " " is not empty, so it
        // reaches parsing, fails, and ends as ERROR_PRICE.
        if (priceParam == null || priceParam.isEmpty())
            price = NO_PRICE;
        else {
            // 解析为数值
            try {
                // Example: "250" parses to 250.0 and is divided to 2.5; "abc" throws
                // NumberFormatException, which is caught and stores -2.0.
                price = Double.parseDouble(priceParam);
                price /= 100.0d;
            } catch (Exception e) {
                price = ERROR_PRICE;
            }
        }

        long time = System.currentTimeMillis() - current;
        if (time > 1716174043142L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The value returned is the one just stored in the field, so a later describePriceStatus
        // call reflects this parse.
        return price;
    }

    public String dumpFields(Object object) {
        long current = System.currentTimeMillis();

        // A null object throws NullPointerException here, before anything is built.
        Class<?> myClass = object.getClass();
        StringBuilder builder = new StringBuilder();

        // The property is read once and appended after the header and after each field; if the
        // property is absent, getProperty returns null and the builder appends "null".
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(myClass.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(lineSeparator);

        // getDeclaredFields returns only fields declared by the object's exact class, private and
        // static ones included, but none inherited from superclasses.
        Field[] fields = myClass.getDeclaredFields();
        for (Field field : fields) {
            // Making each field accessible lets private fields be read; if reading still fails,
            // value stays null and "null" is appended.
            field.setAccessible(true);
            builder.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                value = field.get(object);
            } catch (IllegalAccessException ignore) {

            }

            builder.append(value).append(lineSeparator);
        }

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String result = builder.toString();

        long time = System.currentTimeMillis() - current;
        if (time > 1716174043142L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public HashMap<String, Object> buildStatsMap(AdLoader adLoader) {
        long current = System.currentTimeMillis();

        HashMap<String, Object> result = new HashMap<>();

        // A null loader yields an empty map.
        if (adLoader != null) {
            // The score is scaled by 100 and the cast truncates toward zero: 0.876 becomes 87.6
            // and then 87, and -0.019 becomes -1.
            int scoreFinal = (int) (adLoader.getScore() * 100.0);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scoreFinal);

            // The ad code is compared against fixed strings in order, and the first match decides
            // the number stored (1, 2, 3, 4, 5 or 9); any other value, null included, gets 10,
            // since equals on a constant with a null argument returns false.
            final String source = adLoader.getAdItem().resolveAdCode();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            else result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        }

        long time = System.currentTimeMillis() - current;
        if (time > 1716174043142L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public boolean isAvailable() {
        long current = System.currentTimeMillis();

        // Always true at this level; subclasses can override to add a real check.
        boolean available = true;

        long time = System.currentTimeMillis() - current;
        if (time > 1716174043142L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return available;
    }

    public final boolean isReadyState() {
        long current = System.currentTimeMillis();

        // True only when the inherited state field equals 5; the result also selects the extras in
        // buildRequestParameters and the wording in describePriceStatus.
        boolean isReady = state == 5;

        long time = System.currentTimeMillis() - current;
        if (time > 1716174043142L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return isReady;
    }

    /**
     * 抛出加载失败事件<br/>
     */
    public void notifyError(int errorCode, String errorMessage) {
        long current = System.currentTimeMillis();

        // The listener is read once into a local, so the null check and the call use the same
        // reference.
        AdListener3 listener = this.listener;
        if (listener != null) {
            // Listeners that implement AdErrorListener receive the code and message inside an
            // AdError3; any other listener gets only onAdFailed, and the code and message are
            // dropped.
            if (listener instanceof AdErrorListener)
                ((AdErrorListener) listener).onError(new AdError3(errorCode, errorMessage));
            else
                listener.onAdFailed();
        }

        long time = System.currentTimeMillis() - current;
        if (time > 1716174043142L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 供上报读取字段的数据对象，默认没有<br/>
     *
     * @return Object
     * @throws Throwable Object
     */
    public Object loadData() throws Throwable {
        long current = System.currentTimeMillis();

        // Returning null by default makes reportResult skip the reflection step entirely.
        Object data = null;

        long time = System.currentTimeMillis() - current;
        if (time > 1716174043142L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return data;
    }

    @Override
    public void reportResult() {
        long current = System.currentTimeMillis();

        String requestId = null;

        Object data;

        // Any Throwable from loadData is logged and handled as null data, so reporting still goes
        // on.
        try {
            data = loadData();
        } catch (Throwable e) {
            DebugLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            data = null;
        }

        String adType = null;

        String bidId = null;

        String placementId = null;

        String sourceId = null;

        if (data != null) {
            // 通过反射读取数据对象中的字段
            ReflectUtils reflect = ReflectUtils.reflect(data);

            // Six fields are read by name through ReflectUtils; the last value is only logged and
            // never stored in the report.
            Object adTypeValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object bidIdValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object placementIdValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object sourceIdValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object requestIdValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object extraValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            // A value that is not a String, null included, leaves the matching local as null.
            if (adTypeValue instanceof String) {
                adType = (String) adTypeValue;
            }

            if (bidIdValue instanceof String) {
                bidId = (String) bidIdValue;
            }

            if (placementIdValue instanceof String) {
                placementId = (String) placementIdValue;
            }

            if (sourceIdValue instanceof String) {
                sourceId = (String) sourceIdValue;
            }

            if (requestIdValue instanceof String) {
                requestId = (String) requestIdValue;
            }

            DebugLog.logDebugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraValue);
        }

        // These setters run even when data was null, so in that case all five report fields are
        // overwritten with null.
        getReportData().setPlacementId(placementId);
        getReportData().setRequestId(requestId);
        getReportData().setSourceId(sourceId);
        getReportData().setBidId(bidId);
        getReportData().setAdTypeKey(adType);

        long time = System.currentTimeMillis() - current;
        if (time > 1716174043142L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 按价格状态返回描述<br/>
     *
     * @return String
     */
    public final String describePriceStatus() {
        long current = System.currentTimeMillis();

        // Trace: -1.0 gives the first description; MIN_PRICE gives the second when ready and the
        // third otherwise; any other value, such as 2.5 or -2.0, gives the last. Exact == works
        // because price only ever holds these constants or a parsed result.
        double currentPrice = price;
        String status = currentPrice == NO_PRICE
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : currentPrice == MIN_PRICE
                ? isReadyState()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});

        long time = System.currentTimeMillis() - current;
        if (time > 1716174043142L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return status;
    }
}
