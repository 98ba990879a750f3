/*
 * Fills BarcodeScannerActivity's package-private scanner and ticketHandler fields from providers.
 * injectMembers pulls one value from each provider and assigns the scanner first, then the
 * navigator. The static inject methods let a caller set a single field directly.
 */
package com.solrenix.jumbolotto.components.paperticket;

import com.solrenix.jumbolotto.AppNavigator;

import dagger.MembersInjector;

public final class BarcodeScannerActivity_MembersInjector implements MembersInjector<BarcodeScannerActivity> {

    public static void injectScanner(BarcodeScannerActivity instance, BarcodeScanner scanner) {
        instance.scanner = scanner;
    }

    public static void injectTicketHandler(BarcodeScannerActivity instance, AppNavigator ticketHandler) {
        instance.ticketHandler = ticketHandler;
    }

  private final javax.inject.Provider<BarcodeScanner> scannerProvider;
  private final javax.inject.Provider<AppNavigator> ticketHandlerProvider;

  public BarcodeScannerActivity_MembersInjector(javax.inject.Provider<BarcodeScanner> scannerProvider, javax.inject.Provider<AppNavigator> ticketHandlerProvider) {
    this.scannerProvider = scannerProvider;
    this.ticketHandlerProvider = ticketHandlerProvider;
  }

  public static dagger.MembersInjector<BarcodeScannerActivity> create(javax.inject.Provider<BarcodeScanner> scannerProvider, javax.inject.Provider<AppNavigator> ticketHandlerProvider) {
    return new BarcodeScannerActivity_MembersInjector(scannerProvider, ticketHandlerProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerActivity instance) {
    // Must run before onCreate reaches the observer calls, which dereference scanner.
    injectScanner(instance, scannerProvider.get());
    injectTicketHandler(instance, ticketHandlerProvider.get());
  }
}
