/*
 * Response bean; readers must null-check both fields, since only one of them is filled.
 */
package unnamed;

/** 看剧赚钱进度查询的返回：进度红包或雷达红包（二者取其一） */
public class EarnProgressResponse {

    public RedEnvelopeBean redEnvelope;

    public RadarRedpackBean radarRedpack;
}
