/*
 * Builds a single-choice dialog listing every share count from minShares to maxShares, each
 * labelled with its pluralised count and total price; the picked count goes to the callback before
 * the dialog closes.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.app.Dialog;
import android.content.Context;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.DialogHelper;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.MonetaryAmountDTO;

import app.function.ValueConsumer;

import java.util.Locale;

public class ShareCountDialog {

	public static Dialog createDialog(Context context, int minShares, int maxShares, int selectedShares,
									  MonetaryAmountDTO pricePerShare, final ValueConsumer<Integer> onSharesSelected) {
		// The range is inclusive, so min 2 and max 5 give 4 rows (2, 3, 4, 5); max one below min
		// gives no rows, and anything lower makes the array size negative and throws.
		int itemCount = maxShares - minShares + 1;
		Integer[] values = new Integer[itemCount];
		String[] items = new String[itemCount];
		int selectedPosition = 0;
		for (int i = 0; i <= maxShares - minShares; i++) {
			int shareCount = i + minShares;
			values[i] = shareCount;
			MonetaryAmountDTO price = pricePerShare.multiply2(shareCount);
			items[i] = String.format(Locale.US, "%s - %s",
					context.getResources().getQuantityString(R.plurals.ticket_creation_number_shares, shareCount, shareCount),
					FormatUtil.formatMonetaryValue(price));

			// If selectedShares falls outside the range, no row matches and the first row stays
			// preselected.
			if (selectedShares == shareCount) {
				selectedPosition = i;
			}
		}

		return DialogHelper
				.createChoiceDialog(context, items, selectedPosition, (dialog, position) -> {
					// values is indexed like items, so the clicked row position maps straight back
					// to its share count.
					onSharesSelected.accept(values[position]);
					dialog.dismiss();
				}, context.getString(R.string.ticket_creation_number_shares_title));
	}
}
