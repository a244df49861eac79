/*
 * Answers environment questions used for gating: whether the app runs restricted, whether its
 * configured channel passes a block list, and which package names are tracked. isRestricted first
 * takes an explicit override from the component config and only then compares the install channel
 * with fixed decoded names.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * 一些检查和获取检查所需内容的接口
 */
public class EnvironmentChecker {

    public static boolean isRestricted() {
        // A non-null override decides the result regardless of channel, so the config can force
        // either answer.
        Boolean overrideFlag = ComponentManager.Companion.getInstance().getConfig().getOverrideFlag();
        if (overrideFlag != null) {
            return overrideFlag;
        }
        // Restricted when the channel equals any of five decoded names. Calling equals on the
        // decoded string makes a null channel simply fail every check and give false.
        String channel = ChannelUtils.getChannel(AppUtils.getApplication());
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    /**
     * Returns false at the first block-list entry equal to AppConstants7.configString21, otherwise
     * true. The channel comes from that constant, not from ChannelUtils.
     */
    public static boolean isAllowedChannel() {
        String channel = AppConstants7.configString21;
        for (String blackChannel : Arrays.asList(new String[]{})) {
            if (channel.equals(blackChannel)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * Builds a new list on each call, so a caller can change it without affecting later calls.
     */
    public static List<String> getTrackedPackages() {
        List<String> trackedPackages = new ArrayList<>();
        trackedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return trackedPackages;
    }
}
