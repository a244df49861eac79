/*
 * AdConfig holds a raw group string and an int timeout that stays 0 until set.
 */
package unnamed;

/** 广告超时配置（TimeoutConfigCache 存取的 JSON）：按用户分组给出的超时秒数。 */
public class TimeoutConfig {

    public static class AdConfig {
        public String userGroup;

        /** 超时（秒） */
        public int timeout;

        /** 同 AdFrequencyController.FrequencyRule：分组串拆成各个分组 */
        public String[] getUserGroups() {
            // A null group string yields an empty array, never null.
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new String[0];
        }
    }
}
