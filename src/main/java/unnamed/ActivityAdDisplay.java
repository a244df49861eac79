/*
 * A FeedAdProvider whose attachActivity hands the given Activity straight to the inherited
 * bindActivity. The constructor passes every argument to the superclass unchanged, so all ad state
 * lives there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class ActivityAdDisplay extends FeedAdProvider {

    public ActivityAdDisplay(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdState adState, String ad_child_key) {
        super(context, adBase, positionConfigItem, listener, adState, ad_child_key);
    }

    /**
     * 绑定到 Activity
     * @param activity 广告展示界面
     */
    @Override
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All binding is done by the inherited bindActivity; the timing around it never changes
        // what gets bound.
        bindActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042294L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
