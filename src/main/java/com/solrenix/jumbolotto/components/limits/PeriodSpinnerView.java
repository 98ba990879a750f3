/*
 * Spinner over spend-limit periods. The base spinner view asks it for title lists: selected and
 * unselected titles are each period's name, and the placeholder is one "select duration" string
 * repeated once per period. Index-based variants ignore the index and return the same lists, so
 * every position gets the same treatment.
 */
package com.solrenix.jumbolotto.components.limits;

import android.content.Context;
import android.util.AttributeSet;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.BaseSpinnerView;
import com.solrenix.services.dto.limit.SpendLimitPeriodDTO;

import java.util.ArrayList;
import java.util.List;

public class PeriodSpinnerView extends BaseSpinnerView<SpendLimitPeriodDTO> {

	public PeriodSpinnerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected List<CharSequence> placeholderTitles(List<SpendLimitPeriodDTO> periods) {
		// The list holds one copy per period, so three periods give three identical titles, and an
		// empty period list gives an empty one.
		String title = getResources().getString(R.string.limits_edit_spend_limit_select_duration_title);
		int count = periods.size();
		ArrayList<CharSequence> repeatedTitle = new ArrayList<>(count);
		for (int i = 0; i < count; i++) {
			repeatedTitle.add(title);
		}
		return repeatedTitle;
	}

	@Override
	protected List<CharSequence> placeholderTitlesAt(List<SpendLimitPeriodDTO> periods, int index) {
		// The index is ignored; every position gets the same placeholder list.
		return placeholderTitles(periods);
	}

	@Override
	protected List<CharSequence> periodTitles(List<SpendLimitPeriodDTO> periods) {
		List<CharSequence> titles = new ArrayList<>();
		for (SpendLimitPeriodDTO item : periods) {
			// A period with no name shows as an empty title rather than failing.
			titles.add(item.getNameOrEmpty());
		}
		return titles;
	}

	@Override
	protected List<CharSequence> selectedPeriodTitles(List<SpendLimitPeriodDTO> periods) {
		return periodTitles(periods);
	}

	@Override
	protected List<CharSequence> selectedPeriodTitlesAt(List<SpendLimitPeriodDTO> periods, int index) {
		// The index is ignored, as in placeholderTitlesAt.
		return selectedPeriodTitles((periods));
	}
}
