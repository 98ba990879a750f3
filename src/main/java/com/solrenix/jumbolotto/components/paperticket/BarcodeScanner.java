/*
 * Wraps a barcode scan launched through the ZXing IntentIntegrator and routes its activity result
 * back to callbacks. startScan records a tap event and launches the scanner under REQUEST_CODE.
 * The result comes back through the ActivityResultNotifier of the held activity: observeResults
 * passes OK results on as the decoded text, and observeErrors passes any other result code on. The
 * constructor registers its own result listener that records a scanned event, so every successful
 * scan is tracked even when no other observer is added.
 */
package com.solrenix.jumbolotto.components.paperticket;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.zxing.integration.android.IntentIntegrator;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.util.misc.ActivityResultNotifier;

public class BarcodeScanner {

    /**
     * Shared by startScan and both observers, so a listener registered under any other code would
     * not see the scan's result.
     */
    public static final int REQUEST_CODE = 500;

    public interface ResultCallback {
        void onResult(String contents);
    }

    public interface ErrorCallback {
        void onError(int resultCode);
    }

    private final FragmentActivity fragment;

    BarcodeScanner(FragmentActivity fragment) {
        this.fragment = fragment;

        // The activity is its own lifecycle owner here, so this tracking listener stays registered
        // as long as the activity lives.
        observeResults(fragment, result -> AnalyticsUtil.INSTANCE.trackPaperTicketScanEvent(AnalyticsUtil.PaperTicketEvent.SCANNED));
    }

    public void observeErrors(LifecycleOwner owner, ErrorCallback callback) {
        ActivityResultNotifier.getNotifier(fragment).registerRequestListener(REQUEST_CODE, owner, result -> {
            if (!result.isOk()) {
                callback.onError(result.getResultCode());
            }
        });
    }

    public void observeResults(LifecycleOwner owner, ResultCallback callback) {
        ActivityResultNotifier.getNotifier(fragment).registerRequestListener(REQUEST_CODE, owner, result -> {
            if (result.isOk()) {
                callback.onResult(IntentIntegrator.parseActivityResult(result.getResultCode(), result.getData()).getContents());
            }
        });
    }

    public void startScan(String source) {
        AnalyticsUtil.INSTANCE.trackPaperTicketScanEvent(AnalyticsUtil.PaperTicketEvent.TAPPED, source);
        IntentIntegrator integrator = new IntentIntegrator(this.fragment);
        integrator.setOrientationLocked(false);
        integrator.setPrompt(this.fragment.getString(R.string.paper_tickets_scan_prompt));
        integrator.setBeepEnabled(false);
        // Only these two formats are requested, which narrows what the scanner will decode.
        integrator.setDesiredBarcodeFormats("CODE_128", "PDF_417");
        integrator.setBarcodeImageEnabled(false);
        // Must match the code that observeResults and observeErrors listen on, or neither will
        // fire.
        integrator.setRequestCode(REQUEST_CODE);
        integrator.initiateScan();
    }
}
