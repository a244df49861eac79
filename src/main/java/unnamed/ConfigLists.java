/*
 * Both lists are public and unset until filled, so either may be null.
 */
package unnamed;

import java.util.List;

/** 推荐接口返回的两组剧 id：大家都在看、猜你喜欢 */
public class ConfigLists {

    public List<String> ids;

    public List<String> names;
}
