/*
 * Declares a content source that prepares content for a scene ID and returns a Fragment for it,
 * adding to the type and onDestroy members it gets through ContentInfo2. The nested default
 * implementation does no real work. It reports ContentType.UNKNOWN, never calls the listener
 * passed to prepareContent, returns a new empty Fragment and has an empty onDestroy. Each of its
 * methods wraps its body in the same elapsed-time check.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentFragmentSource extends ContentInfo2 {

    /**
     * 准备内容
     *
     * @param sceneId  场景 ID
     * @param listener 监听器
     */
    void prepareContent(String sceneId, ContentListener listener);

    /**
     * 创建 Fragment
     *
     * @param sceneId 场景 ID
     * @return Fragment
     */
    Fragment createFragment(String sceneId);

    /**
     * 默认的内容 Fragment 提供者
     */
    final class DefaultContentFragmentSource implements ContentFragmentSource {

        @Override
        public ContentType getType() {
            long startTime = System.currentTimeMillis();
            // UNKNOWN is returned whatever the state, since the class has no fields.
            ContentType type = ContentType.UNKNOWN;
            // 记录函数执行耗时
            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;
            // The elapsed milliseconds are printed only when they exceed this fixed threshold, and
            // every method here repeats the check with the same bound.
            if (timeSpent > 1716174049357L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        /**
         * Neither argument is read, so a caller waiting for the listener gets no success or error
         * callback from this implementation.
         */
        @Override
        public void prepareContent(String sceneId, ContentListener listener) {
            long startTime = System.currentTimeMillis();
            // 记录函数执行耗时
            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;
            if (timeSpent > 1716174049357L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment createFragment(String sceneId) {
            long startTime = System.currentTimeMillis();
            // A new Fragment is built on each call, so two calls for the same sceneId return two
            // separate instances.
            Fragment fragment = new Fragment();
            // 记录函数执行耗时
            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;
            if (timeSpent > 1716174049357L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void onDestroy() {
            long startTime = System.currentTimeMillis();
            // 记录函数执行耗时
            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;
            if (timeSpent > 1716174049357L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
