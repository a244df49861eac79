/*
 * One call, given the Application, applies screen adaptation.
 */
package com.syvetor.basis.componentprovider.density

import android.app.Application

/** 屏幕适配。 */
interface IDensityService {
    fun adaptDensity(application: Application)
}
