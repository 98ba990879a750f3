/*
 * Maps each refresh state from PickYourNumbersViewModel onto the info screen's loading cover.
 * Loading shows the loading cover and failure shows a generic error message. The loaded state
 * shows the content and fills the first and third body texts from the loaded count and games.
 */
package com.solrenix.jumbolotto.components.play

import androidx.lifecycle.Observer
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentPickYourNumbersInfoBinding
import com.solrenix.jumbolottolibrary.utils.FormatUtil

class ViewStateObserver(private val binding: FragmentPickYourNumbersInfoBinding, private val fragment: PickYourNumbersInfoFragment)
    : Observer<PickYourNumbersViewModel.RefreshState> {

    override fun onChanged(state: PickYourNumbersViewModel.RefreshState?) {

        // A null state changes nothing, so the cover stays as it was.
        if (state != null) {
            when (state) {
                is PickYourNumbersViewModel.RefreshState.RefreshLoading -> {
                    binding.coverLayout.showLoading(true)
                }
                is PickYourNumbersViewModel.RefreshState.RefreshFailed -> {
                    binding.coverLayout.showError(fragment.getString(R.string.global_general_error_page_generic_error_message))
                }
                is PickYourNumbersViewModel.RefreshState.RefreshLoaded -> {
                    binding.coverLayout.showContent()
                    binding.intoOneBody.text = fragment.getString(
                            R.string.ticket_creation_pick_your_numbers_intro_info_one_body,
                            state.content.count.toString(),
                            FormatUtil.oxford(fragment.resources, state.content.games.distinctBy { it.key }
                                .map { it.name }))
                    // The third body repeats the same count that fills the first body.
                    binding.introThreeBody.text = fragment.getString(
                            R.string.ticket_creation_pick_your_numbers_intro_info_three_body,
                            state.content.count.toString())
                }
            }
        }

    }
}
