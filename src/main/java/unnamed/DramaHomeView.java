/*
 * Result callbacks of the home screen, each delivering one kind of data; as a DramaDataTopProvider
 * it also reports where its drama list starts.
 */
package unnamed;

import java.util.List;

/**
 * 首页：分类剧单、观看历史、余额、用户信息
 */
public interface DramaHomeView extends DramaDataTopProvider {

    void allDramaListByHeatTypeCallback(List<DramaCategory> dramaTypeList);

    void dramaListHistoryCallback(List<DramaItem> dramaList);

    void balanceInfoCallback(UserInfo2.BalanceInfo balanceInfo);

    void userBindInfoCallback(String userIconUrl);

    void userModeCallback(String userMode);

    void userLevelCallback(int userLevel);
}
