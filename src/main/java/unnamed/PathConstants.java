/*
 * Interface field, hence implicitly public static final: the platform's file separator.
 */
package unnamed;

import java.io.File;

/**
 * 路径常量。
 */
public interface PathConstants {
    String pathSeparator = File.separator;
}
