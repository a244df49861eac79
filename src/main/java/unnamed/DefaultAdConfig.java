/*
 * Supplies fixed ad-configuration answers through NetworkInfo2; only the current city comes from
 * live data. getCurrentCity gets the UserService from ModuleManager and reads the city from its
 * UserInfo. getAdStyle and getMinSdkVersion return -1, and checkAvailability reports an error
 * instead of success. Storing the Application is left to the AppContextHolder superclass.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class DefaultAdConfig extends AppContextHolder implements NetworkInfo2 {

    @Override
    public String getCurrentCity() {
        // Each method records a start time and, after its work, prints the elapsed milliseconds
        // only when they exceed the fixed threshold constant; the returned value never depends on
        // this timing.
        long currentTimeMillis = System.currentTimeMillis();
        // The service is used without a null check, so UserService must be registered with
        // ModuleManager before this is called.
        UserService userService = ModuleManager.getModule(UserService.class);
        UserInfo userInfo = userService.getUserInfo();
        // Without user info there is no city to report, so null is returned and callers must
        // handle it.
        if (userInfo != null) {
            String currentCity = userInfo.getCurrentCity();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174042787L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentCity;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174042787L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdStyle(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042787L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The context is ignored and the style is always -1.
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass keeps the application; the override only adds the timing check around it.
        super.setApplication(application);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042787L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkAvailability(Context context, ResultCallback3<Boolean> resultCallback3) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null callback is skipped; otherwise the callback always gets onError and never a
        // result, so availability is never confirmed here.
        if (resultCallback3 != null) {
            resultCallback3.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042787L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getMinSdkVersion(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042787L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // As in getAdStyle, the context is unused and the answer is fixed at -1.
        return -1;
    }
}
