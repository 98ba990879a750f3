/*
 * Shows the details of one product cart item (a lottery ticket, raffle ticket or syndicate share)
 * as a list, and lets the user delete that item from the cart. newInstance picks the concrete
 * subclass from the item's product type and stores both DTOs as serializable arguments. onCreate
 * reads those arguments back and fills the adapter through the subclass's createDisplayItems, so
 * the arguments must be set before the fragment is created. onViewCreated themes the header from
 * the item's branding key and attaches the adapter. A delete tap asks for confirmation, then shows
 * an overlay while the cart manager removes the item, and on success goes back only if the
 * fragment is still resumed.
 */
package com.solrenix.jumbolotto.components.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.cart.recycler.LabelViewHolder;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.ui.common.BackgroundViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.cart.BaseProductCartItemDTO;
import com.solrenix.services.result.CartResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.misc.ViewExtensionsKt;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.core.api.Labeled;

import java.util.List;

/**
 * The two type parameters tie each subclass to one cart item DTO type and one offer DTO type. The
 * unchecked casts in onCreate stay consistent only because newInstance pairs each product type
 * with its matching subclass.
 */
public abstract class CartItemDetailFragment<CartItemType extends BaseProductCartItemDTO, ProductOfferType extends ProductOfferDTO> extends BaseFragment implements Labeled {

    /**
     * Created once in onCreate and kept across view recreations, so it outlives any single
     * RecyclerView.
     */
    ItemAdapter adapter;

    /**
     * Shown when deletion starts and hidden again only when deletion fails while the view still
     * exists.
     */
    @BindView(R.id.layout_delete_overlay)
    View layoutDeleteOverlay;

    @BindView(R.id.layout_header)
    View layoutHeader;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @BindView(R.id.imgDelete)
    ColoredImageView imgDelete;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Only used in loadLogo, to get the BrandTheme for a branding key.
     */
    BrandingManager productLookup;

    CartManager cartManager;

    ImageLoader imageLoader;

    /**
     * Both values are read from the fragment arguments in onCreate each time the fragment is
     * created.
     */
    private CartItemType cartItem;
    private ProductOfferType productOffer;

    public CartItemDetailFragment() {
    }

    @SuppressWarnings("unchecked")
    public static CartItemDetailFragment<?, ?> newInstance(BaseProductCartItemDTO cartItemDTO, ProductOfferDTO productOffer) {
        // Both DTOs are required and must report the same product type. For example, a
        // LotteryTicket item paired with a RaffleTicket offer throws before any fragment is built.
        if (cartItemDTO == null || productOffer == null || cartItemDTO.getProductType() != productOffer.getProductType()) {
            throw new IllegalArgumentException();
        }

        CartItemDetailFragment<?, ?> fragment;
        // Each supported product type maps to exactly one subclass, and any other type throws.
        switch (cartItemDTO.getProductType()) {

            case LotteryTicket:
                fragment = new LotteryCartItemDetailFragment();
                break;
            case RaffleTicket:
                fragment = new RaffleCartItemDetailFragment();
                break;
            case SyndicateShare:
                fragment = new SyndicateCartItemDetailFragment();
                break;
            default:
                throw new IllegalArgumentException("Unsupported cart item type.");
        }
        // These keys must match the ones onCreate reads.
        Bundle args = new Bundle();
        args.putSerializable("cart_item_dto", cartItemDTO);
        args.putSerializable("product_offer_dto", productOffer);
        fragment.setArguments(args);

        return fragment;

    }

