package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AdPositionLoader3 extends AdPositionLoader {
   public AdLoaderChainBase cache;

   public AdPositionLoader3(AdLoaderChainBase cache, PositionConfigBean config, Profile profile, boolean flag) {
      super(cache, config, profile, flag);
      this.cache = cache;
   }

   @Override
   public void logAds(List<AdCandidate> candidates) {
      long time = System.currentTimeMillis();
      super.logAds(candidates);
      StatsRecorder.getInstance().recordAdCount(StatsRecorder.unitId, candidates.size());
      // elapsed-time trace; the threshold is effectively never reached
      time = System.currentTimeMillis() - time;
      if (time > 1716174042569L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public List fetchAds(List candidates) {
      long time = System.currentTimeMillis();
      List<AdCandidate> result = super.fetchAds(candidates);
      time = System.currentTimeMillis() - time;
      if (time > 1716174042569L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public AdLookup.AdSlot2 findSlot(String platform) {
      long time = System.currentTimeMillis();
      // unknown platforms fall back to a fixed key
      String key = !this.cache.loadersByKey.containsKey(platform)
              ? StringDecoder.decode(new byte[]{}, new byte[]{}) : platform;

      AdLookup.AdSlot2 slot = this.cache.loadersByKey.get(key);
      time = System.currentTimeMillis() - time;
      if (time > 1716174042569L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return slot;
   }

   @Override
   public List<AdCandidate> buildCandidates() {
      long time = System.currentTimeMillis();
      List<AdCandidate> candidates = new ArrayList<>();
      ArrayList<PositionConfigBean.PositionConfigItem> adConfig = this.positionConfig.getAdConfig();
      if (adConfig != null && adConfig.size() > 0) {
         for (PositionConfigBean.PositionConfigItem item : adConfig) {
            double ecpm = item.getEcpmPrice();
            AdLookup.AdSlot2 slot = this.findSlot(item.getAdPlatform());
            Catalog.Metrics metrics;
            if (slot != null) {
               metrics = AdLookup.findPlacement(ecpm, slot);
            } else {
               metrics = null;
            }

            if (metrics != null) {
               double minEcpm = slot.start;
               // items priced below the slot's minimum eCPM are skipped
               if (minEcpm > 0.0D && ecpm < minEcpm) {
                  DebugLog.logWarning(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + minEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  continue;
               }

               AdCandidate candidate = new AdCandidate();
               candidate.slot = slot;
               candidate.item = item;
               candidate.metrics = metrics;
               candidates.add(candidate);
               if (DebugLog.isEnabled()) {
                  DebugLog.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getRows() + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            } else if (slot == null) {
               if (DebugLog.isEnabled()) {
                  DebugLog.logWarning(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            } else if (DebugLog.isEnabled()) {
               DebugLog.logWarning(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      }

      time = System.currentTimeMillis() - time;
      if (time > 1716174042569L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return candidates;
   }

   @Override
   public void setPositionConfig(PositionConfigBean config) {
      long time = System.currentTimeMillis();
      super.setPositionConfig(config);
      time = System.currentTimeMillis() - time;
      if (time > 1716174042569L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void bindLoader(AdCandidate candidate, AdLoader loader) {
      long time = System.currentTimeMillis();
      super.bindLoader(candidate, loader);
      loader.applySlot(candidate.slot, candidate.metrics);
      time = System.currentTimeMillis() - time;
      if (time > 1716174042569L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void setLogInfo(String tag, String prefix) {
      long time = System.currentTimeMillis();
      super.setLogInfo(tag, prefix);
      time = System.currentTimeMillis() - time;
      if (time > 1716174042569L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void loadAds(@MainThread ResultCallback result) {
      long time = System.currentTimeMillis();
      super.loadAds(result);
      time = System.currentTimeMillis() - time;
      if (time > 1716174042569L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public List rankByPrice(List candidates) {
      long time = System.currentTimeMillis();
      List<AdCandidate> result = super.rankByPrice(candidates);
      time = System.currentTimeMillis() - time;
      if (time > 1716174042569L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public List sortAds(List candidates, Comparator comparator) {
      long time = System.currentTimeMillis();
      List<AdCandidate> result = super.sortAds(candidates, comparator);
      time = System.currentTimeMillis() - time;
      if (time > 1716174042569L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }
}
