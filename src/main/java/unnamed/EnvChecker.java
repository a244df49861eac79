/*
 * isEnabled asks AppUtils whether the package named by the decoded constant is available on the
 * device.
 */
package unnamed;

import android.content.Context;

/** 支付宝客户端是否已安装（授权前按此上报走客户端还是网页） */
public class EnvChecker {

    private static final String alipayPackage = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isEnabled(Context context) {
        return AppUtils.isAvailable(context, alipayPackage);
    }
}
