/*
 * Baidu content module that acts as both a NativeInitializer and a ContentLoaderFactory,
 * identified by a decoded code name and the code 3001. nativeInit loads a plugin through a
 * SourceLoader and reports whether it loaded, and registers ActivityTimingCallbacks on its first
 * run for each instance. createLoader and loadInfo both build a BaiduContentManager from the
 * context, params and config. loadInfo goes further and passes that manager with a channel id list
 * to the params' BaiduInfoListener, but only after checkInit passes.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTimingCallbacks;
import unnamed.BaiduContentManager;
import unnamed.BaiduInfoListener;
import unnamed.ContentFragmentSource;
import unnamed.ContentLoaderFactory;
import unnamed.NativeInitializer;
import unnamed.SourceLoader;
import unnamed.Settings4;
import unnamed.StringDecoder;
import unnamed.StringSessionFactory;
import unnamed.TextConfig;

public final class BaiduModule extends NativeInitializer implements ContentLoaderFactory {
    /**
     * Decoded once, when the class initializes.
     */
    public static final String moduleTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * True means the lifecycle callbacks have not been registered yet; nativeInit clears it after
     * registering them.
     */
    private boolean lifecycleRegistered = true;



    @Override
    public String codeName() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049391L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return name;
    }


    /**
     * A fixed code of 3001 that does not depend on any state.
     */
    @Override
    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049391L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 3001;
    }

    /**
     * Builds a new manager on every call; nothing is cached between calls.
     */
    @Override
    public ContentFragmentSource createLoader(Context context, TextConfig params, ContentConfig dto) {
        long currentTimeMillis = System.currentTimeMillis();
        BaiduContentManager manager = new BaiduContentManager(context, params, dto);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049391L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return manager;
    }


    /**
     * Returns without a callback when checkInit fails or the params have no listener, so the
     * caller hears nothing in those cases.
     */
    @Override
    public void loadInfo(Context context, TextConfig params, ContentConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!checkInit()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174049391L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        BaiduInfoListener listener = params.getFont();
        if (listener == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174049391L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // config is dereferenced directly and must be non-null. When channelIds is null, a
        // one-item default list is used, for example null leads to ["1090"].
        List<String> channelIds = config.channelIds;
        if (channelIds == null) {
            channelIds = new ArrayList<>();
            channelIds.add(String.valueOf(1090));
        }

        // Built from the same arguments createLoader would use, then passed to the listener
        // together with the channel list.
        BaiduContentManager manager = new BaiduContentManager(context, params, config);
        listener.onLoaded(manager, channelIds);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049391L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    @Override
    public boolean nativeInit(Application application, Settings4 settings) {
        long currentTimeMillis = System.currentTimeMillis();
        // The flag makes a second nativeInit call on the same instance skip registration, so the
        // callbacks are not added twice.
        if (lifecycleRegistered) {
            lifecycleRegistered = false;
            application.registerActivityLifecycleCallbacks(new ActivityTimingCallbacks());
        }
        // The loader is configured with a decoded name, a minimum version of 30000 and a decoded
        // source path before init.
        SourceLoader loader = StringSessionFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{})).setMinVersion(30000).setSourcePath(StringDecoder.decode(new byte[]{}, new byte[]{}));

        loader.init(application);
        // The result is true only if the loader reports itself loaded after init with the
        // application.
        boolean is = loader.isLoaded();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174049391L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return is;
    }


}
