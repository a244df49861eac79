package unnamed;

/** 由 ModuleManager 按接口取的模块服务（内容 SDK 的 AdCallback2 扩展它）。 */
public interface AdService {
}
