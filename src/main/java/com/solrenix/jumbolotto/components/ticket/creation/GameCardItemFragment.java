/*
 * Shows one game of a lottery ticket as a card: a main number grid, an optional ball row that
 * holds the pick order, an optional supplementary group and an optional power-hit row. Setup
 * values come from the argument bundle written by newInstance, and the Game model is fetched from
 * the host by gameIndex each time it is needed. onViewCreated styles the card, and buildCards then
 * creates the number views. Taps go through the two listener classes, which change the Game's
 * Number objects directly, redraw the affected views and report to the host. Changes in completion
 * are sent through onGameChanged with a cause. The statistics display mode is shared through the
 * host's DisplayModeState: a listener is added at the end of onViewCreated and removed in
 * onDestroyView.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import javax.inject.Inject;

import butterknife.BindView;

import app.core.api.Marker;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.ticket.NumberBallRow;
import com.solrenix.jumbolotto.ui.ticket.NumberSelectionView;
import com.solrenix.jumbolotto.ui.ticket.heatmap.StatisticsColor;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.module.ticketcreation.CardLayoutOption;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Game;
import com.solrenix.jumbolottolibrary.module.ticketcreation.GameOption;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Group;
import com.solrenix.jumbolottolibrary.module.ticketcreation.GroupOption;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Number;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;
import com.solrenix.jumbolottolibrary.ui.enummap.GameTypeViews;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.utils.preference.UserHasSeenStatisticsPreference;
import com.solrenix.services.dto.GameType;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.StatisticsType;
import com.solrenix.util.misc.ColorUtils;

/**
 * The card for a single game may consist of multiple groups, depending on the specific lottery's rules<br/> Groups may
 * be optional, for example powerballs
 */
public class GameCardItemFragment extends BaseFragment implements Marker {

	/**
	 * Shown only when the main group has heat maps. Its selected state is set by
	 * statisticsListener.
	 */
	@BindView(R.id.btnStats)
	View btnStatisticsToggle;

	/**
	 * Set to true when the statistics toggle is pressed, and read by statisticsListener.
	 */
	@Inject
	UserHasSeenStatisticsPreference userHasSeenStatisticsPreference;

	/**
	 * Bundle keys for the values written in newInstance and read back in onCreate.
	 */
	private static final String ARG_CENTERED_BLOCK_WIDTH_WEIGHT = "ARG_CENTERED_BLOCK_WIDTH_WEIGHT";

	private static final String ARG_TOTAL_WIDTH_WEIGHT = "ARG_TOTAL_WIDTH_WEIGHT";

	private static final String ARG_GAME_INDEX = "ARG_GAME_INDEX";

	private static final String ARG_IS_PLACEHOLDER = "ARG_IS_PLACEHOLDER";

	private static final String ARG_MAIN_GROUP_PLURALS_RES = "ARG_MAIN_GROUP_PLURALS_RES";

	private static final String ARG_SUPP_GROUP_PLURALS_RES = "ARG_SUPP_GROUP_PLURALS_RES";

	private static final String ARG_LOTTERY_KEY = "ARG_LOTTERY_KEY";

	private static final String ARG_RANDOM_PICK_NAME = "ARG_RANDOM_PICK_NAME";

	/**
	 * Key for cardLayoutOption in the saved state. On restore it wins over the host's default
	 * layout.
	 */
	private static final String STATE_CARD_LAYOUT_OPTION = "STATE_CARD_LAYOUT_OPTION";

	/**
	 * Resolved in onAttach, which throws if no host is found. Some callbacks still check it for
	 * null before use.
	 */
	GameCardFragmentHost host;

	/**
	 * Supplies the theme colour, the numbers per row, whether the supplementary group appears on
	 * the card and the power-hit game type. It is serialised so that it survives recreation.
	 */
	CardLayoutOption cardLayoutOption;

	@BindView(R.id.scrollViewGameCard)
	ScrollView scrollViewGameCard;

	@BindView(R.id.btnGameCardDelete)
	ImageView imgDelete;

	@BindView(R.id.btnGameCardQuickPick)
	Button btnQuickPick;

	@BindView(R.id.txtAddGame)
	TextView txtAddGame;

	@BindView(R.id.imgGameCardFavourite)
	ColoredImageView imgFavourite;

	/**
	 * Zero-based index passed to host.getGame. The title shows it plus one.
	 */
	int gameIndex;

	@BindView(R.id.txtTitle)
	TextView txtTitle;

	@BindView(R.id.btnGameCardClear)
	Button btnClear;

	/**
	 * The middle container takes this weight, and each side container takes half of what is left
	 * of totalWidthWeight.
	 */
	private int centeredBlockWidthWeight;

	private int totalWidthWeight;

	/**
	 * Non-null only while the main group is ordered. buildCards sets it again on every build.
	 */
	NumberBallRow mainOrderView;

	@BindView(R.id.middleContainer)
	ViewGroup middleContainer;

	@BindView(R.id.game_card_add_game_layout)
	ViewGroup addGameLayout;

	@BindView(R.id.llGameCardContainer)
	LinearLayout cardContainer;

	/**
	 * Null until buildCards runs and again after onDestroyView. Every caller that may run outside
	 * that window checks it first.
	 */
	NumberSelectionView mainNumberSelection;

	NumberBallRow suppOrderView;

