/*
 * Holds one game's selections: a main Group and, when the GameOption has one, a supplementary
 * Group, both built from the option's group options. Most methods combine the two groups'
 * completion, emptiness or manual-pick state, or pass quick pick and reset on to the groups.
 * mainGroup is created only when the option is customer-selectable. ComparatorNonEmptyFirst orders
 * games with selections before empty and null ones.
 */
package com.solrenix.jumbolottolibrary.module.ticketcreation;

import com.solrenix.services.dto.OfferDTO;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Holds the user's number selections for a game.
 * A game consists of one or two {@link Group}s depending on whether a supplementary group exists.
 */
public class Game implements Serializable
{
  /**
   * Puts null games last and games with no selection in either group after filled ones. Games of
   * the same kind compare equal, so Collections.sort, being stable, keeps their order. Example:
   * [empty A, filled B, null, filled C] sorts to [B, C, A, null].
   */
  public static class ComparatorNonEmptyFirst implements Comparator<Game>
  {
    @Override
    public int compare(Game game1, Game game2)
    {
      if (game1 == null && game2 == null)
      {
        return 0;
      }
      if (game1 == null)
      {
        return 1;
      }
      if (game2 == null)
      {
        return -1;
      }
      if (game1.isEmpty(true) && game2.isEmpty(true))
      {
        return 0;
      }
      else if (game1.isEmpty(true))
      {
        return 1;
      }
      else if (game2.isEmpty(true))
      {
        return -1;
      }
      return 0;
    }
  }

  public GameOption gameOption;
  public Group mainGroup;
  public Group suppGroup;
  private Integer entryCount = null;

  public Game(GameOption gameOption)
  {
    this.gameOption = gameOption;
    // When not customer-selectable, both groups stay null, and isCompleted, isEmpty, quickPick,
    // reset and updatePickCount would then dereference null.
    if (gameOption.isCustomerSelectable)
    {
      this.mainGroup = new Group(gameOption.mainGroupOption);
      if (gameOption.hasSuppGroup)
      {
        this.suppGroup = new Group(gameOption.suppGroupOption);
      }
    }
  }

  public static Game fromOffer(OfferDTO offer)
  {
    // Built without heat maps; null when the offer has no number groups.
    GameOption gameOption = GameOption.fromGameOffer(offer, null);
    return gameOption != null ? new Game(gameOption) : null;
  }

  public Integer getEntryCount()
  {
    return entryCount;
  }

  public boolean hasManualSelections()
  {
    return (mainGroup != null && mainGroup.hasManuallySelectedNumber()) || (suppGroup != null && suppGroup.hasManuallySelectedNumber());
  }

  public boolean isCompleted()
  {
    // hasSuppGroup, not a null check, decides whether suppGroup is consulted.
    return gameOption.hasSuppGroup ? (mainGroup.isCompleted() && suppGroup.isCompleted()) : mainGroup.isCompleted();
  }

  public boolean isEmpty(boolean includeSuppGroup)
  {
    boolean isEmpty = mainGroup.isEmpty();
    if (gameOption.hasSuppGroup && includeSuppGroup)
    {
      return isEmpty && suppGroup.isEmpty();
    }
    return isEmpty;
  }

  public void quickPick(boolean clearIfCompleted)
  {
    // A completed game is cleared first, keeping favourites, so a new set is drawn; otherwise only
    // the empty slots are filled.
    if (clearIfCompleted && isCompleted())
    {
      reset(true, false);
    }
    mainGroup.quickPick();
    if (gameOption.hasSuppGroup)
    {
      suppGroup.quickPick();
    }
  }

  public void reset(boolean deleteSuppSelections)
  {
    reset(deleteSuppSelections, true);
  }

  public void setEntryCount(Integer entryCount)
  {
    this.entryCount = entryCount;
  }

  public void updatePickCount(int newPickCount)
  {
    // The new count is written to the main group option shared by every Game built from this
    // GameOption.
    gameOption.mainGroupOption.pickCount = newPickCount;
    mainGroup.updatePickCount(newPickCount);
  }

  public void reset(boolean deleteSuppSelections, boolean deleteFavourites)
  {
    mainGroup.reset(deleteFavourites);
    if (gameOption.hasSuppGroup)
    {
      // With deleteSuppSelections false, supplementary picks survive while the main group is
      // cleared.
      if (deleteSuppSelections)
      {
        suppGroup.reset(deleteFavourites);
      }
    }
  }
}
