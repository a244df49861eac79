/*
 * Plain data. progress is a nested object that needs a null check when a response lacks it, and
 * amounts holds boxed Double values that may likewise be null.
 */
package unnamed;

import java.util.List;

/** 播放页进度红包（双倍红包）：按观看进度逐格发放的红包金额 */
public class RedEnvelopeBean {

    public int id;

    public int redEnvelopeId;

    /** 0 = 可领取 */
    public int status;

    public double amount;

    public double totalAmount;

    public RedEnvelopeProgress progress;

    public static class RedEnvelopeProgress {

        /** 每格转圈的秒数 */
        public int type;

        public int total;

        public int current;

        public List<Double> amounts;
    }
}
