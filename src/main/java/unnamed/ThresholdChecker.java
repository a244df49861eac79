/*
 * Decides whether an ad request qualifies by comparing the current eCPM with thresholds built from
 * the config returned by ConfigStore.loadConfig. It first finds the VideoAdStats range that holds
 * the completed reward-video count and passes when the current eCPM reaches that range's eCPM.
 * Otherwise it averages the most recent stored eCPMs, scales the average by PercentStat and passes
 * when the current eCPM reaches the result. Values are compared as BigDecimal, so decimal strings
 * compare exactly. Parse failures inside the try blocks count as not passing.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 广告请求的条件判断
 */
public class ThresholdChecker {
    private static final String tag=StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * @param videoList 各次数区间的 ecpm
     * @param percentStat 最近 ecpm 平均值的取值个数与倍率
     * @param myEcpm 当前 ecpm
     *
     * @return 满足任一条件时为 true
     */
    public static boolean matchesRules(List<VideoAdStats> videoList,
                                       PercentStat percentStat,
                                       String myEcpm) {
        if (DebugConfig.isEnabled()){ StringDecoder.decode(new byte[]{}, new byte[]{}); if(videoList!=null)videoList.toString(); if(percentStat!=null)percentStat.toString(); }
        // A null config skips both rules and the result is false.
        AdStatsData config = ConfigStore.loadConfig();
        if (config!=null){
            String configText = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.toString();

            if (videoList!=null) {
                // The completed reward-video count selects the range: only the first entry whose
                // inclusive start and end bounds contain it is examined.
                long watchVideoTimes=config.rewardVideoFinishCount;
                Iterator<VideoAdStats> iterator = videoList.iterator();
                while (iterator.hasNext()) {
                    VideoAdStats video = iterator.next();
                    if (watchVideoTimes>=video.startVideoTimes && watchVideoTimes<=video.endVideoTimes){
                        if (DebugConfig.isEnabled()){ String videoText = StringDecoder.decode(new byte[]{}, new byte[]{}) + video.toString(); }
                        try{
                            //当前 ecpm 不低于区间 ecpm 时放行
                            if (new BigDecimal(myEcpm).compareTo(new BigDecimal(video.ecpm))>=0 ){
                                if (DebugConfig.isEnabled()){ StringDecoder.decode(new byte[]{}, new byte[]{}); }
                                return true;
                            }
                        }catch (Exception e) {
                        }
                        // Once the matching range is found the loop stops whether it passed or
                        // not, so later overlapping ranges are never checked. A failed comparison
                        // falls through to the average rule.
                        break;
                    }
                }
            }

            if (DebugConfig.isEnabled()){ StringDecoder.decode(new byte[]{}, new byte[]{}); }
            // The average rule needs both a PercentStat and a stored string of recent eCPMs.
            if (percentStat!=null && config.lastRewardVideoEcpms!=null) {

                List<String> lastValues = Arrays.asList(config.lastRewardVideoEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                int lastDaysCount = percentStat.recentTimes;

                if (DebugConfig.isEnabled()){ String sizeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + lastValues.size(); }
                //考量的，是本次 ecpm 与 最近ecpm平均值*倍率 关系
                if (lastValues.size()>=lastDaysCount){
                    if (DebugConfig.isEnabled()){ StringDecoder.decode(new byte[]{}, new byte[]{}); }

                    //最近N次取法就是从最新向过取
                    if(lastValues.size()>lastDaysCount){
                        // For example, five stored values with recentTimes 3 keep the entries at
                        // indices 2 to 4.
                        lastValues=lastValues.subList(lastValues.size() - lastDaysCount, lastValues.size());
                    }

                    BigDecimal totalEcpm = new BigDecimal(0);
                    for (String ecpm : lastValues) {
                        // This parse sits outside the try, so a malformed stored value throws out
                        // of matchesRules instead of returning false.
                        BigDecimal ecpmBigDecimal = new BigDecimal(ecpm);
                        totalEcpm = totalEcpm.add(ecpmBigDecimal);
                    }

                    //ecpm 总和 / 个数 = 平均值 * 倍率
                    try {
                        // A divide with only a rounding mode keeps the scale of the sum: a sum of
                        // 10.00 over 3 values gives 3.33, which is then multiplied by
                        // beyondPercent times a fixed factor. With recentTimes 0 the list is empty
                        // and the division throws, which the catch turns into no pass.
                        BigDecimal averageEcpm = totalEcpm.divide(new BigDecimal(lastValues.size()), RoundingMode.HALF_UP)
                                .multiply(
                                        new BigDecimal(percentStat.beyondPercent)
                                                .multiply( new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}) ) )
                                );
                        if (DebugConfig.isEnabled()){ String averageText = StringDecoder.decode(new byte[]{}, new byte[]{}) + averageEcpm.toString(); }

                        //当前 ecpm 对比 最近ecpm的平均值
                        if (new BigDecimal(myEcpm).compareTo(averageEcpm)>=0 ){
                            if (DebugConfig.isEnabled()){ StringDecoder.decode(new byte[]{}, new byte[]{}); }
                            return true;
                        }

                    }catch (Exception e) {

                    }

                }

            }



        }

        if (DebugConfig.isEnabled()){ StringDecoder.decode(new byte[]{}, new byte[]{}); }
        // Reached when the config is missing, neither rule passed, or a guarded parse failed.
        return false;
    }







}
