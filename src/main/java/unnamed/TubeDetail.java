/*
 * Holds the details of one tube entry (author, name, episode counts, play count, cover, finished
 * flag and an extra parameter object) as public fields. Each field is bound to a JSON key of the
 * same name through fastjson's @JSONField. copyOf builds a new instance field by field, and
 * toString renders every field into a single line.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeDetail {
    @JSONField(name = "authorId")
    public String authorId;    // 作者ID
    @JSONField(name = "authorName")
    public String authorName; // 作者名称
    @JSONField(name = "tubeId")
    public long tubeId;  // 短剧ID
    @JSONField(name = "tubeName")
    public String tubeName; // 短剧名称
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount; // 总集数
    @JSONField(name = "playCount")
    public long playCount; // 播放量
    @JSONField(name = "coverUrl")
    public String coverUrl;  // 封面
    @JSONField(name = "isFinished")
    public boolean isFinished; // 是否完结
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount; // 免费剧集数
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount; // 解锁剧集数
    @JSONField(name = "kSTubeDetailParam")
    public Object kSTubeDetailParam;     // KSTube详细参数

    /**
     * No-argument constructor, used by copyOf, which then fills the fields one by one.
     */
    public TubeDetail() {
    }

    /**
     * Strings are shared by reference and primitives copied by value. A null original throws
     * NullPointerException on the first field read.
     */
    public static TubeDetail copyOf(TubeDetail original) {
        TubeDetail copy = new TubeDetail();
        copy.authorId = original.authorId;
        copy.authorName = original.authorName;
        copy.tubeId = original.tubeId;
        copy.tubeName = original.tubeName;
        copy.totalEpisodeCount = original.totalEpisodeCount;
        copy.playCount = original.playCount;
        copy.coverUrl = original.coverUrl;
        copy.isFinished = original.isFinished;
        copy.freeEpisodeCount = original.freeEpisodeCount;
        copy.unlockEpisodeCount = original.unlockEpisodeCount;
        // kSTubeDetailParam 不复制
        return copy;
    }

    @Override
    public String toString() {
        // Each string field is followed by a closing single quote, and the text ends with '}'.
        // kSTubeDetailParam is rendered by its own toString, or as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isFinished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + kSTubeDetailParam +
                '}';
    }
}
