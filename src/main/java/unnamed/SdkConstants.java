/*
 * rootDirName is decoded by StringDecoder once, when the class is initialised.
 */
package unnamed;

/**
 * SDK 的常量：外部存储与下载目录下的根目录名
 */
public class SdkConstants {

    public static final String rootDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
}
