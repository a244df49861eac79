/*
 * Keeps an ordered list of preferred channel package names and picks the first one installed on
 * the device. The list is persisted in a preferences file as one joined string. The constructor
 * reads the stored string and splits it back into a list. setChannels compares the new list with
 * the current one and writes the joined string only when they differ, while getActiveChannel walks
 * the list in order.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class PreferredChannelStore {
    /**
     * Null until a non-empty stored value is loaded or setChannels is called. The list built from
     * the stored string by Arrays.asList is fixed-size.
     */
    private List<String> channels;

    /**
     * Declared volatile so the double-checked lock in getInstance publishes a fully constructed
     * store.
     */
    private static volatile PreferredChannelStore instance;
    private PrefsStore prefs;

    /**
     * The constructor is public, so separate instances can exist beside the shared one; each reads
     * the preferences once when built.
     */
    public PreferredChannelStore() {
        prefs = new PrefsStore(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channelList = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty or missing stored string leaves channels null.
        if (!TextUtils.isEmpty(channelList)) {
            channels = Arrays.asList(channelList.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static PreferredChannelStore getInstance() {
        long start = System.currentTimeMillis();
        // Double-checked locking: once the store exists, the outer check lets callers skip the
        // lock.
        if (instance == null) {
            try {
                synchronized (PreferredChannelStore.class) {
                    if (instance == null) {
                        instance = new PreferredChannelStore();
                    }
                }
            } catch (RuntimeException | Error e) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174042724L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        PreferredChannelStore store = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    public boolean setChannels(List<String> channels) {
        long start = System.currentTimeMillis();
        boolean same;
        {
            // A null list counts as size zero, so null and an empty list compare as the same.
            int c1 = this.channels == null ? 0 : this.channels.size();
            int c2 = channels == null ? 0 : channels.size();
            if (c1 == c2) {
                if (c1 > 0) {
                    same = true;
                    // Each current element only has to appear somewhere in the new list, so order
                    // and duplicate counts are ignored. For example, [a, b] versus [b, a] is the
                    // same, and so is [a, a] versus [a, b].
                    for (String c : this.channels) {
                        boolean found = false;
                        for (String channel : channels) {
                            if (channel.equals(c)) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            same = false;
                            break;
                        }
                    }
                } else {
                    same = true;
                }
            } else {
                same = false;
            }
        }
        // The new reference is kept even when the contents compare as the same. A reordered list
        // therefore changes the lookup order in memory without being written to preferences.
        this.channels = channels;
        if (!same) {
            // Elements are joined with the decoded separator between them, never before the first.
            // A null or empty list writes an empty string.
            StringBuffer sb = new StringBuffer();
            if (channels != null) {
                for (String channel : channels) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    sb.append(channel);
                }
            }
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        }
        // True only when the contents differed and the joined string was written.
        boolean changed = !same;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return changed;
    }

    public String getActiveChannel() {
        long start = System.currentTimeMillis();
        // Returns the first channel, in list order, whose package is installed. Returns null when
        // the list is null or empty, or when none of its packages is installed.
        if (channels != null && channels.size() > 0) {
            for (String channel : channels) {
                if (AppUtils2.isPackageInstalled(AppSdk.getApplication(), channel)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716174042724L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return channel;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
