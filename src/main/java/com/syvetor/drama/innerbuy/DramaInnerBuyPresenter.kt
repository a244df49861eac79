/*
 * Presenter for an in-app purchase screen that loads purchasable goods, builds a looping carousel
 * of recommended dramas, starts payments and then polls for a membership change. Every result goes
 * to the view through getView(), and destroy clears that view, so callbacks that arrive later
 * become no-ops. The carousel path runs from getCarouselDramas to collecting ids, then the source
 * type, then drama details, then matching, optional back-fill, wrapping and the start index. The
 * purchase path hands a successful payment to startRefreshMemberUserTimber, which shares
 * refreshCount and timerDisposable across ticks.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import unnamed.DelayedTaskRunner
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UserInfo2

class DramaInnerBuyPresenter(private var view: DramaInnerBuyView?) : BasePresenter {

    private var refreshCount = 0

    private var timerDisposable: Disposable? = null
    private val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val maxRefreshCount = 3

    fun loadGoodsList() {
        InnerPay.getInstance().queryCommodityList(object : ResultCallback<List<UserInfo2.MemberInfo.MemberGoods>?> {
            override fun onResult(data: List<UserInfo2.MemberInfo.MemberGoods>?) {
                // A null list is replaced by an empty one, so the view always receives a list.
                if (data == null) {
                    getView()?.goodsListCallback(emptyList())
                } else {
                    getView()?.goodsListCallback(data)
                }
            }
        })
    }

    fun getLabel(): String {
        return label
    }

    override fun destroy() {
        // Pending network and timer callbacks check getView() with a safe call, so they deliver
        // nothing once this is null.
        view = null
    }

    fun setView(view: DramaInnerBuyView?) {
        this.view = view
    }

    fun requestCarouselDramas() {
        DataCenter.getInstance().getCarouselDramas {
            // A null or empty config list ends the request with an empty carousel at index 0.
            if (it.isNullOrEmpty()) {
                getView()?.carouselDramasCallback(emptyList(), 0)
                return@getCarouselDramas
            }
            val ids = ArrayList<String>()
            it.forEach { recommendDrame ->
                if (!TextUtils.isEmpty(recommendDrame.id)) {
                    ids.add(recommendDrame.id!!)
                }
            }
            DataCenter.getInstance().getDramaSourceType { sourceType ->
                DataCenter.getInstance().requestDramaDetail(ids) { dramaList ->
                    val carouselDramas = ArrayList<DramaItem>()
                    // Walking the original recommend list keeps the server's order. Entries
                    // without an id are built locally, entries with an id take the first detail
                    // whose drama id equals it, and ids with no matching detail add nothing.
                    it.forEach { recommendDrame ->
                        // 本地保留
                        if (TextUtils.isEmpty(recommendDrame.id)) {
                            carouselDramas.add(DramaUtil.buildDramaItem(sourceType, recommendDrame))
                            return@forEach
                        }
                        // 线上下发, 根据相应的剧ID 读取信息
                        if (!dramaList.isNullOrEmpty()) {
                            for (dramaItem in dramaList) {
                                if (dramaItem != null && recommendDrame.id == dramaItem.getDramaId()) {
                                    carouselDramas.add(dramaItem)
                                    break
                                }
                            }
                        }
                    }
                    // When fewer items were collected than ids were requested, the ids and the
                    // partial list go to fetchUpDpDramaByIndex, and its result, with null read as
                    // empty, is wrapped instead.
                    if (ids.size > carouselDramas.size) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaUtil.fetchUpDpDramaByIndex(ids, carouselDramas) { dramaItems ->
                            val wrapForCarousel = wrapForCarousel(dramaItems.orEmpty())
                            val currentIndex = computeCurrentIndex(it, wrapForCarousel)
                            getView()?.carouselDramasCallback(wrapForCarousel, currentIndex)
                        }
                    } else {
                        val wrapForCarousel = wrapForCarousel(carouselDramas)
                        val currentIndex = computeCurrentIndex(it, wrapForCarousel)
                        getView()?.carouselDramasCallback(wrapForCarousel, currentIndex)
                    }
                }
            }
        }
    }

    /**
     * 发起购买金额
     */
    fun purchaseCommodity(activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.getInstance().startPay(
            activity,
            commodityId,
            payMode, object : ResultCallback<String> {
                override fun onResult(data: String?) {
                    // A successful payment starts the membership polling, passing along the
                    // returned string.
                    startRefreshMemberUserTimber(data)
                }
            }, object : ResultCallback<String> {
                override fun onResult(data: String?) {
                    // A failed payment reports false with the returned string, posted through
                    // DelayedTaskRunner.
                    DelayedTaskRunner.post(Runnable {
                        getView()?.orderWithCommodityCallback(false, data)
                    })
                }
            })
    }

    fun getView(): DramaInnerBuyView? {
        return view
    }

    /**
     * 找出 type 为 1 的推荐剧在轮播列表中的下标, 未找到时为 0
     */
    private fun computeCurrentIndex(recommendDramas: List<UserInfo2.ConfigInfo.RecommendDrama>, carouselDramas: List<DramaItem?>): Int {
        val serverRecommendSize = recommendDramas.size
        var recommendDramaId = ""
        var recommendDramaName = ""
        for (recommendDrame in recommendDramas) {
            // Only the first entry with center equal to 1 is used; if none has it, both id and
            // name stay empty.
            if (recommendDrame.center == 1) {
                recommendDramaId = recommendDrame.id ?: ""
                recommendDramaName = recommendDrame.dramaName ?: ""
                break
            }
        }
        val size = carouselDramas.size
        carouselDramas.forEachIndexed { index, dramaItem ->
            if (size >= 6 && (index <= 1 || index >= serverRecommendSize - 2)) {
                return@forEachIndexed
            }
            // A drama matches on either its id or its name.
            if (dramaItem?.getDramaId().toString() == recommendDramaId || dramaItem?.getDramaName() == recommendDramaName) {
                return index
            }
        }

        return 0
    }

    /**
     * 服务端不会给出循环的类目, 内置返回中进行包装为循环列表 \n 只有一部剧的时候不循环
     */
    private fun wrapForCarousel(dramaItems: List<DramaItem>): List<DramaItem> {
        val carouselDramas = ArrayList<DramaItem>()
        val size = dramaItems.size
        // For [A, B, C] the result is [B, C, A, B, C, A, B]. The two extra items at each end let
        // the carousel scroll past either edge, while a single item or an empty list is returned
        // unchanged.
        if (size >= 2) {
            carouselDramas.add(dramaItems[size - 2])
            carouselDramas.add(dramaItems[size - 1])
            carouselDramas.addAll(dramaItems)
            carouselDramas.add(dramaItems[0])
            carouselDramas.add(dramaItems[1])
        } else {
            carouselDramas.addAll(dramaItems)
        }
        return carouselDramas
    }


    fun startRefreshMemberUserTimber(value: String?) {
        // Disposing the previous subscription keeps only one poll running if a second purchase
        // succeeds.
        timerDisposable?.dispose()
        // Every 500 ms on the io scheduler, a tick asks DataCenter whether the balance or
        // membership changed.
        timerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { _: Long ->
                DataCenter.getInstance().checkBalanceWithDelay {
                    refreshCount++
                    val vipChanged = it
                    // Polling stops on the first reported change, or once refreshCount reaches
                    // maxRefreshCount (3). The outcome is then posted to the view via
                    // DelayedTaskRunner.
                    if (vipChanged || refreshCount >= maxRefreshCount) {
                        timerDisposable?.dispose()
                        DelayedTaskRunner.post(Runnable {
                            getView()?.orderWithCommodityCallback(vipChanged, value)
                        })
                    }
                }
            }
    }


    override fun resume() {
    }

    override fun pause() {
    }
}
