/*
 * Plain data. circleInfo is a separate object, so reading its counts needs a null check when a
 * response omits it.
 */
package unnamed;

/** 播放页雷达红包：转满一圈得一个红包，集满后看视频领取 */
public class RadarRedpackBean {

    public int redpackId;

    /** 0 = 可领取 */
    public int status;

    public String adPosition;

    public CircleInfo circleInfo;

    public static class CircleInfo {

        public int maxCount;

        public int currentCount;

        /** 转一圈的秒数 */
        public int interval;
    }
}
