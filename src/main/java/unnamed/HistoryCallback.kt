/*
 * When invoked, it passes count, the JS completion handler and the history list to
 * DramaWebInterface.historyResult.
 */
package unnamed

import com.syvetor.drama.web.DramaWebInterface
import wendu.dsbridge.CompletionHandler

/** 网页要的观看历史：取前 count 部交回网页。 */
class HistoryCallback(
    private val count: Int,
    private val handler: CompletionHandler<*>
) : (List<DramaItem>) -> Unit {
    override fun invoke(list: List<DramaItem>) {
        DramaWebInterface.historyResult(count, handler, list)
    }
}
