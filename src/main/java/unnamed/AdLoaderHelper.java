package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderHelper {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String batchLogTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void dispatchLoad(AdLoader loader, AdLoader fallback) {
        long start = System.currentTimeMillis();
        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716174042572L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (fallback == null) {
            fallback = loader;
        }
        if (loader.lIlIIlIl()) {
            loader.liiliiI(fallback);
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end2 = System.currentTimeMillis();
        if (end2 - start > 1716174042572L) {
            System.out.println(end2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadWithFallback(AdLoader loader, AdLoader fallback, AdLoader backup) {
        long start = System.currentTimeMillis();
        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == null) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716174042572L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (backup != null) {
            fallback = backup;
        }
        if (loader.lIlIIlIl()) {
            loader.iIIIIii(fallback);
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.lI1IlIi1I().lIii1i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.lI1IlIi1I().lIii1i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end2 = System.currentTimeMillis();
        if (end2 - start > 1716174042572L) {
            System.out.println(end2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
