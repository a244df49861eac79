/*
 * Plain data with no behaviour. One object carries a viewing-record and movie-ticket response
 * together with values that other code sets on it before passing it to MovieTicketView callbacks,
 * so each new field needs a clear side that fills it.
 */
package unnamed;

import java.util.List;

/** 看剧记录（加电影票）接口的返回：余额、电影票、观看统计与历史 */
public class MovieTicketBalanceBean {

    /**
     * Boxed Double, Integer and Long fields stay null when a response leaves them out, so callers
     * must null-check them. Primitive fields such as pageNo or bookingId read 0 or false instead.
     */
    public Double startPosition;

    public Double endPosition;

    public Integer startIndex;

    public Integer endIndex;

    public int pageNo;

    public int pageSize;

    public UserInfo2.UserStatisticalData statistics;

    public List<UserInfo2.ViewDrama> viewDramas;

    public int awardCount;

    public Long lotteryId;

    public Integer lotteryState;

    /**
     * A primitive, so a missing booking id cannot be told apart from an id of 0.
     */
    public long bookingId;

    public String ticketNo;

    public String ticketHint;

    /** 加电影票成功时的提示 */
    public String message;

    /** 以下由播放页填写：解锁的剧集、来源与弹窗引导 */
    public DramaItem dramaItem;

    public DramaItem.Episode episode;

    public boolean isLocked;

    public String type;

    public String source;

    public boolean showGuide;

    public boolean showDefaultGuide;

    public boolean showCustomGuide;

    public boolean needGuide;

    public boolean needPostEvent;

    public boolean showRedPocket;

    public boolean fromDramaOver;

    public boolean fromReceiveAward;

    /** 加票成功弹窗：成功标题、已得余额（播余额动画）、3 秒自动关闭、可提现比例、本次扣除的余额 */
    public boolean isSuccess;

    public boolean hasTicket;

    public boolean autoClose;

    public double exchangeRate;

    public double deductedAmount;

    /** 余额栏的动画数据：本次所得与此前的数额 */
    public String ticketReward;

    public String balanceReward;

    public int ticketAdded;

    public int ticketBefore;

    /** 本次用到的电影票编号（从小到大） */
    public List<Integer> ticketNumbers;

    public long expAdded;

    public long expBefore;

    public double balanceAdded;

    /** 埋点：当前影票个数、剩余前置金额、时间，-1 为未知 */
    public int ticketCount = -1;

    public double ticketBalance = -1.0;

    public long ticketTime = -1L;

    /** 领取奖励后由 ReceiveAwardBean 拷入 */
    public double balance;

    public double totalBalance;

    public double amount;

    public double totalAmount;

    public String awardName;

    public String awardDesc;

    public int awardType;

    public long startTime;

    public long endTime;

    public String extra;

    public int status;

    public double rewardAmount;

    public int coin;

    public int unlockCount;

    public int totalUnlockCount;

    public int level;

    public int nextLevel;

    public double withdrawAmount;
}
