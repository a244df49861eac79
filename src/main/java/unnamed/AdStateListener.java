/*
 * The AdError2 overload runs the inherited handling, then calls the String overload with null, so
 * a subclass overriding only that overload still hears controller failures.
 */
package unnamed;

/**
 * 页面用的广告状态回调：{@link AdCallback4} 的各组事件，另加按广告位报告的展示失败
 * （控制器报告的 {@link AdError2} 形式也交到这里）。
 */
public abstract class AdStateListener extends AdCallback4 {

    public void onAdShowFailed(String posId) {
    }

    @Override
    public void onAdShowFailed(AdError2 error) {
        super.onAdShowFailed(error);
        onAdShowFailed((String) null);
    }
}
