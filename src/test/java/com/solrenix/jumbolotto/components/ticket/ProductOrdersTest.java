package com.solrenix.jumbolotto.components.ticket;

import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.ancestorClickable;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.withId;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.checkout.CheckoutProductsTest;
import com.solrenix.jumbolotto.screen.TicketDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Job 24: raffle and syndicate orders bought through checkout, in my tickets. */
@RunWith(RobolectricTestRunner.class)
public class ProductOrdersTest extends AppTest {

    /** A raffle ticket book bought through checkout is listed as upcoming; its detail shows the book, its price and its prize. */
    @Test
    public void raffleOrderIsListedAsUpcomingAndOpensItsDetail() throws Exception {
        String email = signUp("Secret123!");
        CheckoutProductsTest.deposit(email, "40.00");
        CheckoutProductsTest.addRaffleBook(email);
        CheckoutProductsTest.checkOut();
        Activity detail = openFirstUpcoming();
        await("the order detail shows the book", () -> textView(detail.getWindow().getDecorView(), "5 tickets") != null);
        await("and its price", () -> textView(detail.getWindow().getDecorView(), "$40.00") != null);
        await("and the raffle's prize from its branding", () -> textView(detail.getWindow().getDecorView(), "Raffle winnings a house and cash") != null);
    }

    /** A share of the two-lottery syndicate bought through checkout is listed; its detail shows the share and both tickets. */
    @Test
    public void syndicateShareOrderIsListedAsUpcoming() throws Exception {
        String email = signUp("Secret123!");
        CheckoutProductsTest.deposit(email, "12.50");
        CheckoutProductsTest.addSyndicateShare(email);
        CheckoutProductsTest.checkOut();
        Activity detail = openFirstUpcoming();
        await("the order detail shows the share", () -> textView(detail.getWindow().getDecorView(), "1 share") != null);
        await("and the syndicate's tickets", () -> textView(detail.getWindow().getDecorView(), "Powerball 20 games") != null);
    }

    /** From the launcher, opens the upcoming tab and the first order's detail. */
    private static Activity openFirstUpcoming() {
        Activity activity = startFromLauncher();
        View root = activity.getWindow().getDecorView();
        tap(root, "Upcoming");
        await("the order listed", () -> !withId(root, R.id.txtViewDetails).isEmpty());
        ancestorClickable(withId(root, R.id.txtViewDetails).get(0)).performClick();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketDetailActivity.class.getName(), detail.getComponent().getClassName());
        return launch(TicketDetailActivity.class, detail);
    }
}
