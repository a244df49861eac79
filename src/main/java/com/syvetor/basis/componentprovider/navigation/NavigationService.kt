/*
 * Returns null when ActivityUtils reports no top Activity. Otherwise it returns the class name
 * relative to the app's package, as localClassName gives it.
 */
package com.syvetor.basis.componentprovider.navigation

import com.blankj.utilcode.util.ActivityUtils

/** [INavigationService] 的实现：栈顶 Activity 的类名（与 Activity.getLocalClassName 同一写法）。 */
class NavigationService : INavigationService {
    override fun getTopActivityName(): String? = ActivityUtils.getTopActivity()?.localClassName
}
