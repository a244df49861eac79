/*
 * Checks the task's file with AppUtils4.isApkPackageValid and throws FileNotFoundException when
 * that check fails. shouldRetry always returns false.
 */
package unnamed;

import java.io.FileNotFoundException;

/**
 * 文件存在性校验任务
 */
public class FileExistenceTask extends AbstractTask {

    @Override
    public void ensureFileExists() throws Exception {
        if(!AppUtils4.isApkPackageValid(ApplicationHolder.getApplication(), file.getAbsolutePath())){
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldRetry() throws Exception {
        return false;
    }
}
