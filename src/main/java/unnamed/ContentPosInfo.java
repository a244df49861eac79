/*
 * The no-argument constructor leaves every field null for later assignment; the two-argument one
 * sets only the position id and name, leaving channels and session null.
 */
package unnamed;

import java.util.List;

/**
 * 打开资讯页时给出的内容位：位置 id、名称、频道、会话 id（ThirdGGSdkService 由它建 ContentConfig）
 */
public class ContentPosInfo {

    public String posId;

    public String posName;

    public List<String> channelIds;

    public String sessionId;

    public ContentPosInfo() {
    }

    public ContentPosInfo(String posId, String posName) {
        this.posId = posId;
        this.posName = posName;
    }
}
