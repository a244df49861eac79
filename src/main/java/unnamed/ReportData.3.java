package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ReportData extends AdSourceInfo {
    private double ecpmMax = -1;
    private double ceiling = -1D;
    private double ecpmBase = -1;
    public static final int LEVEL_LIMIT = 3;
    private int maxCount = Integer.MAX_VALUE;
    private Boolean enabled2 = null;
    private String category2;
    private String author;
    private String description3;
    private String adTypeKey;
    private String adTypeLabel;
    private String alias4;
    private JSONObject payload;
    private List<String> entries;



    public void setRating(double val) {
        long crc = System.currentTimeMillis();
        ecpmBase = val;
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public String getContent2() {
        long crc = System.currentTimeMillis();
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
        return alias4;
    }

    public void setDescription(String val) {
        long crc = System.currentTimeMillis();
        this.description3 = val;
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042639L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setTags(List<String> thumbs) {
        long crc = System.currentTimeMillis();
        this.entries = thumbs;
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public String getTitle3() {
        long crc = System.currentTimeMillis();
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
        return author;
    }

    public void setPriority2(int val) {
        long crc = System.currentTimeMillis();
        maxCount = val;
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setHandle(String val) {
        long crc = System.currentTimeMillis();
        category2 = val;
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042639L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setScore(double val) {
        long crc = System.currentTimeMillis();
        ceiling = val;
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public String getDescription2() {
        long crc = System.currentTimeMillis();
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042639L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
        return description3;
    }

    private long startTime2;
    public long getStartTime() {
        long crc = System.currentTimeMillis();
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042639L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
        return startTime2;
    }

    private long endTime;
    private long bufferedAt;
    // Time from bufferedAt to endTime, never negative; 0 when bufferedAt is unset.
    public long getRemaining() {
        long crc = System.currentTimeMillis();
        if (this.bufferedAt <= 0) {
            long cs = System.currentTimeMillis() - crc;
            if (cs > 1716174042638L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
            return 0;
        }
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042638L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
        return Math.max(0, this.endTime - this.bufferedAt);
    }

    public Boolean getEnabled() {
        long crc = System.currentTimeMillis();
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
        return enabled2;
    }

}
