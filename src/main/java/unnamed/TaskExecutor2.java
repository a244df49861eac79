/*
 * Runs submitted Runnables asynchronously on one shared cached thread pool, created when
 * InstanceHolder is first loaded; post is a static shortcut to getInstance().execute. The pool is
 * never shut down by this class.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述：使用单例模式管理 Executor 2
 */
public class TaskExecutor2 {

    private final ExecutorService executor;

    // 私有构造函数
    private TaskExecutor2() {
        // A cached pool reuses idle threads and creates new ones as needed, with no fixed limit.
        executor = Executors.newCachedThreadPool();
    }

    // 静态内部类来实现懒加载的单例模式
    public static class InstanceHolder {
        private static final TaskExecutor2 instance = new TaskExecutor2();

        private InstanceHolder() {}

        public static TaskExecutor2 get() {
            return instance;
        }
    }

    // 获取 TaskExecutor2 的实例
    public static TaskExecutor2 getInstance() {
        return InstanceHolder.get();
    }

    // 提供全局静态方法来便捷地执行任务
    public static void post(Runnable r) {
        getInstance().execute(r);
    }

    // 执行任务的方法
    public void execute(Runnable r) {
        executor.execute(r);
    }
}
