package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter {

    private static ArrayList<AdRecord.AdGroup> buildGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groupList) {
        long millis = System.currentTimeMillis();
        ArrayList<AdRecord.AdGroup> groups = null;
        if (groupList != null && groupList.size() > 0) {
            groups = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup autoStrategyGroup : groupList) {
                AdRecord.AdGroup group = new AdRecord.AdGroup();
                group.setLevel(autoStrategyGroup.getAbscissa());
                group.setIndex((int) autoStrategyGroup.getBidPriceHigh());
                group.setPriority((int) autoStrategyGroup.getBidPriceLow());
                group.setMetrics(buildItems(autoStrategyGroup.getAutoStrategyDetailsList()));
                group.setTags(autoStrategyGroup.getAdPlatformsList_2());
                groups.add(group);
            }
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716174042411L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groups;
    }

    private static ArrayList<AdRecord.AdZone> buildItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> itemList) {
        long millis = System.currentTimeMillis();
        ArrayList<AdRecord.AdZone> items = null;
        if (itemList != null && itemList.size() > 0) {
            items = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem autoStrategyItem : itemList) {
                AdRecord.AdZone item = new AdRecord.AdZone();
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

    public static AdRecord parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse autoStrategyResponse) {
        long millis = System.currentTimeMillis();
        AdRecord adRecord = new AdRecord();

        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = autoStrategyResponse.getFlashList();
        if (flashList != null) {
            ArrayList<AdRecord.AdPlatform> reserves = new ArrayList<>();
            adRecord.setReserves(reserves);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig adAutoStrategyFlashConfig : flashList) {
                AdRecord.AdPlatform reserve = new AdRecord.AdPlatform();
                reserve.setTitle(adAutoStrategyFlashConfig.getAutoStrategyId());
                reserve.setSequence(adAutoStrategyFlashConfig.getAdPositionType());
                reserve.setSections(buildGroups(adAutoStrategyFlashConfig.getAdAutoStrategyTablesList()));
                reserves.add(reserve);
            }
        }
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = autoStrategyResponse.getAddrList();
        if (addrList != null) {
            ArrayList<AdRecord.AdPlatform> volumes = new ArrayList<>();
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

    private static AdRecord.AdPlatform buildAddressEntry(AdAutoStrategyFileProto.AutoStrategyAddress autoStrategyAddress) {
        long millis = System.currentTimeMillis();
        AdRecord.AdPlatform volume = new AdRecord.AdPlatform();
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

    public static String serialize(AdRecord adRecord) {
        long millis = System.currentTimeMillis();
        ArrayList<AdRecord.AdPlatform> reserves = adRecord.getReserves();
        ArrayList<AdRecord.AdPlatform> volumes = adRecord.getVolumes();
        StringBuilder body = new StringBuilder();
        int reserveCount = reserves != null ? reserves.size() : 0;
        int volumeCount = volumes != null ? volumes.size() : 0;
        body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        body.append(reserveCount + volumeCount);
        body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        body.append(reserveCount);
        body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (reserveCount > 0) {
            body.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdRecord.AdPlatform reserve : reserves) {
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
            for (AdRecord.AdPlatform volume : volumes) {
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
