/*
 * Implementers report their content type and release their resources in onDestroy.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

/** 内容源（加载器、内容页）：种类与销毁。 */
public interface ContentInfo2 {

    ContentType getType();

    void onDestroy();
}
