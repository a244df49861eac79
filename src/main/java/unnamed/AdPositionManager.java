/*
 * Decides whether an ad location may be served and builds its request holder from a position
 * config that is loaded through a task. init installs a default AdConfig6 right away and hands
 * loadConfig to ThreadUtils.executeTask, which then replaces the volatile config field with the
 * loader's result. An ad id maps to a position type through AdConfigStore's PositionConfigBean
 * first, then through the config positions' adIds lists, or 0 when neither matches. loadAdResult
 * only swaps in a position's request for type 5 on a first launch, and markShown with type 5 sets
 * the MMKV flag that ends that first-launch state.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdPositionManager implements AdPolicy {
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static AdPolicy instance;
    public static final boolean enabled = true;
    /**
     * Tag for the load-duration log written by loadConfig.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV key that isFirstLaunch reads and markShown sets to true. Both fetch the store through
     * ProcessMmkv.getMmkv with identical decode arguments.
     */
    private static final String firstRunKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written by init on the calling thread and by loadConfig inside the task, and read by every
     * lookup. volatile makes a replaced config visible to other threads, but a method can see
     * different instances across its separate reads of the field.
     */
    private volatile AdConfig6 config;
    private final PresetStrategyLoader loader = new PresetStrategyLoader();

    // Every method prints its elapsed time when it passes a fixed threshold.
    private boolean hasPositionConfig(int positionType) {
        // Returns true at the first position whose positionType matches. A null or disabled config
        // gives false, so type 0 from getPositionType only passes if some position declares type
        // 0.
        long startMillis = System.currentTimeMillis();
        if (config != null && config.enabled) {
            for (AdConfig6.AdPosition item : config.positions) {
                if (positionType == item.positionType) {
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1716174042405L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // True on the first run while the first-run ad has not been marked as shown.
    private boolean isFirstLaunch(String adLocation) {
        long startMillis = System.currentTimeMillis();
        MMKV mmkv = ProcessMmkv.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isFirstLaunch = false;
        // A missing key reads as false, so a fresh store counts as not yet shown.
        boolean hasShownFirstScreenAd = mmkv.getBoolean(firstRunKey, false);
        // Both conditions must hold. After markShown with type 5, this returns false even while
        // the provider still reports a new user.
        if (ComponentManager.companion.getInstance().getProvider().isNewUser() && !hasShownFirstScreenAd) {
            isFirstLaunch = true;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isFirstLaunch;
    }

    private AdConfig6.AdPosition getPositionItem(int positionType) {
        // Never returns null: with no match, or a null or disabled config, a fresh default
        // AdPosition is returned, so callers can call toRequest directly.
        long startMillis = System.currentTimeMillis();
        AdConfig6.AdPosition adPosition = null;
        if (config != null && config.enabled) {
            for (AdConfig6.AdPosition item : config.positions) {
                if (positionType == item.positionType) {
                    adPosition = item;
                    break;
                }
            }
        }
        if (adPosition == null) {
            adPosition = new AdConfig6.AdPosition();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosition;
    }

    private void loadConfig(Context context, long startTime) {
        long startMillis = System.currentTimeMillis();
        // Replaces the whole config in one write, so readers see either the old instance or the
        // new one.
        config = loader.load(context);
        // Measures from the start time captured in init, so queue wait is included. For example,
        // init at 1000, task start at 1040 and load end at 1100 logs 100.
        DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isPositionAllowed(int positionType) {
        long startMillis = System.currentTimeMillis();
        // Gives the same result as hasPositionConfig alone, which repeats the null and enabled
        // check.
        boolean allowed = config != null && config.enabled && hasPositionConfig(positionType);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    public static AdPolicy getInstance() {
        long startMillis = System.currentTimeMillis();
        // The check and the assignment are two separate steps on an unsynchronized static field.
        if (instance == null) {
            instance = new AdPositionManager();
        }
        AdPolicy adPolicy = instance;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPolicy;
    }

    private int getPositionType(String adId) {
        long startMillis = System.currentTimeMillis();
        // A stored PositionConfigBean wins even when the config is null or disabled.
        PositionConfigBean cached = AdConfigStore.loadPositionConfig(adId);
        if (cached != null) {
            int result = cached.getAdPositionType();
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042405L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The first position whose adIds contains the id decides the type. For example, with
        // positions of type 3 and type 5 that both list "x", the id "x" resolves to 3.
        if (config != null && config.enabled) {
            for (AdConfig6.AdPosition pos : config.positions) {
                List<String> adIds = pos.adIds;
                if (adIds != null) {
                    for (String id : adIds) {
                        if (id.equals(adId)) {
                            int type = pos.positionType;
                            long elapsed = System.currentTimeMillis() - startMillis;
                            if (elapsed > 1716174042405L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return type;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Zero means no mapping was found. getAdResult treats a zero argument as a request to
        // resolve the type from the id.
        return 0;
    }

    @NonNull
    @Override
    public PositionConfigHolder loadAdResult(String adLocation, boolean useCache) {
        long startMillis = System.currentTimeMillis();
        // Starts disabled, and stays so unless every first-launch condition passes.
        PositionConfigHolder adResult = new PositionConfigHolder();
        adResult.enabled = false;
        // With useCache false, the method returns right away without any type or MMKV lookups.
        if (!useCache) {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLocation + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042405L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adResult;
        }
        int positionType = getPositionType(adLocation);
        boolean isScreenAd = (positionType == 5);
        boolean isFirstLaunch = isFirstLaunch(adLocation);
        boolean permission = isPositionAllowed(positionType);
        // For example, a location resolving to type 5, a new user with the flag unset and a
        // configured type-5 position yields that position's request. Any other type always returns
        // the disabled holder.
        boolean canShowFirstLaunchAd = isScreenAd && isFirstLaunch && permission;
        // Nothing here sets the shown flag; only markShown does, so this branch keeps passing
        // until markShown is called with type 5.
        if (canShowFirstLaunchAd) {
            adResult = getPositionItem(positionType).toRequest(true);
        }
        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isScreenAd + StringDecoder.decode(new byte[]{}, new byte[]{}) + isFirstLaunch + StringDecoder.decode(new byte[]{}, new byte[]{}) + permission);
        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), (canShowFirstLaunchAd ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }

    @Override
    public void markShown(String adLocation, int positionType) {
        long startMillis = System.currentTimeMillis();
        // Only type 5 writes the flag; every other type leaves the store untouched.
        if (positionType == 5) {
            ProcessMmkv.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(firstRunKey, true);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public PositionConfigHolder getAdResult(String adId, int positionType) {
        long startMillis = System.currentTimeMillis();
        // A zero type is resolved from adId first, so a caller-supplied type skips both
        // AdConfigStore and the adIds scan.
        if (positionType == 0) {
            positionType = getPositionType(adId);
        }
        // A type with no configured position, including an unresolved 0, gets a disabled holder.
        if (!hasPositionConfig(positionType)) {
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.enabled = false;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042405L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
        // Unlike loadAdResult, no first-launch or type-5 condition applies here.
        PositionConfigHolder adResult = getPositionItem(positionType).toRequest(true);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }


    @Override
    public void init(Context context) {
        long startMillis = System.currentTimeMillis();
        // Captured before scheduling and passed to loadConfig as the base for its duration log.
        long start = System.currentTimeMillis();
        // Installed before the load is scheduled, so calling init again drops any loaded config
        // until the new load replaces it.
        config = new AdConfig6();
        ThreadUtils.executeTask(() -> loadConfig(context, start));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean isAdAllowed(String adLocation) {
        long startMillis = System.currentTimeMillis();
        // Resolves the location to a type, then checks it against the current config; no
        // first-launch condition applies.
        boolean allowed = isPositionAllowed(getPositionType(adLocation));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }
}
