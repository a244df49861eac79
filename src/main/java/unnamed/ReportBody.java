package unnamed;

/**
 * 上报请求体：以 fastjson 序列化，JsonPropertyFilter 只留下其带 @JSONField 名称的字段
 */
public interface ReportBody {
}
