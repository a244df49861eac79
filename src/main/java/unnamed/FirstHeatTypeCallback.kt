/*
 * A function over categories: when invoked, it passes count, the JS completion handler and the
 * list to DramaWebInterface.firstHeatTypeResult.
 */
package unnamed

import com.syvetor.drama.web.DramaWebInterface
import wendu.dsbridge.CompletionHandler

/** 网页要的首个热度分类的短剧列表：每类取前 count 部交回网页。 */
class FirstHeatTypeCallback(
    private val count: Int,
    private val handler: CompletionHandler<*>
) : (List<DramaCategory>) -> Unit {
    override fun invoke(data: List<DramaCategory>) {
        DramaWebInterface.firstHeatTypeResult(count, handler, data)
    }
}
