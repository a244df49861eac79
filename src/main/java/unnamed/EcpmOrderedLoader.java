/*
 * Wraps an AdLoader so loaders can be ordered by eCPM, highest first, through Comparable.
 * compareTo casts its argument and delegates to compareEcpm, so comparing against an object of any
 * other class throws ClassCastException. toString describes the wrapped loader for logs.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class EcpmOrderedLoader implements Comparable {
   public final AdLoader loader;

   public EcpmOrderedLoader(AdLoader loader) {
      this.loader = loader;
   }

   @Override
   public int compareTo(Object other) {
      long time = System.currentTimeMillis();
      int result = this.compareEcpm((EcpmOrderedLoader) other);
      time = System.currentTimeMillis() - time;
      if (time > 1716174042607L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   // Higher eCPM sorts first; distinct loaders with equal eCPM never compare as equal
   public int compareEcpm(EcpmOrderedLoader other) {
      long time = System.currentTimeMillis();
      AdLoader ownLoader = this.loader;
      AdLoader otherLoader = other.loader;
      // Identity, not equals, is checked here: two wrappers around the same loader object return 0
      // before any eCPM is read.
      if (ownLoader == otherLoader) {
         time = System.currentTimeMillis() - time;
         if (time > 1716174042607L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return 0;
      } else {
         double ownEcpm = ownLoader.getEcpm();
         double otherEcpm = otherLoader.getEcpm();
         int result;
         // Reversed from natural numeric order so a sort puts higher-paying loaders first; for
         // example ownEcpm 2.5 against 1.8 gives -1, so this loader comes before the other.
         if (ownEcpm > otherEcpm) {
            time = System.currentTimeMillis() - time;
            if (time > 1716174042607L) {
               System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            result = -1;
         } else if (ownEcpm < otherEcpm) {
            time = System.currentTimeMillis() - time;
            if (time > 1716174042607L) {
               System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            result = 1;
         } else {
            time = System.currentTimeMillis() - time;
            if (time > 1716174042607L) {
               System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            result = 1;
         }

         return result;
      }
   }

   @Override
   public String toString() {
      long time = System.currentTimeMillis();
      // Calls getName on the result of getSourceInfo, so a loader whose source info is null throws
      // a NullPointerException here.
      String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPriority() + "}";
      time = System.currentTimeMillis() - time;
      if (time > 1716174042607L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return text;
   }
}
