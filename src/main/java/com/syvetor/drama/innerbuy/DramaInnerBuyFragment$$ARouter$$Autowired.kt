/*
 * Copies one string argument into DramaInnerBuyFragment.activityPageEntry when ARouter injects the
 * fragment, keeping the current value when the key is absent or null.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// ARouter finds this injector by its class name
class `DramaInnerBuyFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as DramaInnerBuyFragment

        // The !! makes injection throw if the fragment was created without an arguments bundle.
        target.activityPageEntry = target.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.activityPageEntry) ?: target.activityPageEntry
    }
}
