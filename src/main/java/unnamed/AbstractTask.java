/*
 * Base for tasks on a file: subclasses set the protected file and implement both checks, either of
 * which may throw.
 */
package unnamed;

import java.io.File;

/**
 * 一个针对文件的任务：子类校验文件是否存在可用（不可用时抛出异常），并决定失败后是否重试
 */
public abstract class AbstractTask {

    protected File file;

    public abstract void ensureFileExists() throws Exception;

    public abstract boolean shouldRetry() throws Exception;
}
