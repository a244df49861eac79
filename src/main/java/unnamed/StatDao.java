/*
 * Declares the stat cache's storage operations plus default batch-step methods. Each default
 * forwards to one abstract query (initTable to clearAll, prepareBatch to deleteAll, queryBatch to
 * queryAll, markSessions to deleteByIds), so an implementation only supplies the abstract methods.
 */
package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * 统计事件缓存的读写（实现见 StatDaoImpl）
 */
public interface StatDao {
    void deleteAll();

    void deleteByIds(List<String> eventNames);

    void deleteByNames(List<String> eventNames);

    void insertAll(List<Stat> stats);

    void insert(Stat stat);

    List<Stat> queryAll();

    int count();

    void clearAll();

    // The names StatCacheWorker calls: the batch is read, marked and reset through the queries above.
    default void initTable() {
        clearAll();
    }

    default void prepareBatch() {
        deleteAll();
    }

    default List<Stat> queryBatch() {
        return queryAll();
    }

    default void markSessions(List<String> sessionIds) {
        deleteByIds(sessionIds);
    }
}
