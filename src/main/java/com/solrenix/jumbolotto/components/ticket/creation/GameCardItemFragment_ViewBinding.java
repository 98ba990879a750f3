/*
 * Binds the views of the game card fragment's layout into that fragment's fields, looking each one
 * up by resource id, and sets every one of those fields back to null on unbind. The constructor
 * needs the inflated layout as its source. unbind may run only once per binding, because a second
 * call finds the stored target already null and throws.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;

public class GameCardItemFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled. It is set to null on unbind so that a repeated unbind
     * can be detected.
     */
    private GameCardItemFragment target;

    public GameCardItemFragment_ViewBinding(GameCardItemFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the layout or if the view there is
        // not of the requested class, so a layout change that drops or retypes a view fails here
        // at bind time.
        target.scrollViewGameCard = Utils.findRequiredViewAsType(source, R.id.scrollViewGameCard, "field 'scrollViewGameCard'", ScrollView.class);
        target.middleContainer = Utils.findRequiredViewAsType(source, R.id.middleContainer, "field 'middleContainer'", ViewGroup.class);
        target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", LinearLayout.class);
        target.addGameLayout = Utils.findRequiredViewAsType(source, R.id.layoutAddGame, "field 'addGameLayout'", ViewGroup.class);
        target.txtAddGame = Utils.findRequiredViewAsType(source, R.id.txtAddGame, "field 'txtAddGame'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", Button.class);
        target.btnQuickPick = Utils.findRequiredViewAsType(source, R.id.btnQuickpick, "field 'btnQuickPick'", Button.class);
        target.imgFavourite = Utils.findRequiredViewAsType(source, R.id.imgFavourite, "field 'imgFavourite'",
                ColoredImageView.class);
        // Kept as a plain View with no class check, so any view type placed at this id is
        // accepted.
        target.btnStatisticsToggle = Utils.findRequiredView(source, R.id.btnStatisticsToggle, "field 'btnStatisticsToggle'");
    }

    @Override
    public void unbind() {
        GameCardItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second call to unbind throws at the guard
        // above instead of clearing the fields again.
        this.target = null;

        // Nulling these fields drops the fragment's references to the views, so the view tree is
        // no longer held through the fragment once unbound.
        target.scrollViewGameCard = null;
        target.middleContainer = null;
        target.cardContainer = null;
        target.addGameLayout = null;
        target.txtAddGame = null;
        target.txtTitle = null;
        target.imgDelete = null;
        target.btnClear = null;
        target.btnQuickPick = null;
        target.imgFavourite = null;
        target.btnStatisticsToggle = null;
    }
}
