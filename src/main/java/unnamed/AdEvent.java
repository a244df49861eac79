/*
 * A single abstract method, so a lambda can serve, and onResult must handle a null bid.
 */
package unnamed;

/**
 * 取缓存广告报价的回调：有可用广告时给出其报价，没有时给 null。
 */
public interface AdEvent {
    void onResult(AdBid bid);
}
