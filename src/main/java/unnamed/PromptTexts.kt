/*
 * Holds prompt strings, each decoded once when the object is first used, and picks among them on
 * every read. The computed properties check conditions in a fixed order and return the text for
 * the first one that holds. Those conditions come from the cached drama index, the user group
 * session token and the red pocket count. Nothing is cached between reads, so each read reflects
 * the current state.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object PromptTexts {

@JvmField
val keyHint = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
@JvmField
val keyNotice = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
@JvmField
val keyButton = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
@JvmField
val keyLabel = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
private val textDefault = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
private val textGroupTest = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
private val textFallback = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
private val textVipActive = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
private val textGroupMember = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
@JvmField
val keyTip = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
private val textNonVip = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
private val textVipButton = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
private val textGroupNonVip = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
@JvmField
val keyAction = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
private val textPlain = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
private val textVipLabel = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
private val textGroupLabel = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)
/**
 * arrayListOf returns a mutable ArrayList, so any caller can change the three entries.
 */
val tips = arrayListOf(
    StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ),
    StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ),
    StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
)
/**
 * Priority runs interaction ad type 1, then a matched session token, then the red pocket count.
 * Example: ad type 0, no token match, count 7 and an item count of 0 gives textDefault; with a
 * count of 3 it gives textFallback.
 */
val hintText: String
    get() {
        val dramaInfo = DataCenter.getInstance().getDramaIndexByCache()
        // A missing drama index or ad config turns the safe-call chain into null, and null == 1 is
        // false, so the check falls through without throwing.
        val isMatched = dramaInfo?.fastAdConfig?.interactionAdType == 1
        if (isMatched) {
            return textVipActive
        }
        val group = UserGroupTestManager.getInstance()
    if (group.isSessionTokenMatched()) {
        return textGroupMember
    }
        val backFlow = DataCenter.getInstance().getRedPocketCount()
        if (backFlow == 7) {
            // The decoded textDefault string doubles as the lookup key passed to LocalStatsStore.
            val mmkvItems = LocalStatsStore.getItemCount(textDefault)
            // Once one or more items are counted under that key, a count of 7 yields the same text
            // as any other count.
            val hasItems = mmkvItems >= 1
            if (hasItems) {
                return textFallback
            }
            return textDefault
        } else {
            return textFallback
        }
    }
/**
 * Uses the same ad type and token checks as hintText but has no red pocket branch, so it falls
 * back to textNonVip.
 */
val buttonText: String
    get() {
        val dramaInfo = DataCenter.getInstance().getDramaIndexByCache()
        val isMatched = dramaInfo?.fastAdConfig?.interactionAdType == 1
        if (isMatched) {
            return textVipButton
        }
        val group = UserGroupTestManager.getInstance()
        return if (group.isSessionTokenMatched()) textGroupNonVip else textNonVip
    }
/**
 * Depends only on the session token check and never reads the drama index.
 */
val noticeText: String
    get() {
        val group = UserGroupTestManager.getInstance()
        return if (group.isSessionTokenMatched()) textGroupTest else textDefault
    }
/**
 * Follows buttonText's order and returns textPlain when neither check matches.
 */
val labelText: String
    get() {
        val dramaInfo = DataCenter.getInstance().getDramaIndexByCache()
        val isMatched = dramaInfo?.fastAdConfig?.interactionAdType == 1
        if (isMatched) {
            return textVipLabel
        }
        val group = UserGroupTestManager.getInstance()
    if (group.isSessionTokenMatched()) {
        return textGroupLabel
    }
        return textPlain
    }
}
