/*
 * Reports drama playback, popup, search, ticket and ad events to the Sensors Data analytics SDK,
 * with a numeric event id carried inside the properties. Every public tracker first calls
 * buildEventObject. That method starts from buildBaseProperties, which holds drama fields plus
 * values read from the DataCenter singleton's cached user data. It then adds the event name, id,
 * module name, module order and search keywords. Each tracker adds its own extra fields and hands
 * the object to send, which passes it to SensorsDataAPI.track. The trackers are static and keep no
 * state; a JSONException while building drops that one event silently, and Track50Data and
 * Track51Data bundle popup arguments into one object.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短剧事件，使用神策1-8即统一事件
 *
 * <li>1.进入剧</li>
 * <li>2.启动剧</li>
 * <li>3.继续播放剧(恢复播放，前台状态)</li>
 * <li>4.剧观看时长</li>
 * <li>5.开始播放(包括新开始)  在 确定联播开始后触发</li>
 * <li>6.观众剧票余额，扣除u剧票之后</li>
 * <li>7.红包浮窗相关数据， 红包金额，红包来源</li>
 * <li>8.退出剧集</li>
 * <li>50.新增弹窗相关数据</li>
 * <li>51.新增弹窗相关数据新增点击行为</li>
 * <li>52.新增退出行为</li>
 * <li>53.表情点击</li>
 * <li>54.表情上报</li>
 * <li>56.播放错误</li>
 * <li>57.搜索</li>
 * <li>58.搜索结果点击</li>
 * <li>59.关注</li>
 */
public class DramaTrackReporter {


