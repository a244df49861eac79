/*
 * Picks a load strategy for an ad loader by its ad type name and keeps one per type for reuse.
 * loadAd compares the type with decoded names in a fixed order. The first match lazily builds its
 * cached strategy through one of the nested ProviderStrategy subclasses, and any other type gets
 * the shared fallback. Each subclass only decides the limit: createAd builds a ChannelNamedLoader
 * for the name and sets the limit that getLimit reads from the waterfall-parallel section of the
 * stored ad config, or defaultLimit when that section is absent.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadRouter {
    /**
     * Cached result of the banner branch of loadAd; stays null until that branch first runs.
     */
    private LoadStrategy bannerAd;
    
    /**
     * Cached result of the interstitial branch; null until first used.
     */
    private LoadStrategy interstitialAd;
    
    /**
     * Cached result of the reward branch; null until first used.
     */
    private LoadStrategy rewardAd;
    
    /**
     * Cached result of the splash branch; null until first used.
     */
    private LoadStrategy splashAd;
    
    /**
     * Shared strategy returned for every ad type that matches none of the four branches.
     */
    private LoadStrategy fallbackAd;
    
    /**
     * Limit comes from splashLimit; the private constructor limits creation to code inside
     * AdLoadRouter.
     */
    public static final class SplashStrategy extends ProviderStrategy {
        private SplashStrategy() {
        }
        
        @Override
        public int getLimit(String adName) {
            long startTime = System.currentTimeMillis();
            // getAdConfig is called twice here, so the config store is read twice; when it reads
            // null the result is defaultLimit, 1.
            int result = getAdConfig() != null ? getAdConfig().splashLimit : defaultLimit;
            
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042623L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
    
    /**
     * Same pattern as SplashStrategy, reading interstitialLimit.
     */
    public static final class InterstitialStrategy  extends ProviderStrategy{
        private InterstitialStrategy() {
        }
        
        @Override
        public int getLimit(String adName) {
            long startTime = System.currentTimeMillis();
            int result =  getAdConfig() != null ? getAdConfig().interstitialLimit : defaultLimit;
            
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042622L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
    
    /**
     * Same pattern, reading rewardLimit.
     */
    public static final class RewardStrategy extends ProviderStrategy {
        private RewardStrategy() {
        }
        
        @Override
        public int getLimit(String adName) {
            long startTime = System.currentTimeMillis();
            int result =  getAdConfig() != null ? getAdConfig().rewardLimit : defaultLimit;
            
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042624L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
    
    /**
     * Same pattern, reading bannerLimit.
     */
    public static final class BannerStrategy  extends ProviderStrategy{
        private BannerStrategy() {
        }
        
        @Override
        public int getLimit(String adName) {
            long startTime = System.currentTimeMillis();
            int result = getAdConfig() != null ? getAdConfig().bannerLimit : defaultLimit;
            
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042624L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
    
    /**
     * Same pattern, reading fallbackLimit; loadAd uses it for unmatched ad types.
     */
    public static final class FallbackStrategy extends ProviderStrategy {
        private FallbackStrategy() {
        }
        
        @Override
        public int getLimit(String adName) {
            long startTime = System.currentTimeMillis();
            int result = getAdConfig() != null ? getAdConfig().fallbackLimit : defaultLimit;
            
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042623L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
    
    /**
     * Base for the five strategies: createAd fixes the steps and leaves getLimit, declared by
     * AdProvider, to subclasses. Its private constructor means only classes nested in AdLoadRouter
     * can extend it.
     */
    public abstract static class ProviderStrategy implements AdProvider {
        /**
         * Limit used by every subclass when getAdConfig returns null.
         */
        public static final int defaultLimit = 1;
        
        private ProviderStrategy() {}
        
        @Override
        public LoadStrategy createAd(String adName) {
            long startTime = System.currentTimeMillis();
            // A new loader is built on each call; loadAd caches the result, so this runs at most
            // once per type per router.
            LoadStrategy loadStrategy = new ChannelNamedLoader(adName);
            // adName is passed on, but none of the shown subclasses read it; the limit depends
            // only on the subclass and the config.
            int limit = getLimit(adName);
            loadStrategy.setLimit(limit);
            
            // Debug log of the name and the chosen limit, split into chunks by DebugLog.
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042623L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadStrategy;
        }
        
        /**
         * Loads the ad source list on every call, with no caching here, and returns its
         * waterfallParallel section. It returns null when either the list or that section is null,
         * and the callers turn that into defaultLimit.
         */
        public AdConfigBean.WaterfallParallelConfig getAdConfig() {
            long startTime = System.currentTimeMillis();
            AdConfigBean adSourceList = AdConfigStore.loadAdSourceList();
            if (adSourceList != null) {
                AdConfigBean.WaterfallParallelConfig waterfallParallelConfig = adSourceList.waterfallParallel;
                if (waterfallParallelConfig != null) {
                    
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716174042623L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return waterfallParallelConfig;
                }
            }
            
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042623L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
    
    /**
     * 按广告类型返回缓存的加载策略，未匹配的类型使用默认策略。
     *
     * @param loader 广告加载器，包含广告的信息。
     * @return 返回对应的 LoadStrategy 对象。
     */
    public LoadStrategy loadAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader or a null position config throws NullPointerException here, before any
        // branch.
        String adType = loader.getPositionConfig().getAdTypeName();
        
        // The decoded name is the receiver of equals, so a null adType matches no branch and ends
        // at the fallback instead of throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            // Built once per router: later calls for this type get the same object, so its limit
            // stays at the config value read on first use even if the stored config changes.
            if (splashAd == null) {
                splashAd = new SplashStrategy().createAd(adType);
            }
            LoadStrategy result = splashAd;
            
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042624L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            if (interstitialAd == null) {
                interstitialAd = new InterstitialStrategy().createAd(adType);
            }
            LoadStrategy result = interstitialAd;
            
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042624L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            if (bannerAd == null) {
                bannerAd = new BannerStrategy().createAd(adType);
            }
            LoadStrategy result = bannerAd;
            
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042624L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // This check sits inside the else; a miss here falls through to the fallback below,
            // the same as a fourth else-if would.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
                if (rewardAd == null) {
                    rewardAd = new RewardStrategy().createAd(adType);
                }
                LoadStrategy result = rewardAd;
                
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716174042624L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        
        if (fallbackAd == null) {
            // The fallback is created under a fixed decoded name rather than adType, so all
            // unmatched types share one loader and one limit.
            fallbackAd = new FallbackStrategy().createAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LoadStrategy result = fallbackAd;
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042624L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
