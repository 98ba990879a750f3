/*
 * Hosts one barcode scan. On creation it injects its scanner and navigator, registers result and
 * error observers, and launches the scan once, passing along the source extra set by createIntent.
 * A successful scan opens the paper ticket when text was read. Every outcome, success, cancel or
 * error, finishes the activity. The scanRequested flag is saved across recreation, so a
 * configuration change does not start a second scan while the first is still open.
 */
package com.solrenix.jumbolotto.components.paperticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;

public class BarcodeScannerActivity extends BaseActivity {

    private final static String sourceExtra = BarcodeScannerActivity.class.getSimpleName() + ".SOURCE";

    public static Intent createIntent(Context context, String source) {
        return new Intent(context, BarcodeScannerActivity.class).putExtra(sourceExtra, source);
    }

    AppNavigator ticketHandler;
    BarcodeScanner scanner;

    /**
     * Saved under "scan_requested" so that a recreated activity waits for the pending result
     * instead of relaunching the scanner.
     */
    boolean scanRequested = false;

    private void handleScanResult(String result) {
        // A null result, such as a scan that read nothing, opens nothing but still finishes.
        if (result != null) {
            ticketHandler.openPaperTicket(result);
        }
        finish();
    }

    private void handleScanError(int resultCode) {
        // A user cancel closes quietly, while any other non-OK code shows a failure toast first.
        if (resultCode != RESULT_CANCELED) {
            Toast.makeText(this, R.string.global_toast_failed, Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentHolder.componentFor(this).injectBarcodeScanner(this);

        AnalyticsUtil.INSTANCE.trackScreen("Scan Paperticket Screen");

        if (savedInstanceState != null) {
            scanRequested = savedInstanceState.getBoolean("scan_requested", false);
        }

        // Registered on every creation, recreated instances included, so a recreated instance has
        // listeners for a scan that is already running.
        scanner.observeResults(this, this::handleScanResult);
        scanner.observeErrors(this, this::handleScanError);

        if (!scanRequested) {
            // Stays null when the activity was started without the source extra.
            String source = null;
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.containsKey(sourceExtra)) {
                source = extras.getString(sourceExtra);
            }
            scanner.startScan(source);
            scanRequested = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("scan_requested", scanRequested);
    }

}
