/*
 * Adapts the SdkBase contract onto a ConsentChecker. setApplication first stores the application
 * through the AppContextHolder parent and then creates the checker, while reset and check forward
 * straight to that checker. Each method times its own work and prints only when the elapsed
 * milliseconds exceed a fixed constant.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppInitializer extends AppContextHolder implements SdkBase {

    /**
     * Assigned only in setApplication, so calling reset or check before it throws
     * NullPointerException.
     */
    private ConsentChecker delegate;

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new ConsentChecker();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174043151L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    @Override
    public void reset(Context context) {
        long startTime = System.currentTimeMillis();
        delegate.reset(context);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174043151L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    @Override
    public void check(BooleanCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        delegate.check(callback);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174043151L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
