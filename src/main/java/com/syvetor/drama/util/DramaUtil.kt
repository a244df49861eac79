/*
 * Turns recommendation configs into DramaItem lists, tops up a drama list with entries from a
 * heat-ranked fetch, styles tip labels and rank badges, and hands a once-set item/string pair to
 * waiting callbacks. Recommendations go through buildDramaItems into DramaItem objects. The two
 * fetchUp methods copy a list, merge items from the first category that DataCenter returns, and
 * pass the result to a callback. The view helpers post their changes through DelayedTaskRunner
 * instead of touching views at once. resolvedPair and pendingCallbacks share lock: onResolved
 * either answers at once or queues, and the first non-null assignment drains the queue.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppUtils3
import unnamed.BoolIntCallback
import unnamed.DelayedTaskRunner
import unnamed.DramaCategory
import unnamed.DramaItem
import unnamed.KsDrama
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo2

object DramaUtil {

    var currentKey: String = ""

    /**
     * Guards both the check-then-queue step in onResolved and the set-then-flush step in the
     * setter, so a callback is either queued before the flush or sees the stored pair.
     */
    private val lock = Any()


    /**
     * Written at most once: the setter stores only when no pair is held and the new value is
     * non-null, so later assignments, including null, are silently dropped.
     */
    var resolvedPair: Pair<DramaItem, String>? = null
        set(value) {
            if (field == null && value != null) {
                // Storing and flushing under the same lock as onResolved stops a concurrently
                // registered callback from being queued after the flush and never called.
                synchronized(lock) {
                    field = value
                    flushPendingCallbacks()
                }
            }
        }

    /**
     * Copy-on-write storage means the flush loop iterates a snapshot, unaffected by additions
     * during iteration.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<BoolIntCallback<DramaItem, String, Unit>>()

    /**
     * Picks the shape by type: 1 fills a ScriptInfo with source type 1, 3 returns a DramaItem with
     * only its defaults, and any other value fills a KsDrama with source type 2.
     */
    public fun buildDramaItem(type: Int, recommend: UserInfo2.ConfigInfo.RecommendDrama): DramaItem {
        return DramaItem().apply {
            when (type) {
                1 -> {
                    gzdpDrama = ScriptInfo().apply {
                        // A null id falls back to a decoded string constant.
                        this.dramaId = recommend.id ?: StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                        this.coverImage = recommend.coverUrl
                        this.title = recommend.dramaName
                        this.description = recommend.recommendation

                    }
                    dramaSourceType = 1
                    // A heat of zero is replaced by an id derived from the name's hash, so the
                    // name must be non-null in that case because of the !! operator.
                    heatNum = if (recommend.heatNum == 0L) {
                        DramaItem.hashToId(recommend.dramaName!!.hashCode())
                    } else {
                        recommend.heatNum
                    }

                }

                3 -> {

                }

                else -> {
                    val ksDrama = KsDrama().apply {
                        info = KsDrama.KsDramaInfo().apply {
                            // toLong throws on a non-numeric id; catching it lets the item still
                            // be built with its other fields.
                            try {
                                dramaId = (recommend.id
                                    ?: StringDecoder.decrypt(byteArrayOf(), byteArrayOf())).toLong()
                            } catch (e: NumberFormatException) {
                                // dramaId keeps its default value
                            }
                            coverUrl = recommend.coverUrl
                            title = recommend.dramaName
                            description = recommend.recommendation
                        }
                    }
                    gzKsDrama = ksDrama
                    dramaSourceType = 2
                    heatNum = if (recommend.heatNum == 0L) {
                        // Kotlin's nullable hashCode returns 0 for null, so a missing title yields
                        // hashToId(0) rather than an exception.
                        DramaItem.hashToId(ksDrama.info?.title.hashCode())
                    } else {
                        recommend.heatNum
                    }
                }
            }
        }
    }

    /**
     * One item per recommendation in input order, all built with the same type; an empty input
     * gives an empty list.
     */
    public fun buildDramaItems(
        type: Int,
        recommends: List<UserInfo2.ConfigInfo.RecommendDrama>
    ): List<DramaItem> {
        val list = ArrayList<DramaItem>()
        for (index in recommends) {
            list.add(buildDramaItem(type, index))
        }
        return list
    }

    /**
     * Appends heat-list items not already named in dpIds until the list could match dpIds in size.
     * addType 1 takes odd positions of the feed, 2 takes even positions, 3 takes every position,
     * and any other value adds nothing.
     */
    public fun fetchUpDpDramaAtTheEnd(
        dpIds: List<String>,
        list: List<DramaItem>,
        addType: Int = 3,
        callback: ((List<DramaItem>?) -> Unit)?
    ) {
        // Shortfall floored at zero, e.g. 5 ids and 3 items need 2, while 3 ids and 5 items need
        // 0.
        val needNum = (dpIds.size - list.size).coerceAtLeast(0)
        if (needNum <= 0) {
            // log texts, left unused
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            // With nothing needed, the callback gets the caller's own list synchronously, not a
            // copy.
            callback?.invoke(list)
            return
        }
        // Only the first category of the returned list is used; an empty response or empty
        // category leaves the copy unchanged.
        DataCenter.getInstance().requestDramaListByHeatType { dramaList ->
            val tempList = list.toMutableList()
            val drama: DramaCategory? = if (dramaList.isNotEmpty()) dramaList[0] else null
            val items = drama?.items ?: emptyList()
            if (items.isNotEmpty()) {
                when (addType) {
                    1 -> {
                        var addNum = 0
                        for (i in items.indices) {
                            val item = items[i]
                            // With needNum 2, only feed positions 1, 3, 5 and so on are tried; ids
                            // already in dpIds are skipped, and the loop stops after two
                            // additions.
                            if (i % 2 != 0) {
                                if (!dpIds.contains(item.dramaId.toString())) {
                                    tempList.add(item)
                                    addNum++
                                }
                                // The stop test runs after each candidate, so fewer than needNum
                                // are added if the feed runs out first.
                                if (addNum >= needNum) {
                                    break
                                }
                            }
                        }

                    }

                    2 -> {
                        var addNum = 0
                        for (i in items.indices) {
                            val item = items[i]
                            if (i % 2 == 0) {
                                if (!dpIds.contains(item.dramaId.toString())) {
                                    tempList.add(item)
                                    addNum++
                                }
                                if (addNum >= needNum) {
                                    break
                                }
                            }
                        }
                    }

                    3 -> {
                        var addNum = 0
                        for (item in items) {
                            if (!dpIds.contains(item.dramaId.toString())) {
                                tempList.add(item)
                                addNum++
                            }
                            // Here every feed item counts as a candidate, so additions stop at the
                            // first needNum items whose ids are not in dpIds.
                            if (addNum >= needNum) {
                                break
                            }
                        }
                    }
                }

            }
            callback?.invoke(tempList)
        }
    }

    /**
     * Unlike the method above, fills gaps in place: each dpIds position with no matching item
     * receives a feed item at that index instead of at the end.
     */
    public fun fetchUpDpDramaByIndex(
        dpIds: List<String>,
        list: List<DramaItem>,
        callback: ((List<DramaItem>?) -> Unit)?
    ) {
        val needNum = (dpIds.size - list.size).coerceAtLeast(0)
        if (needNum <= 0) {
            // log texts, left unused
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            callback?.invoke(list)
            return
        }
        // The copy is taken before the request, so the callback always receives a new list when
        // anything is needed.
        val tempList = list.toMutableList()
        DataCenter.getInstance().requestDramaListByHeatType { dramaList ->
            val indexList = ArrayList<Int>()
            for (i in dpIds.indices) {
                val ds = dpIds.get(i)
                // Matches by comparing each item's dramaId directly with the id string.
                val isContains = tempList.any { it?.dramaId == ds }
                if (isContains) {
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + i +
                            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + i +
                            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    // Example: dpIds [a, b, c] with items for a and c records the gap index 1.
                    indexList.add(i)
                }
            }
            val drama: DramaCategory? = if (dramaList.isNotEmpty()) dramaList[0] else null
            val items = drama?.items ?: emptyList()
            if (items.isNotEmpty()) {
                if (indexList.size > 0) {
                    var removeIndex = 0
                    for (i in items.indices) {
                        val item = items[i]
                        if (!dpIds.contains(item.dramaId)) {
                            // Gaps are filled in ascending order: dpIds [a, b, c, d] with items
                            // [a, c] gives gaps [1, 3]; inserting at 1 yields size 3, and the next
                            // insert at 3 appends, giving a, new, c, new.
                            tempList.add(indexList.get(removeIndex), item)
                            removeIndex++
                        }
                        // One feed item per recorded gap, then the loop ends.
                        if (removeIndex >= indexList.size) {
                            break
                        }
                    }
                }
            }
            callback?.invoke(tempList)
        }
    }

    /**
     * Type 0 sets the text at once and posts a style chosen by matching the tip against four
     * decoded labels, with any other text getting the default style; any other type posts a hide.
     */
    public fun bindTypeTip(tipTv: TextView, type: Int, tip: String) {
        if (type == 0) {
            tipTv.text = tip
            when (tip) {
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) -> {
                    DelayedTaskRunner.post {
                        applyTipStyle1(tipTv)
                    }
                }

                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) -> {
                    DelayedTaskRunner.post {
                        applyTipStyle2(tipTv)
                    }
                }

                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) -> {
                    DelayedTaskRunner.post {
                        applyTipStyle3(tipTv)
                    }
                }

                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) -> {
                    DelayedTaskRunner.post {
                        applyTipStyle4(tipTv)
                    }
                }

                else -> {
                    DelayedTaskRunner.post {
                        applyTipStyleDefault(tipTv)
                    }
                }
            }
        } else {
            DelayedTaskRunner.post {
                hideTextView(tipTv)
            }
        }
    }

    /**
     * Each style sets its own background drawable, a text colour parsed from a decoded string
     * (Color.parseColor throws IllegalArgumentException on an unparseable value), and makes the
     * label visible.
     */
    private fun applyTipStyleDefault(tipTv: TextView) {
        tipTv.background =
            AppCompatResources.getDrawable(
                AppUtils3.getApplication(),
                R.drawable.drama_type_tip_bg_default
            )
        tipTv.setTextColor(Color.parseColor(StringDecoder.decrypt(byteArrayOf(), byteArrayOf())))
        tipTv.visibility = View.VISIBLE
    }

    /**
     * Same steps as the default style, with the first tip drawable.
     */
    private fun applyTipStyle1(tipTv: TextView) {
        tipTv.background =
            AppCompatResources.getDrawable(
                AppUtils3.getApplication(),
                R.drawable.drama_type_tip_bg_1
            )
        tipTv.setTextColor(Color.parseColor(StringDecoder.decrypt(byteArrayOf(), byteArrayOf())))
        tipTv.visibility = View.VISIBLE
    }

    private fun applyTipStyle2(tipTv: TextView) {
        tipTv.background =
            AppCompatResources.getDrawable(
                AppUtils3.getApplication(),
                R.drawable.drama_type_tip_bg_2
            )
        tipTv.setTextColor(Color.parseColor(StringDecoder.decrypt(byteArrayOf(), byteArrayOf())))
        tipTv.visibility = View.VISIBLE
    }

    private fun applyTipStyle3(tipTv: TextView) {
        tipTv.background =
            AppCompatResources.getDrawable(
                AppUtils3.getApplication(),
                R.drawable.drama_type_tip_bg_3
            )
        tipTv.setTextColor(Color.parseColor(StringDecoder.decrypt(byteArrayOf(), byteArrayOf())))
        tipTv.visibility = View.VISIBLE
    }

    /**
     * Same steps as the default style, with the fourth tip drawable.
     */
    private fun applyTipStyle4(tipTv: TextView) {
        tipTv.background =
            AppCompatResources.getDrawable(
                AppUtils3.getApplication(),
                R.drawable.drama_type_tip_bg_4
            )
        tipTv.setTextColor(Color.parseColor(StringDecoder.decrypt(byteArrayOf(), byteArrayOf())))
        tipTv.visibility = View.VISIBLE
    }

    private fun hideTextView(tipTv: TextView) {
        // GONE also removes the label from layout, unlike INVISIBLE.
        tipTv.visibility = View.GONE
    }

    public fun isPrefixed(key: String): Boolean {
        // True when the key begins with a decoded prefix constant.
        return key.startsWith(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Called only from the setter while lock is held and after the pair is stored, so the !!
     * always succeeds; each queued callback receives the same pair.
     */
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            for (callback in pendingCallbacks) {
                val pair = resolvedPair!!
                callback.invoke(pair.first, pair.second)
            }
            // Clearing after the loop ensures every callback runs once; onResolved cannot add more
            // in between because lock is held.
            pendingCallbacks.clear()
        }
    }

    /**
     * Runs the callback at once if a pair is stored, otherwise queues it for the first non-null
     * assignment. In both cases it runs while lock is held, on the registering thread or on the
     * assigning thread.
     */
    fun onResolved(callback: BoolIntCallback<DramaItem, String, Unit>) {
        synchronized(lock) {
            val pair = resolvedPair
            if (pair != null) {
                callback.invoke(pair.first, pair.second)
            } else {
                pendingCallbacks.add(callback)
            }
        }
    }

    /**
     * Indices 0, 1 and 2 show the first three rank badges; any other index, negative ones
     * included, hides the view. Every change is posted through DelayedTaskRunner.
     */
    public fun applyBackgroundByIndex(view: View, index: Int) {
        when (index) {
            0 -> {
                DelayedTaskRunner.post {
                    applyNo1Background(view)
                }
            }

            1 -> {
                DelayedTaskRunner.post {
                    applyNo2Background(view)
                }
            }

            2 -> {
                DelayedTaskRunner.post {
                    applyNo3Background(view)
                }
            }

            else -> {
                DelayedTaskRunner.post {
                    hideView(view)
                }
            }
        }
    }

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /**
     * The view is made visible before its background is set, because an earlier hideView may have
     * left it GONE.
     */
    private fun applyNo1Background(ivNo: View) {
        ivNo.visibility = View.VISIBLE
        ivNo.background =
            AppCompatResources.getDrawable(
                AppUtils3.getApplication(),
                R.drawable.drama_no1_bg
            )
    }

    private fun applyNo2Background(ivNo: View) {
        ivNo.visibility = View.VISIBLE
        ivNo.background =
            AppCompatResources.getDrawable(
                AppUtils3.getApplication(),
                R.drawable.drama_no2_bg
            )
    }

    private fun applyNo3Background(ivNo: View) {
        ivNo.visibility = View.VISIBLE
        ivNo.background =
            AppCompatResources.getDrawable(
                AppUtils3.getApplication(),
                R.drawable.drama_no3_bg
            )
    }


}
