/*
 * It needs only the balance callback, plus the list top position inherited from
 * DramaDataTopProvider.
 */
package unnamed;

/**
 * 快手首页
 */
public interface DramaKSHomeView extends DramaDataTopProvider {

    void balanceInfoCallback(UserInfo2.BalanceInfo balanceInfo);
}
