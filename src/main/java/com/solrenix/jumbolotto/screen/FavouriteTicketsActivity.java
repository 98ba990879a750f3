/*
 * Opens the favourite tickets list: the intent carries no extras, and each fragment is built
 * through its builder with a fixed display context.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.ticket.FavouriteTicketsFragment;

public class FavouriteTicketsActivity extends SingleFragmentActivity {
    public static Intent intentForFavourites(Context context) {
        return new Intent().setClass(context, FavouriteTicketsActivity.class);
    }

    @Override
    protected Fragment createRootFragment() {
        FavouriteTicketsFragment.FavouriteTicketsFragmentBuilder builder = new FavouriteTicketsFragment.FavouriteTicketsFragmentBuilder();
        // The display context is set here as a constant rather than read from the intent.
        builder.displayContext(0);
        return builder.build();
    }
}
