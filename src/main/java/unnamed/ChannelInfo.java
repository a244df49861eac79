/*
 * Immutable: both strings are fixed at construction and exposed as public final fields.
 */
package unnamed;

/**
 * 通知渠道：渠道 id 与名称
 */
public class ChannelInfo {

    public final String id;
    public final String name;

    public ChannelInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
