package unnamed;

/** 由 ModuleManager 按接口取的功能模块 */
public interface BaseFunctions extends ApplicationProvider {
}
