/*
 * Shows a form card with an icon, a heading and a description, filled through setters that resolve
 * LocalizedText against each child view's context. The init block sets corner radius and elevation
 * from dimension resources, inflates the child layout, and only then looks up the four child
 * views, so the lookups depend on that inflation coming first. The info icon's click handler reads
 * onInfoClickListener at click time, so reassigning the property takes effect without rebinding.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import app.widgets.inflateChild
import com.solrenix.services.dto.BrandTheme
import com.solrenix.util.misc.LocalizedText

/**
 * A card view with an icon, a heading, a description and an info icon that is only shown while an
 * info click listener is set.
 *
 * @property descriptionView the view for the description of the card
 */
class TicketPickCardView
/**
 * Constructs the card and inflates its layout.
 */
(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    private val iconView: ImageView
    private val headingView: TextView
    private val descriptionView: TextView
    private val infoIcon: ImageView

    // Starts null, and a property initializer does not run the setter, so the info icon keeps the
    // visibility from the layout until this is first assigned.
    var onInfoClickListener: (() -> Unit)? = null
    set(value) {
        field = value
        if (value == null) {
            infoIcon.visibility = View.GONE
        } else {
            infoIcon.visibility = View.VISIBLE
        }
    }

    init {
        radius =
            resources.getDimensionPixelSize(com.solrenix.jumbolotto.au.play.R.dimen.form_card_corner_radius)
                .toFloat()
        elevation =
            resources.getDimensionPixelSize(com.solrenix.jumbolotto.au.play.R.dimen.form_card_elevation)
                .toFloat()
        // Turns off the extra compat padding, so the card is not enlarged to make room for its
        // shadow.
        useCompatPadding = false

        inflateChild(
            com.solrenix.jumbolotto.au.play.R.layout.view_ticket_pick_card
        )

        iconView = findViewById(com.solrenix.jumbolotto.au.play.R.id.imgIcon)
        headingView = findViewById(com.solrenix.jumbolotto.au.play.R.id.txtHeading)
        descriptionView = findViewById(com.solrenix.jumbolotto.au.play.R.id.txtDescription)
        infoIcon = findViewById(com.solrenix.jumbolotto.au.play.R.id.icnInfo)

        infoIcon.setOnClickListener { onInfoClickListener?.invoke() }
    }

    // Saves and restores only this view's own state, not that of its children.
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchFreezeSelfOnly(container)
    }

    // Sets a plain image, replacing any composite drawable that setCardIcon installed.
    fun setCardImageResource(@DrawableRes drawable: Int) {
        iconView.setImageResource(drawable)
    }

    fun setCardIcon(
        @DrawableRes cardImage: Int,
        iconText: LocalizedText,
        branding: BrandTheme
    ) {
        val ctx = context
        // Passes cardImage as the drawable's second argument, which selects the ticket graphic,
        // and draws the resolved icon text on top of it.
        iconView.setImageDrawable(TicketPickIconDrawable(ctx, cardImage, iconText.resolve(iconView.context), branding))
    }

    fun setDescription(value: LocalizedText) {
        descriptionView.text = value.resolve(descriptionView.context)
    }

    fun setHeading(value: LocalizedText) {
        headingView.text = value.resolve(headingView.context)
    }
}
