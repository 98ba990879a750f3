/*
 * Fills the eight dependency fields of OrderDetailFragment. injectMembers asks each provider for
 * one instance and passes it to a static setter that writes the fragment's field directly. The
 * ViewModelProvider.Factory is the exception: its setter first passes it to the base fragment's
 * injector and then also stores it in viewModelFactory5. The other assignments are independent, so
 * their order has no effect.
 */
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

public final class OrderDetailFragmentMembersInjector
		implements MembersInjector<OrderDetailFragment>
{
	/**
	 * Each provider is asked once per injectMembers call. Whether two injections share an instance
	 * depends on how the provider is scoped.
	 */
	private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
	private final javax.inject.Provider<AvatarManager> avatarManagerProvider;
	private final javax.inject.Provider<BrandingManager> brandingManagerProvider;
	private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;
	private final javax.inject.Provider<SocialSharer> sharingHelperProvider;
	private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
	private final javax.inject.Provider<SegmentManager> segmentManagerProvider;
	private final javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawDisplayInfoFactoryProvider;

	/**
	 * The argument order must match the field order expected by create and by any caller that
	 * builds this injector.
	 */
	public OrderDetailFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<AvatarManager> avatarManagerProvider, javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<SocialSharer> sharingHelperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawDisplayInfoFactoryProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
		this.avatarManagerProvider = avatarManagerProvider;
		this.brandingManagerProvider = brandingManagerProvider;
		this.customerDataManagerProvider = customerDataManagerProvider;
		this.sharingHelperProvider = sharingHelperProvider;
		this.imageLoaderProvider = imageLoaderProvider;
		this.segmentManagerProvider = segmentManagerProvider;
		this.drawDisplayInfoFactoryProvider = drawDisplayInfoFactoryProvider;
	}

	/**
	 * Same as the constructor but typed as MembersInjector, so callers need only the interface.
	 */
	public static dagger.MembersInjector<OrderDetailFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<AvatarManager> avatarManagerProvider, javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<SocialSharer> sharingHelperProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawDisplayInfoFactoryProvider) {
		return new OrderDetailFragmentMembersInjector(viewModelFactoryProvider, avatarManagerProvider, brandingManagerProvider, customerDataManagerProvider, sharingHelperProvider, imageLoaderProvider, segmentManagerProvider, drawDisplayInfoFactoryProvider);
	}

	@Override
	public void injectMembers(OrderDetailFragment instance) {
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
		injectAvatarManager(instance, avatarManagerProvider.get());
		injectBrandingManager(instance, brandingManagerProvider.get());
		injectCustomerDataManager(instance, customerDataManagerProvider.get());
		injectSharingHelper(instance, sharingHelperProvider.get());
		injectImageLoader(instance, imageLoaderProvider.get());
		injectSegmentManager(instance, segmentManagerProvider.get());
		injectDrawDisplayInfoFactory(instance, drawDisplayInfoFactoryProvider.get());
	}

	/**
	 * The same factory object goes into two places: the field set by the base fragment's injector,
	 * and viewModelFactory5.
	 */
	public static void injectViewModelFactory(
			OrderDetailFragment instance, ViewModelProvider.Factory viewModelFactory)
	{
		// Runs the base fragment's setter first, so both fields refer to the same factory.
		com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory);
		instance.viewModelFactory5 = viewModelFactory; // the fragment reads its own field
	}

	public static void injectAvatarManager(
			OrderDetailFragment instance, AvatarManager avatarManager)
	{
		instance.avatarManager = avatarManager;
	}

	public static void injectBrandingManager(
			OrderDetailFragment instance, BrandingManager brandingManager)
	{
		instance.brandingManager = brandingManager;
	}

	public static void injectCustomerDataManager(
			OrderDetailFragment instance, CustomerDataManager customerDataManager)
	{
		instance.customerDataManager = customerDataManager;
	}

	/**
	 * The SocialSharer is stored in the fragment field named sharingHelper.
	 */
	public static void injectSharingHelper(
			OrderDetailFragment instance, SocialSharer sharingHelper)
	{
		instance.sharingHelper = sharingHelper;
	}

	public static void injectImageLoader(
			OrderDetailFragment instance, ImageLoader imageLoader)
	{
		instance.imageLoader = imageLoader;
	}

	public static void injectSegmentManager(
			OrderDetailFragment instance, SegmentManager segmentManager)
	{
		instance.segmentManager = segmentManager;
	}

	/**
	 * Receives the nested DisplayInfoFactory type of UpcomingDrawDisplayInfo, not
	 * UpcomingDrawDisplayInfo itself.
	 */
	public static void injectDrawDisplayInfoFactory(
			OrderDetailFragment instance,
			UpcomingDrawDisplayInfo.DisplayInfoFactory drawDisplayInfoFactory)
	{
		instance.drawDisplayInfoFactory = drawDisplayInfoFactory;
	}
}
