/*
 * Resolves an ad slot object from the cached ad catalog loaded by AdConfigStore. A group
 * (Catalog.Volume) is picked either by validated group number when the position type is 5 or by
 * matching the slot id against each volume title. Then the first section whose tags hold the
 * request tag and whose priority-to-index range holds the random value is chosen, falling back to
 * sections tagged DEFAULT_TAG only when no section carries the request tag. getAdItem wraps
 * selectAdItem so callers never get null. Any matched group with no sections is logged and handed
 * to the lazily fetched AdStrategyManager for refetching.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdLookup {
    /**
     * Set on first use by getStore under the class lock and reused for every later recordMissing
     * call.
     */
    private static AdStrategyManager store;
    /**
     * Fallback tag: selectAdItem matches against it when the caller's tag equals one decoded
     * constant, and also when no section in the group carries the caller's tag.
     */
    private static final String DEFAULT_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Returned by validateType for any unsupported group number; selectGroup still compares it
     * with == against volume sequences, so only a volume whose sequence is -1 could match it.
     */
    private static final int INVALID_TYPE = -1;

    /**
     * 构建广告对象
     *
     * @param slotId       广告位id
     * @param tag          广告卡Tag
     * @param adCardConfig 广告卡，不指定传null
     * @return 广告对象
     */
    private static AdSlot2 createItem(String slotId, String tag,
                                      Catalog.Section adCardConfig, double randomValue) {
        long startTime = System.currentTimeMillis();
        AdSlot2 adItem = new AdSlot2();
        adItem.slotId = slotId;
        // The caller's tag is swapped for a second decoded constant only when it equals the first
        // one; a null tag fails equals and is stored as null.
        adItem.tag = StringDecoder.decode(new byte[]{},
                        new byte[]{})
                .equals(tag) ? StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                : tag;
        adItem.config = adCardConfig;
        // The random value becomes the slot offset, which findPlacement adds to every metrics
        // range; with offset 0.3, rows 0 and depth 0.2 the searched range is [0.3, 0.5).
        adItem.offset = randomValue;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042618L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return adItem;
    }

    /**
     * Mutable holder filled in two ways: createItem sets slotId, tag, config and offset only,
     * while create sets every field except config.
     */
    public static final class AdSlot2 {
        public String slotId;
        public Catalog.Section config;
        public String title;
        public double start;
        public double width;
        public String code;
        public String tag;
        public double offset;

        public String describe() {
            long startTime = System.currentTimeMillis();
            // The null checks keep a config-less slot printable: string concatenation turns the
            // null branches and a null config into the text "null" instead of throwing.
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + offset + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    (config == null ? null : config.getPriority()) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (config == null ? null : config.getIndex())
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + config;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042618L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        public static AdSlot2 create(String slotId, double start,
                                     double width, String title) {
            long startTime = System.currentTimeMillis();
            AdSlot2 slot = new AdSlot2();
            slot.slotId = slotId;
            slot.start = start;
            slot.width = width;
            // code, title and tag all take the same title value, and offset mirrors start.
            slot.code = title;
            slot.title = title;
            slot.tag = title;
            // config stays null here, so findPlacement returns null for any slot built by this
            // method.
            slot.offset = start;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042618L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return slot;
        }
    }

    /**
     * 获取广告单位信息，未获取到对应段位的广告，返回未匹配到广告卡的广告对象
     *
     * @param adPosition  广告位类型
     * @param adSlotId    广告卡所属广告位ID
     * @param volumeType  广告卡分组号
     * @param randomValue 用于匹配广告卡区间的取值
     * @param tag         广告片Tag
     * @return 广告对象
     */
    @NonNull
    public static AdSlot2 getAdItem(int adPosition,
                                    @Nullable String adSlotId,
                                    int volumeType,
                                    double randomValue, String tag) {
        long startTime = System.currentTimeMillis();
        // selectAdItem returns null when no group, no section or no range matches; the fallback
        // keeps the caller's slot id, tag and random value with no config.
        AdSlot2 adItem = selectAdItem(adPosition, adSlotId, volumeType, randomValue, tag);
        if (adItem == null) {
            adItem = createItem(adSlotId, tag, null, randomValue);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042618L) {
            System.out.println(
                    duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return adItem;
    }

    // 是否能取得广告
    private static boolean hasItems(Catalog.Volume group) {
        long startTime = System.currentTimeMillis();
        // False for a null group, a null section list or an empty one.
        boolean hasValidItems = group != null &&
                group.getSections() != null && group.getSections().size() > 0;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042618L) {
            System.out.println(
                    duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return hasValidItems;
    }

    private static synchronized AdStrategyManager getStore() {
        long startTime = System.currentTimeMillis();
        // Lazy initialisation is safe across threads because the whole method holds the class
        // lock.
        if (store == null) {
            store = AdStrategyManager.getInstance();
        }
        AdStrategyManager result = store;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042618L) {
            System.out.println(
                    duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    private static boolean inRange(double value, double min, double max) {
        long startTime = System.currentTimeMillis();
        // Bounds are reordered so a reversed pair still works; the range is half-open, so with min
        // 0.5 and max 0.2 the value 0.2 is inside and 0.5 is not, and equal bounds match nothing.
        double left = Math.min(min, max);
        double right = Math.max(min, max);
        boolean isInRange = value >= left && value < right;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042619L) {
            System.out.println(
                    duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return isInRange;
    }

    /**
     * 判断该广告位是否有广告数据
     *
     * @param position 广告位类型
     * @param id       广告位id
     * @param volume   广告卡分组号
     * @return true表示有广告数据
     */
    public static boolean hasAd(int position, String id, int volume) {
        long startTime = System.currentTimeMillis();
        // The catalog is reloaded on every call rather than cached here.
        Catalog.Volume group = selectGroup(position,
                AdConfigStore.loadAdRecordState(),
                id, volume);
        if (group != null) {
            // recordMissing runs before the emptiness check, so a group found with no sections
            // triggers a refetch even though this call still returns false.
            recordMissing(group);
        }
        boolean hasValidItems = hasItems(group);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042618L) {
            System.out.println(
                    duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return hasValidItems;
    }

    /**
     * 找到包含偏移量的段落
     *
     * @param position 位置，需 >= 0
     * @param group    广告对象
     * @return 段落（不存在返回null）
     */
    @Nullable
    public static Catalog.Metrics findPlacement(double position, AdSlot2 group) {
        long startTime = System.currentTimeMillis();
        Catalog.Metrics result = null;
        // A null slot, null config, null metrics list or negative position skips the search and
        // yields null.
        if (group != null && group.config != null &&
                group.config.getMetrics() != null &&
                position >= 0) {
            double offset = group.offset;
            // Sections are tried in list order and the first range holding the position wins, so
            // overlapping ranges resolve to the earlier entry.
            for (Catalog.Metrics section : group.config.getMetrics()) {
                if (inRange(position, section.getRows() + offset,
                        section.getDepth() + offset)) {
                    result = section;
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042618L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 广告卡分组号校验
     *
     * @param volume 广告卡分组号
     * @return 有效时返回分组号，否则返回-1
     */
    private static int validateType(int volume) {
        long startTime = System.currentTimeMillis();
        // Accepted group numbers are 1 to 6 and 8; 7, 0 and every other value map to INVALID_TYPE.
        if (volume != 1 &&
                volume != 2 &&
                volume != 3 &&
                volume != 4 &&
                volume != 5 &&
                volume != 6 &&
                volume != 8) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042619L) {
                System.out.println(
                        duration + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
            }
            return INVALID_TYPE;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042619L) {
            System.out.println(
                    duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return volume;
    }

    /**
     * 选择广告分组
     *
     * @param position  int - 广告位类型，5按分组号匹配，其余按广告位id匹配
     * @param adConfig  Catalog - 广告对象集合
     * @param slotId    String - 广告位id
     * @param volumeNum int - 广告卡分组号
     * @return 广告分组
     */
    @Nullable
    private static Catalog.Volume selectGroup(int position,
                                              Catalog adConfig,
                                              @Nullable String slotId, int volumeNum) {
        long startTime = System.currentTimeMillis();
        // The validated number is only used by the position-5 branch; the other branch ignores it.
        int volume = validateType(volumeNum);
        Catalog.Volume group = null;
        if (position == 5) {
            // Position 5 needs a non-empty volume list, and a volume whose sequence equals the
            // validated number is taken, first match in list order.
            if (adConfig == null || adConfig.getVolumes() == null ||
                    adConfig.getVolumes().size() <= 0) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716174042618L) {
                    System.out.println(duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            // Debug trace written before the group-number scan.
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            for (Catalog.Volume groupInformation : adConfig.getVolumes()) {
                if (volume == groupInformation.getSequence()) {
                    group = groupInformation;
                    break;
                }
            }
        } else {
            // Any other position needs a non-empty slot id (TextUtils.isEmpty covers null and ""),
            // and an empty volume list simply leaves group null.
            if (TextUtils.isEmpty(slotId) || adConfig == null ||
                    adConfig.getVolumes() == null) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716174042618L) {
                    System.out.println(duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return group;
            }
            for (Catalog.Volume groupInformation : adConfig.getVolumes()) {
                // The slot id is compared with the volume title by exact equals; the first match
                // is kept.
                if (slotId.equals(groupInformation.getTitle())) {
                    group = groupInformation;
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042618L) {
            System.out.println(
                    duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return group;
    }

    // 分组内没有广告卡时记录日志并交给策略管理器处理
    private static void recordMissing(Catalog.Volume volumeData) {
        long startTime = System.currentTimeMillis();
        // Only a non-null group with a null or empty section list is reported; groups with
        // sections pass through untouched.
        if (volumeData != null &&
                (volumeData.getSections() == null || volumeData.getSections().size() == 0)) {
            String msg = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                    + volumeData.getTitle() +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{});
            DebugLog.logWarning(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    msg);
            // The refetch is keyed by the group's title and code.
            getStore().fetchAndStore(volumeData.getTitle(), volumeData.getCode());
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042618L) {
            System.out.println(
                    duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * 获取广告
     *
     * @param adPosition  广告位类型
     * @param slotId      广告位id
     * @param volumeType  广告卡分组号
     * @param randomValue 用于匹配广告卡区间的取值
     * @param tag         上下文TAG
     * @return 广告对象（广告卡信息）
     */
    public static AdSlot2 selectAdItem(int adPosition,
                                       @Nullable String slotId,
                                       int volumeType, double randomValue, String tag) {
        long startTime = System.currentTimeMillis();
        AdSlot2 adItem = null;
        Catalog adConfig = AdConfigStore.loadAdRecordState();
        Catalog.Volume group = selectGroup(adPosition, adConfig, slotId,
                volumeType);
        if (group != null) {
            recordMissing(group);
        }
        // matchTag differs from tag only when tag equals the decoded constant; the original tag is
        // what createItem later stores.
        String matchTag = StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(tag) ? DEFAULT_TAG : tag;
        if (hasItems(group)) {
            // 存在该Tag的广告卡时，不再回退到默认Tag
            boolean tagMatched = false;
            // tagMatched becomes true for any section carrying matchTag, even when its range
            // misses, which disables the default-tag pass below. Example: section A tagged x with
            // range [0, 0.5), section B tagged DEFAULT_TAG with [0, 1); tag x with random 0.7 sets
            // tagMatched on A, misses its range, skips B and returns null.
            for (Catalog.Section config : group.getSections()) {
                if (config.getTags() != null && config.getTags().size() > 0
                        && config.getTags().contains(matchTag)) {
                    tagMatched = true;
                    if (inRange(randomValue,
                            config.getPriority(),
                            config.getIndex())) {
                        // The slot id stored is the group title, not the slot id the caller passed
                        // in.
                        adItem = createItem(group.getTitle(), tag, config, randomValue);
                        break;
                    }
                }
            }
            // Second pass only when no section carries matchTag at all; it takes the first
            // default-tagged section whose range holds the random value.
            if (!tagMatched) {
                for (Catalog.Section config : group.getSections()) {
                    if (config.getTags() != null && config.getTags().size() > 0) {
                        if (config.getTags().contains(DEFAULT_TAG) &&
                                inRange(randomValue,
                                        config.getPriority(),
                                        config.getIndex())) {
                            adItem = createItem(group.getTitle(), tag, config, randomValue);
                            break;
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042618L) {
            System.out.println(
                    duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return adItem;
    }
}
