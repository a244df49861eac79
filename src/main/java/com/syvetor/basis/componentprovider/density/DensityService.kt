/*
 * adaptDensity hands the Application straight to DensityUtils.adaptDensity and adds no state or
 * checks of its own.
 */
package com.syvetor.basis.componentprovider.density

import android.app.Application
import unnamed.DensityUtils

/** [IDensityService] 的实现：按设计稿宽度调整 density（[DensityUtils]）。 */
class DensityService : IDensityService {
    override fun adaptDensity(application: Application) {
        DensityUtils.adaptDensity(application)
    }
}
