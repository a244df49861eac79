/*
 * Public mutable fields filled by the caller; count is a boxed Integer, so it may stay null.
 */
package unnamed;

/** 看剧记录（加电影票、解锁）请求的参数 */
public class DramaRequest {

    public String dramaId;

    public int dramaSourceType;

    public String type;

    public int episodeNo;

    public int value;

    public String extra;

    public Integer count;

    public String remark;
}
