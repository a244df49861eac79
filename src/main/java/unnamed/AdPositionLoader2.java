/*
 * Adds logging to the inherited platform ad loader, reading the inherited fields sourceId,
 * platform, positionId, adId and logTag. reportStatus builds one info message naming the position,
 * ad and source, using the platform when no source id is usable. startLoad lets the base class
 * load first, then logs the source id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdPositionLoader2 extends PlatformAdLoader {

    /**
     * Passes every argument unchanged to PlatformAdLoader; this class adds no fields of its own.
     */
    public AdPositionLoader2(Context context, AdBase ad, PositionConfigBean.PositionConfigItem positionInfo, AdListener3 listener, AdState adState, String time) {
        super(context, ad, positionInfo, listener, adState, time);
    }


    /**
     * The state argument is not read; only the inherited identifiers go into the message.
     */
    @Override
    public void reportStatus(String state) {
        {
            long startTime = System.currentTimeMillis();
            String reportedSource = sourceId;
            // Fall back to the platform when no usable source id is set
            if (TextUtils.isEmpty(reportedSource) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportedSource)) {
                reportedSource = platform;
            }
            // Format arguments are, in order, the simple class name, positionId, adId and the
            // resolved source.
            String message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), AdPositionLoader2.class.getSimpleName(), positionId, adId, reportedSource);
            DebugLog.logInfo(logTag, message);
            long endTime = System.currentTimeMillis();
            // Elapsed milliseconds reach standard output only when they exceed this fixed
            // threshold.
            if ((endTime - startTime > 1716174042581L)) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }


    @Override
    public void startLoad() {
        {
            long startTime = System.currentTimeMillis();
            // The base load runs before the debug log, so sourceId is read after the superclass
            // has finished its work.
            super.startLoad();
            DebugLog.logDebugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime > 1716174042581L)) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }
}
