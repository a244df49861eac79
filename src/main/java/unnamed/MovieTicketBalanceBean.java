package unnamed;

import java.util.List;

/** 看剧记录（加电影票）接口的返回：余额、电影票、观看统计与历史 */
public class MovieTicketBalanceBean {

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

    public long bookingId;

    public String ticketNo;

    public String ticketHint;

    public int ticketCount = -1;

    public double ticketBalance = -1.0;

    public long ticketTime = -1L;
}
