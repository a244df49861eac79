/*
 * Presenter that loads recommended drama lists page by page into a DramaHomeDetailView. Page 1
 * first fetches heat-type groups, shows up to four items of the first group at once, and records
 * their drama ids in titles. It then asks for the recommendation page with those ids, on the main
 * thread. Later pages reuse whatever titles the last page-1 load left.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaHomeDetailView
import unnamed.MainThreadPoster

class DramaHomeDetailPresenter : BasePresenter {
    var view: DramaHomeDetailView? = null

    private val titles = mutableListOf<String>()

    override fun destroy() {
        view = null
    }

    override fun pause() {
    }

    override fun resume() {
    }

    fun requestAllDramaByRecommend(currentPage: Int) {
        if (currentPage == 1){
            DataCenter.getInstance().requestAllDramaListByHeatType2(DataCenter.MAX_TIME) {
                if (it.isNotEmpty()) {
                    val firstType = it[0]
                    // 取第一部分的前四个用来拼接推荐剧单列表
                    val firstList = if (firstType.items.size > 4) {
                        // With seven items this keeps items 0 to 3; with three items the whole
                        // list is used.
                        firstType.items.subList(0, 4)
                    } else {
                        firstType.items
                    }
                    // 首屏使用剧类型列表填充
                    titles.clear()
                    // titles is cleared and refilled, so it only ever holds ids from the latest
                    // page-1 load.
                    for (item in firstList) {
                        titles.add(item.gzdpDrama.dramaId.toString())
                    }
                    MainThreadPoster.post {
                        view?.fillDramaByRecommend(firstList, false)
                        // 页面加载完后再去推荐列表
                        DataCenter.getInstance().requestDramaListByRecommend(currentPage, titles) {
                            // A null or empty recommendation falls back to the full first group,
                            // flagged false like the initial fill.
                            if (it.isNullOrEmpty()) {
                                view?.fillDramaByRecommend(firstType.items, false)
                            } else {
                                view?.fillDramaByRecommend(it, true)
                            }
                        }
                    }
                } else {
                    // No groups at all gives the view an empty list, and no recommendation request
                    // follows.
                    view?.fillDramaByRecommend(mutableListOf(), false)
                }
            }
        }else{
            // If page 1 never succeeded, titles is still empty here.
            DataCenter.getInstance().requestDramaListByRecommend(currentPage, titles) {
                view?.fillDramaByRecommend(it, true)
            }
        }
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().requestDramaListByHeatType {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }
}
