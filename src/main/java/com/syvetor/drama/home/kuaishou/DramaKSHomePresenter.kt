/*
 * Fetches the balance from DataCenter and hands it to the view. destroy clears the view, so any
 * callback that arrives later is dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaKSHomeView

class DramaKSHomePresenter : BasePresenter {

    var view: DramaKSHomeView? = null

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        view = null
    }

    fun requestBalanceInfo(){
        DataCenter.instance.getBalanceInfo {
            view?.balanceInfoCallback(it)
        }

    }
}
