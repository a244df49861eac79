/*
 * Plain holder; items starts as an empty list, so items can be added without a null check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** 一个剧类型（热度类型）及其剧目列表 */
public class DramaCategory {

    public int id;

    public String name;

    public List<DramaItem> items = new ArrayList<>();
}
