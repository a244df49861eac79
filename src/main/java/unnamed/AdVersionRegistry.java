/*
 * Maps tags to AdVersion values in a static table that is filled once when the class loads, and
 * offers two separate lookups. loadInfo builds a VersionInfo from AdSourceManager data and keeps
 * it in infoCache. getVersionInfo builds a new VersionInfo from the AdVersion itself on every call
 * and does not cache it. preloadAll runs every registered tag through loadInfo to fill the cache
 * ahead of use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {

   public static final String sdkTagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String defaultTag;
   /**
    * Filled by fifteen put calls in the static block below; loadInfo and getVersionInfo both treat
    * a tag that is not a key here as unknown.
    */
   public static final Map<String, AdVersion> versionMap;
   /**
    * Written only by loadInfo, and only for tags that are in versionMap and for which
    * AdSourceManager returned an entry.
    */
   public static final Map<String, VersionInfo> infoCache;

   static {
      defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
      versionMap = new HashMap<>();

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);

      versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
      infoCache = new HashMap<>();
   }

   public static void preloadAll() {
      long t0 = System.currentTimeMillis();
      // The VersionInfo values returned are discarded; the only effect is filling infoCache, and
      // tags without source info stay uncached.
      for (String tag : versionMap.keySet()) {
         loadInfo(tag);
      }
      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042566L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   // Resolves the version info of a tag from the ad source and caches it
   public static VersionInfo loadInfo(String tag) {
      long t0 = System.currentTimeMillis();
      // An unregistered tag returns null before the cache or AdSourceManager is consulted, so
      // infoCache never holds such a tag.
      if (versionMap.get(tag) == null) {

         long t1 = System.currentTimeMillis() - t0;
         if (t1 > 1716174042566L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return null;
      }
      // Only non-null values are put into the cache, so a hit here never returns null; repeated
      // calls for the same tag return the same instance.
      if (infoCache.containsKey(tag)) {
         VersionInfo info = infoCache.get(tag);

         long t1 = System.currentTimeMillis() - t0;
         if (t1 > 1716174042566L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return info;
      }
      // Cache miss: a null result from AdSourceManager is returned as null and is not cached, so
      // the next call for that tag asks AdSourceManager again.
      AdClassEntry targetInfo = AdSourceManager.getSourceInfo(tag);
      if (targetInfo == null) {

         long t1 = System.currentTimeMillis() - t0;
         if (t1 > 1716174042566L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return null;
      }
      // Copies the source entry's adCode and description into the new object and stores it. For
      // example, a first call for a registered tag with source info creates and caches the object,
      // and a second call takes the containsKey branch and returns that same object.
      VersionInfo info = new VersionInfo();
      info.targetCode = targetInfo.adCode;
      info.targetName = targetInfo.description;
      infoCache.put(tag, info);

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042566L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return info;
   }

   // Builds the version info from the registered AdVersion; empty if the tag is unknown
   @NonNull
   public static VersionInfo getVersionInfo(String tag) {
      long t0 = System.currentTimeMillis();
      // Created before the lookup so that an unknown tag gets an empty object (targetName null,
      // targetCode 0) instead of null, matching @NonNull.
      VersionInfo target = new VersionInfo();
      AdVersion version = versionMap.get(tag);
      if (version == null) {

         long t1 = System.currentTimeMillis() - t0;
         if (t1 > 1716174042566L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return target;
      }
      // Values come from the AdVersion constant, not from AdSourceManager, so they can differ from
      // what loadInfo returns for the same tag.
      target.targetCode = version.getTargetCode();
      target.targetName = version.getTargetName();

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042566L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return target;
   }

   /**
    * Plain mutable holder whose public fields are set directly by the registry; the getters return
    * the fields without change.
    */
   public static final class VersionInfo {
      public String targetName;
      public int targetCode;

      public String getTargetName() {
         long t0 = System.currentTimeMillis();
         String tmp = targetName;

         long t1 = System.currentTimeMillis() - t0;
         if (t1 > 1716174042566L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return tmp;
      }

      public int getTargetCode() {
         long t0 = System.currentTimeMillis();
         int tmp = targetCode;

         long t1 = System.currentTimeMillis() - t0;
         if (t1 > 1716174042566L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return tmp;
      }
   }
}
