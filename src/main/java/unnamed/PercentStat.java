/*
 * Data holder bound to JSON by fastjson through the two annotated field names; toString joins
 * labelled values of both fields into one text line.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class PercentStat {
    @JSONField(name = "recentTimes")
    public int recentTimes;

    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    @Override
    public String toString() {
        return StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }) + recentTimes + StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }) + beyondPercent + '\'' +
                '}';
    }
}
