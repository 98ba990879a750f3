package com.solrenix.jumbolotto.components.ticket;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.components.common.SocialSharer;
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

/**
 * Static setters that write injected dependencies into OrderDetailFragment's fields.
 */
public final class OrderDetailFragmentMembersInjector
		implements MembersInjector<OrderDetailFragment>
{
	public static void injectViewModelFactory(
			OrderDetailFragment instance, ViewModelProvider.Factory viewModelFactory)
	{
		instance.viewModelFactory = viewModelFactory;
	}

	public static void injectAvatarManager(
			OrderDetailFragment instance, AvatarManager avatarManager)
	{
		instance.avatarManager = avatarManager;
	}

	/**
	 * The BrandingManager goes to shareHelper, while injectCommonHelper puts the SocialSharer into
	 * sharingHelper. The two field names differ only slightly, so keep each setter paired with its
	 * own type.
	 */
	public static void injectHelper(
			OrderDetailFragment instance, BrandingManager helper)
	{
		instance.shareHelper = helper;
	}

	public static void injectCustomerDataManager(
			OrderDetailFragment instance, CustomerDataManager customerDataManager)
	{
		instance.customerDataManager = customerDataManager;
	}

	public static void injectCommonHelper(
			OrderDetailFragment instance, SocialSharer commonHelper)
	{
		instance.sharingHelper = commonHelper;
	}

	/**
	 * The parameter is named imageLoaderField but sets the imageLoader field.
	 */
	public static void injectImageLoaderField(
			OrderDetailFragment instance, ImageLoader imageLoaderField)
	{
		instance.imageLoader = imageLoaderField;
	}

	public static void injectSegmentManager(
			OrderDetailFragment instance, SegmentManager segmentManager)
	{
		instance.segmentManager = segmentManager;
	}

	public static void injectUpcomingDrawInfo(
			OrderDetailFragment instance,
			UpcomingDrawDisplayInfo.DisplayInfoFactory drawDisplayInfoFactory)
	{
		instance.drawDisplayInfoFactory = drawDisplayInfoFactory;
	}
}