    /**
     * 神策事件51
     *
     * @param track51Data data
     */
    public static void trackPopupEventFiftyOne(Track51Data track51Data) {
        // Fields are read into locals before any JSON work, so a null track51Data throws a
        // NullPointerException here; that is not a JSONException, so the catch below does not
        // handle it.
        try {
            String moduleName = track51Data.moduleName;
            int moduleOrder = track51Data.moduleOrder;
            String searchKeywords = track51Data.searchKeywords;
            DramaItem data = track51Data.dramaItem;
            String popName = track51Data.popName;
            String popButton = track51Data.popButton;
            boolean popShown = track51Data.popShown;
            int popStatus = track51Data.popStatus;
            String ecpm = track51Data.ecpm;
            // Event id 51 is the popup click id; trackPopupClick and trackPopupClickWithEcpm build
            // the same id from separate arguments instead of a data object.
            JSONObject jsonObject = buildEventObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // ecpm is put without a check, but the Track51Data constructor does not copy it, so it
            // stays null unless set afterwards; org.json's put with a null value removes the key
            // instead of storing null.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);//ecpm

            // The button is optional: a null or empty popButton leaves the key out entirely rather
            // than sending an empty string.
            if (!TextUtils.isEmpty(popButton)) {//如果buttonName不为空
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            // popShown and popStatus are primitives, so they are always present, as false and 0
            // when the caller never set them.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popShown);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popStatus);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 神策事件50
     *
     * @param track50Data data
     */
    public static void trackPopupEventFifty(Track50Data track50Data) {
        // Same flow as the id-51 path above minus ecpm; a null track50Data throws a
        // NullPointerException that the JSONException catch does not handle.
        try {
            String moduleName = track50Data.moduleName;
            int moduleOrder = track50Data.moduleOrder;
            String searchKeywords = track50Data.searchKeywords;
            DramaItem data = track50Data.dramaItem;
            String popName = track50Data.popName;
            String popButton = track50Data.popButton;
            boolean popShown = track50Data.popShown;
            int popStatus = track50Data.popStatus;
            // Event id 50 is shared with trackPopupName and trackPopupEcpm, which send the same id
            // with fewer popup fields.
            JSONObject jsonObject = buildEventObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            if (!TextUtils.isEmpty(popButton)) {//如果buttonName不为空
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popShown);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popStatus);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 神策事件50
     * 弹窗相关
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     * @param popName     popName
     */
    public static void trackPopupName(DramaItem data, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        // Smallest id-50 popup report: only the popup name is added on top of the common and
        // module properties, and a null popName removes the key.
        try {
            JSONObject jsonObject = buildEventObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 神策事件58
     *
     * @param data           data
     * @param moduleName     moduleName
     * @param moduleOrder    moduleOrder
     * @param searchKeywords searchKeywords
     */
    public static void trackEventFiftyEight(DramaItem data, String moduleName, int moduleOrder, String searchKeywords) {
        // Event 58 adds nothing beyond buildEventObject, so its payload is the common properties
        // plus module and keyword fields.
        try {
            JSONObject jsonObject = buildEventObject(58, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 神策事件59
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     */
    public static void trackEventFiftyNine(DramaItem data, String moduleName, int moduleOrder, String searchKeywords) {
        // Same shape as event 58, only the id and the decoded event name differ.
        try {
            JSONObject jsonObject = buildEventObject(59, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }


    /**
     * 弹窗新增ecpm
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     * @param popName     popName
     * @param ecpm        ecpm
     */
    public static void trackPopupEcpm(DramaItem data, String moduleName, int moduleOrder, String searchKeywords, String popName, String ecpm) {
        // Id-50 popup report with the ecpm string added; unlike trackPopupEventFiftyOne the value
        // is taken directly from the argument, and null removes the key.
        try {
            JSONObject jsonObject = buildEventObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 弹窗点击事件
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     * @param popName     popName
     * @param buttonName  buttonName
     */
    public static void trackPopupClick(DramaItem data, String moduleName, int moduleOrder, String searchKeywords, String popName, String buttonName) {
        // Unlike the data-object path, buttonName is put without an emptiness check, so an empty
        // string is sent as is while null removes the key.
        try {
            JSONObject jsonObject = buildEventObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buttonName);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 弹窗点击事件，附带ecpm
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     * @param popName     popName
     * @param buttonName  buttonName
     * @param ecpm        ecpm
     */
    public static void trackPopupClickWithEcpm(DramaItem data, String moduleName, int moduleOrder, String searchKeywords, String popName, String buttonName, String ecpm) {
        // Combines the click fields with ecpm under id 51, matching what trackPopupEventFiftyOne
        // sends when its button and ecpm are set.
        try {
            JSONObject jsonObject = buildEventObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buttonName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }


    /**
     * 表情点击上报
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     */
    public static void trackEventFiftyThree(DramaItem data, String moduleName, int moduleOrder, String searchKeywords) {
        // Event 53 carries no extra fields beyond the shared ones.
        try {
            JSONObject jsonObject = buildEventObject(53, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 表情分享行为上报
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     */
    public static void trackEventFiftyFour(DramaItem data, String moduleName, int moduleOrder, String searchKeywords) {
        // Event 54 carries no extra fields beyond the shared ones.
        try {
            JSONObject jsonObject = buildEventObject(54, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 播放错误事件上报
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     */
    public static void trackEventFiftySix(DramaItem data, String moduleName, int moduleOrder, String searchKeywords) {
        // Event 56 carries no error details; only the common and module properties are sent.
        try {
            JSONObject jsonObject = buildEventObject(56, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 退出事件
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     * @param quitName    quitName
     */
    public static void trackQuit(DramaItem data, String moduleName, int moduleOrder, String searchKeywords, String quitName) {
        // Event 52 carries quitName as its only extra property; a null quitName removes that key.
        try {
            JSONObject jsonObject = buildEventObject(52, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitName);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }


    /**
     * 启动剧
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     */
    public static void trackStart(DramaItem data, String moduleName, int moduleOrder) {
        // Start and enter pass null search keywords, and org.json's put with null removes the key,
        // so these two events never carry a keyword property.
        try {
            JSONObject jsonObject = buildEventObject(2, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, data);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 进入剧
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     */
    public static void trackEnter(DramaItem data, String moduleName, int moduleOrder) {
        // Event id 1 with the same null-keyword behaviour as trackStart.
        try {
            JSONObject jsonObject = buildEventObject(1, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, data);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 恢复播放
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     */
    public static void trackResume(DramaItem data, String moduleName, int moduleOrder, String searchKeywords) {
        // Event id 3; unlike trackStart and trackEnter it forwards the caller's search keywords.
        try {
            JSONObject jsonObject = buildEventObject(3, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }


    /**
     * 开始播放
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     */
    public static void trackOpen(DramaItem data, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject jsonObject = buildEventObject(5, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            // data.pendingIndex is read directly, so this tracker needs a non-null data; a null
            // data throws a NullPointerException, which the JSONException catch does not handle,
            // even though buildBaseProperties itself accepts null.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.pendingIndex);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 退出剧
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     */
    public static void trackExit(DramaItem data, String moduleName, int moduleOrder, String searchKeywords) {
        // Event id 8 with only the shared properties.
        try {
            JSONObject jsonObject = buildEventObject(8, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 影票余额
     *
     * @param data                   data
     * @param moduleName             moduleName
     * @param moduleOrder            moduleOrder
     * @param movieTicketBalanceBean movieTicketBalanceBean
     */
    public static void trackMovieTicketBalance(DramaItem data, String moduleName, int moduleOrder, String searchKeywords, MovieTicketBalanceBean movieTicketBalanceBean) {
        // A null bean is allowed: the event is still sent with only the common and module
        // properties.
        try {
            JSONObject jsonObject = buildEventObject(6, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            if (movieTicketBalanceBean != null) {
                // Each balance field uses -1 as "not known": a ticketCount of 3 is sent, a
                // ticketCount of -1 is skipped, and the same holds for ticketBalance -1.0 and
                // ticketTime -1L.
                if (movieTicketBalanceBean.ticketCount != -1) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.ticketCount);//当前影票个数
                }
                // The double comparison is exact, so only the literal -1.0 is skipped; a computed
                // value like -0.99 would still be sent.
                if (movieTicketBalanceBean.ticketBalance != -1.0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.ticketBalance);//剩余的前置金额
                }
                if (movieTicketBalanceBean.ticketTime != -1L) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.ticketTime);
                }
            }
            send(jsonObject);
        } catch (JSONException e) {
        }
    }


    /**
     * 搜索事件
     *
     * @param data        data
     * @param moduleName  moduleName
     * @param moduleOrder moduleOrder
     */
    public static void trackEventFiftySeven(DramaItem data, String moduleName, int moduleOrder, String searchKeywords) {
        // Event 57 relies on buildEventObject for the keyword field; a null searchKeywords removes
        // it.
        try {
            JSONObject jsonObject = buildEventObject(57, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 广告ECPM相关
     *
     * @param data         data
     * @param moduleName   moduleName
     * @param moduleOrder  moduleOrder
     * @param adEcpmNumber adEcpmNumber
     */
    public static void trackAdEcpm(DramaItem data, String moduleName, int moduleOrder, String searchKeywords, double adEcpmNumber) {
        // Event id 9 carries the ad ecpm as a double, whereas the popup events send ecpm as a
        // String.
        try {
            JSONObject jsonObject = buildEventObject(9, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adEcpmNumber);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 红包浮窗
     *
     * @param data                  data
     * @param moduleName            moduleName
     * @param moduleOrder           moduleOrder
     * @param floatingRedpacketType floatingRedpacketType
     * @param redpacketPrice        redpacketPrice
     */
    public static void trackRedpacketFloat(DramaItem data, String moduleName, int moduleOrder, String searchKeywords, String floatingRedpacketType, String redpacketPrice) {
        // Price and type are Strings put as given, with no parsing or formatting; null for either
        // removes its key.
        try {
            JSONObject jsonObject = buildEventObject(7, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatingRedpacketType);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 构建基础上报信息
     */
    private static JSONObject buildBaseProperties(DramaItem data) throws JSONException {
        // Common properties for every event. With null data the empty object is returned at once,
        // so no user or DataCenter values are added either, and the caller still adds the event
        // fields.
        JSONObject jsonObject = new JSONObject();
        if (data == null) {
            return jsonObject;
        }

        // The drama id is stored as a string via String.valueOf rather than as a number.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(data.getDramaId()));
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getDramaName());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getDramaSource());
        // The cover URL is added only when gzdpDrama is set, although getCoverUrl supplies the
        // value.
        if (data.gzdpDrama != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getCoverUrl());
        }

        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getEpisodeCount());
        // dramaSourceType values 1, 2 and 3 each add a fixed label; any other value adds none. The
        // three checks compare one int against different constants, so at most one fires.
        if (data.dramaSourceType == 1) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (data.dramaSourceType == 2) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (data.dramaSourceType == 3) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        // User-level values come from DataCenter's cache; when it returns null, ticket count,
        // balance, statistics, experience, level, finished-episode counts and the tag name are all
        // left out.
        UserInfo2 userInfo = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (userInfo != null) {

            int ticketNumber = userInfo.currMovieTicket;
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ticketNumber);

            if (userInfo.balanceInfo != null) {
                double balance = userInfo.balanceInfo.balance;
                // The balance goes through DecimalUtils.formatDoubleString, so it is sent as a
                // formatted string, not the raw double.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalUtils.formatDoubleString(balance));
            }
            // Source type and order value are added only together, and only when
            // userStatisticalData exists.
            if (userInfo.userStatisticalData != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userStatisticalData.sourceType);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userStatisticalData.orderValue);
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userExp);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userLevel);
            // These counts read only data, but they sit inside the user check, so they are missing
            // whenever the user cache is empty.
            int finishedCount = data.countFinished();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), finishedCount);
            int endNumber = data.getMaxFinishedNo();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endNumber);

            String localName = data.localName;//标签名
            if (!TextUtils.isEmpty(localName)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), localName);
            }
        }

        // Level is sent only when positive: resolveLevel returning 2 adds 2, while 0 or a negative
        // value adds nothing.
        int currentLevel = DataCenter.Companion.getInstance().resolveLevel(data);//当前所在层级
        if (currentLevel > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentLevel);
        }

        // Cached count follows the same rule: 0 leaves the key out, 5 adds 5.
        int cachedCount = DataCenter.Companion.getInstance().getCachedCount();
        if (cachedCount > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedCount);
        }
        return jsonObject;
    }

    /**
     * Base properties come first and the event fields are put afterwards; put replaces any
     * existing value, so a key shared with the base set takes the event-level value. A null
     * moduleName or searchKeywords removes its key.
     */
    private static JSONObject buildEventObject(int eventId, String eventName, String moduleName, int moduleOrder, String searchKeywords, DramaItem data) throws JSONException {
        JSONObject jsonObject = buildBaseProperties(data);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleOrder);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
        return jsonObject;
    }

    /**
     * Every tracker ends here. The finished properties are passed to SensorsDataAPI.track under
     * the name decoded on this line, and nothing is returned to the caller.
     */
    private static void send(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugConfig.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }


    /**
     * Event id 4 adds the caller's duration as a long; the unit is whatever the caller measured,
     * since no conversion is done here.
     */
    public static void trackViewDuration(DramaItem data, String moduleName, int moduleOrder, String searchKeywords, long duration) {
        try {
            JSONObject jsonObject = buildEventObject(4, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, data);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            send(jsonObject);
        } catch (JSONException e) {
        }
    }



    /**
     * Mutable field bag for popup reports, with no constructor logic; callers fill fields
     * directly, and unset fields default to 0, false or null, which decides which keys the
     * trackers send.
     */
    public static class Track50Data {
        public int popStatus;
        public int moduleOrder;
        public String moduleName;
        public String popButton;
        public String popName;
        public String searchKeywords;
        public DramaItem dramaItem;
        public boolean popShown;
    }

    /**
     * Adds ecpm for the id-51 path. Its only constructor takes a Track50Data, so an instance is
     * always built from an existing one.
     */
    public static class Track51Data extends Track50Data {
        public String ecpm;

        /**
         * Copies each of the parent's eight fields by assignment, so dramaItem refers to the same
         * object as the source. ecpm is left null for the caller to set before calling
         * trackPopupEventFiftyOne.
         */
        public Track51Data(Track50Data data) {
            this.dramaItem = data.dramaItem;
            this.moduleName = data.moduleName;
            this.moduleOrder = data.moduleOrder;
            this.searchKeywords = data.searchKeywords;
            this.popName = data.popName;
            this.popButton = data.popButton;
            this.popShown = data.popShown;
            this.popStatus = data.popStatus;
        }
    }
}
