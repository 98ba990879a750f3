package com.solrenix.jumbolotto.components.account.migration

import com.solrenix.services.dto.translate.TranslationTextDTO

/**
 * Sealed class describing the states the banner can end up in
 */
sealed class MigrationBannerData {
	
	/**
	 * Hidden and Dismissed both hide the banner in MigrationBannerView.
	 */
	object Hidden : MigrationBannerData()
	
	object Dismissed : MigrationBannerData()
	
	/**
	 * downloadAddress is read only for Complete, where null hides the download button.
	 */
	data class Information(
		val title: TranslationTextDTO.TranslationPlainTextDTO?,
		val body: TranslationTextDTO?,
		val status: Status,
		val downloadAddress: String?
	) : MigrationBannerData() {
		enum class Status {
			Eligible,
			InProgress,
			Complete,
		}
	}
}
