package unnamed;

/** 内容基础模块（ContentBaseModule 实现；ModuleRegistry 按接口登记，ErrorUtils 由它取 Context）。 */
public interface ReaderModule extends AdPlatform {
}
