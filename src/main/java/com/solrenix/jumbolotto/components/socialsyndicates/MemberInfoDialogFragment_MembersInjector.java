/*
 * Sets the dependencies of a MemberInfoDialogFragment by writing them straight into its fields
 * through static setters, one setter per dependency. The injector holds no providers of its own.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import app.api.JumboApi;

import dagger.MembersInjector;

public final class MemberInfoDialogFragment_MembersInjector implements MembersInjector<MemberInfoDialogFragment> {
	/**
	 * These setters write the fields directly, so the matching fields on MemberInfoDialogFragment
	 * must be visible within this package.
	 */
	public static void injectCustomerDataManager(MemberInfoDialogFragment instance,
	                                             CustomerDataManager customerDataManager) {
		instance.customerDataManager = customerDataManager;
	}

	public static void injectSyndicateApi(MemberInfoDialogFragment instance, JumboApi syndicateApi) {
		instance.syndicateApi = syndicateApi;
	}

	public static void injectSegmentManager(MemberInfoDialogFragment instance, SegmentManager segmentManager) {
		instance.segmentManager = segmentManager;
	}

	public static void injectViewModelFactory(MemberInfoDialogFragment instance,
	                                          ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}

	/**
	 * Calling injectMembers on its own fills no field, so a caller must invoke each static setter
	 * for that field to receive a value.
	 */
	@Override
	public void injectMembers(MemberInfoDialogFragment instance) {
		// Members are injected through the static methods.
	}
}