	/**
	 * Built only when the game option has a supplementary group, the layout shows it and
	 * game.suppGroup is non-null.
	 */
	@Nullable
	NumberSelectionView suppNumberSelection;

	/**
	 * Zero means no plurals resource was given, and the separator is then left without text.
	 */
	private int mainGroupPluralsRes;

	private int suppGroupPluralsRes;

	/**
	 * Kept so that a value set before the view exists can be applied in onViewCreated. The delete
	 * click acts only while it is true.
	 */
	private boolean deleteVisible = false;

	String lotteryKey;

	String randomPickName;

	TextView mainSeparatorTitle;

	TextView suppSeparatorTitle;

	/**
	 * Created once in onCreate and given to both number grids.
	 */
	StatisticsColor hotColdColors;

	private boolean isPlaceholder = false;

	/**
	 * Consumed by applyPlaceholderScale, so only the next card setup animates.
	 */
	private boolean pendingAnimation = false;

	/**
	 * Placeholder cards and cards waiting for an animation start at 93% scale. A placeholder with
	 * no pending animation stays shrunk. A pending card animates to full size over 100 ms after a
	 * 25 ms delay, and the flag is cleared so that later setups do not animate again.
	 */
	private void applyPlaceholderScale(@NonNull View view) {
		if (this.isPlaceholder || pendingAnimation) {
			view.setScaleX(0.93f);
			view.setScaleY(0.93f);

			if (pendingAnimation) {
				view.animate()
						.scaleX(1f)
						.scaleY(1f)
						.setDuration(100L)
						.setStartDelay(25L)
						.start();

				pendingAnimation = false;
			}
		}
	}

