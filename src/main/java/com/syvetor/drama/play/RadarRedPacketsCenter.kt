/*
 * Decides when to offer a high-eCPM ad cache from AHighEcpmPool as a red-packet popup, and
 * separately plays a rewarded video before loading episodes. A scan starts from
 * startScanRedPacket, from pool changes through poolListener, from the 60-second scanRunnable or
 * from the 10-second delay after resume or after a popup. checkScanRedPacket prunes pendingQueue
 * down to ids the pool still holds, then admits at most one new cache and hands it to
 * adShowCallback. While scanBlocked or adShowing is true, scans return at once, so only one popup
 * is handed off at a time.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdCallback4
import unnamed.AdController
import unnamed.AdRequest
import unnamed.ThreeArgFunction
import unnamed.AppUtils3
import unnamed.CollectionUtils
import unnamed.StringDecoder
import unnamed.ThresholdChecker

class RadarRedPacketsCenter {

    // 队列监听
    private var queueListener: ((Set<ValidCache>) -> Unit)? = null

    // 暂停标记
    private var scanBlocked = false

    // candidate选中
    private var onCandidateSelected: ((ValidCache) -> Unit)? = null

    //回调
    private var adShowCallback: ThreeArgFunction<Boolean, ValidCache, () -> Unit, Unit>? = null

    // 广告是否正在显示
    private var adShowing = false

    //pool回调
    private var poolListener: ((AHighEcpmDramaA) -> Unit)? = null

    // 队列
    private val pendingQueue = CollectionUtils.sortedSetOf<ValidCache>()

    // 已展示过的
    private val shownCache = CollectionUtils.sortedSetOf<ValidCache>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    // 定时任务
    private val scanRunnable by lazy {
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkScanRedPacket()
        }
    }

    // 单例
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * 60 * 1000 = 60000 ms.
         */
        private const val scanIntervalMs = 60 * 1000L // 每60秒扫描一次

        val instance: RadarRedPacketsCenter by lazy {
            RadarRedPacketsCenter()
        }
    }

    /**
     * Built once with the application context and shared by every startWatchBigVideo call, which
     * replaces its listener each time.
     */
    private val adLoader = run {
        val request = AdRequest().apply {
            setContext(AppUtils3.getApplication())
            setAdPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        AdController(request)
    }

    fun setOnCandidateSelectedListener(listener: ((ValidCache) -> Unit)?) {
        onCandidateSelected = listener
    }

    fun setAdShowCallback(listener: ThreeArgFunction<Boolean, ValidCache, () -> Unit, Unit>?) {
        adShowCallback = listener
    }

    fun startWatchBigVideo(
        activity: Activity,
        lastCache: ValidCache,
        index: Int,
        episode: Int,
        callback: (String?) -> Unit,
    ) {
        adLoader.setListener(object : AdCallback4() {
            // The ad is shown with a tip and the red-packet scan is run again.
            override fun onAdNotLoaded() {
                super.onAdNotLoaded()
                adLoader.showAdWithTip(activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // 重新检查
                checkScanRedPacket()
            }

            override fun onAdError(msg: String?) {
                super.onAdError(msg)
                // Callers get null on error and the requestEpisodes result after a close.
                callback(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // Episode 0 is requested as 1; any other value, e.g. 5, is passed unchanged.
                DataCenter.instance.requestEpisodes(
                    index,
                    if (episode == 0) 1 else episode,
                    1
                ) {
                    callback(it)
                }
            }
        })

        adLoader.showWithDefaultTimeout()
    }

    // 暂停
    fun pauseScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        scanBlocked = true
    }

    // 恢复
    fun resumeAfterDelay() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 恢复
        scanBlocked = false
        // The pending check runs in 10 s; if pauseScan is called first, that check returns early.
        mainHandler.postDelayed({ checkScanRedPacket() }, 10_000L)
    }

    // 彻底停止
    fun stopScan() {
        poolListener?.let { AHighEcpmPool.getInstance().removeListener(it) }
        scanBlocked = false
        adShowing = false
    }

    // 开始扫描红包
    fun startScanRedPacket() {
        // 此时才添加监听
        if (poolListener == null) {
            // Created once and reused so that stopScan removes the same reference that was added.
            poolListener = {
                checkScanRedPacket()
            }
        }

        poolListener?.let { AHighEcpmPool.getInstance().addListener(it) }
        adShowing = false

        // 立即检查一次并重新计时
        scanAndReschedule()

        // Loading happens after the first scan; later pool changes reach checkScanRedPacket
        // through poolListener.
        AHighEcpmPool.getInstance().loadAll()
    }

    private fun scanAndReschedule() {
        checkScanRedPacket()
        // checkScanRedPacket has already removed the timer; it is re-posted here for a full 60 s.
        mainHandler.removeCallbacks(scanRunnable)
        mainHandler.postDelayed(scanRunnable, scanIntervalMs)
    }

    // 进入弹红包的时机
    fun checkScanRedPacket(soft: Boolean = false) {
        // 移除定时任务
        mainHandler.removeCallbacks(scanRunnable)

        // 已暂停
        if (scanBlocked) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        if (adShowing) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // The timer was cancelled at entry, so a later timed scan exists only if scanAndReschedule
        // or the completion lambda below posts one.
        val valids = AHighEcpmPool.getInstance().getValidCaches()
        if (valids.isEmpty()) {
            // With an empty pool the queue is cleared, and the listener still gets the empty set
            // at the end.
            pendingQueue.clear()
        } else {
            // ★ 第一步：把当前有效里的 candidate 推给上层
            for (c in valids) {
                // Only the first valid cache not yet shown is pushed upward, at most one per scan.
                if (isShown(c.id)) continue
                onCandidateSelected?.invoke(c)
                break
            }

            // 移除失效
            val StringBuilder = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + valids
            val toRemove = CollectionUtils.sortedSetOf<ValidCache>()
            // Queue entries whose id no longer appears among valids are collected first and
            // removed afterwards, outside the loop.
            for (qItem in pendingQueue) {
                if (valids.none { it.id == qItem.id }) {
                    toRemove.add(qItem)
                }
            }
            pendingQueue.removeAll(toRemove)

            val StringBuilder1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingQueue

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (cache in valids) {
                val yw = cache.id
                // Already queued: the listener is notified and the next cache is tried.
                if (isPending(yw)) {
                    queueListener?.invoke(pendingQueue)
                    continue
                }
                val StringBuilder2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                // 队列逻辑
                if (pendingQueue.isNotEmpty()) {
                    val best = pendingQueue.first()
                    // A cache not beating the head ends the whole loop, not just this cache; head
                    // 80 vs cache 50 breaks, cache 120 goes on to the threshold check.
                    if (best.ecpm >= cache.ecpm) {
                        // 不满足直接舍弃
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        break
                    }
                }

                val index = DataCenter.instance.getDramaIndexByCache()
                // Missing index rules or an ecpm that fails ThresholdChecker skips this cache
                // only.
                if (index == null ||
                    !ThresholdChecker.matchesRules(index.highEcpmJudgeList, index.highEcpmComparePre,
                        cache.ecpm.toString())
                ) {
                    continue
                }

                val StringBuilder3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm

                // 加入队列
                pendingQueue.add(cache)

                //标记
                shownCache.add(cache)

                val StringBuilder4 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingQueue

                // 触发监听
                queueListener?.invoke(pendingQueue)

                // 标记广告正在显示
                adShowing = true

                // 交给上层展示，结束后10秒再扫描
                adShowCallback?.invoke(soft, cache, {
                    // The flag is cleared and the next scan is set for 10 s later, replacing any
                    // pending timed scan.
                    adShowing = false

                    mainHandler.removeCallbacks(scanRunnable)
                    mainHandler.postDelayed(scanRunnable, 10_000L)
                })
                // Returns so the final listener call below is skipped after a hand-off.
                return
            }
        }

        // 触发监听
        queueListener?.invoke(pendingQueue)
    }

    /**
     * Returns true when something can be shown: it prunes the queue, then removes the queue head
     * if there is one; otherwise it returns true if any valid cache passes the threshold, leaving
     * state unchanged.
     */
    fun showNextCached(): Boolean {
        val valids = AHighEcpmPool.getInstance().getValidCaches()

        if (valids.isNotEmpty()) {
            // 将队列中存在的，这一次候选缺不存在的则移除
            val toRemove = CollectionUtils.sortedSetOf<ValidCache>()

            for (qItem in pendingQueue) {
                if (valids.none { it.id == qItem.id }) {
                    toRemove.add(qItem)
                }
            }
            // 移除失效的
            pendingQueue.removeAll(toRemove)
        }

        if (pendingQueue.isNotEmpty()) {
            // 填入队列的肯定都是符合阈值的
            pendingQueue.pollFirst()
            return true
        } else {
            if (valids.isNotEmpty()) {
                //  队列为空，则尝试本次拉取的符合阈值的
                val iterator = valids.iterator()
                while (iterator.hasNext()) {
                    val cache = iterator.next()
                    // 符合条件的则跳出
                    val index = DataCenter.instance.getDramaIndexByCache()
                    // The index is fetched again for each cache and is the same rule source each
                    // time; only cache.ecpm varies.
                    if (index != null && ThresholdChecker.matchesRules(
                            index.highEcpmJudgeList,
                            index.highEcpmComparePre,
                            cache.ecpm.toString())
                    ) {
                        return true
                    }
                }
            }
            return false
        }
    }

    fun getQueueListener(): ((Set<ValidCache>) -> Unit)? {
        return queueListener
    }

    fun setQueueListener(listener: ((Set<ValidCache>) -> Unit)?) {
        queueListener = listener
    }

    fun getOnCandidateSelected(): ((ValidCache) -> Unit)? {
        return onCandidateSelected
    }

    fun getAdShowCallback(): ThreeArgFunction<Boolean, ValidCache, () -> Unit, Unit>? {
        return adShowCallback
    }

    /**
     * Linear scans by id, so equality is by id rather than by the set's ordering.
     */
    private fun isPending(key: String) = pendingQueue.any { it.id == key }
    private fun isShown(key: String) = shownCache.any { it.id == key }
}
