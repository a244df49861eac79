/*
 * Converts an auto-strategy protobuf response into a Catalog and turns a Catalog into a
 * count-and-title string. parseResponse maps each flash config to a reserve Volume whose sections
 * come from buildGroups, and buildGroups fills each section's metrics through buildItems. Each
 * address entry becomes a Volume through buildAddressEntry. serialize reads only the counts and
 * titles of the two Volume lists. All methods are static and share no state; each one times itself
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter {

    /**
     * Returns null, not an empty list, when the input is null or empty, so a Section or Volume
     * built from an empty proto list ends up with null children. Each group maps abscissa to
     * level, the high bid price to index and the low bid price to priority.
     */
    private static ArrayList<Catalog.Section> buildGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groupList) {
        long millis = System.currentTimeMillis();
        ArrayList<Catalog.Section> groups = null;
        if (groupList != null && groupList.size() > 0) {
            groups = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup autoStrategyGroup : groupList) {
                Catalog.Section group = new Catalog.Section();
                group.setLevel(autoStrategyGroup.getAbscissa());
                // The (int) casts keep only what fits in an int, so callers comparing index or
                // priority against bid prices see the narrowed values.
                group.setIndex((int) autoStrategyGroup.getBidPriceHigh());
                group.setPriority((int) autoStrategyGroup.getBidPriceLow());
                // Each group's detail list is converted on its own; a group with no details gets
                // null metrics.
                group.setMetrics(buildItems(autoStrategyGroup.getAutoStrategyDetailsList()));
                group.setTags(autoStrategyGroup.getAdPlatformsList());
                groups.add(group);
            }
        }
        // This timing check repeats in every method: only durations above the constant are
        // printed, with a suffix from StringDecoder.
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716174042411L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groups;
    }

    /**
     * Follows the same null-on-empty rule as buildGroups: the high eCPM gap becomes depth, the low
     * one rows, ordinate columns and probability weight, with both gaps narrowed to int.
     */
    private static ArrayList<Catalog.Metrics> buildItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> itemList) {
        long millis = System.currentTimeMillis();
        ArrayList<Catalog.Metrics> items = null;
        if (itemList != null && itemList.size() > 0) {
            items = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem autoStrategyItem : itemList) {
                Catalog.Metrics item = new Catalog.Metrics();
                item.setDepth((int) autoStrategyItem.getEcpmGapHigh());
                item.setRows((int) autoStrategyItem.getEcpmGapLow());
                item.setColumns(autoStrategyItem.getOrdinate());
                item.setWeight(autoStrategyItem.getProbability());
                items.add(item);
            }
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716174042411L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Always returns a new Catalog. A null flash or address list leaves that Catalog list unset
     * (null), while an empty list yields an empty list. For example, two flash configs and one
     * address give two reserves with sections and one volume with null sections and its URL as
     * code.
     */
    public static Catalog parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse autoStrategyResponse) {
        long millis = System.currentTimeMillis();
        Catalog adRecord = new Catalog();

        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = autoStrategyResponse.getFlashList();
        if (flashList != null) {
            ArrayList<Catalog.Volume> reserves = new ArrayList<>();
            // The list is attached before it is filled, so the Catalog sees every reserve added in
            // the loop below.
            adRecord.setReserves(reserves);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig adAutoStrategyFlashConfig : flashList) {
                Catalog.Volume reserve = new Catalog.Volume();
                reserve.setTitle(adAutoStrategyFlashConfig.getAutoStrategyId());
                reserve.setSequence(adAutoStrategyFlashConfig.getAdPositionType());
                reserve.setSections(buildGroups(adAutoStrategyFlashConfig.getAdAutoStrategyTablesList()));
                reserves.add(reserve);
            }
        }
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = autoStrategyResponse.getAddrList();
        if (addrList != null) {
            ArrayList<Catalog.Volume> volumes = new ArrayList<>();
            adRecord.setVolumes(volumes);
            for (AdAutoStrategyFileProto.AutoStrategyAddress autoStrategyAddress : addrList) {
                volumes.add(buildAddressEntry(autoStrategyAddress));
            }
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716174042411L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRecord;
    }

    /**
     * Address entries carry no sections; the URL is kept in code, which reserves never set.
     */
    private static Catalog.Volume buildAddressEntry(AdAutoStrategyFileProto.AutoStrategyAddress autoStrategyAddress) {
        long millis = System.currentTimeMillis();
        Catalog.Volume volume = new Catalog.Volume();
        volume.setTitle(autoStrategyAddress.getAutoStrategyId());
        volume.setSequence(autoStrategyAddress.getAdPositionType());
        volume.setSections(null);
        volume.setCode(autoStrategyAddress.getUrl());
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716174042411L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return volume;
    }

    /**
     * Writes the total count, then the reserve count and titles, then the volume count and titles,
     * with separators from StringDecoder. With 2 reserves and 1 volume the counts written are 3, 2
     * and 1. A null adRecord throws NullPointerException on the first getter.
     */
    public static String serialize(Catalog adRecord) {
        long millis = System.currentTimeMillis();
        ArrayList<Catalog.Volume> reserves = adRecord.getReserves();
        ArrayList<Catalog.Volume> volumes = adRecord.getVolumes();
        StringBuilder body = new StringBuilder();
        // A missing list counts as zero, so the loops below never run on null.
        int reserveCount = reserves != null ? reserves.size() : 0;
        int volumeCount = volumes != null ? volumes.size() : 0;
        body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        body.append(reserveCount + volumeCount);
        body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        body.append(reserveCount);
        body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The opening and closing separators and the titles are written only when there is at
        // least one reserve; the volume block below follows the same rule.
        if (reserveCount > 0) {
            body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Volume reserve : reserves) {
                body.append(reserve.getTitle());
                body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        body.append(volumeCount);
        body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (volumeCount > 0) {
            body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Volume volume : volumes) {
                body.append(volume.getTitle());
                body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = body.toString();
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716174042411L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
