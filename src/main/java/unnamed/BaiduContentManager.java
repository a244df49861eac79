/*
 * Provides Baidu info content through the ContentFragmentSource contract. getType reports
 * INFO_BAIDU. prepareContent starts a CpuContentLoader for a content key and sends a tracking
 * event. createFragment builds a BaiduInfoFragment that carries the config and key in its
 * arguments. The context is shared by loaders and cleared in onDestroy, so calls to prepareContent
 * after onDestroy pass a null context to the loader.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

/**
 * 百度资讯内容接入
 */
public final class BaiduContentManager implements ContentFragmentSource {

    private final ContentConfig contentConfig;
    private final TextConfig contentOptions;
    /**
     * Not final, so that onDestroy can drop the reference.
     */
    private Context context;
    private Map<String, CpuContentLoader> pendingLoaders;

    public BaiduContentManager(Context context, TextConfig contentOptions, ContentConfig contentConfig) {
        this.context = context;
        this.contentConfig = contentConfig;
        this.contentOptions = contentOptions;
    }

    @Override
    public ContentType getType() {
        
        long startTime = System.currentTimeMillis();
        ContentType type = ContentType.INFO_BAIDU;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void prepareContent(String contentKey, ContentListener loadListener) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + contentKey);
        // A null or empty key logs an error and returns early. No loader is started, no event is
        // sent, and loadListener is not called here.
        if (TextUtils.isEmpty(contentKey)) {
            LogHelper.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174049390L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A new loader is built on every call from the options, the config and the key. It is not
        // stored in any field.
        CpuContentLoader contentLoader = new CpuContentLoader(context, new ContentRequestBuilder(contentOptions, contentConfig, contentKey), loadListener);
        contentLoader.loadAd();
        // The event is sent once loadAd returns, with the content config attached.
        EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(contentConfig).send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Fragment createFragment(String contentKey) {
        long startTime = System.currentTimeMillis();
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        Bundle arguments = new Bundle();
        // putSerializable requires ContentConfig to be Serializable. The key name is decoded at
        // runtime.
        arguments.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig);
        arguments.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), contentKey);
        fragment.setArguments(arguments);
        // The options reach the fragment through a direct call rather than the Bundle, so they are
        // not part of its saved arguments.
        fragment.loadInfo(contentOptions);
        EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(contentConfig).send();
        // When isBold is true, this turns on the Baidu SDK flag that lets the landing page show
        // over the lock screen. Nothing in this class turns the flag off again.
        if (contentOptions.isBold()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        // The map is cleared before it is dropped, so any other holder of the same map also sees
        // it empty.
        if (pendingLoaders != null) {
            pendingLoaders.clear();
            pendingLoaders = null;
        }
        context = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
