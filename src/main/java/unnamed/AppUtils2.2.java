package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class AppUtils2 {
    private AppUtils2() {
        throw new RuntimeException(AppUtils2.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        Context appContext = ModuleRegistry.getModule(ContentLoaderFactory.class).getApplicationContent();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049392L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    public static String getOrCreateId() {
        long startTime = System.currentTimeMillis();
        PrefsStore prefsStore = new PrefsStore(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String id = prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 0x10);
            prefsStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049392L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }
}
