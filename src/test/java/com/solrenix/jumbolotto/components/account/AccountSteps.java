package com.solrenix.jumbolotto.components.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solrenix.jumbolotto.AppTest;



/** Shared steps of the account, limits and settings job tests (a fresh customer, finding shown views). */
public final class AccountSteps extends AppTest {

    public static final String PASSWORD = "Secret1234!";

    private AccountSteps() {
    }

    /** Signs a new customer up through the app and logs in as them; returns the e-mail. */
    public static String signUpAndLogIn() throws Exception {
        return signUp(PASSWORD);
    }

    /** The first shown fragment of this type in the activity, searched through child fragment managers. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        return (F) find(activity.getSupportFragmentManager(), type);
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return f;
            }
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Waits until a fragment of this type is added. */
    public static <F extends Fragment> F awaitFragment(FragmentActivity activity, Class<F> type) {
        await(type.getSimpleName() + " added", () -> fragment(activity, type) != null && fragment(activity, type).getView() != null);
        return fragment(activity, type);
    }

    /** Waits until a TextView with this text is shown under the root the supplier gives. */
    public static TextView awaitText(java.util.function.Supplier<View> root, String text) {
        try {
            await("text '" + text + "' shown", () -> textView(root.get(), text) != null);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            texts(root.get(), shown);
            throw new AssertionError("text '" + text + "' not among: " + shown, e);
        }
        return textView(root.get(), text);
    }

    private static void texts(View view, StringBuilder out) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
