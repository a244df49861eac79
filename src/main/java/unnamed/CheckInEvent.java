package unnamed;

/**
 * 签到事件
 */
public class CheckInEvent {
}
