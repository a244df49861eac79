/*
 * Home screen that shows the user's balance with a withdraw button and embeds a content page
 * fragment supplied by the drama service. When the view is created, it sets the labels, shows the
 * loading view and starts a chain of DataCenter callbacks that builds the content page and places
 * it in container_layout. On each resume it passes the resume on to the embedded fragment and asks
 * the presenter for the balance, which comes back through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.UserInfo2
import unnamed.DramaKSHomeView
import unnamed.PageLayout
import unnamed.StringDecoder
import unnamed.UserManager

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), DramaKSHomeView, PageLayout {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var ksTubePageFragment: Fragment? = null

    /**
     * These lazy lookups keep their first result, so reading one before the view exists stores
     * null for the life of this fragment.
     */
    private val myPocketTextTv by lazy {
        view?.findViewById<TextView>(R.id.my_pocket_text_tv)
    }

    private val amountTv by lazy {
        view?.findViewById<TextView>(R.id.amount_tv)
    }

    private val amountUnitTv by lazy {
        view?.findViewById<TextView>(R.id.amount_unit_tv)
    }

    private val withdrawTv by lazy {
        view?.findViewById<TextView>(R.id.withdraw_tv)
    }

    private val containerLayout by lazy {
        view?.findViewById<View>(R.id.container_layout)
    }

    private val pageLoadingView by lazy {
        view?.findViewById<View>(R.id.page_loading)
    }

    private fun initView() {
        myPocketTextTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        amountUnitTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        withdrawTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // A click opens the withdraw route and then reports the click to Sensors analytics.
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithdraw(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun requestData() {

        // The page is built only after both callbacks return: first the global unlock count, then
        // the refresh result saying whether everything is unlocked.
        DataCenter.instance.getUnlockCount { globalUnlockEpisode ->
            DataCenter.instance.forceRefresh { unlockAll ->
                try {
                    val service = ComponentManager.instance.getDramaKSService()
                    // A missing or non-numeric user id becomes 0. If everything is unlocked, the
                    // episode limit is Int.MAX_VALUE; otherwise it is the global count, for
                    // example 5. A clicked item opens DramaPlayActivity only while the fragment
                    // still has a context.
                    val res = service.createContentPage(context, UserManager.getInstance().userId?.toLongOrNull() ?: 0L, if(unlockAll) Int.MAX_VALUE else globalUnlockEpisode, 1){
                        it?.let { drama -> context?.let { c -> DramaPlayActivity.openDramaWithBean(c, drama) } }
                    }
                    ksTubePageFragment = res.getFragment()
                    ksTubePageFragment?.let {
                        // commitAllowingStateLoss lets the replace go through even if the callback
                        // arrives after the state has been saved.
                        childFragmentManager.beginTransaction().replace(R.id.container_layout, it).commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                }
                // This runs whether or not page creation threw, so the loading view is always
                // hidden.
                hideLoading()
            }
        }
    }

    override fun balanceInfoCallback(balanceInfo: UserInfo2.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfo.showBalance
    }


    override fun getDramaDataTop(): Int {
        // Returns 0 when the container is not found.
        return containerLayout?.top?:0
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    /**
     * Stores the presenter in the base class field and points it back at this fragment, so its
     * callbacks reach this fragment.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        val newPresenter = DramaKSHomePresenter()
        presenter = newPresenter
        newPresenter.view = this@DramaKSHomeFragment
        return presenter
    }

    override fun onResume() {
        super.onResume()
        // The embedded fragment only gets the resume call and the visible hint once it is added.
        if(ksTubePageFragment != null && ksTubePageFragment!!.isAdded){
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.userVisibleHint = true
        }
        // The balance is fetched again on every resume.
        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }
}
