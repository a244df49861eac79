/*
 * Fills a CSJDramaPlayFragment's fields from its arguments Bundle, using each field's current
 * value as the default when its key is missing, so the fields must be set before inject runs.
 */
package com.syvetor.drama.play.csj

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/**
 * ARouter 自动注入代码
 */
class `CSJDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if target is not a CSJDramaPlayFragment.
        val substitute = target as CSJDramaPlayFragment
        // getArguments()!! throws NullPointerException when the fragment has no arguments, and
        // each key comes from StringDecoder.decode.
        substitute.dramaId = substitute.getArguments()!!
            .getString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                substitute.dramaId
            )
        substitute.moduleName = substitute.getArguments()!!
            .getString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                substitute.moduleName
            )
        // moduleOrder is read with getInt, so a key that holds a non-int value leaves the current
        // moduleOrder in place.
        substitute.moduleOrder = substitute.getArguments()!!
            .getInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                substitute.moduleOrder
            )
        substitute.searchKeywords = substitute.getArguments()!!
            .getString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                substitute.searchKeywords
            )
        substitute.continueEntrance = substitute.getArguments()!!
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.continueEntrance)
    }
}
