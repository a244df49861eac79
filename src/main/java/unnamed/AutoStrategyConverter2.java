/*
 * Converts an ad auto-strategy protobuf response into a Catalog model in three nested levels: each
 * strategy becomes a Volume, each of its tables a Section, and each table detail a Metrics entry.
 * Legacy strategies go into the catalog's reserves list and V2 strategies into its volumes list.
 * Both paths share convertTables and convertDetails, which return null rather than an empty list
 * for null or empty input. describe reads a finished Catalog back and builds a text summary of the
 * volume count and titles. Each method times itself with wall-clock milliseconds.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动策略转换器
 */
public class AutoStrategyConverter2 {
    // 转换段表列表。
    private static ArrayList<Catalog.Section> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> strategyTables) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Section> sections = null;
        // Null or empty input returns null, not an empty list, so a Volume whose strategy has no
        // tables gets null sections.
        if (strategyTables != null && !strategyTables.isEmpty()) {
            sections = new ArrayList<>();
            Catalog.Section section;
            for (AdAutoStrategyProto.AdAutoStrategyTable strategyTable : strategyTables) {
                // 转换一个table
                section = new Catalog.Section();
                // Each table becomes one Section: abscissa to level, high and low bid price to
                // index and priority, and the platform list to tags. Both prices are narrowed to
                // int by the cast.
                section.setLevel(strategyTable.getAbscissa());
                section.setIndex((int) strategyTable.getBidPriceHigh());
                section.setPriority((int) strategyTable.getBidPriceLow());
                // Details convert through convertDetails, which likewise yields null when a table
                // has no details.
                section.setMetrics(convertDetails(strategyTable.getAutoStrategyDetailsList()));
                section.setTags(strategyTable.getAdPlatformsList());
                sections.add(section);
            }
        }
        // Elapsed time is wall-clock milliseconds, so a system clock change during the call can
        // make it wrong or negative.
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174042411L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sections;
    }

    // 转换度量单元列表。
    private static ArrayList<Catalog.Metrics> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Metrics> cols = null;
        // Same null-for-empty rule as convertTables.
        if (details != null && !details.isEmpty()) {
            cols = new ArrayList<>();
            Catalog.Metrics metrics;
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                // 转换一个cell
                metrics = new Catalog.Metrics();
                // Each detail becomes one Metrics: high and low ecpm gap to depth and rows, both
                // narrowed to int by the cast; ordinate to columns and probability to weight.
                metrics.setDepth((int) detail.getEcpmGapHigh());
                metrics.setRows((int) detail.getEcpmGapLow());
                metrics.setColumns(detail.getOrdinate());
                metrics.setWeight(detail.getProbability());
                cols.add(metrics);
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174042411L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cols;
    }

    // 转换响应数据。
    public static Catalog convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        // 创建自动策略实例。
        Catalog catalog = new Catalog();

        // 处理旧的自动策略。
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategies = response.getAutoStrategiesList();
        // The reserves list is attached to the catalog before it is filled, so a present but empty
        // strategy list still leaves an empty, non-null reserves list.
        if (autoStrategies != null) {
            ArrayList<Catalog.Volume> reserves = new ArrayList<>();
            catalog.setReserves(reserves);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoStrategies) {
                // Builds the same Volume that convertAutoStrategy builds, written inline.
                Catalog.Volume volume = new Catalog.Volume();
                volume.setTitle(strategy.getAutoStrategyId());
                volume.setSequence(strategy.getAdPositionType());
                volume.setSections(convertTables(strategy.getAdAutoStrategyTablesList()));
                reserves.add(volume);
            }
        }

        // 处理新的自动策略。
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2Strategies = response.getAutoV2StrategiesList();
        // V2 strategies fill a separate volumes list, attached first in the same way as reserves,
        // and each goes through convertAutoStrategy.
        if (autoV2Strategies != null) {
            ArrayList<Catalog.Volume> volumes = new ArrayList<>();
            catalog.setVolumes(volumes);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoV2Strategies) {
                Catalog.Volume volume = convertAutoStrategy(strategy);
                volumes.add(volume);
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174042411L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    // 转换自动策略
    public static Catalog.Volume convertAutoStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long startTime = System.currentTimeMillis();
        Catalog.Volume volume = new Catalog.Volume();
        volume.setTitle(strategy.getAutoStrategyId());
        volume.setSequence(strategy.getAdPositionType());
        volume.setSections(convertTables(strategy.getAdAutoStrategyTablesList()));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174042411L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return volume;
    }

    // 描述自动策略
    public static String describe(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        // Either list may be null; the matching size then stays zero.
        ArrayList<Catalog.Volume> reserves = catalog.getReserves();
        ArrayList<Catalog.Volume> volumes = catalog.getVolumes();
        StringBuilder builder = new StringBuilder();
        List<Catalog.Volume> result = new ArrayList<>();
        int reservesSize = 0;
        if (reserves != null) {
            reservesSize = reserves.size();
        }
        String msg = "";
        // Reserves are added to the listing only when there is at least one, and the header text
        // is chosen here.
        if (reservesSize > 0) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            result.addAll(reserves);
        }
        int volumesSize = 0;
        if (volumes != null) {
            volumesSize = volumes.size();
        }
        // size counts both lists, whichever of them are actually added to result below.
        int size = reservesSize + volumesSize;
        // Volumes are added, and a header chosen, only when msg is still empty at this point.
        if (TextUtils.isEmpty(msg)) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            result.addAll(volumes);
        }
        builder.append(msg);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(size);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The title block, each title followed by a separator, is written only when either list
        // has at least one volume.
        if (size > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Volume volume : result) {
                builder.append(volume.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String ret = builder.toString();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174042411L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
