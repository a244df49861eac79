/*
 * Specializes AdPositionLoader4 for a position that reports itself valid but unsupported, shows
 * nothing, and cannot be filled through tryFillLoader. Loaders reach the superclass by two paths.
 * appendLoader admits only loaders that are already ready. attachLoader records the loader under
 * cacheKey. When observers exist, attachLoader first detaches the loader without notification,
 * then records and inserts it, and only then delegates to the superclass. The label built in the
 * constructor prefixes the log lines of both paths.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ConfiguredAdLoader extends AdPositionLoader4 {
    public ConfiguredAdLoader(Profile positionConfig, PositionConfigBean bean) {
        super(positionConfig, bean);
        // This runs after super(...), so adapterName and priority hold whatever the superclass
        // constructor assigned. They are joined with the profile's getSummary() between decoded
        // separator strings.
        this.label = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adapterName + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unconditionally true, while isSupported below is unconditionally false.
        return true;
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int positionIndex) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFillLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for every loader, so no loader is taken in through this method.
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A loader that is not yet ready is logged at info level with the label and then dropped.
        // Both return statements keep it out of super.appendLoader.
        if (!adLoader.isReady()) {
            DebugLog.logInfo(this.logTag, this.label + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042558L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        super.appendLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        DebugLog.printInfo(this.logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}), this.notifyEnabled);
        // With no observers, only the cache record under cacheKey is made. Otherwise the order is
        // fixed: logAndDetach with false runs first, then the record, then insertLoader. Both
        // branches end in super.attachLoader below.
        if (this.observers == null) {
            recordLoader(this.cacheKey, adLoader);
        } else {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logAndDetach(adLoader, false);
            recordLoader(this.cacheKey, adLoader);
            insertLoader(adLoader);
        }
        super.attachLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
