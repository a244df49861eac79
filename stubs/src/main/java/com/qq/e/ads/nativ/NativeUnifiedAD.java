package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK's self-rendered native ad loader: loadData answers the asked
 * number of ads, or a no-fill error (GDTAdSdk.fill).
 */
public class NativeUnifiedAD {

    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.listener = listener;
    }

    /**
     * Always makes max(count, 1) ads locally; the real SDK may answer fewer.
     */
    public void loadData(int count) {
        if (!GDTAdSdk.fill) {
            GDTAdSdk.post(() -> listener.onNoAD(new AdError(GDTAdSdk.NO_FILL, "no fill")));
            return;
        }
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(count, 1); i++) {
            ads.add(new NativeUnifiedADData());
        }
        GDTAdSdk.post(() -> listener.onADLoaded(ads));
    }
}
