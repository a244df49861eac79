/*
 * Chooses how to present an unlock ad once loading reports a status. For 5 it reads DataCenter's
 * red-pocket count and shows a tipped ad or a dialog depending on the 2001 check. For 4 it reads
 * the same count, and both outcomes of the presenter's restriction check call showAdWithTip. Any
 * other status shows a tipped ad directly.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdController
import unnamed.IIi1Ill

class WatchUnlockMovieSkitAdLoadedCallback(private val adController: AdController,
                                           private val presenter: DramaPlayPresenter) : (Int) -> Unit {
    override fun invoke(statusCode: Int) {
        if (statusCode == 5) {
            // This shadows the parameter, so from here statusCode holds the red-pocket count, not
            // the load status.
            val statusCode = DataCenter.getInstance().getRedPocketCount()
            if (UserUtil.isStatusCode2001(statusCode)) {
                adController.showAdWithTip(presenter.getPresenterView()?.getActivity(),
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            } else {
                // This is the only path that shows a dialog instead of an ad. The activity
                // argument is null when the presenter has no view.
                adController.showDialog(presenter.getPresenterView()?.getActivity(),
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            }
        } else if (statusCode == 4) {
            // Like status 5, status 4 re-reads the red-pocket count and tests that, not the load
            // status.
            val statusCode = DataCenter.getInstance().getRedPocketCount()
            val isUserRestricted = presenter.isUserRestriced(statusCode)
            if (isUserRestricted) {
                adController.showAdWithTip(presenter.getPresenterView()?.getActivity(),
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            } else {
                adController.showAdWithTip(presenter.getPresenterView()?.getActivity(), IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            }
        } else {
            // This covers every status other than 4 and 5.
            adController.showAdWithTip(presenter.getPresenterView()?.getActivity(), IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
        }
    }
}
