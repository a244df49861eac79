/*
 * getStatus and getSubType default to -1, so a host that overrides neither reports no value, while
 * the other four methods must be supplied. checkAvailability answers through ResultCallback3
 * instead of a return value, so the answer may arrive later.
 */
package unnamed;

import android.content.Context;

/**
 * What the host app tells the ad framework about the user and the device (a module: see
 * MappingRegistry, DefaultAdConfig). A status or sub-type of -1 means the host gives none.
 */
public interface NetworkInfo2 extends ApplicationProvider {

    String getCurrentCity();

    int getAdStyle(Context context);

    void checkAvailability(Context context, ResultCallback3<Boolean> callback);

    int getMinSdkVersion(Context context);

    default int getStatus(Context context) {
        return -1;
    }

    default int getSubType(Context context) {
        return -1;
    }
}
