package unnamed;

import android.app.Application;
import android.content.Context;

public class AppInitializer extends AppContextHolder implements SdkBase {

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
    public void attachContext(Context context) {
        long startTime = System.currentTimeMillis();
        delegate.attachContext(context);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174043151L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    @Override
    public void setConsentListener(BooleanCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        delegate.setConsentListener(callback);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174043151L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
