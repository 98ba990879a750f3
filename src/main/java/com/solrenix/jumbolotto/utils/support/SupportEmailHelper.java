/*
 * Prepares and sends support emails from an Activity. buildEmailBody assembles the message text
 * from optional customer details, app and device details, and a stack trace supplied by the
 * caller. canSendEmail probes whether any installed app can handle an email intent, and
 * sendSupportEmail opens a chooser with the finished message. None of these methods calls another,
 * so checking canSendEmail before sending is up to the caller.
 */
package com.solrenix.jumbolotto.utils.support;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ShareCompat;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

public class SupportEmailHelper {

    private final SessionManager sessionManager;

    private final CustomerDataManager customerDataManager;

    private final Activity activity;

    private final Edition edition;

    public SupportEmailHelper(SessionManager sessionManager, CustomerDataManager customerDataManager,
                              Activity activity, Edition edition) {
        this.sessionManager = sessionManager;
        this.customerDataManager = customerDataManager;
        this.activity = activity;
        this.edition = edition;
    }

    public String buildEmailBody(String stackTrace) {
        String extraData = "";
        // Customer details are added only when a session exists and customer data is loaded;
        // otherwise the body starts directly with the app and device section.
        if (sessionManager.isLoggedIn() && customerDataManager.getCustomer() != null) {
            extraData = activity.getString(R.string.support_email_body_customer, customerDataManager.getCustomerIdOrEmpty(),
                    customerDataManager.getCustomer().getEmail());
        }
        // Appended even for logged-out users. The format arguments are the fixed build label, the
        // platform SDK level and the edition's enum name.
        extraData += activity.getString(R.string.support_email_body,
                "210224.0-play",
                String.valueOf(Build.VERSION.SDK_INT), edition.name());

        // A null stackTrace is rendered by string concatenation as the text "null".
        return extraData + "\n\n" + stackTrace;
    }

    public boolean canSendEmail() {
        Activity activity = this.activity;
        // Builds a throwaway email intent that is only tested for a handler and is never started.
        ShareCompat.IntentBuilder intent = ShareCompat.IntentBuilder.from(activity);
        intent.addEmailTo("support@vendor.example");
        intent.setSubject("Email Intent Test");
        intent.setType("message/rfc822");
        return app.intent.IntentUtils.isResolvable(activity, intent.getIntent());
    }

    public void sendSupportEmail(String to, String subject, String text) {
        ShareCompat.IntentBuilder intent = ShareCompat.IntentBuilder.from(activity);
        intent.addEmailTo(to);
        intent.setSubject(subject);
        intent.setText(text);
        intent.setType("message/rfc822");
        intent.setChooserTitle(R.string.support_email_intent_choose);
        // Shows a chooser titled with the support_email_intent_choose string rather than sending
        // through a default app.
        intent.startChooser();
    }
}
