/*
 * Declares a status check keyed by version, event and catalog item sids, plus log sending and
 * result reporting to a url.
 */
package unnamed;

public interface StrategyReporter {
    static String reportTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    int checkStatus(String versionString, String eventSid, String catalogItemSid, boolean state, boolean needCheckGray);

    void sendLog(String url, String body, String eventSid);

    void reportResult(final String url, String body, final String eventSid, final int status, final String message);
}
