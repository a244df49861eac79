/*
 * Builds analytics event properties as a JSONObject and submits them through the Sensors Analytics
 * SDK. All eight public track methods follow the same path: buildBaseProperties supplies shared
 * properties, the method adds its own integer code and a fixed string, putPageEntry (and for
 * supplier returns putSupplierReturnDetail) adds caller values, and sendEvent submits the object.
 * Calls share no state apart from the static page-entry key and values read from DataCenter and
 * LocalStatsStore. Property keys are produced at run time by StringDecoder.decode.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class PageEventTracker {
    /**
     * Key under which putPageEntry stores the caller's page entry. It is decoded once, when the
     * class is initialised.
     */
    public static final String activityPageEntryKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Sends an event without goods data, tagged with the integer 1. A JSONException while filling
     * the object skips sendEvent, so nothing is sent.
     */
    public static void trackPageView(String pageEntry) {
        try {
            JSONObject json = buildBaseProperties(null);
            // Event-specific values are put after the base properties. If a key matches one
            // written by buildBaseProperties, JSONObject.put replaces the base value.
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            putPageEntry(json, pageEntry);
            sendEvent(json);
        } catch (JSONException e) {

        }
    }

    /**
     * Same shape as trackPageView, but tagged with 51.
     */
    public static void trackPageLeave(String pageEntry) {
        try {
            JSONObject json = buildBaseProperties(null);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 51);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            putPageEntry(json, pageEntry);
            sendEvent(json);
        } catch (JSONException e) {

        }
    }

    /**
     * Passes goods to buildBaseProperties so that price, amount and name fields join the event.
     * Tagged with 2.
     */
    public static void trackGoodsClick(String pageEntry, UserInfo2.MemberInfo.MemberGoods goods) {
        try {
            JSONObject json = buildBaseProperties(goods);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 2);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            putPageEntry(json, pageEntry);
            sendEvent(json);
        } catch (JSONException e) {

        }

    }


    /**
     * Like trackGoodsClick but tagged with 4. It also adds the supplier-return detail after the
     * page entry.
     */
    public static void trackGoodsSupplierReturn(String pageEntry, UserInfo2.MemberInfo.MemberGoods goods,String supplierReturnDetailEntry) {
        try {
            JSONObject json = buildBaseProperties(goods);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 4);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            putPageEntry(json, pageEntry);
            putSupplierReturnDetail(json, supplierReturnDetailEntry);
            sendEvent(json);
        } catch (JSONException e) {

        }

    }

    /**
     * Same as trackGoodsClick, but tagged with 3.
     */
    public static void trackGoodsExpose(String pageEntry, UserInfo2.MemberInfo.MemberGoods goods) {
        try {
            JSONObject json = buildBaseProperties(goods);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 3);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            putPageEntry(json, pageEntry);
            sendEvent(json);
        } catch (JSONException e) {
        }
    }

    /**
     * 组装事件的公共属性，goods 为空时只写入统计数。
     *
     * @param goods 商品信息，可为空
     */
    public static JSONObject buildBaseProperties(UserInfo2.MemberInfo.MemberGoods goods) throws JSONException {
        JSONObject json = new JSONObject();
        if (goods != null) {
            // A price string that BigDecimal cannot parse, such as "abc", prints its stack trace
            // and leaves the key out. A valid string such as "9.90" is stored as a BigDecimal
            // rather than a double.
            if (!TextUtils.isEmpty(goods.unitPrice)) {
                try {
                    BigDecimal decimal = new BigDecimal(goods.unitPrice);
                    json.put(StringDecoder.decode(
                            new byte[]{}, new byte[]{}), decimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // amount stays 0.0 if the division below throws.
            double amount = 0.0D;
            // 类型 2 时数量除以 24 换算
            if (goods.memberType == 2) {
                try {
                    BigDecimal amountDecimal = new BigDecimal(goods.memberDay);
                    BigDecimal changeHourToDay = new BigDecimal(24);
                    amount = amountDecimal.divide(changeHourToDay, 2,
                            RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                amount = goods.memberDay;
            }
            json.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), amount);
            if (!TextUtils.isEmpty(goods.originalPrice)) {
                try {
                    BigDecimal decimal = new BigDecimal(goods.originalPrice);
                    json.put(StringDecoder.decode(
                            new byte[]{}, new byte[]{}), decimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(goods.firstPrice)) {
                try {
                    BigDecimal decimal = new BigDecimal(goods.firstPrice);
                    json.put(StringDecoder.decode(
                            new byte[]{}, new byte[]{}), decimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The membership type comes from the current user's balance status in DataCenter, not
            // from goods. It is skipped when that status is null.
            UserInfo2.MemberInfo.UserMemberInfo userMemberInfo = DataCenter.Companion.getInstance().getBalanceStatus();
            if (userMemberInfo != null) {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), userMemberInfo.memberType);
            }
            // commodityProperty is written without an emptiness check, unlike the two name fields
            // below, which are added only when non-empty.
            json.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    goods.commodityProperty);
            if (!TextUtils.isEmpty(goods.commodityName)) {
                json.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        goods.commodityName);
            }
            if (!TextUtils.isEmpty(goods.showCommodityName)) {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), goods.showCommodityName);
            }
        }
        // The daily count from LocalStatsStore is added to every event, including those built with
        // null goods.
        json.put(StringDecoder.decode(
                new byte[]{}, new byte[]{}), LocalStatsStore.INSTANCE.getDailyCount());
        return json;
    }


    /**
     * Tagged with 53 and carries the popup name alongside the page entry.
     */
    public static void trackPopupShow(String pageEntry, String popupName) {
        try {
            JSONObject json = buildBaseProperties(null);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 53);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), popupName);
            putPageEntry(json, pageEntry);
            sendEvent(json);
        } catch (JSONException e) {

        }
    }

    /**
     * Tagged with 54 and carries both the popup name and the button name.
     */
    public static void trackPopButtonClick(String pageEntry, String popupName, String popupBtnName) {
        try {
            JSONObject json = buildBaseProperties(null);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 54);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), popupName);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), popupBtnName);
            putPageEntry(json, pageEntry);
            sendEvent(json);
        } catch (JSONException e) {

        }
    }

    /**
     * Same shape as trackPageView, but tagged with 55.
     */
    public static void trackActivityPageView(String pageEntry) {
        try {
            JSONObject json = buildBaseProperties(null);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 55);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            putPageEntry(json, pageEntry);
            sendEvent(json);
        } catch (JSONException e) {

        }
    }

    /**
     * Leaves the object unchanged when json is null or the detail is null or empty, so the key is
     * absent rather than blank.
     */
    private static void putSupplierReturnDetail(JSONObject json, String supplierReturnDetail) throws JSONException {
        if (json == null || TextUtils.isEmpty(supplierReturnDetail)) {
            return;
        }
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), supplierReturnDetail);
    }


    /**
     * Same guard as putSupplierReturnDetail: a null or empty pageEntry adds no key, so events
     * without a page still carry every other property.
     */
    private static void putPageEntry(JSONObject json, String pageEntry) throws JSONException {
        if (json == null || TextUtils.isEmpty(pageEntry)) {
            return;
        }

        json.put(activityPageEntryKey, pageEntry);
    }

    /**
     * Submits the properties to the shared SensorsDataAPI instance under a decoded event name.
     * Every track method reports through this single call site.
     */
    private static void sendEvent(final JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), jsonObject);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String debugText = StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        }
    }
}
