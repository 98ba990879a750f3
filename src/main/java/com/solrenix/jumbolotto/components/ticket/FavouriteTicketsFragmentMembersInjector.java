package com.solrenix.jumbolotto.components.ticket;

import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import app.api.JumboApi;

import dagger.MembersInjector;

/**
 * Static setters for the fragment's injected fields. onCreate already reads productOffersManager,
 * so these must run before it.
 */
public final class FavouriteTicketsFragmentMembersInjector
		implements MembersInjector<FavouriteTicketsFragment>
{
	/**
	 * This BrandingManager is the one the adapter passes to every favourite card.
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

	public static void injectSessionManager(
			FavouriteTicketsFragment instance, SessionManager sessionManager)
	{
		instance.sessionManager = sessionManager;
	}
}
