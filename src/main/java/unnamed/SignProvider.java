package unnamed;

/**
 * 宿主提供的签名：SDK 配置只持有它，交给需要签名的请求。
 */
public interface SignProvider {
}
