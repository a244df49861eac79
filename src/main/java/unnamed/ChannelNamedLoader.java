/*
 * A BaseAdLoaderCache that carries a fixed channel name given at construction. getChannelName
 * returns that name. The cache operations forward to the superclass and pass its results back
 * unchanged, so the cache contents, the limit and any ordering rules all belong to the superclass.
 * Each override wraps its call in a timing measurement that leaves the result untouched.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelNamedLoader extends BaseAdLoaderCache {

    /**
     * Set once in the constructor and never reassigned; a null passed in is returned as is by
     * getChannelName.
     */
    private final String channelName2;

    /**
     * 构造函数
     */
    public ChannelNamedLoader(String channelName2) {
        super();
        this.channelName2 = channelName2;
    }

    /**
     * 获取渠道名称
     */
    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        String channelName2 = this.channelName2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042625L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // Returns the name captured at construction, whatever has been added to or removed from
        // the cache since.
        return channelName2;
    }

    /**
     * 从缓存中移除一个广告
     * @param adLoader 广告加载器
     */
    @Override
    public void remove(AdLoader adLoader, boolean remote) {
        long startTime = System.currentTimeMillis();
        // How the remote flag affects removal is decided wholly by the superclass.
        super.remove(adLoader, remote);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042625L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 设置缓存上限
     * @param limit 上限值
     */
    @Override
    public void setLimit(int limit) {
        long startTime = System.currentTimeMillis();
        // There is no range check here, so a zero or negative limit reaches the superclass as
        // given.
        super.setLimit(limit);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042625L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取缓存大小
     * @return 缓存中广告数量
     */
    @Override
    public int size() {
        long startTime = System.currentTimeMillis();
        int result = super.size();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042625L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean add(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The boolean is the superclass's add outcome, forwarded unchanged.
        boolean result = super.add(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042625L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
