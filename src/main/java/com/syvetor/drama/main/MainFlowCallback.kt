/*
 * Routes one (isNewUser, code) result to a single action, with codes tested through UserUtil in a
 * fixed order. It can hide the new-user red pocket, defer a red-pocket ad load, ask again whether
 * the user is new, or hand the code to a withdraw-guide handler. On the ad path, work waits on the
 * intro main service's runWhenReady. The presenter then loads an inner screen ad with a result
 * handler and a delay handler, and starts a timer with a load-finished handler. Each of those
 * handlers is built around the same presenter, and the Activity is passed on where they need it.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil

import unnamed.BoolIntCallback
import unnamed.StringDecoder

/**
 * Holds the presenter it drives and the Activity that is handed to the ad load and to the
 * handlers; the Unit type argument means invoke returns nothing to its caller.
 */
class MainFlowCallback(
    private val presenter: DramaMainPresenter,
    private val context: Activity
) : BoolIntCallback<Boolean, Int, Unit> {
    /**
     * Branch order decides the outcome: a new user whose code passes isStatusCode1 stops at the
     * first check, so that user never reaches the ad path even if later tests would also match.
     */
    override fun invoke(isNewUser: Boolean, code: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(125, -93, 43, -50, -54, -117, -27, 60, -2, 103, -76, 16, 60, 125, 91, -111, 96, -123, -45, -86, 9, -4, -62, 99, 43, 76, -91, -1, 76, 116, 109, 87, -83, -55, 103, -100, 45, -49, 84, -54, -62, -119, -6, 27, 26, -67, -35, 59, -7, 81, -105, -115), byteArrayOf(0, 28, -23, 124, -116, -45, 6, 88)) + code
        // The early return keeps the ad branch and the status checks below from also running for
        // this same result.
        if (isNewUser && UserUtil.isStatusCode1(code)) {
            UserUtil.setRedPocketShown(false)
            presenter.hideNewUserRedPocket()
            return
        }

        // Reached only when the first check failed; for example, isNewUser true with a code
        // passing isStatusCode6 schedules the ad load, while the same code with isNewUser false
        // falls to the isStatusCode7 test and then to the final else.
        if (isNewUser && (UserUtil.isStatusCode5(code) || UserUtil.isStatusCode6(code) || UserUtil.isStatusCode8(
                code
            ))
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val bootMessage = StringDecoder.decode(
                byteArrayOf(
                    35,
                    68,
                    -105,
                    -26,
                    -80,
                    -14,
                    -97,
                    -19,
                    -61,
                    111,
                    97,
                    -103,
                    -21,
                    -90,
                    21,
                    -121,
                    -53,
                    -92,
                    -70,
                    103,
                    4,
                    32,
                    -53,
                    -120,
                    -15,
                    43,
                    -119,
                    -107,
                    -72
                ), byteArrayOf(
                    100,
                    49,
                    -10,
                    -111,
                    -13,
                    -37,
                    -40,
                    72
                )
            )
            // The runnable is given to runWhenReady instead of being run directly, so the intro
            // main service decides when the loading view and ad request happen; invoke returns
            // right after handing it over.
            val introPageImpl = ComponentManager.getInstance().introMainService
            val runnable = Runnable {
                presenter.view?.showNewUserRedPocketLoadingView()

                // The timestamp is taken inside the runnable, so it records when the deferred work
                // actually started rather than when invoke was called.
                presenter.lastTimestamp = System.currentTimeMillis()
                val bootRedPocketId = StringDecoder.decode(
                    byteArrayOf(
                        6,
                        -5,
                        40,
                        93,
                        -119,
                        -47,
                        -61,
                        -112,
                        95,
                        -29,
                        13,
                        -17,
                        71,
                        -104,
                        14,
                        111,
                        51,
                        25,
                        77,
                        50,
                        -92,
                        -77,
                        110,
                        -68,
                        -71,
                        -98,
                        -111,
                        94,
                        52,
                        -50,
                        -109,
                        15,
                        -89,
                        96,
                        -4,
                        18,
                        103,
                        -6,
                        -97,
                        -74,
                        50,
                        0,
                        -72,
                        -56,
                        -60,
                        -65,
                        -69,
                        -89,
                        91,
                        -2,
                        -83
                    ), byteArrayOf(
                        123,
                        96,
                        6,
                        -12,
                        -110,
                        -69,
                        -119,
                        -46
                    )
                )
                // The result handler and the dialog delay handler both get this presenter, so
                // whatever they do on completion or delay acts on the presenter that started the
                // load.
                presenter.loadAndShowNewUserInnerScreenAd(
                    context,
                    bootRedPocketId,
                    NewUserRedPocketResultHandler(presenter, context),
                    RedPocketDialogDelayHandler(presenter)
                )
                // The timer starts only after the ad request has been issued, and its finish
                // handler gets both the presenter and the Activity.
                presenter.startNewUserInnerScreenAdTimber(RedPocketLoadFinishedHandler(presenter, context))
            }
            introPageImpl.runWhenReady { runnable.run() }
            return
        } else if (UserUtil.isStatusCode7(code)) {
            StringDecoder.decode(
                byteArrayOf(
                    -60,
                    -115,
                    -108,
                    -117,
                    59,
                    20,
                    44,
                    67,
                    -56,
                    -107,
                    -11,
                    -23,
                    -49,
                    57,
                    -65,
                    -40,
                    -38,
                    -54,
                    -77,
                    -121,
                    -70,
                    -28,
                    -67,
                    -109,
                    120,
                    -116,
                    -123,
                    -123,
                    62,
                    -59,
                    -86,
                    -92,
                    70,
                    -26,
                    19,
                    120,
                    -60,
                    -1,
                    -45,
                    3,
                    -10,
                    -27,
                    -37
                ), byteArrayOf(
                    -91,
                    -24,
                    97,
                    -110,
                    80,
                    125,
                    -16,
                    84
                )
            )
            StringDecoder.decode(
                byteArrayOf(
                    -62,
                    10,
                    -125,
                    -32,
                    96,
                    78,
                    61,
                    74,
                    69,
                    -8,
                    82,
                    85,
                    87,
                    99,
                    -64,
                    89,
                    -57,
                    73,
                    -110,
                    -27,
                    -21,
                    -109,
                    92,
                    -104,
                    -80,
                    -75,
                    -117,
                    17,
                    75,
                    -69,
                    -46,
                    51,
                    -41,
                    7,
                    -27,
                    -75,
                    -9,
                    103,
                    8,
                    76,
                    3,
                    -19,
                    -46,
                    66
                ), byteArrayOf(
                    -82,
                    58,
                    32,
                    -40,
                    81,
                    -90,
                    26,
                    37
                )
            )
            // Asks for new-user status again, and NewUserCallback receives the answer together
            // with the presenter.
            UserUtil.isNewUser(NewUserCallback(presenter))
        } else {
            // The new-user answer goes to WithdrawGuideHandler along with the original code and
            // the Activity, while the new-user tip is hidden at once without waiting for that
            // answer.
            UserUtil.isNewUser(WithdrawGuideHandler(code, context))
            presenter.view?.showNewUserTip(false)
        }
    }
}
