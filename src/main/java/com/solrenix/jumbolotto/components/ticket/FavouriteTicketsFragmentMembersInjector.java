/*
 * Fills the six dependency fields of FavouriteTicketsFragment. injectMembers asks each provider
 * for one instance and hands it to a static setter that assigns the fragment's package-visible
 * field. The assignments are independent, so their order has no effect. The fragment calls this
 * path from injectDependencies, so its managers, API and image loader stay null until then.
 */
package com.solrenix.jumbolotto.components.ticket;

import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import app.api.JumboApi;

import dagger.MembersInjector;

public final class FavouriteTicketsFragmentMembersInjector
		implements MembersInjector<FavouriteTicketsFragment>
{
	/**
	 * Providers are kept rather than instances, so each injectMembers call asks them again;
	 * whether that returns a shared object depends on each provider.
	 */
	private final javax.inject.Provider<BrandingManager> favouritesHelperProvider;
	private final javax.inject.Provider<CartManager> cartManagerProvider;
	private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
	private final javax.inject.Provider<JumboApi> apiProvider;
	private final javax.inject.Provider<ProductOffersManager> productOffersManagerProvider;
	private final javax.inject.Provider<SessionManager> sessionManagerProvider;

	public FavouriteTicketsFragmentMembersInjector(javax.inject.Provider<BrandingManager> favouritesHelperProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<JumboApi> apiProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider, javax.inject.Provider<SessionManager> sessionManagerProvider) {
		this.favouritesHelperProvider = favouritesHelperProvider;
		this.cartManagerProvider = cartManagerProvider;
		this.imageLoaderProvider = imageLoaderProvider;
		this.apiProvider = apiProvider;
		this.productOffersManagerProvider = productOffersManagerProvider;
		this.sessionManagerProvider = sessionManagerProvider;
	}

	/**
	 * Same as the constructor, but returns the MembersInjector interface type.
	 */
	public static dagger.MembersInjector<FavouriteTicketsFragment> create(javax.inject.Provider<BrandingManager> favouritesHelperProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<JumboApi> apiProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider, javax.inject.Provider<SessionManager> sessionManagerProvider) {
		return new FavouriteTicketsFragmentMembersInjector(favouritesHelperProvider, cartManagerProvider, imageLoaderProvider, apiProvider, productOffersManagerProvider, sessionManagerProvider);
	}

	@Override
	public void injectMembers(FavouriteTicketsFragment instance) {
		injectFavouritesHelper(instance, favouritesHelperProvider.get());
		injectCartManager(instance, cartManagerProvider.get());
		injectImageLoader(instance, imageLoaderProvider.get());
		injectApi(instance, apiProvider.get());
		injectProductOffersManager(instance, productOffersManagerProvider.get());
		injectSessionManager(instance, sessionManagerProvider.get());
	}

	/**
	 * The BrandingManager is stored in the fragment field named favouritesHelper, which the
	 * adapter passes to its favourite card view holders.
	 */
	public static void injectFavouritesHelper(
			FavouriteTicketsFragment instance, BrandingManager favouritesHelper)
	{
		instance.favouritesHelper = favouritesHelper;
	}

	public static void injectCartManager(
			FavouriteTicketsFragment instance, CartManager cartManager)
	{
		instance.cartManager = cartManager;
	}

	public static void injectImageLoader(
			FavouriteTicketsFragment instance, ImageLoader imageLoader)
	{
		instance.imageLoader = imageLoader;
	}

	/**
	 * The fetch methods build their page requests from this API instance.
	 */
	public static void injectApi(FavouriteTicketsFragment instance, JumboApi api)
	{
		instance.api = api;
	}

	public static void injectProductOffersManager(
			FavouriteTicketsFragment instance,
			ProductOffersManager productOffersManager)
	{
		instance.productOffersManager = productOffersManager;
	}

	/**
	 * loadContent and refreshItems both read this, so it must be set before either runs.
	 */
	public static void injectSessionManager(
			FavouriteTicketsFragment instance, SessionManager sessionManager)
	{
		instance.sessionManager = sessionManager;
	}
}
