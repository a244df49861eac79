/*
 * Maps an AdLoader to an AdSourceType through a two-level lookup table built once in a static
 * initializer. The outer key is the ad code that the loader's AdBase reports, and the inner key is
 * the loader's sort order. resolve walks both levels and falls back to AdSourceType.OTHER whenever
 * a level has no entry or the loader's AdBase is absent or a DefaultAdPolicy. Because the result
 * is always non-null, callers need no null check.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceResolver {

    /**
     * This is a public, mutable HashMap that is filled only in the static block below. Each outer
     * key is a decoded string. If two decoded keys came out equal, the later put would replace the
     * earlier inner map.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceMap = new HashMap<>();

    static {
        Map<Integer, AdSourceType> map1 = new HashMap<>();
        // Each inner map is registered before it is filled. That works because put stores the map
        // reference, so the entries added afterwards are visible through sourceMap.
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map1);
        // Several sort orders can share one type. Here 3, 5 and 7 all resolve to FEED, so the
        // inner map is not a one-to-one mapping.
        map1.put(3, AdSourceType.FEED);
        map1.put(5, AdSourceType.FEED);
        map1.put(6, AdSourceType.REWARD_VIDEO);
        map1.put(7, AdSourceType.FEED);
        map1.put(8, AdSourceType.SPLASH);
        map1.put(9, AdSourceType.INTERACTION);
        map1.put(10, AdSourceType.BANNER);
        map1.put(11, AdSourceType.INTERACTION);
        map1.put(12, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> map2 = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map2);
        map2.put(1, AdSourceType.INTERACTION);
        map2.put(2, AdSourceType.REWARD_VIDEO);
        map2.put(4, AdSourceType.FEED);
        map2.put(5, AdSourceType.FULL_VIDEO);
        map2.put(6, AdSourceType.INTERACTION);
        map2.put(7, AdSourceType.SPLASH);
        map2.put(8, AdSourceType.FEED);
        map2.put(12, AdSourceType.INTERACTION);
        map2.put(15, AdSourceType.INTERACTION);
        map2.put(16, AdSourceType.FEED);
        map2.put(17, AdSourceType.FEED);
        map2.put(20, AdSourceType.BANNER);
        map2.put(21, AdSourceType.BANNER);
        map2.put(23, AdSourceType.BANNER);
        Map<Integer, AdSourceType> map3 = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map3);
        map3.put(2, AdSourceType.SPLASH);
        map3.put(3, AdSourceType.FEED);
        map3.put(9, AdSourceType.FEED);
        // Insertion order does not matter in a HashMap, so putting 9 before 4 has no effect on
        // lookups.
        map3.put(4, AdSourceType.FEED);
        map3.put(5, AdSourceType.FEED);
        map3.put(6, AdSourceType.REWARD_VIDEO);
        map3.put(7, AdSourceType.BANNER);
        map3.put(8, AdSourceType.INTERACTION);
        map3.put(10, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> map4 = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map4);
        map4.put(1, AdSourceType.REWARD_VIDEO);
        map4.put(2, AdSourceType.FEED);
        map4.put(3, AdSourceType.INTERACTION);
        map4.put(4, AdSourceType.BANNER);
        map4.put(5, AdSourceType.FULL_VIDEO);
        map4.put(6, AdSourceType.SPLASH);
        map4.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> map5 = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map5);
        map5.put(1, AdSourceType.FEED);
        Map<Integer, AdSourceType> map6 = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map6);
        map6.put(1, AdSourceType.FEED);
        map6.put(2, AdSourceType.INTERACTION);
        map6.put(3, AdSourceType.FEED);
        map6.put(4, AdSourceType.SPLASH);
        map6.put(5, AdSourceType.REWARD_VIDEO);
        map6.put(6, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> map7 = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map7);
        map7.put(1, AdSourceType.REWARD_VIDEO);
        map7.put(2, AdSourceType.FULL_VIDEO);
        map7.put(3, AdSourceType.FEED);
        map7.put(4, AdSourceType.FEED);
        map7.put(5, AdSourceType.FEED);
        map7.put(6, AdSourceType.OTHER);
        map7.put(7, AdSourceType.SPLASH);
        Map<Integer, AdSourceType> map8 = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map8);
        map8.put(1, AdSourceType.REWARD_VIDEO);
        map8.put(2, AdSourceType.INTERACTION);
        map8.put(3, AdSourceType.FEED);
        map8.put(4, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> map9 = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map9);
        map9.put(1, AdSourceType.SPLASH);
        map9.put(2, AdSourceType.REWARD_VIDEO);
        map9.put(3, AdSourceType.FULL_VIDEO);
        map9.put(5, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> map10 = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map10);
        map10.put(1, AdSourceType.SPLASH);
        map10.put(2, AdSourceType.REWARD_VIDEO);
        map10.put(3, AdSourceType.FULL_VIDEO);
        map10.put(4, AdSourceType.INTERACTION);
        map10.put(5, AdSourceType.BANNER);
        map10.put(6, AdSourceType.FEED);
        map10.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> map11 = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map11);
        map11.put(1, AdSourceType.SPLASH);
        map11.put(2, AdSourceType.REWARD_VIDEO);
        map11.put(4, AdSourceType.INTERACTION);
        map11.put(5, AdSourceType.BANNER);
        map11.put(8, AdSourceType.FEED);
        Map<Integer, AdSourceType> map12 = new HashMap<>();
        // This inner map is registered but stays empty. Any loader whose ad code selects it gets
        // null from the inner lookup and therefore resolves to OTHER.
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map12);
    }

    /**
     * Each call is timed with System.currentTimeMillis. The elapsed milliseconds are printed only
     * when they exceed the fixed threshold below, and the other methods in these classes follow
     * the same pattern.
     */
    public static AdSourceType resolve(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdSourceType sourceType = null;
        AdBase base = loader.getAdBase();
        // A loader with no AdBase, or one whose AdBase is a DefaultAdPolicy, never reaches the
        // table and ends up as OTHER.
        if (base != null && !(base instanceof DefaultAdPolicy)) {
            // A null map means the ad code has no registered table, so sourceType stays null here
            // and is replaced by OTHER below.
            Map<Integer, AdSourceType> map = sourceMap.get(loader.getAdBase().resolveAdCode());
            if (map != null) {
                // For example, if the ad code selects the second table and the sort order is 20,
                // the result is BANNER. A sort order of 3 in that same table has no entry, so the
                // result is null and becomes OTHER.
                sourceType = map.get(loader.getSortOrder());
            }
        }
        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042568L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
