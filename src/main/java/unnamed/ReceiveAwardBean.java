/*
 * Plain data with no logic. Boxed fields such as playbackTime, episodeNo, count, lotteryId and
 * lotteryLevel stay null when absent and need null checks, while primitives read 0. The balance,
 * amount, award and level fields share their names with those that MovieTicketBalanceBean takes
 * over from this class.
 */
package unnamed;

/** 领取奖励（红包）接口的返回，及界面补上的显示文本 */
public class ReceiveAwardBean {

    public long dramaId;

    public DramaItem dramaItem;

    public Double playbackTime;

    public Double duration;

    public Integer episodeNo;

    public Integer totalEpisodes;

    public double amount;

    public double totalAmount;

    public double balance;

    public double totalBalance;

    public double rewardAmount;

    public double withdrawAmount;

    public double redpacketPrice;

    public Integer count;

    public Integer totalCount;

    public int coin;

    public int unlockCount;

    public int totalUnlockCount;

    public int level;

    public int nextLevel;

    public int awardCount;

    public int awardType;

    public int status;

    public Long lotteryId;

    public Integer lotteryLevel;

    public long startTime;

    public long endTime;

    public String awardId;

    public String awardName;

    public String awardDesc;

    public String label;

    public String extra;

    public String eventParam;

    public String text;

    public String balanceText;

    public String amountText;
}
