/*
 * Holds one snapshot of ad statistics whose JSON keys are fixed through fastjson's JSONField
 * names, and renders every field as one text line whose labels come from li1llI1ll calls.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdStatsData {
    @JSONField(name = "dataTime")
    public long dataTime;

    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;

    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;

    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;

    @JSONField(name = "splashShowCount")
    public long splashShowCount;
    /**
     * Both ECPM values are kept as strings, so no number parsing or formatting happens in this
     * class.
     */
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;


    @Override
    public String toString() {
        // The three string fields are each followed by a quote character, the whole text ends with
        // a closing brace, and the first ECPM field is printed before the last ones.
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + dataTime +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + realtimeAllArpu + '\'' +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + splashShowCount +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + '\'' +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + '\'' +
                '}';
    }

}
