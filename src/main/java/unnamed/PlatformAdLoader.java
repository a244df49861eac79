/*
 * Ad loader that keeps the source id, platform name and ad policy taken from its inputs, but
 * requests no ad. startLoad only logs the position and finishes at once. Its source type is always
 * ERROR, and showing it in an activity does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {

    public String sourceId;
    public String platform;
    public AdBase adConfig;

    public PlatformAdLoader(Context context,
                             AdBase adBase,
                             PositionConfigBean.PositionConfigItem item,
                             AdListener3 adListener,
                             AdState adState,
                             String id) {
        super(context, adBase, item, adListener, adState, id);
        // A null adBase gives an empty source id and a DefaultAdPolicy as config, so the
        // constructor never leaves adConfig null; item is used without a null check and must not
        // be null.
        this.sourceId = adBase != null ? adBase.resolveAdCode() : "";
        this.platform = item.getAdPlatform();
        adConfig = (adBase == null) ? new DefaultAdPolicy() : adBase;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.ERROR;
        long t = System.currentTimeMillis() - start;
        if (t > 1716174042581L)
            System.out.println(t + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return type;
    }

    @Override
    public void startLoad() {
        long start = System.currentTimeMillis();
        AdLog.d(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.positionId);
        printLog(StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.positionId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.sourceId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.platform + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Completes the load right after logging, with no request made.
        finishLoad();
        long t = System.currentTimeMillis() - start;
        if (t > 1716174042581L)
            System.out.println(t + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityShown(Activity activity) {
        // Nothing happens when the activity is shown.
        long start = System.currentTimeMillis();
        long t = System.currentTimeMillis() - start;
        if (t > 1716174042581L)
            System.out.println(t + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdBase getAdConfig() {
        long start = System.currentTimeMillis();
        // Returns whatever the public field holds, including any value assigned to it after
        // construction.
        AdBase adConfig = this.adConfig;
        long t = System.currentTimeMillis() - start;
        if (t > 1716174042581L)
            System.out.println(t + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return adConfig;
    }
}
