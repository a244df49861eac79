/*
 * Creates an ad loader only when the ad base's resolved code matches one fixed platform code. The
 * actual construction is left to AdLoaderFactory8.createLoader, and whatever it returns is passed
 * on. A null adBase or item does not stop the method: they become an empty code and a position id
 * of -1. Each branch logs through DebugLog under a tag built from loaderMark.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器创建者
 * 使用{@link AdLoaderFactory8#createLoader}获取广告加载器
 */
public class AdLoaderCreator2 implements AdLoaderCreator {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item, AdListener3 adListener, AdState adState, String loaderMark) {
        long currentTimeMillis = System.currentTimeMillis();
        String value;
        int posId;
        // A null adBase gives an empty string instead of null, so equalsIgnoreCase below can be
        // called on value without a null check.
        if (adBase == null) {
            value = "";
        } else {
            value = adBase.resolveAdCode();
        }
        // posId is read only by the log lines; a null item is logged as -1.
        if (item == null) {
            posId = -1;
        } else {
            posId = item.getAdType();
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderMark + StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
        // 是否是当前平台
        if (!value.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 不是当前平台就不创建对应加载器
            DebugLog.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174043143L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Null here means this creator does not serve that platform. The factory below can
            // also return null, so a caller cannot tell the two cases apart from the result alone.
            return null;
        } else {
            // All arguments, including a null item, are handed to the factory exactly as received.
            AdLoader creator = AdLoaderFactory8.createLoader(context, adBase, item, adListener, adState, loaderMark);
            // A null loader is only logged as a warning with the position id and is still
            // returned.
            if (creator != null) {
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + creator.getClass().getSimpleName());
            } else {
                DebugLog.logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174043143L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return creator;
        }
    }
}