	private void setAddGameVisible(boolean visible) {
		// Does nothing before the view exists, because the bound views are not yet set.
		if (getView() == null) {
			return;
		}
		if (visible) {
			addGameLayout.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE, so the title still takes up its space while the add-game
			// prompt is shown.
			txtTitle.setVisibility(View.INVISIBLE);
		} else {
			addGameLayout.setVisibility(View.GONE);
			txtTitle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The values go into the argument bundle, so the fragment system restores them when it
	 * recreates the fragment. A plurals resource of 0 means that group's separator gets no text.
	 */
	public static GameCardItemFragment newInstance(
			int centeredBlockWidthWeight,
			int totalWidthWeight,
			int gameIndex,
			boolean isPlaceholder,
			@PluralsRes int mainGroupPluralsRes,
			@PluralsRes int suppGroupPluralsRes,
			String lotteryKey,
			String randomPickName) {
		GameCardItemFragment fragment = new GameCardItemFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_CENTERED_BLOCK_WIDTH_WEIGHT, centeredBlockWidthWeight);
		args.putInt(ARG_TOTAL_WIDTH_WEIGHT, totalWidthWeight);
		args.putInt(ARG_GAME_INDEX, gameIndex);
		args.putBoolean(ARG_IS_PLACEHOLDER, isPlaceholder);
		args.putInt(ARG_MAIN_GROUP_PLURALS_RES, mainGroupPluralsRes);
		args.putInt(ARG_SUPP_GROUP_PLURALS_RES, suppGroupPluralsRes);
		args.putString(ARG_LOTTERY_KEY, lotteryKey);
		args.putString(ARG_RANDOM_PICK_NAME, randomPickName);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Sets whether the 'delete' button is visible<br/> See {@link GameCardFragmentHost#onRemoveGame(GameCardItemFragment)}
	 */
	public void setDeleteVisible(boolean visible) {
		// Stored first, so the value also survives until the view is created.
		deleteVisible = visible;
		if (imgDelete != null) {
			imgDelete.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Call this only while the view exists: the bound buttons are used directly, and the number
	 * grids are skipped while they are not built.
	 */
	public void setControlsEnabled(boolean enabled) {
		imgDelete.setEnabled(enabled);
		btnQuickPick.setEnabled(enabled);
		btnClear.setEnabled(enabled);
		if (mainNumberSelection != null) {
			mainNumberSelection.setEnabled(enabled);
		}
		if (suppNumberSelection != null) {
			suppNumberSelection.setEnabled(enabled);
		}
	}

	/**
	 * Set to {@code true} to animate the game card into its 'normal' size the next time the card is set up
	 */
	public void setPendingAnimation(boolean pending) {
		pendingAnimation = pending;
	}

	/**
	 * Removes a number from the favourites and refreshes the card.
	 */
	public void unfavouriteNumber(Number number) {
		// Changes the model first, and then refreshSelections redraws both groups and notifies the
		// host.
		number.unfavourite();
		refreshSelections();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host is required. Every host callback below depends on it.
		host = FragmentLookup.get(GameCardFragmentHost.class, this);
		if (host == null) {
			throw new IllegalStateException("GameCardFragmentHost callback required");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(false);

		Bundle arguments = getArguments();
		if (arguments == null) {
			throw new IllegalStateException("Arguments not set");
		}

		// The saved layout is read before the fallback at the host default, so the restored layout
		// is kept.
		if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CARD_LAYOUT_OPTION)) {
			cardLayoutOption = (CardLayoutOption) savedInstanceState.getSerializable(STATE_CARD_LAYOUT_OPTION);
		}

		// Colours for the hot, mid and cold statistics shading. They need a context, so they are
		// created here rather than at field setup.
		hotColdColors = StatisticsColor.factory.create(requireContext(), R.color.statistics_hot, R.color.statistics_mid, R.color.statistics_cold);

		if (cardLayoutOption == null) {
			cardLayoutOption = host.getDefaultCardLayout();
		}

		gameIndex = arguments.getInt(ARG_GAME_INDEX);
		centeredBlockWidthWeight = arguments.getInt(ARG_CENTERED_BLOCK_WIDTH_WEIGHT);
		totalWidthWeight = arguments.getInt(ARG_TOTAL_WIDTH_WEIGHT);
		isPlaceholder = arguments.getBoolean(ARG_IS_PLACEHOLDER);
		// A missing key reads as 0, which buildCards treats as "no separator text".
		mainGroupPluralsRes = arguments.getInt(ARG_MAIN_GROUP_PLURALS_RES, 0);
		suppGroupPluralsRes = arguments.getInt(ARG_SUPP_GROUP_PLURALS_RES, 0);
		lotteryKey = arguments.getString(ARG_LOTTERY_KEY);
		randomPickName = arguments.getString(ARG_RANDOM_PICK_NAME);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment system adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_game_card_item, container, false);
	}

	@Override
	public void onDestroyView() {
		// Removes the listener so that the holder stops pushing mode changes to this card after
		// its views are gone.
		if (host != null) {
			host.getStatisticsHolder().removeListener(statisticsListener);
		}
		// Cleared so that the statistics listener, setControlsEnabled and refreshSelections skip
		// the grids until buildCards runs again.
		mainNumberSelection = null;
		suppNumberSelection = null;
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saved only when a layout is set. Otherwise onCreate falls back to the host default.
		CardLayoutOption option = cardLayoutOption;
		if (option != null) {
			outState.putSerializable(STATE_CARD_LAYOUT_OPTION, option);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Scaled before anything else, so a placeholder or animating card never shows at full size
		// first.
		applyPlaceholderScale(scrollViewGameCard);

		imgDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks on a hidden delete button are ignored.
				if (deleteVisible) {
					host.onRemoveGame(GameCardItemFragment.this);
				}
			}
		});
		imgFavourite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (host != null) {
					Game game = host.getGame(gameIndex);
					// Passes only the main group's favourite count, even when the supplementary
					// group also allows favourites.
					host.onFavouriteCountClicked(game.gameOption.mainGroupOption.favouriteCount);
				}
			}
		});
		btnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Game game = host.getGame(gameIndex);
				// Completion is compared before and after the reset, so onGameChanged fires only
				// when the completed state actually flips.
				boolean wasCompleted = game.isCompleted();
				game.reset(cardLayoutOption.showSuppGroupInCard);
				if (wasCompleted != game.isCompleted()) {
					host.onGameChanged(GameCardItemFragment.this, GameCardFragmentHost.GameChangeCause.CLEAR);
				}
				// Called on every clear, whether or not completion changed.
				host.onGameCleared();
				refreshSelections();
			}
		});
		btnQuickPick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Game game = host.getGame(gameIndex);
				// Same before-and-after completion check as the clear button, reported with the
				// QUICKPICK cause.
				boolean wasCompleted = game.isCompleted();
				game.quickPick(true);
				if (wasCompleted != game.isCompleted()) {
					host.onGameChanged(GameCardItemFragment.this, GameCardFragmentHost.GameChangeCause.QUICKPICK);
				}
				refreshSelections();
			}
		});

		btnStatisticsToggle.setOnClickListener(view1 -> {
			if (host != null) {
				// The first press records that the user has seen statistics, and then the shared
				// mode is toggled for every listening card.
				userHasSeenStatisticsPreference.set(true);
				host.getStatisticsHolder().toggle();
			}
		});

		if (host != null) {
			Game game = host.getGame(gameIndex);

			// Each link is checked for null, so a missing game, group or option hides the toggle.
			if (game != null && game.mainGroup != null && game.mainGroup.groupOption != null && game.mainGroup.groupOption.hasHeatMaps()) {
				btnStatisticsToggle.setVisibility(View.VISIBLE);
			} else {
				btnStatisticsToggle.setVisibility(View.GONE);
			}
		}

		// The single colour used below for the add-game outline, the add-game text and the two
		// action buttons.
		@ColorInt int themeColor = cardLayoutOption.resolveThemeColor(view.getContext());

		txtAddGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				host.onAddGame(GameCardItemFragment.this);
			}
		});

		Drawable addGameShapeDrawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.game_card_add_game_outline, view.getContext().getTheme());
		// mutate() gives this drawable its own state, so tinting it does not change other users of
		// the same resource.
		Drawable wrappedAddGameShapeDrawable = DrawableCompat.wrap(addGameShapeDrawable.mutate());
		// A ColorStateList picks the first state set that matches. The pressed set must come
		// before the empty set, which matches every state. Swapped, the pressed colour (theme
		// colour at alpha 0x80) would never be used.
		ColorStateList colorStateList =
				new ColorStateList(
						new int[][] {new int[] {android.R.attr.state_pressed}, new int[0]},
						new int[] {ColorUtils.withAlpha(themeColor, 0x80), themeColor});//colors, same order!
		DrawableCompat.setTintList(wrappedAddGameShapeDrawable, colorStateList);

		// The cover layer is drawn first, and the tinted outline is drawn on top of it.
		Drawable[] layers = new Drawable[2];
		layers[0] = ResourcesCompat.getDrawable(view.getResources(), R.drawable.game_card_add_game_cover, view.getContext().getTheme());
		layers[1] = wrappedAddGameShapeDrawable;
		LayerDrawable addGameDrawable = new LayerDrawable(layers);

		txtAddGame.setBackground(addGameDrawable);

		ColorStateList colorStateListText =
				new ColorStateList(
						new int[][] {new int[] {android.R.attr.state_pressed}, new int[0]},
						new int[] {ColorUtils.withAlpha(themeColor, 0x80), themeColor});//colors, same order!

		txtAddGame.setTextColor(colorStateListText);
		// Builds the add-game label from the lottery's lower-case game name, using the quantity 1
		// form.
		txtAddGame.setText(getResources().getString(R.string.ticket_creation_number_picker_tap_to_add, getResources().getQuantityString(LotteryResources.gameNameLowerCaseResId(Lottery.fromCode(lotteryKey)), 1)));

		btnClear.setTextColor(themeColor);
		btnQuickPick.setTextColor(themeColor);
		// The quick-pick label comes from the arguments rather than a fixed string.
		btnQuickPick.setText(randomPickName);

		View left = view.findViewById(R.id.leftContainer);
		View right = view.findViewById(R.id.rightContainer);

		// Width 0 with a weight, so LinearLayout shares space by weight. Float division splits odd
		// differences evenly: total 9 and centred 6 give each side 1.5. One params object serves
		// both sides.
		LinearLayout.LayoutParams sideParams = new LinearLayout.LayoutParams(0, 1, (totalWidthWeight - centeredBlockWidthWeight) / 2F);
		left.setLayoutParams(sideParams);
		right.setLayoutParams(sideParams);

		LinearLayout.LayoutParams middleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, centeredBlockWidthWeight);
		middleContainer.setLayoutParams(middleParams);

		// Views are built before the placeholder state and delete visibility are applied, because
		// both act on views that must already be set up.
		buildCards();
		setAddGameVisible(getArguments().getBoolean(ARG_IS_PLACEHOLDER, false));
		// Applies a value that may have been set before the view existed.
		setDeleteVisible(deleteVisible);
		if (host != null) {
			// Registered last, once the grids exist that the listener updates.
			host.getStatisticsHolder().addListener(statisticsListener);
		}
	}

	@Override
	public void injectDependencies() {
		// Fills the @Inject fields, including the statistics preference used by the toggle and the
		// listener.
		ComponentHolder.componentFor(getActivity()).inject(this);
	}

	@Override
	public String getToolbarTitle() {
		return null;
	}

	/**
	 * Builds the card UI to reflect the game's contents
	 */
	void buildCards() {
		// Clears the container first, so calling this again replaces the views rather than adding
		// copies.
		Game game = host.getGame(gameIndex);
		GameOption gameOption = game.gameOption;
		LayoutInflater inflater = LayoutInflater.from(cardContainer.getContext());
		cardContainer.removeAllViews();

		// We only show this button if there's a favourite count
		boolean isFavourites = gameOption.mainGroupOption.favouriteCount > 0 || (gameOption.hasSuppGroup && gameOption.suppGroupOption.favouriteCount > 0);
		// The button is shown if either group allows favourites.
		imgFavourite.setVisibility(isFavourites ? View.VISIBLE : View.GONE);

		View mainTextSeparator = inflater.inflate(R.layout.fragment_game_card_item_text_separator, cardContainer, false);
		mainSeparatorTitle = mainTextSeparator.findViewById(R.id.txtSeparatorTitle);

		if (mainGroupPluralsRes != 0) {
			// pickCount serves both as the plural quantity and as the format argument. For
			// example, a pick count of 6 selects the plural form for 6 and writes 6 into the text.
			mainSeparatorTitle.setText(cardContainer.getResources().getQuantityString(mainGroupPluralsRes, game.gameOption.mainGroupOption.pickCount, game.gameOption.mainGroupOption.pickCount));
		}

		cardContainer.addView(mainTextSeparator);

		// For index 0 of 3 games, the title gets the game name, then 1, then 3.
		txtTitle.setText(this.getString(R.string.game_card_current_game_position, getResources().getQuantityString(LotteryResources.gameNameTitleResId(Lottery.fromCode(lotteryKey)), 1), gameIndex + 1, host.getGameCount()));

		// Ordered groups get a ball row above the grid. Its cursor starts at slot 0 when the group
		// is empty, and otherwise at the first empty slot.
		if (game.gameOption.mainGroupOption.isOrdered) {
			mainOrderView = new NumberBallRow(cardContainer.getContext());
			mainOrderView.setColorResources(R.color.shade_4, cardLayoutOption.themeColorResource, cardLayoutOption.themeColorResource);
			mainOrderView.setTypeface(FontUtilsKt.mediumTypeface(mainOrderView.getContext()));
			mainOrderView.setPickCount(game.mainGroup.groupOption.pickCount);
			if (game.mainGroup.isEmpty()) {
				mainOrderView.setSelectedIndex(0);
			} else {
				mainOrderView.setSelectedIndex(game.mainGroup.calculateFirstSelectionGap());
			}
			cardContainer.addView(mainOrderView);
			// The layout params are read only after addView, because the container supplies the
			// margin params when the child is added.
			ViewGroup.MarginLayoutParams mainOrderViewLayoutParams = (ViewGroup.MarginLayoutParams) mainOrderView.getLayoutParams();
			mainOrderViewLayoutParams.topMargin = mainOrderViewLayoutParams.bottomMargin = cardContainer.getResources().getDimensionPixelSize(R.dimen.form_card_padding);
			mainOrderView.setLayoutParams(mainOrderViewLayoutParams);
		} else {
			mainOrderView = null;
		}

		mainNumberSelection = new NumberSelectionView(cardContainer.getContext());
		mainNumberSelection.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mainNumberSelection.setNumbersPerRow(cardLayoutOption.mainGroupNumberCountPerRow);
		mainNumberSelection.setNumberShape(NumberSelectionView.Shape.SQUARE);
		mainNumberSelection.setBaseColorResource(R.color.shade_4);
		mainNumberSelection.setTextColorResource(cardLayoutOption.themeColorResource);
		mainNumberSelection.setBoxSelectedColorResource(cardLayoutOption.themeColorResource);
		mainNumberSelection.setFavouriteColorResource(R.color.navigation);
		mainNumberSelection.setFavouriteIconColorResource(R.color.favourite);

		// Starts in the holder's current mode, so a newly built card matches cards that are
		// already showing statistics.
		if (host != null) {
			mainNumberSelection.updateDisplay(host.getStatisticsHolder().getDisplayMode(), host.getStatisticsHolder().getStatisticsType());
		}else{
			mainNumberSelection.updateDisplay(NumberSelectionView.DisplayMode.STANDARD, null);
		}

		mainNumberSelection.setHotColdColors(hotColdColors);
		mainNumberSelection.setNumberRange(game.mainGroup.groupOption.startValue, game.mainGroup.groupOption.endValue, game.mainGroup.groupOption.heatMaps);
		mainNumberSelection.setTypeface(FontUtilsKt.mediumTypeface(mainNumberSelection.getContext()));
		mainNumberSelection.setTextFadedColorResource(R.color.shade_4_alpha50);
		mainNumberSelection.setBorderStyle(NumberSelectionView.BorderStyle.THIN);
		mainNumberSelection.setClearColorResource(R.color.white);
		// The listener receives the order row, and a non-null row is how it knows the group is
		// ordered.
		mainNumberSelection.setNumberSelectionListener(new NumberSelectionListenerImpl(true, mainOrderView));
		mainNumberSelection.setTag(R.id.espresso, "main");
		// Loads the current model selections into the new views before any listener can fire.
		bindGroup(mainNumberSelection, mainOrderView, game.mainGroup);

		if (mainOrderView != null) {
			// The row reacts to taps on its slots, and bindSizeSource ties its sizing to the grid.
			mainOrderView.setListener(new OrderedSelectionListenerImpl(mainNumberSelection, true));
			mainOrderView.bindSizeSource(mainNumberSelection);
		}

		cardContainer.addView(mainNumberSelection);

		// All three conditions must hold. Otherwise suppNumberSelection keeps its previous value.
		if (gameOption.hasSuppGroup && cardLayoutOption.showSuppGroupInCard && game.suppGroup != null) {
			if (gameOption.suppGroupOption.isOrdered) {
				suppOrderView = new NumberBallRow(cardContainer.getContext());
				suppOrderView.setColorResources(R.color.shade_4, cardLayoutOption.themeColorResource, cardLayoutOption.themeColorResource);
				suppOrderView.setTypeface(FontUtilsKt.mediumTypeface(suppOrderView.getContext()));
				suppOrderView.setPickCount(game.suppGroup.groupOption.pickCount);
				if (game.suppGroup.isEmpty()) {
					suppOrderView.setSelectedIndex(0);
				} else {
					suppOrderView.setSelectedIndex(game.suppGroup.calculateFirstSelectionGap());
				}

				cardContainer.addView(suppOrderView);
				ViewGroup.MarginLayoutParams mainOrderViewLayoutParams = (ViewGroup.MarginLayoutParams) suppOrderView.getLayoutParams();
				mainOrderViewLayoutParams.topMargin = mainOrderViewLayoutParams.bottomMargin = cardContainer.getResources().getDimensionPixelSize(R.dimen.form_card_padding);
				suppOrderView.setLayoutParams(mainOrderViewLayoutParams);
			} else {
				suppOrderView = null;
			}

			// The supplementary separator is added after its order row, so an ordered
			// supplementary group shows its ball row above its title.
			View suppTextSeparator = inflater.inflate(R.layout.fragment_game_card_item_text_separator, cardContainer, false);
			suppSeparatorTitle = suppTextSeparator.findViewById(R.id.txtSeparatorTitle);

			if (suppGroupPluralsRes != 0) {
				suppSeparatorTitle.setText(cardContainer.getResources().getQuantityString(suppGroupPluralsRes, game.gameOption.suppGroupOption.pickCount, game.gameOption.suppGroupOption.pickCount));
			}

			cardContainer.addView(suppTextSeparator);
			suppNumberSelection = new NumberSelectionView(cardContainer.getContext());
			suppNumberSelection.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			suppNumberSelection.setNumbersPerRow(cardLayoutOption.suppGroupNumberCountPerRow);
			// Supplementary numbers are drawn as circles, while main numbers are squares.
			suppNumberSelection.setNumberShape(NumberSelectionView.Shape.CIRCLE);
			suppNumberSelection.setBaseColorResource(R.color.shade_4);
			suppNumberSelection.setTextColorResource(cardLayoutOption.themeColorResource);
			suppNumberSelection.setBoxSelectedColorResource(cardLayoutOption.themeColorResource);
			suppNumberSelection.setFavouriteColorResource(R.color.navigation);
			suppNumberSelection.setFavouriteIconColorResource(R.color.favourite);

			suppNumberSelection.setTypeface(FontUtilsKt.mediumTypeface(suppNumberSelection.getContext()));

			if (host != null) {
				suppNumberSelection.updateDisplay(host.getStatisticsHolder().getDisplayMode(), host.getStatisticsHolder().getStatisticsType());
			}else{
				suppNumberSelection.updateDisplay(NumberSelectionView.DisplayMode.STANDARD, null);
			}
			suppNumberSelection.setHotColdColors(hotColdColors);
			suppNumberSelection.setNumberRange(game.suppGroup.groupOption.startValue, game.suppGroup.groupOption.endValue, game.suppGroup.groupOption.heatMaps);
			suppNumberSelection.setTextFadedColorResource(R.color.shade_4_alpha50);
			suppNumberSelection.setBorderStyle(NumberSelectionView.BorderStyle.THIN);
			suppNumberSelection.setClearColorResource(R.color.white);
			suppNumberSelection.setNumberSelectionListener(new NumberSelectionListenerImpl(false, suppOrderView));
			suppNumberSelection.setTag(R.id.espresso, "supp");
			bindGroup(suppNumberSelection, suppOrderView, game.suppGroup);

			if (suppOrderView != null) {
				suppOrderView.setListener(new OrderedSelectionListenerImpl(suppNumberSelection, false));
				suppOrderView.bindSizeSource(suppNumberSelection);
			}

			cardContainer.addView(suppNumberSelection);
		}

		// A non-null power-hit type adds a titled separator and a formatted power-hit button row
		// below the groups.
		GameType powerHitGameType = cardLayoutOption.getPowerHitGameType();
		if (powerHitGameType != null) {
			View powerhitTextSeparator = inflater.inflate(R.layout.fragment_game_card_item_text_separator, cardContainer, false);
			// From here on, suppSeparatorTitle refers to the power-hit title.
			suppSeparatorTitle = powerhitTextSeparator.findViewById(R.id.txtSeparatorTitle);
			suppSeparatorTitle.setText(R.string.game_card_powerhit_title);
			cardContainer.addView(powerhitTextSeparator);

			View powerhitButtonRow = inflater.inflate(R.layout.game_card_powerhit, cardContainer, false);
			cardContainer.addView(powerhitButtonRow);
			GameTypeViews.formatPowerHitButton(powerHitGameType, powerhitButtonRow.findViewById(R.id.btnPowerHit));
		}
	}

	/**
	 * Copies the group's selected and favourite values into the grid. Unselected numbers fade once
	 * the group is complete. An ordered row also gets the selected values, with gaps kept in their
	 * slots.
	 */
	void bindGroup(NumberSelectionView selectionView, NumberBallRow orderView, Group group) {
		selectionView.setSelectedNumbers(group.getSelectedValueList());
		selectionView.setFavouriteNumbers(group.getFavouriteValueList());
		selectionView.setFadeUnselectedNumbers(group.isCompleted());
		if (orderView != null) {
			orderView.setNumbers(group.getSelectedValueListWithOrderGaps());
		}
	}

	/**
	 * Updates the views to match the underlying data and notifies the host.
	 */
	void refreshSelections() {
		// Rebinds every built group from the model. It always ends by calling onNumbersChanged.
		Game game = host.getGame(gameIndex);

		if (mainNumberSelection != null) {
			bindGroup(mainNumberSelection, mainOrderView, game.mainGroup);

			// The ordered cursor goes back to slot 0 when the group is empty and to -1 (no slot)
			// when it is complete. Otherwise it stays where it is.
			if (mainOrderView != null) {
				if (game.mainGroup.isEmpty()) {
					mainOrderView.setSelectedIndex(0);
				} else if (game.mainGroup.isCompleted()) {
					mainOrderView.setSelectedIndex(-1);
				}
			}
		}
		if (suppNumberSelection != null) {
			bindGroup(suppNumberSelection, suppOrderView, game.suppGroup);

			if (suppOrderView != null) {
				if (game.suppGroup.isEmpty()) {
					suppOrderView.setSelectedIndex(0);
				} else if (game.suppGroup.isCompleted()) {
					suppOrderView.setSelectedIndex(-1);
				}
			}
		}

		host.onNumbersChanged();
	}

	/**
	 * Callbacks and data the card needs from its container. The container is found in onAttach.
	 */
	public interface GameCardFragmentHost {

		/**
		 * CLEAR comes from the clear button, QUICKPICK from the quick-pick button and MANUAL from
		 * taps on the grid or the ball row.
		 */
		enum GameChangeCause {
			CLEAR,

			QUICKPICK,

			MANUAL
		}

		int getGameCount();
		Game getGame(int gameIndex);
		CardLayoutOption getDefaultCardLayout();

		void onRemoveGame(@NonNull GameCardItemFragment gameCardItemFragment);
		void onAddGame(@NonNull GameCardItemFragment gameCardItemFragment);
		void onNumberFavourited(@NonNull GameCardItemFragment gameCardItemFragment, @NonNull Number number);
		void onNumberUnfavourited(@NonNull GameCardItemFragment gameCardItemFragment, @NonNull Number number);

		void onFavouriteCountClicked(int favouriteCount);

		void onNumbersChanged();

		void onGameChanged(@NonNull GameCardItemFragment gameCardItemFragment, @NonNull GameCardFragmentHost.GameChangeCause cause);

		void onGameCleared();

		DisplayModeState getStatisticsHolder();
	}

	/**
	 * Pushes the new mode to each grid that still exists. The toggle ends up selected only when
	 * statisticsType is non-null, because each branch under a null type clears the selection.
	 */
	private final DisplayModeState.DisplayModeListener statisticsListener = new DisplayModeState.DisplayModeListener() {
		@Override
		public void onChanged(NumberSelectionView.DisplayMode mode, StatisticsType statisticsType) {
			// check if our views still exist, they may have been cleared.
			if (mainNumberSelection != null) {
				mainNumberSelection.updateDisplay(mode, statisticsType);
			}
			if (suppNumberSelection != null) {
				suppNumberSelection.updateDisplay(mode, statisticsType);
			}

			if (btnStatisticsToggle != null) {
				btnStatisticsToggle.setSelected(true);
				if (statisticsType == null) {
					if (mode == NumberSelectionView.DisplayMode.STANDARD) {
						if (!userHasSeenStatisticsPreference.get()) {
							btnStatisticsToggle.setSelected(false);
						} else {
							btnStatisticsToggle.setSelected(false);
						}
					} else {
						btnStatisticsToggle.setSelected(false);
					}
				}
			}
		}
	};

	/**
	 * Listens for selection changes from the NumberSelectionView(s)<br/> Updates to the views are performed manually, so
	 * a selection change can be rejected by not applying it.
	 */
	private class NumberSelectionListenerImpl implements NumberSelectionView.NumberSelectionListener {

		private boolean isMainGroup = true;

		/**
		 * Non-null exactly when the group is ordered. applySelection branches on this.
		 */
		private NumberBallRow orderRow;

		NumberSelectionListenerImpl(boolean isMainGroup, NumberBallRow orderRow) {
			this.isMainGroup = isMainGroup;
			this.orderRow = orderRow;
		}

		/**
		 * A double tap and a long press are both the favourite gesture, while a single tap is a
		 * plain selection.
		 */
		@Override
		public void onNumberDoubleTapped(NumberSelectionView view, int number) {
			applySelection(view, number, true);
		}

		@Override
		public void onNumberLongPressed(NumberSelectionView view, int number) {
			applySelection(view, number, true);
		}

		@Override
		public void onNumberTapped(NumberSelectionView view, int number) {
			applySelection(view, number, false);
		}

		Game getGame() {
			return host.getGame(gameIndex);
		}

		Group getGroup() {
			return isMainGroup ? getGame().mainGroup : getGame().suppGroup;
		}

		/**
		 * Changes the model and then redraws the views by hand, so leaving a step out rejects the
		 * change. The ordered path fills the slot under the row's cursor. The unordered path
		 * toggles selection and favourites within the group's limits.
		 */
		void applySelection(NumberSelectionView view, int numberValue, boolean isFavourite) {
			if (host == null) {
				return;
			}
			boolean refresh = true;
			// The favourite gesture is ignored when the group allows no favourites.
			if (isFavourite && getGroup().groupOption.favouriteCount < 1) {
				return;
			}
			Game game = getGame();
			Group group = getGroup();
			boolean isOrdered = orderRow != null;
			if (isOrdered) {
				if (isFavourite) {
					return; // favourite taps are ignored for ordered groups
				}
				// Captured before any change, so a flip in completion can be reported with MANUAL.
				boolean isCompleted = game.isCompleted();
				int selectedOrderIndex = orderRow.getSelectedIndex();

				// A number already in the cursor's slot is removed first, so the new tap replaces
				// it.
				if (selectedOrderIndex != -1) {
					Number orderCandidate = group.findNumberWithOrderIndex(selectedOrderIndex);
					if (orderCandidate != null) {
						orderCandidate.deselect();
					}
				}

				Number number = group.findNumberWithValue(numberValue);
				if (number == null) {
					return;
				}
				// Tapping a number that is already placed removes it. The cursor moves to the
				// first gap only when no slot was selected; otherwise it keeps the selected slot.
				if (number.getOrderIndex() != -1) {
					number.deselect();
					refresh = selectedOrderIndex == -1;
				} else {
					// An unplaced number fills the cursor's slot. With no slot selected (cursor
					// -1), nothing is placed and the cursor is left alone.
					if (selectedOrderIndex != -1) {
						number.selectWithIndex(selectedOrderIndex);
					} else {
						refresh = false;
					}
				}

				if (refresh) {
					// For example, with slots [5, _, _] and the cursor at 1, tapping 9 places it
					// at slot 1 and moves the cursor to slot 2.
					orderRow.setSelectedIndex(group.calculateFirstSelectionGap());
				}
				// The ordered path always redraws and notifies onNumbersChanged, even when nothing
				// was placed.
				orderRow.setNumbers(group.getSelectedValueListWithOrderGaps());
				view.setSelectedNumbers(group.getSelectedValueList());
				view.setFadeUnselectedNumbers(game.isCompleted());
				host.onNumbersChanged();
				if (isCompleted != game.isCompleted()) {
					host.onGameChanged(GameCardItemFragment.this, GameCardFragmentHost.GameChangeCause.MANUAL);
				}
			} else {
				// Whether this group allows favourites at all. Plain taps may turn a selected
				// number into a favourite only when it does.
				boolean hasFavourites = group.groupOption.favouriteCount > 0;
				Number number = group.findNumberWithValue(numberValue);
				if (number == null) {
					return;
				}
				// Recorded so that losing a favourite can be reported to the host afterwards.
				boolean oldFavourite = number.getFavourite();
				boolean wasCompleted = game.isCompleted();

				if (isFavourite) {
					// favouriting
					if (group.isAllFavouritesPicked()) {
						// Once all favourites are picked, the gesture can only remove a selected
						// number. On an unselected number it changes nothing.
						if (number.getSelected()) {
							number.deselect();
						} else {
							refresh = false;
						}
					} else {
						// An unselected number cannot be added to a complete group. Otherwise the
						// gesture toggles the number, selecting it as a favourite.
						if (!number.getSelected() && group.isCompleted()) {
							refresh = false;
						} else {
							if (number.getSelected()) {
								number.deselect();
							} else {
								number.select(true, true);
							}
						}
					}
				} else {
					// regular selection
					if (!group.isCompleted()) {
						if (number.getSelected() && hasFavourites && !number.getFavourite() && !group.isAllFavouritesPicked()) {
							// a selected non-favourite becomes a favourite while favourites are still left to pick
							number.select(true, true);
						} else {
							// A plain tap in an incomplete group toggles the number, and new picks
							// are made as non-favourites.
							if (number.getSelected()) {
								number.deselect();
							} else {
								number.select(true, false);
							}
						}
					} else {
						if (number.getSelected() && hasFavourites && !number.getFavourite() && !group.isAllFavouritesPicked()) {
							// a selected non-favourite becomes a favourite while favourites are still left to pick
							number.select(true, true);
						} else {
							if (number.getSelected()) {
								number.deselect();
							} else {
								// A complete group takes no new number, so nothing changes and the
								// redraw is skipped.
								refresh = false;
							}
						}
					}
				}

				// Reported whenever the number ends as a favourite and something changed, so a
				// number that was already a favourite is reported again. Unfavouriting is reported
				// only when the flag went from true to false.
				if (number.getFavourite() && refresh) {
					if (host != null) {
						host.onNumberFavourited(GameCardItemFragment.this, number);
					}
				} else if (!number.getFavourite() && oldFavourite) {
					if (host != null) {
						host.onNumberUnfavourited(GameCardItemFragment.this, number);
					}
				}

				if (wasCompleted != game.isCompleted()) {
					if (host != null) {
						host.onGameChanged(GameCardItemFragment.this, GameCardFragmentHost.GameChangeCause.MANUAL);
					}
				}

				// Unlike the ordered path, the unordered path redraws and notifies the host only
				// when the model changed.
				if (refresh) {
					view.setSelectedNumbers(group.getSelectedValueList());
					view.setFavouriteNumbers(group.getFavouriteValueList());
					view.setFadeUnselectedNumbers(group.isCompleted());
					if (host != null) {
						host.onNumbersChanged();
					}
				}
			}
		}
	}

	/**
	 * Listens for taps on the NumberBallRow, clearing the number at the tapped position and moving the selection there
	 */
	private class OrderedSelectionListenerImpl implements NumberBallRow.OnNumberClickListener {

		private final boolean isMainGroup;

		/**
		 * The grid for the same group, redrawn when a slot's number is removed.
		 */
		private final NumberSelectionView numberSelection;

		OrderedSelectionListenerImpl(NumberSelectionView numberSelection, boolean isMainGroup) {
			this.numberSelection = numberSelection;
			this.isMainGroup = isMainGroup;
		}

		@Override
		public void onNumberClick(NumberBallRow v, int selectedIndex) {
			GameCardFragmentHost gameCardFragmentHost = host;
			if (gameCardFragmentHost == null) {
				return;
			}
			Game game = gameCardFragmentHost.getGame(gameIndex);
			Group group = isMainGroup ? game.mainGroup : game.suppGroup;
			boolean gameCompleted = game.isCompleted();

			Number n = group.findNumberWithOrderIndex(selectedIndex);
			boolean deselect = n != null;
			if (deselect) {
				n.deselect();
			}
			v.setSelectedIndex(selectedIndex);

			if (deselect) {
				numberSelection.setSelectedNumbers(group.getSelectedValueList());
				numberSelection.setFadeUnselectedNumbers(game.isCompleted());
				v.setNumbers(group.getSelectedValueListWithOrderGaps());
				host.onNumbersChanged();
			}

			// Completion is checked even when nothing was removed. In that case the state is
			// unchanged and nothing is reported.
			if (gameCompleted != game.isCompleted()) {
				host.onGameChanged(GameCardItemFragment.this, GameCardFragmentHost.GameChangeCause.MANUAL);
			}
		}

	}
}
