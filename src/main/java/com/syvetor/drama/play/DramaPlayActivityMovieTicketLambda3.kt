/*
 * Handles the show event of the movie ticket dialog by reporting the show and, in some cases,
 * displaying the balance view with the stored bean inside flAni. Action code 5 and the test-2 flag
 * both track first and then show; the test-4 flag shows first and then tracks; the test-123 flag
 * only tracks, and when nothing matches the call does nothing.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.MovieTicketBalanceBean
import unnamed.PopupEventTracker
import unnamed.StringDecoder

/**
 * Show handler of the movie ticket dialog: reports the popup and shows the balance view where needed.
 */
class DramaPlayActivityMovieTicketLambda3(
    val activity: DramaPlayActivity,
    val movieTicketBalanceBean: MovieTicketBalanceBean,
    val isWithdrawGuideTest2: Ref.BooleanRef,
    val isWithdrawGuideTest4: Ref.BooleanRef,
    val isWithdrawGuideTest123: Ref.BooleanRef
) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(it: Int) {
        if (it == 5) {
            PopupEventTracker.trackShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
        } else if (isWithdrawGuideTest2.element) {
            PopupEventTracker.trackShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
            )
            activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
        } else if (isWithdrawGuideTest4.element) {
            // The order is reversed here: the view is shown before trackShow is called.
            activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
            PopupEventTracker.trackShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        } else if (isWithdrawGuideTest123.element) {
            // No balance view is shown on this path.
            PopupEventTracker.trackShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
    }
}
