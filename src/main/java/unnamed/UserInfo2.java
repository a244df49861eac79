/*
 * A fastjson-bound data model for one user's state: level and experience, movie tickets,
 * membership and its purchasable goods, balance and withdrawal rules, ad tuning, served
 * configuration and per-drama viewing progress. The top-level class holds scalar fields and
 * references to nested static classes, each nested class mirroring one nested JSON object or array
 * element, so a single parse fills the whole tree. Almost all state is public mutable fields with
 * no synchronization, and the small amount of logic only reads or copies them. Nested objects the
 * payload omits stay null, except where a field initializer supplies a default.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UserInfo2 {
    // Constant texts, decoded when the class is loaded
    public static final String DECODED_FIRST = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_SECOND = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The int and long fields below default to 0 and the boolean to false when the payload omits
     * them, so a zero cannot be told apart from a missing key.
     */
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;
    @JSONField(name = "activityChannel")
    public int activityChannel;
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "userMode")
    public String userMode;
    @JSONField(name = "realUserMode")
    public String realUserMode;
    /**
     * These references to nested models stay null unless the JSON carries the matching object, so
     * readers must null-check them before walking deeper.
     */
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
    @JSONField(name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo;
    @JSONField(name = "userStatisticalData")
    public UserStatisticalData userStatisticalData;
    /**
     * The initializer runs in the no-argument constructor, so a payload without this key leaves
     * the value at 1 instead of 0.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;//数据来源类型
    /**
     * Starts as an empty ArrayList, so code iterating it sees zero elements instead of a null when
     * the key is absent.
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewDrama> viewDramaDetails = new ArrayList<>();
    @JSONField(name = "userCtime")
    public long userCtime;
    @JSONField(name = "newUser")
    public boolean newUser;
    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;
    @JSONField(name = "highEcpmJudgeList")
    public List<VideoAdStats> highEcpmJudgeList;
    @JSONField(name = "highEcpmComparePre")
    public PercentStat highEcpmComparePre;
    /**
     * Defaults to -1 instead of 0 when the key is missing; ViewDrama.viewOrder uses the same
     * default.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;
    @JSONField(name = "everydayTasks")
    public List<StatsRecorder> everydayTasks;
    /**
     * A long, like userCtime and userExp, so values wider than 32 bits such as epoch-based numbers
     * fit without overflow.
     */
    @JSONField(name = "currTime")
    public long currTime;
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide; //是否开启提现引导
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;

    public static class UserStatisticalData {
        @JSONField(name = "dataTime")
        public long dataTime;// 最近一次数据时间
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;  // 已看完的集数
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;    // 已看的集数
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes; // 已赠送次数
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;    // 今日已看的集数
        /**
         * These four fields have no annotation; their trailing comments mark them as read by the
         * playback page, and they are serialized under their Java names.
         */
        public int currentEpisodeNo;    // 当前看到的集数（播放页读）
        public int showCount;   // 解锁弹窗已展示次数（播放页读）
        public int status;  // 解锁弹窗状态（播放页读）
        public int unlockCount; // 已解锁次数（播放页读）
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;  // 今日已看完的集数
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes; // 今日已赠送次数

        /**
         * sourceType, orderValue and value are bound by field name and have no comments or default
         * values.
         */
        public int sourceType;

        public String orderValue;

        public String value;
    }

    /**
     * One withdrawal tier. The amount is kept as a String, so any arithmetic on it needs an
     * explicit parse first, and ord carries the tier order given by the payload.
     */
    public static class WithdrawInfo {
        @JSONField(name = "withdrawId")
        public String withdrawId; //提现档位id
        @JSONField(name = "amount")
        public String amount;   //档位提现金额
        @JSONField(name = "type")
        public int type; //档位类型
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus; //提现档位可提现状态
        @JSONField(name = "ord")
        public int ord; //档位顺序
        /**
         * Null when the JSON omits the key, since there is no initializer here, unlike several
         * lists elsewhere in this model.
         */
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;

        /**
         * One requirement attached to a withdrawal tier: a target count, a condition type code,
         * and an int flag for whether it is the last condition shown.
         */
        public static class WithdrawCondition {
            @JSONField(name = "targetNum")
            public int targetNum; //目标数
            @JSONField(name = "conditionType")
            public int conditionType; //条件类型
            @JSONField(name = "lastShow")
            public int lastShow; //是否最后一个显示条件
        }
    }

    /**
     * Membership data: the user's current membership, the goods offered for sale, and a carousel
     * of dramas that reuses ConfigInfo.RecommendDrama as its element type.
     */
    public static class MemberInfo {
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDrama> carouselDramas;

        /**
         * The user's membership record. startTime and expireTime are longs, so wide time values
         * fit, and all fields are 0 or null when absent.
         */
        public static class UserMemberInfo {
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "startTime")
            public long startTime;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "payTimes")
            public int payTimes;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "preOrderId")
            public String preOrderId;
        }

        /**
         * One membership product. Prices are held as Strings and parsed elsewhere if needed, while
         * the supported payment methods are a list of int codes that the methods below query.
         */
        public static class MemberGoods {
            @JSONField(name = "commodityId")
            public String commodityId;
            @JSONField(name = "originalPrice")
            public String originalPrice;
            @JSONField(name = "unitPrice")
            public String unitPrice;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "commodityName")
            public String commodityName;
            @JSONField(name = "mchid")
            public String mchid;
            @JSONField(name = "prdName")
            public String prdName;
            @JSONField(name = "prdId")
            public String prdId;
            @JSONField(name = "subDesc")
            public String subDesc;
            @JSONField(name = "status")
            public String status;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "firstPrice")
            public String firstPrice;
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType; //是否首次扣费
            @JSONField(name = "firstPeriod")
            public int firstPeriod;
            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
            @JSONField(name = "shelveStatus")
            public String shelveStatus;//上下架状态
            @JSONField(name = "remark")
            public String remark;
            @JSONField(name = "timeliness")
            public String timeliness;
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
            @JSONField(name = "payType")
            public int payType;//支付方式
            @JSONField(name = "tips")
            public String tips;
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;
            @JSONField(name = "showCommodityName")
            public String showCommodityName;
            @JSONField(name = "defaultPayType")
            public int defaultPayType;//默认支付方式
            /**
             * Each element is an Integer code and may be null. The methods below skip null entries
             * when scanning but do not filter them when picking the first element.
             */
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;//支持的支付方式列表
            @JSONField(name = "saleType")
            public int saleType;//1: 限时特惠
            @JSONField(name = "showPrice")
            public String showPrice;
            @JSONField(name = "tagType")
            public String tagType;
            @JSONField(name = "tagText")
            public String tagText;
            /**
             * These four code constants are static but not final, so any code can reassign them at
             * runtime, and the hasPayType methods compare against whatever value they hold at call
             * time.
             */
            public static int PAY_TYPE_ONE = 1;
            public static int PAY_TYPE_TWO = 2;
            public static int PAY_TYPE_FOUR = 4;
            public static int PAY_TYPE_EIGHT = 8;

            /**
             * Scans payTypes for an entry equal to PAY_TYPE_ONE. It returns false for a null or
             * empty list and skips null entries; for example, [null, 2, 1] returns true at the
             * third element.
             */
            public boolean hasPayTypeOne() {
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer payType : payTypes) {
                    if (payType != null && payType.intValue() == PAY_TYPE_ONE)
                        return true;
                }
                return false;
            }

            /**
             * Same scan as hasPayTypeOne, but against PAY_TYPE_TWO; for example, [1, 4] returns
             * false after checking both entries.
             */
            public boolean hasPayTypeTwo() {
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer payType : payTypes) {
                    if (payType != null && payType.intValue() == PAY_TYPE_TWO) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Picks the payment method to preselect. The configured default wins only if it is
             * positive and also listed; otherwise the first listed code is used, and 0 means
             * nothing is available.
             */
            public int getDefaultPayType() {
                // A defaultPayType of 0 or below skips the membership check entirely and falls
                // through to the list's first element.
                if (defaultPayType > 0) {
                    // contains autoboxes the int to an Integer, so equality is by value. For
                    // example, defaultPayType 2 with payTypes [1, 2] returns 2, while
                    // defaultPayType 4 with [1, 2] falls through and returns 1.
                    if (payTypes != null && payTypes.contains(defaultPayType)) {
                        return defaultPayType;
                    }
                }
                // Falls back to position 0, so the order of the payload's list decides the default
                // whenever the configured one is missing or not listed.
                if (payTypes != null && !payTypes.isEmpty()) {
                    return payTypes.get(0);
                }
                // Reached when payTypes is null or empty; for example, defaultPayType 2 with
                // payTypes null returns 0.
                return 0;
            }

            /**
             * Unlike the codes above, these three are final compile-time constants.
             * PAY_TYPE_ONE_FIXED holds 1, the same value PAY_TYPE_ONE starts with, but it cannot
             * be reassigned.
             */
            public static final int PAY_TYPE_TEN = 10;
            public static final int PAY_TYPE_TWENTY = 20;
            public static final int PAY_TYPE_ONE_FIXED = 1;
        }
    }

    /**
     * Server-served configuration: drama categories, unlock rules, level bands, top and
     * recommended dramas, and several numeric tuning values, some sent as Strings and some as
     * doubles.
     */
    public static class ConfigInfo {
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket; // 广告奖励
        @JSONField(name = "lvConfigs")
        public List<LvConfig> lvConfigs;  //等级
        @JSONField(name = "topDramaConfigs")
        public List<TopDramaConfig> topDramaConfigs;
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();    //推荐剧目
        /**
         * minEcpm and maxBalanceAward arrive as Strings, whereas episodeBalanceAward and
         * viewFinishEpisodeRatio are doubles, so each needs different handling before comparison.
         */
        @JSONField(name = "minEcpm")
        public String minEcpm;    // 最小ecpm值
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;

        /**
         * One level band, giving the level number and its startExp and endExp bounds as longs.
         * Nothing in this class checks that the bounds are ordered or that bands do not overlap.
         */
        public static class LvConfig {
            @JSONField(name = "lv")
            public int lv;
            @JSONField(name = "startExp")
            public long startExp;
            @JSONField(name = "endExp")
            public long endExp;
        }

        /**
         * One drama category, with its type code, display name, order value, a list of excluded
         * ids and a list of SectionTicket entries. Both lists start empty so that absent keys give
         * zero elements.
         */
        public static class DramaTypeConfig {
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();
            @JSONField(name = "specialIdxConfigs")
            public List<SectionTicket> specialIdxConfigs = new ArrayList<>();
            @JSONField(name = "ord")
            public int ord;

            /**
             * An entry inside a drama category, pairing a drama id and an idx with a heat type and
             * a heat number.
             */
            public static class SectionTicket {
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "heatNum")
                public long heatNum;
                @JSONField(name = "id")
                public String id;
            }
        }

        /**
         * A drama recommendation card. The same class also serves as the element type of
         * MemberInfo.carouselDramas, so changing it affects both lists.
         */
        public static class RecommendDrama {
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "recommendation")
            public String recommendation;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "center")
            public int center;
        }

        /**
         * Unlock settings: one global value, plus per-drama overrides in specialUnlockConfigs,
         * which starts as an empty list.
         */
        public static class UnlockEpisodeConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();

            /**
             * An override keyed by drama id, carrying an idx and a heat type.
             */
            public static class SpecialUnlockConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        /**
         * A top-ranked drama entry. It is the only config class here with behavior: it can be
         * converted to a ScriptInfo and copied field by field.
         */
        public static class TopDramaConfig {
            @JSONField(name = "dramaId")
            public String dramaId;
            @JSONField(name = "dramaSourceType")
            public int dramaSourceType; //数据来源类型
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "desc")
            public String desc;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "playUrl")
            public String playUrl;
            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;
            @JSONField(name = "current")
            public int current;//当前看过第几集

            /**
             * Builds a new ScriptInfo on each call from six of this object's fields. desc,
             * heatNum, playUrl, dramaSourceType and the int type are not carried over.
             */
            public ScriptInfo toDramaItem() {
                ScriptInfo item = new ScriptInfo();
                item.dramaId = dramaId;
                item.title = dramaName;
                // The item's type receives typeName, the display name, not the int type code.
                item.type = typeName;
                item.coverImage = coverUrl;
                item.total = maxEpisodeNo;
                item.current = current;
                return item;
            }

            /**
             * Returns a new instance with all eleven fields copied. String fields share their
             * (immutable) values, and a null config throws NullPointerException on the first field
             * read. A field added to the class must also be added here, or copies will leave it at
             * its default.
             */
            public static TopDramaConfig copyOf(TopDramaConfig config) {
                TopDramaConfig topDrama = new TopDramaConfig();
                topDrama.dramaSourceType = config.dramaSourceType;
                topDrama.dramaId = config.dramaId;
                topDrama.dramaName = config.dramaName;
                topDrama.desc = config.desc;
                topDrama.type = config.type;
                topDrama.typeName = config.typeName;
                topDrama.heatNum = config.heatNum;
                topDrama.coverUrl = config.coverUrl;
                topDrama.playUrl = config.playUrl;
                topDrama.maxEpisodeNo = config.maxEpisodeNo;
                topDrama.current = config.current;
                return topDrama;
            }
        }
    }

    /**
     * Per-drama viewing progress: last episode viewed and when, the episode whose finish award was
     * received, unlocked and finished episode lists, and an order value.
     */
    public static class ViewDrama {
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "lastViewNo")
        public int lastViewNo;
        /**
         * lastViewTime is a String here, unlike the long time fields elsewhere, so it is not
         * directly comparable as a number.
         */
        @JSONField(name = "lastViewTime")
        public String lastViewTime;
        /**
         * Defaults to -1 when absent, so a reader can tell that no finish award is recorded even
         * when episode numbers start at 0.
         */
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;
        /**
         * Episode lists are Lists of Strings that start empty. Membership checks must compare
         * strings, not ints.
         */
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
    }

    /**
     * Ad tuning values: eCPM thresholds, timeouts, intervals and countdowns, mostly as doubles in
     * the units their comments state.
     */
    public static class FastAdConfig {
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;
        @JSONField(name = "interactionAdType")
        public int interactionAdType; //插屏广告类型
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;//自动播放剧集倒计时
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;//首次激励广告最小Ecpm
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;//首次激励广告请求超时
        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec;//插屏广告请求超时
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;//插屏广告展示间隔（秒）
        /**
         * Declared as Integer, not int, so it stays null when the key is absent instead of
         * becoming 0; unboxing it without a null check would throw. selectDramaAdCloseSec below
         * works the same way.
         */
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;//强制看广告的间隔集数
        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec;//红包自动点击倒计时
        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType; //剧目选择广告关闭按钮类型
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec;//剧目选择非激励广告播放时间，单位秒
        @JSONField(name = "secondAdToast")
        public String secondAdToast;
    }

    /**
     * A plain counter pair with no annotations, bound by the field names total and count; nothing
     * here keeps count within total.
     */
    public static class StatsRecorder {
        public int total;
        public int count;
    }

    /**
     * The user's balance state, with nested types for tiered balance increments, withdrawal totals
     * and limits, level-based withdraw ratios and ad-count red-packet rates.
     */
    public static class BalanceInfo {

        /**
         * Tiered increment rules: a noAdDivide value and a list of stairs, each pairing a
         * current-balance range with an added-balance range, all as Strings.
         */
        public static class BalanceStairConfig {

            public static class StairConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;
                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;
                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;
                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;
            }

            @JSONField(name = "noAdDivide")
            public String noAdDivide;
            @JSONField(name = "stairConfigs")
            public List<StairConfig> stairConfigs;
        }

        /**
         * Cumulative and same-day withdrawal totals, together with the active withdrawal
         * configuration's id, version, limits and ratios.
         */
        public static class UserWithdrawInfo {
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;    //累计提现金额
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;   //累计提现次数
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;   //当日累计提现金额
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;  //当日累计提现次数
            @JSONField(name = "configId")
            public int configId; //提现配置组id
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;  //当日提现金额限额
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;    //提现比例
            /**
             * Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not a negative
             * number. It survives only when the payload omits cashbackRatio, so a sent 0 and a
             * missing key are distinguishable.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;    //返利比例
            @JSONField(name = "configVersion")
            public int configVersion;    //提现配置版本号
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
        }

        @JSONField(name = "balance")
        public double balance;
        @JSONField(name = "totalBalance")
        public double totalBalance;
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;
        @JSONField(name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;
        @JSONField(name = "addTimes")
        public int addTimes;
        @JSONField(name = "cashbackRate")
        public double cashbackRate; //返利比例
        @JSONField(name = "adTimes")
        public int adTimes;
        @JSONField(name = "showBalance")
        public String showBalance;
        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;

        /**
         * wallet has no annotation and is bound by its field name; Wallet holds the amount as a
         * String.
         */
        public Wallet wallet;

        public static class Wallet {
            public String amount;
        }
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<WithdrawBalanceRatioConfig> withdrawBalanceRatioConfigs;
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<AdTimesRedpackRateReverse> adTimesRedpackRateReverses;
        @JSONField(name = "balanceVersion")
        public int balanceVersion;

        /**
         * Initialized here, so it is non-null unless the JSON explicitly sets it to null.
         */
        public String enablePayCashType = ""; // 可现金支付的类型

        /**
         * A Boolean, so an absent key leaves it null rather than false; unboxing it directly would
         * throw.
         */
        public Boolean check; // 是否按 list 限定返利

        /**
         * Bound by its field name "list" and starts empty when the key is absent.
         */
        public List<String> list = new ArrayList<>();
        @JSONField(name = "effectTime")
        public long effectTime;
        @JSONField(name = "expireTime")
        public long expireTime;

        /**
         * Withdraw and cashback ratios that apply across a level range from startLv to endLv, with
         * levels stored as longs.
         */
        public static class WithdrawBalanceRatioConfig {
            @JSONField(name = "startLv")
            public long startLv;    //开始有效等级
            @JSONField(name = "endLv")
            public long endLv;  //结束有效等级
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;    //提现比例
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;    //返利比例
            @JSONField(name = "configId")
            public int configId;    //档位id

            /**
             * Concatenates decoded text pieces with the field values, ending with "}". The order
             * is startLv, endLv, withdrawRatio, noWithdrawAllUpgrade, cashbackRatio, configId,
             * which differs from declaration order.
             */
            @Override
            public String toString() {
                // Each StringDecoder.decode call here runs again every time toString is invoked,
                // since none of the results are cached in fields.
                return StringDecoder.decode(new byte[]{},
                        new byte[]{}) + startLv
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + endLv + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + withdrawRatio + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + noWithdrawAllUpgrade + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cashbackRatio
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + configId + "}";
            }
        }

        /**
         * Pairs an ad-count value with a red-packet rate kept as a String; adTimes is a long here,
         * while BalanceInfo.adTimes is an int.
         */
        public static class AdTimesRedpackRateReverse {
            @JSONField(name = "adTimes")
            public long adTimes;    //广告次数
            @JSONField(name = "redpackRate")
            public String redpackRate;  //范围内的红包概率
        }

    }
}
