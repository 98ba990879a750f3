/*
 * Shows a migration banner driven by a MigrationBannerData value. Assigning `data` triggers
 * `render`. For null, Hidden or Dismissed, `render` hides the whole view. For Information, it
 * shows the view and sets the action button, a spanned title and the body according to the status.
 * Button taps go to the optional listener. Child views do not save or restore their own instance
 * state, so what is shown depends only on `data`.
 */
package com.solrenix.jumbolotto.components.account.migration

import android.content.Context
import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewMigrationBannerBinding
import com.solrenix.jumbolottolibrary.ui.text.spans.StyledTextSpan
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.text.SpannedTextBuilder
import com.solrenix.util.text.iconicsIcon
import com.solrenix.util.text.nbsp
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import io.noties.markwon.core.spans.StrongEmphasisSpan

class MigrationBannerView(
	context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
	
	private val binding = ViewMigrationBannerBinding.inflate(LayoutInflater.from(context), this)
	
	/**
	 * Re-renders only when the new value differs by equals. Information is a data class, so an
	 * equal copy does not rebuild the view, and Hidden and Dismissed are singletons. Because the
	 * field starts as null, assigning null to a fresh view renders nothing, and the layout's own
	 * visibility stays.
	 */
	var data: MigrationBannerData? = null
		set(value) {
			if (field != value) {
				field = value
				render(value)
			}
		}
	
	/**
	 * The listener is read when a button is tapped, not when `render` runs, so replacing it takes
	 * effect without setting `data` again.
	 */
	var listener: MigrationBannerListener? = null
	
	private fun render(data: MigrationBannerData?) {
		when (data) {
			null, MigrationBannerData.Hidden -> {
				binding.root.isGone = true
			}
			MigrationBannerData.Dismissed -> {
				binding.root.isGone = true
			}
			is MigrationBannerData.Information -> {
				binding.root.isVisible = true
				val bodyText = data.body
				var titleTextRes: CharSequence? = null
				// Each branch sets the button's visibility and click listener itself, because the
				// view is reused and an earlier status may have left the button shown with an old
				// action. If the title is null, `titleTextRes` stays null and the title view is
				// hidden below.
				when (data.status) {
					MigrationBannerData.Information.Status.InProgress -> {
						binding.btnAction.isGone = true
						// Only the clock icon sits inside the warning tint and bold spans, and
						// those close before the title. The title then gets its own Heading_4 span
						// with the same tint, starting with two non-breaking spaces.
						titleTextRes = data.title?.text?.let { icon ->
							val tint = ContextCompat.getColor(context, R.color.WarningColour_500)
							val builder = SpannedTextBuilder()
							builder.openSpan(ForegroundColorSpan(tint))
							builder.openSpan(StrongEmphasisSpan())
							builder.iconicsIcon(FontAwesome.Icon.faw_clock)
							builder.closeSpan()
							builder.closeSpan()
							builder.openSpan(StyledTextSpan(R.style.Heading_4, tint, context))
							builder.nbsp(2)
							builder.appendString(icon)
							builder.closeSpan()
							builder.build()
						}
					}
					MigrationBannerData.Information.Status.Eligible -> {
						binding.btnAction.isVisible = true
						binding.btnAction.setText(R.string.account_migration_common_button_transfer)
						binding.btnAction.setOnClickListener() {
							listener?.onTransferClicked()
						}
						titleTextRes = data.title?.text?.let { title ->
							val builder = SpannedTextBuilder()
							// The Heading_4 span is given a null colour here, unlike the tint
							// passed in the InProgress title.
							builder.openSpan(StyledTextSpan(R.style.Heading_4, null, context))
							builder.appendString(title)
							builder.closeSpan()
							builder.build()
						}
					}
					MigrationBannerData.Information.Status.Complete -> {
						// The download button is offered only when an address exists. The click
						// lambda can pass `downloadAddress` as non-null because it is a `val` of
						// the data class, checked just above.
						if (data.downloadAddress != null) {
							binding.btnAction.isVisible = true
							binding.btnAction.setText(R.string.account_migration_common_button_download)
							binding.btnAction.setOnClickListener() {
								listener?.onDownloadClicked(data.downloadAddress)
							}
						} else {
							binding.btnAction.isGone = true
						}
						// Unlike InProgress, the check icon, the two spaces and the title all sit
						// inside the success tint and bold spans.
						titleTextRes = data.title?.text?.let { title ->
							val builder = SpannedTextBuilder()
							val tint = ContextCompat.getColor(context, R.color.SuccessColour_500)
							builder.openSpan(ForegroundColorSpan(tint))
							builder.openSpan(StrongEmphasisSpan())
							builder.iconicsIcon(FontAwesome.Icon.faw_check_circle1)
							builder.nbsp(2)
							builder.appendString(title)
							builder.closeSpan()
							builder.closeSpan()
							builder.build()
						}
					}
				}
				// The title and the body are each hidden when absent, so text from a previous
				// render is never left showing.
				if (titleTextRes == null) {
					binding.txtTitle.isGone = true
				} else {
					binding.txtTitle.isVisible = true
					binding.txtTitle.text = titleTextRes
				}
				if (bodyText == null) {
					binding.txtBody.isGone = true
				} else {
					binding.txtBody.isVisible = true
					binding.txtBody.displayTranslation(bodyText, R.style.Body_Paragraph)
				}
			}
		}.exhaustive
	}
	
	/**
	 * Restores only this view's own state and skips its children, matching the save below.
	 */
	override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
		dispatchThawSelfOnly(container)
	}
	
	override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
		dispatchFreezeSelfOnly(container)
	}
	
	
	/**
	 * Callbacks for the action button. `onDownloadClicked` is only called with a non-null address.
	 */
	interface MigrationBannerListener {
		fun onTransferClicked()
		fun onDownloadClicked(downloadAddress: String)
	}
}
