/*
 * Holds one ad slot: its ad code, fixed at construction, a mutable manager reference, an eCPM
 * value, and four decoded label constants.
 */
package unnamed;

public class AdSlot2 {

   public final String slotId;
   public AbstractAdManager slotInfo;
   public double ecpm;

   public static final String labelOne = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String labelTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String labelThree = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String labelFour = StringDecoder.decode(new byte[]{}, new byte[]{});

   public AdSlot2(String adCode) {
      this.slotId = adCode;
   }
}
