/*
 * Two hooks taking a Context: preload at startup and release at exit.
 */
package unnamed;

import android.content.Context;

/** 启动时（preload）与退出时（release）上报的模块（ModuleManager 按接口取；ActivityLauncher 实现它） */
public interface AliasSourceFour extends ApplicationProvider {

    void preload(Context context);

    void release(Context context);
}
