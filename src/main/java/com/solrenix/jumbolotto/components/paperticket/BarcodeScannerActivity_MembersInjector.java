package com.solrenix.jumbolotto.components.paperticket;

import com.solrenix.jumbolotto.AppNavigator;

import dagger.MembersInjector;

/**
 * Assigns BarcodeScannerActivity's package-private fields; these assignments must change whenever
 * those fields are renamed.
 */
public final class BarcodeScannerActivity_MembersInjector implements MembersInjector<BarcodeScannerActivity> {

    public static void injectScanner(BarcodeScannerActivity instance, BarcodeScanner scanner) {
        instance.scanner = scanner;
    }

    public static void injectTicketHandler(BarcodeScannerActivity instance, AppNavigator ticketHandler) {
        instance.ticketHandler = ticketHandler;
    }
}
