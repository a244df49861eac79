/*
 * Holds a match flag, owner and test name read from the JSON keys isMatch, owner and testName
 * through fastjson annotations; toString joins them with decoded labels.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TestMatchInfo {
    @JSONField(name = "isMatch")
    public int match;
    @JSONField(name = "owner")
    public String owner;
    @JSONField(name = "testName")
    public String testName;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + match + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + testName + "'}";
    }
}
