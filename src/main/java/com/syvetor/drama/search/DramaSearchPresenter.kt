/*
 * Backs a drama search screen: it reads and writes the search history in LocalStatsStore, runs
 * suggestion and full searches through DataCenter, and loads two recommendation lists. Every
 * result goes back to the view through its callback methods. destroy disposes the two held
 * subscriptions and clears the view, so later callbacks hit the null-safe calls and are dropped.
 * Only history loading and suggestion search are tracked by disposables; the other requests finish
 * unobserved once the view is gone.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.EventTracker
import unnamed.LocalStatsStore
import unnamed.MainThreadPoster
import unnamed.SearchView
import unnamed.StringDecoder

class DramaSearchPresenter(private var view: SearchView? = null) : BasePresenter {

    private var recordDisposable : Disposable? = null
    private var tipDisposable : Disposable? = null

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        view = null
    }

    fun loadRecordList() {
        // The history read runs on the io scheduler, and the list is delivered to the view on the
        // Android main thread.
        recordDisposable = Observable.create<List<String>> {
            it.onNext(LocalStatsStore.getHistoryIds())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.searchRecordListCallback(it)
            }
    }

    fun saveSearchRecords(recordList: List<String>) {
        MainThreadPoster.post {
            LocalStatsStore.setHistoryIds(recordList)
        }
    }

    @SuppressLint("CheckResult")
    fun searchDramaTip(tip: String) {
        // The previous suggestion subscription is disposed before the blank check, so an older,
        // slower query cannot overwrite the empty list sent for a blank input.
        tipDisposable?.dispose()
        if (tip.isBlank()) {
            view?.searchDramaTipCallback(emptyList())
            return
        }
        EventTracker.trackSearch(tip, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // There is no subscribeOn or observeOn here, so the view callback runs on whatever thread
        // DataCenter invokes the search callback on.
        tipDisposable = Observable.create<List<DramaItem>> { emitter ->
            DataCenter.getInstance().searchDrama(tip, function = { list ->
                emitter.onNext(list)
            })
        }.subscribe {
            EventTracker.trackSearchResult(tip, StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.size)
            view?.searchDramaTipCallback(it)
        }

    }

    fun clearSearchHistory() {
        MainThreadPoster.post {
            LocalStatsStore.setHistoryIds(emptyList())
        }
    }

    /**
     * No disposable is kept here, so a result arriving after destroy is dropped only because view
     * is null.
     */
    fun searchDrama(searchKey: String, source: String) {
        if (searchKey.isBlank()) {
            view?.searchDramaResultCallback(emptyList())
            return
        }
        EventTracker.trackSearch(searchKey, source)
        DataCenter.getInstance().searchDrama(searchKey) { dramaList ->
            EventTracker.trackSearchResult(searchKey, source, dramaList.size)
            view?.searchDramaResultCallback(dramaList)
        }
    }

    fun getRecommendDramaList() {
        DataCenter.getInstance().fetchRecommend(onAllSeeFetchFinish = { allSeeIdList ->
            DataCenter.getInstance().requestDramaDetails(allSeeIdList) {
                // When fewer items come back than ids were sent, for example 10 ids giving 8
                // items, both lists and tag 1 go to DramaUtil.fetchUpDpDramaAtTheEnd, and the list
                // it returns replaces the short one.
                if (allSeeIdList.size > it.size) {
                    //返回的id数量和itemData对不上，则拼凑修正
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaUtil.fetchUpDpDramaAtTheEnd(allSeeIdList, it, 1, callback = {
                        view?.allSeeDramaListCallback(it)
                    })
                } else {
                    view?.allSeeDramaListCallback(it)
                }
            }
        }, onGuessYouLikeFinish = { guessYouLikeIdList ->
            DataCenter.getInstance().requestDramaDetails(guessYouLikeIdList) {
                // This is the same count check for the guess-you-like list, using tag 2 and its
                // own view callback.
                if (guessYouLikeIdList.size > it.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaUtil.fetchUpDpDramaAtTheEnd(guessYouLikeIdList, it, 2, callback = {
                        view?.guestYouLikeDramaListCallback(it)
                    })
                } else {
                    view?.guestYouLikeDramaListCallback(it)
                }
            }
        })
    }
}
