/*
 * Builds the dialogs shown while filling game cards and creating tickets, each from an
 * AlertDialog.Builder with string resources, optional inflated layouts and listeners supplied by
 * the caller. Several functions look the game up with Lottery.lookupByCode and pass its
 * gameNameLowerCase() plurals id to getQuantityString, so the game name agrees with a count. Every
 * function except createListDialog returns a created but unshown dialog and leaves show() to the
 * caller. QuickPickIncompleteListener receives the row picked in the quick-pick-incomplete list
 * dialog.
 */
package com.solrenix.jumbolotto.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.ui.enummap.gameNameLowerCase
import com.solrenix.services.dto.Lottery

/**
 * Callbacks for the quick-pick-incomplete list; createQuickPickIncompleteDialog picks which method
 * runs from the tapped row's position.
 */
interface QuickPickIncompleteListener {
    fun onSelectNumbers()
    fun onAddCompletedOnly()
    fun onQuickPickRemaining()
}

/**
 * The positive and negative listeners fire on button taps, while cancelOnListener fires only when
 * the dialog is cancelled without a button, such as by a back press.
 */
fun createTrimGameSizeDialog(context: Context, continueClickListener: DialogInterface.OnClickListener?, cancelClickListener: DialogInterface.OnClickListener?, cancelOnListener: DialogInterface.OnCancelListener?, availableGame: String?, completedGameCount: Int): Dialog {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(R.string.game_card_trim_game_size_dialog_title)
    // Quantity 2 selects the plural wording of the game name whatever completedGameCount is; the
    // count is only formatted into the body.
    val gameName = context.resources.getQuantityString(Lottery.lookupByCode(availableGame).gameNameLowerCase(), 2)
    // The body is parsed as HTML, so markup in the string resource renders as styling instead of
    // raw tags.
    builder.setMessage(HtmlCompat.fromHtml(context.getString(R.string.game_card_trim_game_size_dialog_body, gameName, completedGameCount), HtmlCompat.FROM_HTML_MODE_LEGACY))
    builder.setPositiveButton(R.string.dialog_button_ok, continueClickListener)
    builder.setNegativeButton(R.string.dialog_button_cancel, cancelClickListener)
    builder.setOnCancelListener(cancelOnListener)

    return builder.create()
}

fun createFavouriteInfoDialog(context: Context, layoutInflater: LayoutInflater, gameCode: String?, favouritesCount: Int): Dialog {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(R.string.game_card_favourite_dialog_title)
    // Inflated with no parent because setView attaches it to the dialog, so the text view is found
    // on this view rather than on the dialog.
    val view = layoutInflater.inflate(R.layout.dialog_favourite_info, null)
    val favouriteInfoTextview: TextView = view.findViewById(R.id.txtFavourite)
    // Quantity 1 selects the singular wording of the game name.
    val gameName = context.resources.getQuantityString(Lottery.lookupByCode(gameCode).gameNameLowerCase(), 1)
    // favouritesCount both selects the plural form and fills the format argument, so 3 yields the
    // plural entry with 3 inserted.
    val favouriteCountText = context.resources.getQuantityString(R.plurals.game_card_favourite_numbers, favouritesCount, favouritesCount)
    favouriteInfoTextview.text = HtmlCompat.fromHtml(context.getString(R.string.game_card_favourite_dialog_body, gameName, favouriteCountText), HtmlCompat.FROM_HTML_MODE_LEGACY)
    builder.setView(view)
    // A null listener means OK only dismisses the dialog.
    builder.setPositiveButton(R.string.dialog_button_ok, null)
    return builder.create()
}

fun createFavouritePickExtraDialog(context: Context, continueClickListener: DialogInterface.OnClickListener?, cancelClickListener: DialogInterface.OnClickListener?, availableGamesCount: Int, gameCode: String?, favouritesCount: Int, completedGameCount: Int): Dialog {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(R.string.game_card_favourite_pick_extra_dialog_title)
    // availableGamesCount both selects the game-name form and is the first format argument, and
    // the argument order must match the placeholders in the body string.
    val gameName = context.resources.getQuantityString(Lottery.lookupByCode(gameCode).gameNameLowerCase(), availableGamesCount)
    builder.setMessage(HtmlCompat.fromHtml(context.getString(R.string.game_card_favourite_pick_extra_dialog_body, availableGamesCount, gameName, favouritesCount, completedGameCount), HtmlCompat.FROM_HTML_MODE_LEGACY))
    builder.setPositiveButton(R.string.dialog_button_ok, continueClickListener)
    builder.setNegativeButton(R.string.game_card_favourite_pick_extra_dialog_negative_action, cancelClickListener)
    return builder.create()
}

fun createForgotCompletedDialog(context: Context, layoutInflater: LayoutInflater): Dialog {
    val builder = AlertDialog.Builder(context)
    // No title is set; the inflated layout carries all the content.
    builder.setTitle(null)
    builder.setView(layoutInflater.inflate(R.layout.dialog_forgot_completed, null))
    builder.setPositiveButton(R.string.dialog_button_ok, null)
    return builder.create()
}

