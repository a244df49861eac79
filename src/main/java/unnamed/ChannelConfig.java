/*
 * Chooses a channel string and a splash timeout for the current user group, which is identified by
 * SignatureCodec's current check digit. Configuration strings pass through setters that keep them
 * in memory and also write them to MMKV. The resolve methods read only the in-memory copies, while
 * getTimeout falls back to MMKV when its config is empty. Each entry in a channel config is split
 * into group, channel and an optional limit, and the first entry matching the current group
 * decides the result. One shared instance is reached through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ChannelConfig {
    public static  final String defaultKey = StringDecoder.decode(new byte[]{4},new byte[]{81,-119,61,-125,50,-44,78,-55,31,112,-61,-2,63,39,-61,4,24,-114,27,44,72,-47,11,54,88,-36,89});
    /**
     * Taken from Holder at class initialization, so every getInstance call returns the same object
     * backed by the default MMKV store.
     */
    private static final ChannelConfig INSTANCE = Holder.getInstance();
    private final MMKV storage;
    /**
     * -2 marks that no timeout applies to the current group, and hasTimeout tests for it.
     */
    private final int disabledTimeout = -2;
    private String defaultChannel;
    private String primaryChannel;
    private String secondaryChannel;
    /**
     * -1 means not yet computed. getTimeout replaces it on first call and never resets it.
     */
    private int timeout=-1;
    private String timeoutConfig;
    public String fallbackValue=StringDecoder.decode(new byte[]{4},new byte[]{81,-119,61,-125,50,-44,78,-55,31,112,-61,-2,63,39,-61,4,24,-114,32,36,77,-42,5,50,88,-77,69});
    public static ChannelConfig getInstance() {
        return INSTANCE;
    }

    private ChannelConfig() {
        storage = MMKV.defaultMMKV();
    }


    /**
     * The current check digit is compared as a string with each separated part. For example, digit
     * 3 matches a part "3" but not " 3". An empty input or any exception during splitting gives
     * false.
     */
    private boolean containsCurrentGroup(String groups) {
        if (TextUtils.isEmpty(groups)) {
            return false;
        }
        String currentGroup = String.valueOf(SignatureCodec.currentCheckDigit());
        try {
            String[] parts = groups.split(StringDecoder.decode(new byte[]{1},new byte[]{84,-72,19,-68}));
            for (String part : parts) {
                if (currentGroup.equals(part)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
    
    /**
     * Blank values are ignored, so an earlier setting is never cleared. Every accepted value is
     * both kept in memory and encoded into MMKV.
     */
    public void setPrimaryChannel(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        primaryChannel=channel;
        storage.encode(StringDecoder.decode(new byte[]{1},new byte[]{89,-94,55,-101,45,-24,91,-47,77}),channel);
    }

    public void setSecondaryChannel(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        secondaryChannel=channel;
        storage.encode(StringDecoder.decode(new byte[]{10},new byte[]{85,-122,27,-48,33,-115,57,-22,73,-117,72,-120,86,-5,62}),channel);
    }

    /**
     * Entries with fewer than two parts are skipped. The first entry whose group matches the
     * current digit gives its channel, and no match or an unset config gives null.
     */
    public String resolveDefaultChannel() {
        String config = defaultChannel;
        if (config != null) {
            String[] entries = config.split(StringDecoder.decode(new byte[]{1},new byte[]{111,1,87,55}));
            for (String entry : entries) {
                String[] parts = entry.split(StringDecoder.decode(new byte[]{1},new byte[]{83,71,59,1}));
                if (parts.length > 1) {
                    String group = parts[0];
                    String channel = parts[1];
                    if (SignatureCodec.matchesCurrentDigit(group)) {
                        return channel;
                    }
                }
            }
        }
        return null;
    }

    // Each entry holds a group, a channel and an optional count limit for that channel.
    public String resolveChannel(String config) {
        if (config != null) {
            String[] entries = config.split(StringDecoder.decode(new byte[]{1},new byte[]{104,30,19,-54}));
            for (String  entry : entries) {
                String[] parts = entry.split(StringDecoder.decode(new byte[]{1},new byte[]{117,29,17,22}));
                if (parts.length > 1) {
                    String  group = parts[0];
                    String  channel = parts[1];
                    if (SignatureCodec.matchesCurrentDigit(group)) {
                        // A third part is parsed as an int limit, and a non-numeric limit throws
                        // NumberFormatException out of this method. For example, with limit 3, a
                        // count of 2 returns the channel, while a count of 3 returns null at once
                        // without trying later entries.
                        if (parts.length > 2) {
                            int limit = Integer.parseInt(parts[2]);
                            String limitMessage = StringDecoder.decode(new byte[]{1},new byte[]{88,114,79,-69,51})+channel+StringDecoder.decode(new byte[]{1},new byte[]{48,23,58,70})+limit;
                            int count = ComponentManager.Companion.getInstance().getCountService().getCount(channel);
                            String countMessage = StringDecoder.decode(new byte[]{7},new byte[]{59,-26,45,110,103,63,20,69,-11,-60,47,56,87,40})+channel+StringDecoder.decode(new byte[]{4},new byte[]{-41,27,-91,-8,106,-24,111,-108,-71,58,-91,61,72,-71,21,-20,-27,68,-7,66,92,98,-24,51,-114})+count;
                            if (count < limit) {
                                return channel;
                            }
                            String exceededMessage = StringDecoder.decode(new byte[]{2},new byte[]{124,92,-122,-3,71,-52,25,11,96,-53,73,-116,-108})+channel+StringDecoder.decode(new byte[]{2},new byte[]{110,11,70,114,86,8,119,-121,-4,-42,17,60,-16,109,70,60,-21,-100,38,-80,88});
                            return null;
                        }
                        String matchMessage = StringDecoder.decode(new byte[]{2},new byte[]{-60,45,73,-117,24,127,-94,6,107,-89,-10,-108,81,-26})+channel+StringDecoder.decode(new byte[]{2},new byte[]{38,-67,119,51,3,46,91,-71,-26,-104,-116,95,-117,114,-50,-66,-77,76});
                        return channel;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A disabled channel setting in the device service wins over everything, then a non-empty
     * OAID. Only if both are absent is primaryChannel resolved.
     */
    public String getChannel() {
        if(ComponentManager.Companion.getInstance().getDeviceService().isChannelDisabled()){
            return null;
        }

        String oaid = ComponentManager.Companion.getInstance().getDeviceService().getOaid();
        if(oaid != null && !oaid.isEmpty()){
            return  oaid;
        }
        return resolveChannel(primaryChannel);
    }

    public void setDefaultChannel(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        defaultChannel=channel;
        storage.encode(StringDecoder.decode(new byte[]{1},new byte[]{82,-107,-10,-9,31,102,-23,89,-118}),channel);
    }

    public void setTimeoutConfig(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        timeoutConfig=config;
        storage.encode(StringDecoder.decode(new byte[]{1},new byte[]{82,-65,-24,44,67}),config);
    }

    /**
     * Uses the same limit-aware rules as getChannel, but on secondaryChannel, with no OAID or
     * disabled check.
     */
    public String  resolveSecondaryChannel() {
        return resolveChannel(secondaryChannel);
    }

    public boolean hasTimeout() {
        return getTimeout()!=disabledTimeout;
    }

    /**
     * Parsed once from a JSON array of FirstSplashTimeoutBean. The first bean whose userGroup
     * equals the current digit sets the timeout, and a null timeout field gives 5. A parse failure
     * counts as no match. Because the result is cached, a later setTimeoutConfig does not change
     * it.
     */
    public int getTimeout() {
        if (timeout==-1) {
            if (TextUtils.isEmpty(timeoutConfig)) {
                timeoutConfig=storage.decodeString(StringDecoder.decode(new byte[]{7},new byte[]{83,10,29,74,68,74,12,105,-61,33,17,-60,75,3}));
            }
            if (!TextUtils.isEmpty(timeoutConfig)) {
                List<FirstSplashTimeoutBean>  timeoutBeans=null;

                try {
                    timeoutBeans = JSON.parseArray(timeoutConfig, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                }
                if (timeoutBeans!=null) {
                    int group = SignatureCodec.currentCheckDigit();
                    for (FirstSplashTimeoutBean timeoutBean : timeoutBeans) {
                        if (timeoutBean.userGroup != null && timeoutBean.userGroup == group) {
                            // A bean whose timeout is -1 leaves the sentinel in place and ends up
                            // stored as -2, so hasTimeout reports false.
                            timeout = timeoutBean.timeout == null ? 5 : timeoutBean.timeout;
                            break;
                        }
                    }
                }
            }
        }
        // No timeout found for the current group: remember that it is disabled.
        if (timeout==-1) {
            timeout=disabledTimeout;
        }
        return timeout;
    }

    /**
     * The nested holder builds the single instance when the class is initialized, and the JVM does
     * that class initialization once.
     */
    public static class Holder {
        private static final ChannelConfig INSTANCE = new ChannelConfig();

        private Holder() {
        }

        public static ChannelConfig getInstance() {
            return INSTANCE;
        }
    }
}
