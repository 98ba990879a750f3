package com.solrenix.jumbolotto.components.results;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.components.paperticket.BarcodeScanner;
import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolottolibrary.components.ABTestManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

/**
 * Assigns the dependencies of a ResultsListFragment, one field per static method. None of the
 * methods checks for null, so a null argument simply leaves that field null. The fields written
 * here must stay non-private and keep their names, or this class stops compiling.
 */
public final class ResultsListFragmentMembersInjector implements dagger.MembersInjector<ResultsListFragment> {

    /**
     * Each method can be called again on the same instance; the later value replaces the earlier
     * one.
     */
    public static void injectAbTestManager(ResultsListFragment instance, ABTestManager abTestManager) {
        instance.abTestManager = abTestManager;
    }

    /**
     * The field receives the wrapper itself, not a BarcodeScanner taken from it.
     */
    public static void injectPaperTicketProvider(ResultsListFragment instance, dagger.Lazy<BarcodeScanner> paperTicketProvider) {
        instance.paperTicketProvider = paperTicketProvider;
    }

    public static void injectBrandingManager(ResultsListFragment instance, BrandingManager brandingManager) {
        instance.brandingManager = brandingManager;
    }

    public static void injectCustomerDataManager(ResultsListFragment instance, CustomerDataManager customerDataManager) {
        instance.customerDataManager = customerDataManager;
    }

    public static void injectEdition(ResultsListFragment instance, Edition edition) {
        instance.edition = edition;
    }

    public static void injectImageLoader(ResultsListFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectViewModelFactory(ResultsListFragment instance, ResultsListViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppNavigator(ResultsListFragment instance, AppNavigator appNavigator) {
        instance.appNavigator = appNavigator;
    }

    public static void injectSegmentManager(ResultsListFragment instance, SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }

    public static void injectSubvariantManager(ResultsListFragment instance, SubvariantManager subvariantManager) {
        instance.subvariantManager = subvariantManager;
    }

    public static void injectUpcomingDrawInfoProvider(ResultsListFragment instance, UpcomingDrawDisplayInfo.Provider upcomingDrawInfoProvider) {
        instance.upcomingDrawInfoProvider = upcomingDrawInfoProvider;
    }
}
