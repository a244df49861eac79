/*
 * Copies launch Intent extras into a DramaPlayActivity's fields, keeping each field's current
 * value whenever an extra is missing: strings are read from the extras bundle, ints through
 * getIntExtra, each under a key from StringDecoder.decode.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null


    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or not a DramaPlayActivity, so inject only works when
        // given that activity.
        val substitute = target as DramaPlayActivity

        // With no extras bundle the safe call yields null and the elvis keeps dramaId; a missing
        // key also returns the current dramaId, so absent data never clears it.
        substitute.dramaId = substitute.intent.extras?.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            substitute.dramaId
        ) ?: substitute.dramaId

        // getIntExtra falls back to the current value, so a from of 0 with no matching extra stays
        // 0.
        substitute.from = substitute.intent.getIntExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            substitute.from
        )

        substitute.moduleName = substitute.intent.extras?.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            substitute.moduleName
        ) ?: substitute.moduleName

        substitute.moduleOrder = substitute.intent.getIntExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            substitute.moduleOrder
        )

        substitute.searchKeywords = substitute.intent.extras?.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            substitute.searchKeywords
        ) ?: substitute.searchKeywords

        substitute.continueEntrance = substitute.intent.extras?.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            substitute.continueEntrance
        ) ?: substitute.continueEntrance

        substitute.dramaSourceType = substitute.intent.getIntExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            substitute.dramaSourceType
        )
    }
}
