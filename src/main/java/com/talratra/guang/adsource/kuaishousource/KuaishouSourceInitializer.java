/*
 * Registers one ad source with AdSourceManager during app startup through androidx.startup. create
 * calls registerSource, which builds an AdClassEntry in newAdSourceInfo and passes it to
 * AdSourceManager.registerSourceInfo, then returns TRUE as this initializer's result. The entry
 * links KsSdkInitializer as the ad class and AdLoaderFactory6 as the loader class under ad code
 * 30002. dependencies returns an empty list, so no other initializer has to run first.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdClassEntry;
import unnamed.AdSourceManager;
import unnamed.AdLoaderFactory6;
import unnamed.KsSdkInitializer;
import unnamed.StringDecoder;

public class KuaishouSourceInitializer implements Initializer {
    /**
     * Builds a new entry on every call. The key comes from resolveAdCode on a freshly created
     * KsSdkInitializer, so that class is instantiated just to read the key.
     */
    private AdClassEntry newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdClassEntry info = new AdClassEntry();
        info.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.key = new KsSdkInitializer().resolveAdCode();
        info.adClass = KsSdkInitializer.class;
        info.loaderClass = AdLoaderFactory6.class;
        info.adCode = 30002;
        info.description = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Elapsed milliseconds for this method, printed only when they exceed the fixed limit
        // below; each method in these files repeats this pattern.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174043062L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean b = registerSource(context);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174043062L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty list places no ordering constraint on this initializer.
        List list = Collections.emptyList();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174043062L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    /**
     * 注册广告源信息
     */
    @NonNull
    public Boolean registerSource(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call registers a newly built entry, so calling registerSource again passes a
        // second, separate entry.
        AdSourceManager.registerSourceInfo(newAdSourceInfo());
        Boolean b = Boolean.TRUE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174043062L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

}
