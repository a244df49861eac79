package unnamed;

/**
 * 磁盘缓存文件名取 URL 的 MD5（Universal Image Loader 的 Md5FileNameGenerator）
 */
public class Md5FileNameGenerator extends com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator {
}
