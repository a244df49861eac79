package unnamed;

/**
 * 金币变化事件
 */
public class CoinEvent {
}
