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
	private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
	private final javax.inject.Provider<AvatarManager> avatarManagerProvider;
	private final javax.inject.Provider<BrandingManager> helperProvider;
	private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;
	private final javax.inject.Provider<SocialSharer> commonHelperProvider;
	private final javax.inject.Provider<ImageLoader> imageLoaderFieldProvider;
	private final javax.inject.Provider<SegmentManager> segmentManagerProvider;
	private final javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawDisplayInfoFactoryProvider;

	public OrderDetailFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<AvatarManager> avatarManagerProvider, javax.inject.Provider<BrandingManager> helperProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<SocialSharer> commonHelperProvider, javax.inject.Provider<ImageLoader> imageLoaderFieldProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawDisplayInfoFactoryProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
		this.avatarManagerProvider = avatarManagerProvider;
		this.helperProvider = helperProvider;
		this.customerDataManagerProvider = customerDataManagerProvider;
		this.commonHelperProvider = commonHelperProvider;
		this.imageLoaderFieldProvider = imageLoaderFieldProvider;
		this.segmentManagerProvider = segmentManagerProvider;
		this.drawDisplayInfoFactoryProvider = drawDisplayInfoFactoryProvider;
	}

	public static dagger.MembersInjector<OrderDetailFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<AvatarManager> avatarManagerProvider, javax.inject.Provider<BrandingManager> helperProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<SocialSharer> commonHelperProvider, javax.inject.Provider<ImageLoader> imageLoaderFieldProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawDisplayInfoFactoryProvider) {
		return new OrderDetailFragmentMembersInjector(viewModelFactoryProvider, avatarManagerProvider, helperProvider, customerDataManagerProvider, commonHelperProvider, imageLoaderFieldProvider, segmentManagerProvider, drawDisplayInfoFactoryProvider);
	}

	@Override
	public void injectMembers(OrderDetailFragment instance) {
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
		injectAvatarManager(instance, avatarManagerProvider.get());
		injectHelper(instance, helperProvider.get());
		injectCustomerDataManager(instance, customerDataManagerProvider.get());
		injectCommonHelper(instance, commonHelperProvider.get());
		injectImageLoaderField(instance, imageLoaderFieldProvider.get());
		injectSegmentManager(instance, segmentManagerProvider.get());
		injectUpcomingDrawInfo(instance, drawDisplayInfoFactoryProvider.get());
	}

	public static void injectViewModelFactory(
			OrderDetailFragment instance, ViewModelProvider.Factory viewModelFactory)
	{
		com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory);
		instance.viewModelFactory5 = viewModelFactory; // the fragment reads its own field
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
