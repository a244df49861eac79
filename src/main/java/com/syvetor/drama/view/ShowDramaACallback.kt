/*
 * Builds an ad preload request once the fast ad config arrives. The withdrawGuideTest code decides
 * what goes into the request. For the matching codes it adds two quotes: one weighted 1.0 and one
 * weighted by a value read from the config's rewardVideoEcpmDiscount at index 1 or 0. Any other
 * code leaves the quote map empty. The request is then given the view's activity and a listener
 * that holds the request itself, and is passed to the load center for preloading.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.NumberParser
import unnamed.StringDecoder
import unnamed.UserInfo2

class ShowDramaACallback(
    private val view: NewUserTipView,
    private val withdrawGuideTest: Int
) : (UserInfo2.FastAdConfig?) -> Unit {
    override fun invoke(config: UserInfo2.FastAdConfig?) {
        val loadRequest = ACompareLoadCenter.LoadRequest()
        val map = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Quote>()
        // Codes 1002 and 1107 take the discount weight at index 1, while 1004 below uses index 0.
        if (UserUtil.isStatusCode1002(withdrawGuideTest) || UserUtil.isStatusCode1107(
                withdrawGuideTest
            )
        ) {
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                ACompareLoadCenter.LoadRequest.Quote().apply {
                    weight = 1.0
                }
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                ACompareLoadCenter.LoadRequest.Quote().apply {
                    weight = NumberParser.parseIndexedDouble(
                        config?.rewardVideoEcpmDiscount,
                        1
                    )
                }
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val debugLog = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + NumberParser.parseIndexedDouble(
                config?.rewardVideoEcpmDiscount, 1
            )
        } else if (UserUtil.isStatusCode1004(withdrawGuideTest)) {
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                ACompareLoadCenter.LoadRequest.Quote().apply {
                    weight = 1.0
                }
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                ACompareLoadCenter.LoadRequest.Quote().apply {
                    weight = NumberParser.parseIndexedDouble(
                        config?.rewardVideoEcpmDiscount,
                        0
                    )
                }
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val debugLog = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + NumberParser.parseIndexedDouble(
                config?.rewardVideoEcpmDiscount, 0
            )
        }
        // The map is assigned even when no branch matched, so the preload still runs with no
        // quotes.
        loadRequest.quotes = map
        loadRequest.activity = view.getActivity()
        // The listener keeps the request so it can show it and remove it from the load center when
        // the ad closes.
        loadRequest.callback = DramaAdListener(view, loadRequest)
        ACompareLoadCenter.instance.preload(loadRequest)
    }
}
