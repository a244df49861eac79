/*
 * One query returns the top Activity's name, or null.
 */
package com.syvetor.basis.componentprovider.navigation

/** 页面栈。 */
interface INavigationService {
    fun getTopActivityName(): String?
}
