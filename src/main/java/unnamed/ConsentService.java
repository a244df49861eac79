package unnamed;

import android.content.Context;

/** 用户同意状态的检查（ConsentChecker 实现；AppInitializer 作为 SdkBase 模块转交给它） */
public interface ConsentService {

    /** 清掉缓存的结果，重新上报设备 */
    void reset(Context context);

    /** 查询是否同意（当天的结果会被缓存） */
    void check(BooleanCallback<Boolean> callback);
}
