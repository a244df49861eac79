package unnamed;

/** WebViewRef 持有的网页回调（只被保存与取回）。 */
public interface WebCallback {
}
