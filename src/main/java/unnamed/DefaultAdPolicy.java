/*
 * An AdBase that does no work. It reports itself as started, ignores load requests, refuses every
 * capability and every show flag, and returns one fixed ad code. Each return value is constant and
 * does not depend on the arguments. That code is what AdLoaderCreator2 compares with its platform
 * code when this policy is passed in as adBase.
 */
package unnamed;

import android.content.Context;

/**
 * 默认广告策略的空实现
 */
public class DefaultAdPolicy extends AdBase {
    // 始终视为已开启
    @Override
    public boolean isStarted() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042628L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers that check both isStarted and canShow see a started policy that still never
        // shows.
        return true;
    }

    // 空实现，不做任何加载
    @Override
    public void performLoad(Context context, AdConfig5 config) {
        // config is never read, so a null config causes no exception here.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042627L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 默认不支持
    @Override
    public boolean checkCapability(int capability) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042628L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every capability value gets false, including 0 and negative numbers.
        return false;
    }

    // 默认广告代码
    @Override
    public String resolveAdCode() {
        long currentTimeMillis = System.currentTimeMillis();
        // The code is decoded again on each call rather than kept in a field.
        String code = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042628L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    // 默认不显示
    @Override
    public boolean canShow(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042628L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every flag value gets false.
        return false;
    }
}
