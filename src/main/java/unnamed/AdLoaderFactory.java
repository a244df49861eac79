/*
 * Resolves an ad code to its registered class entry through AdSourceManager and creates, by
 * reflection, either the source class or the loader-creator class named in that entry. findSource
 * goes from the code to entry.adClass and then createSource; createLoader goes from
 * source.resolveAdCode() to entry.loaderClass, then createAdapter, then creator.createLoader,
 * passing its own arguments through unchanged. A failed lookup or instantiation ends in a null
 * return rather than an exception, so callers must null-check. Each method times itself and prints
 * the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * <p>工厂类，广告来源、广告加载器的获取和创建</p>
 *
 */
public class AdLoaderFactory {

    /**
     * 根据广告代码获取广告来源实现类对象
     * @param adCode 广告代码
     * @return 广告来源实现类对象，未找到或创建失败时返回空对象
     */
    public static AdBase findSource(String adCode) {
        // The elapsed time covers both the registry lookup and the reflective construction.
        long startTime = System.currentTimeMillis();
        AdBase result = null;
        AdClassEntry classEntry = AdSourceManager.getSourceInfo(adCode);
        // An unknown code yields no entry, so the method returns null without trying any class.
        if (classEntry != null) {
            result = createSource(classEntry.adClass);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042544L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据类型对象创建实例对象
     * @param clazz 类型
     * @return 实例化成功时返回非空对象，否则返回空对象
     */
    private static AdBase createSource(Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        AdBase source = null;
        // A null class skips construction, so source stays null and nothing is logged.
        if (clazz != null) {
            try {
                // newInstance needs an accessible no-argument constructor; any Exception it
                // throws, or a ClassCastException when the class is not an AdBase, is swallowed
                // and leaves source null.
                source = (AdBase) clazz.newInstance();
            } catch (Exception e) {
                // 实例化失败时保持为空
            }
        }
        // Only a successful instance is logged, together with its resolved ad code and its
        // toString form.
        if (source != null) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + source.resolveAdCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042544L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * 创建广告加载器
     * @param context 上下文
     * @param source 广告来源对象
     * @param config 广告位配置项
     * @param listener 监听器
     * @param state 广告加载过程状态
     * @param adCoe 广告来源唯一标识（代码、编码）
     * @return 确定了广告加载器则返回非空对象，否则返回空对象
     */
    public static AdLoader createLoader(Context context, AdBase source, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdState state, String adCoe) {
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCoe + StringDecoder.decode(new byte[]{}, new byte[]{});
        // With no source the lookup key is an empty string, and the loader is chosen by the
        // source's own resolved code rather than by adCoe, which is only forwarded to the creator
        // and used in the log tag.
        String key = source != null ? source.resolveAdCode() : "";
        AdLoaderCreator creator = null;
        AdClassEntry classEntry = AdSourceManager.getSourceInfo(key);
        if (classEntry != null) {
            // The entry's loaderClass, not its adClass, is instantiated here; a missing entry
            // leaves creator null and falls through to the warning branch.
            creator = createAdapter(classEntry.loaderClass);
        }
        if (creator != null) {
            // The creator may itself return null, which is passed back unchanged on this path
            // without any warning.
            AdLoader loader = creator.createLoader(context, source, config, listener, state, adCoe);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716174042544L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        } else {
            // The warning names the key that had no usable creator, whether the entry was missing
            // or instantiation failed.
            DebugLog.logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716174042544L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * 根据类型对象创建实例对象
     * @param clazz 类型
     * @return 实例化成功时返回非空对象，否则返回空对象
     */
    private static AdLoaderCreator createAdapter(Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        AdLoaderCreator adapter = null;
        // Unlike createSource there is no null check here: a null class raises
        // NullPointerException inside the try, and the catch turns it into a null result, as it
        // does for a failed cast.
        try {
            adapter = (AdLoaderCreator) clazz.newInstance();
        } catch (Exception e) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716174042544L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // adapter is still null at this point because the failing newInstance or cast never
            // assigned it.
            return adapter;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042544L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapter;
    }
}
