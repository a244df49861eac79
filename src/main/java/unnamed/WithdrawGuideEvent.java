package unnamed;

/**
 * 需要处理提现引导
 */
public class WithdrawGuideEvent {
}
