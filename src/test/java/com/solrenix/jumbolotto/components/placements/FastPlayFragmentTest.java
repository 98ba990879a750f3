package com.solrenix.jumbolotto.components.placements;

import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.awaitText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.clickText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.emptyCart;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.openCartTab;

import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.FastPlayActivity;
import com.solrenix.services.dto.ProductType;
import com.solrenix.services.dto.recommend.FastPlayOption;
import com.solrenix.services.dto.recommend.Placement;
import com.solrenix.services.dto.recommend.PlacementConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FastPlayFragmentTest extends AppTest {

    @Test
    public void fastPlayPlacementPutsTheChosenQuickPickInTheCart() throws Exception {
        logIn();
        com.solrenix.jumbolottolibrary.components.CartManager cartManager = emptyCart();
        com.solrenix.services.result.CartResult[] changed = new com.solrenix.services.result.CartResult[1];
        com.solrenix.jumbolottolibrary.components.CartManager.CartChangeListener listener = result -> changed[0] = result;
        cartManager.addCartListener(listener);
        Placement.FastPlay placement = new Placement.FastPlay("cart_inline_item", null, 7,
                new PlacementConfig.FastPlay("saturday_lotto", ProductType.LotteryTicket, null, "Play Saturday Lotto fast",
                        null, "Fast play", "Add to cart", Arrays.asList(new FastPlayOption("standard", "4"), new FastPlayOption("standard", "8"))));
        FastPlayActivity activity = launch(FastPlayActivity.class, FastPlayActivity.intentForPlacement(
                ApplicationProvider.getApplicationContext(), placement, "cart_inline_item", "cart"));
        awaitText(activity, "Fast play");
        clickText(activity, "8 games");
        await("ticket added", () -> changed[0] != null && changed[0].getCart().getProductItems().size() == 1);
        cartManager.removeCartListener(listener);
        MainActivity cart = openCartTab();
        TextView total = await(cart, R.id.txtTotalValue);
        await("fast play ticket in the cart", () -> total.getText().toString().equals("$8.80"));
    }
}
