package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 定义广告平台接口
 * 提供标识和初始化广告平台的方法
 */
public interface AdPlatform {

    /**
     * 平台的代码名称，用于识别不同的广告平台
     *
     * @return 平台代码名称
     */
    String codeName();

    /**
     * 平台的代码，用于唯一标识不同的广告平台
     *
     * @return 平台代码
     */
    int getCode();

    /**
     * 平台的应用上下文
     */
    Context getApplicationContent();

    /**
     * 初始化广告平台
     *
     * @param application 应用的实例
     * @param config      初始化所需的配置对象
     */
    void init(Application application, Settings4 config);

    class DefaultAdPlatform extends NativeInitializer {
        @Override
        public String codeName() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public int getCode() {
            return Integer.MAX_VALUE;
        }
    }
}
