/*
 * Single callback taking a validity flag and the query ID it refers to.
 */
package unnamed;

/**
 * 宿主提供的上报：查询 ID 是否有效。
 */
public interface MetricsReporter {
    void reportState(boolean valid, String queryId);
}
