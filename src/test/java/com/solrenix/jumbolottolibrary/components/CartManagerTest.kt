/*
 * Drives CartManager, taken from the app's own component, through an anonymous cart's life and a
 * customer purchase, using the shared log-in and sign-up helpers. The anonymous tests rely on the
 * cart token that the manager keeps between calls: the first add creates it, later adds and edits
 * reuse it, and log-in clears it once the items move to the customer. The spend-limit test signs
 * up its own customer first, so the limit it sets stays with that customer and does not reach the
 * account that other tests share.
 */
package com.solrenix.jumbolottolibrary.components

import app.lottery.MessageUtils
import com.solrenix.jumbolottolibrary.StandInTest
import com.solrenix.jumbolottolibrary.components.session.AnonCartTokenStore
import com.solrenix.services.dto.ModifyCartItemDTO
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO
import com.solrenix.util.collections.ImmutableList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Anonymous and customer carts through CartManager against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CartManagerTest : StandInTest() {

    /**
     * This is a getter, not a stored value, so every use asks the component's provider again.
     */
    private val carts get() = graph.get<CartManager>("cartManager")

    /**
     * A minimal lottery request with an empty games list. The tests only count and track the
     * resulting items by id.
     */
    private fun ticket() = LotteryCartItemRequestDTO.builder()
        .setLotteryApiName("saturday_lotto").setGameType("standard").setGameOffer("standard")
        .setGames(ImmutableList.empty()).build()

    @Test
    fun anonymousCartAddsModifiesRemovesAndMovesToTheCustomerOnLogIn() {
        // The first add has no token to reuse, so the cart it returns carries a new anonymous
        // token, and the manager must report that same token.
        val first = carts.addItem(ticket(), null).await()
        assertNull(first.error)
        val token = first.result.cart.anonymousCartToken
        assertEquals(token, carts.getAnonymousCartToken())
        val firstId = first.result.cart.productItems.single().id

        // Default autoplay options applied to the one item must show up on it as autoplay.
        val modified = carts.modifyCartItem(firstId, ModifyCartItemDTO.of(RecurringPurchaseOptionsDTO.defaultAutoplay())).await()
        assertTrue(modified.result.cart.productItems.single().isAutoplay)

        // A second add reuses the stored token, so the same cart now holds two items.
        assertEquals(2, carts.addItem(ticket(), null).await().result.cart.productItems.size)
        val afterRemove = carts.removeItemFromCart(firstId).await().result.cart.productItems
        assertFalse(afterRemove.any { it.id == firstId })
        val kept = afterRemove.single().id

        // After a successful log-in the manager keeps no anonymous token.
        logInOk()
        assertTrue(carts.getAnonymousCartToken().isNullOrEmpty())
        // The customer's cart is fetched fresh and must not be tied to an anonymous token.
        val customerCart = carts.getCartItems(false).await().result.cart
        assertNull(customerCart.anonymousCartToken)
        // The customer's cart (shared with other tests) gains the kept item only.
        assertTrue(customerCart.productItems.any { it.id == kept })
        // The removed item must not come back through the move on log-in.
        assertFalse(customerCart.productItems.any { it.id == firstId })
    }

    @Test
    fun anonymousCartTheServerNoLongerKnowsIsReplacedAndTheAddRetried() {
        // Seeds a token that the server does not know. The add must still succeed under a new
        // token that the manager then holds.
        graph.get<AnonCartTokenStore>("anonCartTokenStore").setToken("anon-gone")
        val added = carts.addItem(ticket(), null).await()
        assertNull(added.error)
        assertNotEquals("anon-gone", carts.getAnonymousCartToken())
        assertEquals(added.result.cart.anonymousCartToken, carts.getAnonymousCartToken())
        // Exactly one item: the retried add lands in the new cart and is not duplicated.
        assertEquals(1, added.result.cart.productItems.size)
    }

    @Test
    fun twoAddsBeforeTheAnonymousCartExistsLandInOneCart() {
        // Both adds start before either finishes, and no token exists yet. The final count of 2
        // requires them to share one new cart instead of creating two.
        val first = carts.addItem(ticket(), null)
        val second = carts.addItem(ticket(), null)
        assertNull(first.await().error)
        assertNull(second.await().error)
        assertEquals(2, carts.getCartItems(false).await().result.cart.productItems.size)
    }

    @Test
    fun customerPurchaseOverTheSpendLimitFailsWithTheServersMessage() {
        // A new customer, so the 0.50 daily limit below does not affect the shared log-in account.
        signUp("Secret123!") // a customer of its own: the limit stays with them
        // The limit is set directly through the API, off the main thread, and the test waits until
        // it is stored.
        assertNull(graph.get<app.api.JumboApi>("jumboApi").setSpendLimit("daily", BigDecimal("0.50")).background().await().error)
        assertEquals(1, carts.addItem(ticket(), null).await().result.cart.productItems.size)

        // Buying the one added ticket must fault, and the first extracted message must be the
        // server's wording as the app would show it.
        val purchase = carts.purchaseCart().await()
        assertTrue(purchase.isFaulted)
        assertEquals("This purchase would exceed your daily spend limit.",
            MessageUtils.extractMessages(purchase.error).first().message)
    }
}
