/*
 * Shows one autoplay entry in a social syndicate session's settings list as a row with a title, a
 * status text, a switch and a busy cover. bind stores the display item, applies the busy state,
 * then calls accept on the autoplay DTO, which routes back into one of the visit methods. Each
 * visit method sets the title and then calls updateStatus to set the switch and description for
 * the autoplay's status. A tap on the row reports the inverse of the switch state to the listener,
 * but only when an item is bound, bind is not running and the switch is visible.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.services.dto.AutoplayStatus
import com.solrenix.services.dto.autoplay.AutoplayDTO
import com.solrenix.services.dto.autoplay.LotteryAutoplayDTO
import com.solrenix.services.dto.autoplay.RaffleAutoplayDTO
import com.solrenix.services.dto.autoplay.SyndicateAutoplayDTO
import com.solrenix.services.dto.autoplay.UnknownAutoplayDTO
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class AutoplaySessionViewHolder(itemView: View, listener: OnSessionToggleListener?) :
    RecyclerView.ViewHolder(itemView), AutoplayDTO.AutoplayVisitor {

    private val titleView: TextView = itemView.findViewById(R.id.txtTitle)
    private val descriptionView: TextView = itemView.findViewById(R.id.txtDescription)
    private val switchView: SwitchCompat = itemView.findViewById(R.id.chkSwitch)
    private val progressCoverView: View = itemView.findViewById(R.id.progressCover)

    /**
     * Set by bind and read by the click listener; it is null until the first bind, so a tap before
     * then does nothing.
     */
    private var boundItem: AutoPlayShareDisplayItem? = null
    /**
     * True only while bind is running, so that taps during that span are ignored.
     */
    private var binding = false

    init {
        // With a null listener no click listener is set at all, so tapping the row does nothing.
        listener?.let { toggleListener ->
            itemView.setOnClickListener {
                val item = boundItem ?: return@setOnClickListener
                if(binding) return@setOnClickListener
                if(switchView.visibility == View.VISIBLE) {
                    // This listener does not change the switch itself; it reports the requested
                    // state, e.g. a checked switch sends false, and the switch follows the item on
                    // the next bind.
                    toggleListener.onSessionToggle(item, !switchView.isChecked)
                }
            }
        }
    }

    fun bind(item: AutoPlayShareDisplayItem) {
        this.boundItem = item
        binding = true

        progressCoverView.visibility = if(item.busy) View.VISIBLE else View.GONE
        // Disabling the row view while item.busy is true also stops its click listener from
        // firing, so no toggle can be requested in that state.
        itemView.isEnabled = !item.busy
        switchView.isEnabled = !item.busy

        // Dispatches on the concrete DTO type through the visitor methods below; the binding flag
        // has to stay set until this returns.
        item.autoplay.accept(this)

        binding=false
    }

    private fun updateStatus(autoplay: AutoplayDTO) {
        when(autoplay.status) {
            AutoplayStatus.Active -> {
                switchView.visibility = View.VISIBLE
                switchView.isChecked = true

                // also returns the date itself, so the elvis branch runs only when
                // nextPurchaseDate is null.
                autoplay.nextPurchaseDate?.also {
                    descriptionView.text = itemView.resources.getString(R.string.social_syndicates_session_settings_autoplay_shares_next_purchase, FormatUtil.formatDateWithFullWeekday(itemView.context, it))
                } ?: descriptionView.setText(R.string.social_syndicates_session_settings_autoplay_shares_next_purchase_unknown)
            }
            // Paused rows stay toggleable with the switch off; Cancelled and Unknown hide the
            // switch, which also makes the click listener ignore taps.
            AutoplayStatus.Paused -> {
                switchView.visibility = View.VISIBLE
                switchView.isChecked = false
                descriptionView.setText(R.string.social_syndicates_session_settings_autoplay_shares_paused)
            }
            AutoplayStatus.Cancelled -> {
                // Hide the whole clickable thing if it's not something we can toggle on
                switchView.visibility = View.GONE
                descriptionView.setText(R.string.social_syndicates_session_settings_autoplay_shares_cancelled)
            }
            AutoplayStatus.Unknown -> {
                // Clearing the text keeps a recycled row from showing an earlier item's status.
                switchView.visibility = View.GONE
                descriptionView.text = ""
            }
        }.exhaustive
    }

    override fun visitLottery(lotteryAutoplay: LotteryAutoplayDTO) {
        timber.log.Timber.w("Unexpected lottery autoplay for social autoplay")

        // Non-syndicate types are only logged and given an empty title, which also clears a title
        // left on a recycled row; their status is still shown.
        titleView.text = ""
        updateStatus(lotteryAutoplay)
    }

    override fun visitUnknown(unknownAutoplay: UnknownAutoplayDTO) {
        timber.log.Timber.w("Unexpected unknown autoplay for social autoplay")

        titleView.text = ""
        updateStatus(unknownAutoplay)
    }

    override fun visitRaffle(raffleAutoplay: RaffleAutoplayDTO) {
        timber.log.Timber.w("Unexpected raffle autoplay for social autoplay")

        titleView.text = ""
        updateStatus(raffleAutoplay)
    }

    override fun visitSyndicate(syndicateAutoplay: SyndicateAutoplayDTO) {
        // numberOfShares picks the plural form and is the first format argument, and the formatted
        // price is the second; e.g. 3 shares selects the other form filled with 3 and the price.
        titleView.text = itemView.resources.getQuantityString(R.plurals.social_syndicates_session_settings_autoplay_shares_count,
            syndicateAutoplay.numberOfShares,
            syndicateAutoplay.numberOfShares,
            FormatUtil.formatMonetaryValue(syndicateAutoplay.price))
        updateStatus(syndicateAutoplay)
    }

    /**
     * Receives the bound item and the state the switch should move to.
     */
    interface OnSessionToggleListener {
        fun onSessionToggle(item: AutoPlayShareDisplayItem, checked: Boolean)
    }

    companion object {
        // Use resource ID for view type
        @JvmField
        internal val VIEW_TYPE = R.layout.view_holder_social_autoplay_session

        @JvmStatic
        fun createFactory(listener: OnSessionToggleListener): ViewTypes.ViewHolderFactory<AutoplaySessionViewHolder> {
            return object : ViewTypes.ViewHolderFactory<AutoplaySessionViewHolder>() {
                override fun createHolder(itemView: View): AutoplaySessionViewHolder {
                    return AutoplaySessionViewHolder(itemView, listener)
                }
            }
        }
    }
}
