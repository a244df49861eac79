/*
 * Maps a JSON reply carrying eCPM figures into two lists through fastjson field-name annotations:
 * one entry per ad type, and one per platform and code id. Both nested entry types define an
 * ordering in which compareTo casts its argument and hands it to compareWith0. That method decides
 * the order and wraps each return in the same elapsed-time check, printing only past a fixed
 * threshold. ecpm is kept as the String received, and execTime is the only field compared
 * numerically.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResponse {
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    /**
     * Implements raw Comparable, so compareTo accepts any Object; an argument that is not a
     * SeriesEcpm fails the cast with ClassCastException.
     */
    public static class SeriesEcpm implements Comparable{
        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            int result = compareWith0((SeriesEcpm)o);
            long cost = System.currentTimeMillis()-currentTimeMillis;
            if(cost>1716174042408L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int compareWith0(SeriesEcpm other) {
            long currentTimeMillis = System.currentTimeMillis();
            // The same instance short-circuits to 0 before any field is read.
            if (this == other) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174042408L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // Entries of different adType return 1 whichever side is the receiver, so they are not
            // ranked by the type value itself.
            if (this.adType != other.adType) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174042408L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // The arguments are swapped so that later execTime sorts first. For example, this 200
            // and other 100 give Long.compare(100, 200) = -1, which places this ahead.
            int compare = Long.compare(other.execTime, this.execTime);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174042408L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compare;
        }
    }

    /**
     * Implements raw Comparable like SeriesEcpm, so an argument that is not an AdIdEcpm fails the
     * cast in compareTo.
     */
    public static class AdIdEcpm implements Comparable{
        @JSONField(name = "adPlatform")
        public String adPlatform;

        @JSONField(name = "codeId")
        public String codeId;

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            int result = compareWith0((AdIdEcpm)o);
            long cost = System.currentTimeMillis()-currentTimeMillis;
            if(cost>1716174042408L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int compareWith0(AdIdEcpm other) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == other) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174042408L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // this.adPlatform must be non-null, or equals throws NullPointerException. A platform
            // mismatch returns 1 without ordering the two.
            if (!this.adPlatform.equals(other.adPlatform)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174042408L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // The same rule applies to codeId, which must be non-null on the receiver; a mismatch
            // returns 1.
            if (!this.codeId.equals(other.codeId)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174042408L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // Only entries sharing both platform and code id reach this point, and they are
            // ordered newest execTime first. For example, this 50 and other 70 give
            // Long.compare(70, 50) = 1, which places this after.
            int compare = Long.compare(other.execTime, this.execTime);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174042408L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compare;
        }
    }
}
