/*
 * Contract for modules that receive the Application through setApplication. The default init only
 * calls setApplication, so an implementer who overrides init must store the Application some other
 * way.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 持有 Application 的模块（由 {@link ModuleManager} 实例化并交给 Application）
 */
public interface ApplicationProvider {

    void setApplication(Application application);

    Application getApplication();

    Context getApplicationContext();

    /** 模块初始化：交给 Application */
    default void init(Application application) {
        setApplication(application);
    }
}
