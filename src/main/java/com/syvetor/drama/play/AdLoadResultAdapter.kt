/*
 * Forwards ad events to the wrapped DramaAdapter. After the first load succeeds, it shows a
 * CPOnSPage with PromptTexts.hintText and passes that page's load, show and error events to the
 * wrapped adapter. On page error, page close, or a failed first load, it posts
 * presenter.preloadUnlockShowKpa to the main thread to prepare the next one.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadPoster
import unnamed.PromptTexts

class AdLoadResultAdapter(
    private val activity: Activity,
    private val adapter: CPOnSPage.DramaAdapter,
    private val presenter: DramaPlayPresenter
) : CPOnSPage.DramaAdapter() {

    override fun onLoaded() {
        super.onLoaded()

        CPOnSPage.show(activity, PromptTexts.hintText, object : CPOnSPage.DramaAdapter() {
            override fun onLoaded() {
                super.onLoaded()
                // Here drama is the shown page's own. It is copied before forwarding so the
                // wrapped adapter sees this page's drama in its callback.
                adapter.drama = drama
                adapter.onLoaded()
            }

            override fun onShown() {
                super.onShown()
                adapter.drama = drama
                adapter.onShown()
            }

            override fun onError(code: String?) {
                super.onError(code)
                adapter.drama = drama
                adapter.onError(code)

                MainThreadPoster.post {
                    presenter.preloadUnlockShowKpa(activity)
                }
            }

            override fun onClosed() {
                // Closing is not forwarded to the wrapped adapter. It only starts the next
                // preload.
                super.onClosed()
                MainThreadPoster.post {
                    presenter.preloadUnlockShowKpa(activity)
                }
            }
        })

    }

    override fun onError(code: String?) {
        super.onError(code)
        // No page was shown, so the drama passed on is this outer adapter's own.
        adapter.drama = drama
        adapter.onError(code)
        MainThreadPoster.post {
            presenter.preloadUnlockShowKpa(activity)
        }
    }
}
