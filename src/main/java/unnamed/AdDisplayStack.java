/*
 * Keeps one process-wide last-in-first-out stack of ResourceKey entries for ads on screen, where
 * the newest pushed entry counts as current. pushAd admits keys with a model only for reward
 * video, full video, interaction or splash source types, and admits keys that have a non-null
 * owner. pop and removeAd take entries off, and each change to the stack ends with a call to
 * logState. reportCurrent reads the top entry through peekAd and sends one tracking event for it
 * when app config enables reporting and FeatureCache reports opt-in.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdDisplayStack {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * The head of the list is the top of the stack: push and pop work at index 0, and peek reads
     * it.
     */
    private final LinkedList<ResourceKey> adStack = new LinkedList<>();

    /**
     * The holder class is loaded on the first getInstance call, so the JVM class loader creates
     * the single instance lazily.
     */
    public static class SingletonHolder {
        private static final AdDisplayStack instance = new AdDisplayStack();

        private SingletonHolder() {
        }

        public static AdDisplayStack getInstance() {
            return instance;
        }
    }

    public static AdDisplayStack getInstance() {
        return SingletonHolder.getInstance();
    }

    public void pop() {
        if (adStack.isEmpty()) {
            return;
        }
        adStack.pop();
        logState();
    }

    /**
     * With one element this returns unchanged, so the last remaining entry stays on top until pop.
     * Otherwise the first entry equal to key is removed wherever it sits, and an absent key leaves
     * the list unchanged.
     */
    public void removeAd(ResourceKey key) {
        if (adStack.isEmpty()) {
            return;
        }
        if (adStack.size() == 1) {
            return;
        }
        adStack.remove(key);
        logState();
    }

    public ResourceKey peekAd() {
        if (adStack.isEmpty()) {
            return null;
        }
        return adStack.peek();
    }

    public void reportCurrent() {
        if (!ComponentManager.Companion.getInstance().getAppConfig().isReportEnabled()) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        ResourceKey adKey = peekAd();
        if (adKey == null) {
            return;
        }
        // The owner branch runs only when hasModel is false. A model entry reports its source id,
        // position id and name, and an owner entry reports the owner label and name.
        if (adKey.hasModel()) {
            AdInfo2 adInfo = adKey.model;
            if (adInfo == null) {
                return;
            }
            if (FeatureCache.getInstance().isStoredOptIn()) {
                SensorsReporter2.trackEvent3(adInfo.getSourceId(), adInfo.getPositionId(), adKey.name);
            }
        } else if (adKey.hasOwner()) {
            ResourceKey.Owner owner = adKey.owner;
            if (owner == null) {
                return;
            }
            if (FeatureCache.getInstance().isStoredOptIn()) {
                SensorsReporter2.trackEvent2(owner.label, adKey.name);
            }
        }
    }

    /**
     * A key whose model is non-null returns after the type check even when it is not pushed, so
     * its owner is never examined. A key with hasModel true but a null model falls through to the
     * owner check.
     */
    public void pushAd(ResourceKey key) {
        if (key.hasModel()) {
            AdInfo2 adInfo = key.model;
            if (adInfo != null) {
                AInfoAdSourceType type = adInfo.getSourceType();
                if (type == AInfoAdSourceType.REWARD_VIDEO || type == AInfoAdSourceType.FULL_VIDEO || type == AInfoAdSourceType.INTERACTION || type == AInfoAdSourceType.SPLASH) {
                    adStack.push(key);
                    logState();
                }
                return;
            }
        }
        if (key.hasOwner()) {
            ResourceKey.Owner owner = key.owner;
            if (owner == null) {
                return;
            }
            adStack.push(key);
            logState();
        }
    }

    /**
     * A private constructor leaves the holder as the only creator of an instance.
     */
    private AdDisplayStack() {
    }

    // Debug log lines are built but never emitted.
    private void logState() {
        ResourceKey adKey = peekAd();
        if (adKey == null) {
            return;
        }
        if (adKey.hasModel()) {
            AdInfo2 adInfo = adKey.model;
            if (adInfo != null) {
                if (DebugConfig.isDebug()) {
                    String stateLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                    String topLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey;
                }
                return;
            }
        }
        if (adKey.hasOwner()){
            ResourceKey.Owner owner = adKey.owner;
            if (owner == null) {
                return;
            }
            if (DebugConfig.isDebug()) {
                String stateLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                String topLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey;
            }
        }
    }}
