/*
 * Runs after an unlock result, and only on success. It preloads a CPOnSPage for
 * PromptTexts.hintText. Then, unless the DataCenter red pocket count matches one of seven UserUtil
 * status checks, it asks ACompareLoadCenter to load one more item for the activity.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.PromptTexts
import unnamed.StringDecoder

/**
 * 广告回调类
 */
class PreloadUnlockSuccessAdCallback(
    private val activity: Activity
) : (Boolean) -> Unit {
    override operator fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.hintText
            CPOnSPage.preload(activity, PromptTexts.hintText)
            // The red pocket count is tested here as a status code. The extra load runs only if it
            // matches none of the seven checks.
            val redPocketCount = DataCenter.getInstance().getRedPocketCount()
            // 用户不处于以下任一状态时才加载
            if (!UserUtil.isStatusCode9(redPocketCount) && !UserUtil.isStatusCode13(redPocketCount)
                && !UserUtil.isStatusCode1002(redPocketCount) && !UserUtil.isStatusCode12(redPocketCount)
                && !UserUtil.isStatusCode10(redPocketCount) && !UserUtil.isStatusCode14(redPocketCount)
                && !UserUtil.isStatusCode15(redPocketCount)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.instance.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
        }
    }
}
