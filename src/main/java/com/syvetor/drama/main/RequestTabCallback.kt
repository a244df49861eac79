/*
 * Appends one home tab to the shared fragmentStates list on each call. It uses DramaHomeFragmentB
 * when the argument is 2 and DramaHomeFragment for any other value. Both branches set the same
 * fields: a decoded title, visibility on, two colors parsed from decoded strings, and the selected
 * and unselected home tab icons. The list is changed in place, so the caller owns it and decides
 * when the tabs are built from it.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.FragmentState
import unnamed.StringDecoder

class RequestTabCallback(private val fragmentStates: MutableList<FragmentState>): ((Int) -> Unit) {

    override fun invoke(it: Int) {
        // Nothing checks for an existing home tab, so repeated calls add duplicate entries.
        if (it == 2) {
            fragmentStates.add(FragmentState(DramaHomeFragmentB()).apply {
                title = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                isVisible = true
                // Color.parseColor throws IllegalArgumentException for text it cannot parse as a
                // color, which aborts the add before the state reaches the list.
                itemCount = Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                pageIndex = Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                // These two fields hold drawable resource ids for the selected and unselected
                // icons.
                tabIndex = R.drawable.drama_main_tab_icon_home_selected
                sourceIndex = R.drawable.drama_main_tab_icon_home_unselected
            })
        } else {
            fragmentStates.add(FragmentState(DramaHomeFragment()).apply {
                title = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                isVisible = true
                itemCount = Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                pageIndex = Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                tabIndex = R.drawable.drama_main_tab_icon_home_selected
                sourceIndex = R.drawable.drama_main_tab_icon_home_unselected
            })
        }
    }

}
