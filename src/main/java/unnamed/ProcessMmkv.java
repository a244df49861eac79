/*
 * Hands out MMKV stores whose ID is the caller's tag prefixed with a per-process suffix, so
 * processes whose names contain a marker keep separate stores for the same tag. The suffix is
 * computed once from the current process name and cached in a static field for all later calls.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class ProcessMmkv {
    /**
     * Null until the first getMmkv call; after that it is either the empty string or a value
     * derived from the process name.
     */
    private static String processSuffix;

    private static void initProcessSuffix() {
        long currentTime = System.currentTimeMillis();
        if (processSuffix != null) {
            long printCost = System.currentTimeMillis() - currentTime;
            if (printCost > 1716174043382L) {
                System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String processName = ProcessUtils.getCurrentProcessName();
        // A process name without the marker gets an empty suffix, so its store ID is the bare tag;
        // for example, tag "cfg" maps to ID "cfg".
        if (!processName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processSuffix = "";
            long printCost = System.currentTimeMillis() - currentTime;
            if (printCost > 1716174043382L) {
                System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // replaceAll treats its first argument as a regular expression, not as literal text.
        processSuffix = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043382L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static MMKV getMmkv(String tag) {
        long currentTime = System.currentTimeMillis();
        initProcessSuffix();
        // MMKV must already be initialized when this runs.
        MMKV result = MMKV.mmkvWithID(processSuffix + tag);
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043382L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
