/*
 * Immutable holder for the channel string read from an APK; the value is fixed at construction.
 */
package unnamed;

/**
 * 写在 APK 渠道块里的信息（ChannelReader.read 读出）：渠道
 */
public class ApkInfo {

    private final String channel;

    public ApkInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