fun createQuickPickIncompleteDialog(context: Context, hasCompleteGames: Boolean, gameCode: String?, randomPickName: String, completedGameCount: Int, listener: QuickPickIncompleteListener): Dialog {
    val builder = AlertDialog.Builder(context)
    val titleTextView = TextView(context)
    val gameName = Lottery.lookupByCode(gameCode).let { context.resources.getQuantityString(it.gameNameLowerCase(), 2) }
    titleTextView.text = context.getString(R.string.ticket_creation_quickpick_incomplete_title, gameName)
    titleTextView.gravity = Gravity.CENTER_HORIZONTAL
    val dimen = context.resources.getDimensionPixelSize(R.dimen.form_card_padding)
    titleTextView.setPadding(dimen, dimen, dimen, dimen)
    titleTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.navigation))
    titleTextView.setTextAppearance(titleTextView.context, R.style.Heading_4)
    // Set after setTextAppearance, which would otherwise take the text colour from the style.
    titleTextView.setTextColor(Color.WHITE)
    builder.setCustomTitle(titleTextView)

    val game = Lottery.lookupByCode(gameCode)
    // The completed-games name agrees with completedGameCount, so 1 gives the singular form, while
    // the partial-games name always uses quantity 2.
    val completedGamesGameName = context.resources.getQuantityString(game.gameNameLowerCase(), completedGameCount)
    val partialGamesGameName = context.resources.getQuantityString(game.gameNameLowerCase(), 2)
    // The row order must match the indices handled in the hasCompleteGames branch below: completed
    // only, select numbers, quick pick remaining.
    val firstOptions: Array<String> = arrayOf(
            context.resources.getString(R.string.ticket_creation_quickpick_incomplete_add_completed_only, completedGameCount, completedGamesGameName),
            context.getString(R.string.ticket_creation_quickpick_incomplete_select_numbers),
            context.getString(R.string.ticket_creation_quickpick_incomplete_quickpick_remaining, randomPickName, partialGamesGameName))
    // The same rows without "add completed only", so every later row moves up one index.
    val secondOptions: Array<String> = arrayOf(
            context.getString(R.string.ticket_creation_quickpick_incomplete_select_numbers),
            context.getString(R.string.ticket_creation_quickpick_incomplete_quickpick_remaining, randomPickName, partialGamesGameName))

    // hasCompleteGames chooses both the array and the index mapping: with it false, which 1 calls
    // onQuickPickRemaining, and with it true, which 1 calls onSelectNumbers.
    builder.setItems(if (hasCompleteGames) firstOptions else secondOptions, DialogInterface.OnClickListener { _, which ->
        if (hasCompleteGames) {
            when (which) {
                0 -> listener.onAddCompletedOnly()
                1 -> listener.onSelectNumbers()
                2 -> listener.onQuickPickRemaining()
            }
        } else {
            when (which) {
                0 -> listener.onSelectNumbers()
                1 -> listener.onQuickPickRemaining()
            }
        }
    })

    return builder.create()
}

fun createQuickPickDialog(context: Context, yesClickListener: DialogInterface.OnClickListener?, noClickListener: DialogInterface.OnClickListener?, gameCode: String?, randomPickName: String): Dialog {
    val builder = AlertDialog.Builder(context)
    val gameName = context.resources.getQuantityString(Lottery.lookupByCode(gameCode).gameNameLowerCase(), 2)
    builder.setTitle(context.getString(R.string.game_card_quickpick_dialog_title, randomPickName, gameName))
    builder.setMessage(context.getString(R.string.game_card_quickpick_dialog_body, randomPickName, gameName))
    builder.setPositiveButton(R.string.dialog_button_yes, yesClickListener)
    builder.setNegativeButton(R.string.dialog_button_no, noClickListener)
    return builder.create()
}

/**
 * title and message are string resource ids, and Cancel has no listener, so it only dismisses.
 */
fun createAlertDialog(context: Context, title: Int, message: Int, okClickListener: DialogInterface.OnClickListener?): Dialog {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton(R.string.dialog_button_ok, okClickListener)
    builder.setNegativeButton(R.string.dialog_button_cancel, null)
    return builder.create()
}

fun createAppNameDialog(context: Context, message: CharSequence?): Dialog {
    // Delegates with the app name as title and a single OK button.
    return createMessageDialog(context, context.resources.getString(R.string.variant_app_name), message)
}

fun createMessageDialog(context: Context, title: CharSequence?, message: CharSequence?): Dialog {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton(R.string.dialog_button_ok, null)
    return builder.create()
}

fun createListDialog(context: Context, items: Array<String>?, clickListener: DialogInterface.OnClickListener?, title: String?) : AlertDialog {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(title)
    builder.setItems(items, clickListener)
    // show() both creates and displays the dialog, unlike the other functions, so the caller
    // receives a dialog that is already on screen.
    return builder.show()
}
