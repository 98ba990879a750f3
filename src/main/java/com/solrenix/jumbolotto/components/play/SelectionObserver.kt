/*
 * Writes the selection's picksAvailable count into the info screen's second body text each time
 * the observed selection changes.
 */
package com.solrenix.jumbolotto.components.play

import androidx.lifecycle.Observer
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentPickYourNumbersInfoBinding
import com.solrenix.jumbolottolibrary.module.ticketcreation.MultiGameSelection

class SelectionObserver(private val binding: FragmentPickYourNumbersInfoBinding, private val fragment: PickYourNumbersInfoFragment)
    : Observer<MultiGameSelection> {

    override fun onChanged(selections: MultiGameSelection?) {

        // Null updates are ignored, so the text keeps its last value.
        if (selections != null) {
            binding.intoTwoBody.text = fragment.getString(
                    R.string.ticket_creation_pick_your_numbers_intro_info_two_body,
                    selections.picksAvailable.toString())
        }
    }
}