    /**
     * A null brand is still passed to the image loader and stored as a null tag, and the header
     * then keeps its existing background. A non-null brand's name is stored as a tag under
     * R.id.espresso, and its gradient becomes the header background.
     */
    protected void loadLogo(String productOfferId) {
        BrandTheme brand = this.productLookup.getBranding(productOfferId);
        imageLoader.loadLogoImage(brand, LogoVariant.OnBackground, this.imgLogo);
        imgLogo.setTag(R.id.espresso, brand != null ? brand.getName() : null);

        if (brand != null) {
            layoutHeader.setBackground(new GradientBinder(brand));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the cart item key is checked. The offer is read without a check, so it is null if
        // that key is absent.
        if (getArguments() == null || !getArguments().containsKey("cart_item_dto")) {
            throw new IllegalStateException("Argument cart_item_dto is required");
        }
        // Because generic types are erased, these casts do not check the subclass's type
        // arguments; a mismatch would surface as a ClassCastException only where the subclass uses
        // the value.
        cartItem = (CartItemType) getArguments().getSerializable("cart_item_dto");
        productOffer = (ProductOfferType) getArguments().getSerializable("product_offer_dto");

        adapter = new ItemAdapter();
        // Both view holder types are registered before the first item list is handed to the
        // adapter.
        adapter.registerViewHolder(LabelViewHolder.class);
        adapter.registerViewHolder(BackgroundViewHolder.class);
        adapter.setDisplayItems(createDisplayItems(cartItem, productOffer));
    }

    /**
     * Called once per onCreate. Its list goes through setDisplayItems into the diffing adapter's
     * updateItems.
     */
    abstract List<DisplayItem<?>> createDisplayItems(CartItemType cartItem, ProductOfferType productOffer);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart_item_detail, container, false);
    }

    @Override
    public void onDestroyView() {
        // The adapter lives longer than the view, so detaching it here stops it from holding the
        // destroyed RecyclerView.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is padded for the status bar before the logo and gradient are applied to it.
        ViewExtensionsKt.setPaddingForStatusBar(this.layoutHeader);
        // The branding comes from the cart item's resolveBrandingKey, not from the product offer.
        this.loadLogo(this.cartItem.resolveBrandingKey());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * No view id is given here; the binding class attaches this method to imgDelete through a
     * debouncing click listener.
     */
    @OnClick
    public void onDeleteClicked(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(R.string.cart_delete_message);
        // Confirming closes the dialog first and then starts the deletion; cancelling only closes
        // the dialog.
        builder.setPositiveButton(R.string.cart_delete_confirm_button, (dialog, which) -> {
            dialog.dismiss();
            CartItemDetailFragment.this.deleteItem();
        });
        builder.setNegativeButton(R.string.cart_delete_cancel_button, (dialog, which) -> dialog.dismiss());
        builder.show();

    }

    void deleteItem() {
        // The overlay appears before the request starts, so the screen is covered for the whole
        // removal.
        layoutDeleteOverlay.setVisibility(View.VISIBLE);
        // The continuation runs on the main executor, so onDeleteComplete can touch views
        // directly.
        cartManager.removeItemFromCart(cartItem.getId())
                .continueWith(this::onDeleteComplete, HandlerExecutor.getMainExecutor());
    }

    /**
     * On failure the overlay is hidden and a toast is shown, but only while the view exists. On
     * success the fragment navigates back only if it is resumed, so a deletion that finishes while
     * paused leaves the screen as it is. The returned value is not used.
     */
    private Object onDeleteComplete(Task<CartResult> task) {
        if (task.isFaulted() || task.isCancelled()) {
            if (getView() != null) {
                layoutDeleteOverlay.setVisibility(View.GONE);
                Toast.makeText(getActivity(), R.string.cart_delete_error, Toast.LENGTH_LONG).show();
            }
        } else {
            if (isResumed()) {
                navigator.goBack();
            }
        }
        return null;
    }

    @Override
    public String getLabel() {
        return "Cart Item Details Screen";
    }

    /**
     * A thin wrapper that exposes the diffing adapter's updateItems to this fragment.
     */
    static class ItemAdapter extends DiffDisplayItemAdapter {
        void setDisplayItems(List<DisplayItem<?>> values) {
            updateItems(values);
        }
    }
}
