package com.solrenix.jumbolottolibrary.module.ticketcreation;

import com.solrenix.services.dto.Lottery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the games of a ticket for a single lottery. This ticket can have multiple games on it.
 */
public class Ticket implements Serializable
{
  private final ArrayList<Game> gameList;
  private final GameOption gameOption;
  private boolean hasQuickpicked;
  private final Lottery forLottery;
  private List<Integer> slipNumber;

  public Ticket(Lottery forLottery, int gameCount, GameOption gameOption)
  {
    hasQuickpicked = false;
    this.forLottery = forLottery;
    this.gameOption = gameOption;
    gameList = new ArrayList<>();
    // With no option, or one that is not customer selectable, the ticket starts with no games and
    // gameCount is ignored.
    if (gameOption == null || !gameOption.isCustomerSelectable)
    {
      return;
    }
    for (int i = 0; i < gameCount; i++)
    {
      gameList.add(new Game(gameOption));
    }
  }

  public void addGame(Game game)
  {
    gameList.add(game);
  }

  public int getCompletedGameCount()
  {
    int count = 0;
    for (Game game : gameList)
    {
      if (game.isCompleted())
      {
        count++;
      }
    }
    return count;
  }

  public List<Game> getGameList()
  {
    // This is the live internal list, so changes made through it change the ticket.
    return gameList;
  }

  public GameOption getGameOption()
  {
    return gameOption;
  }

  public Lottery getLottery()
  {
    return forLottery;
  }

  public List<Integer> getSlipNumber()
  {
    return slipNumber;
  }

  public boolean hasManualSelection()
  {
    for (Game game : gameList)
    {
      if (game.hasManualSelections())
      {
        return true;
      }
    }
    return false;
  }

  public boolean hasQuickpicked()
  {
    return hasQuickpicked;
  }

  /**
   * A ticket with no games counts as completed.
   */
  public boolean isCompleted()
  {
    for (Game game : gameList)
    {
      if (!game.isCompleted())
      {
        return false;
      }
    }
    return true;
  }

  public void quickPick()
  {
    // Everything is cleared, supplementary picks included but favourites kept, only when every
    // game is complete. Otherwise completed games stay as they are and the others are topped up.
    if (isCompleted())
    {
      for (Game game : gameList)
      {
        game.reset(true, false);
      }
    }
    for (Game game : gameList)
    {
      game.quickPick(false);
    }
    hasQuickpicked = true;
  }

  public void removeGameAtIndex(int gameIndex)
  {
    gameList.remove(gameIndex);
  }

  public void setGameList(List<Game> gameList)
  {
    // The list is cleared before copying, so the argument must not be the list returned by
    // getGameList().
    this.gameList.clear();
    this.gameList.addAll(gameList);
  }

  public void setSlipNumber(List<Integer> slipNumber)
  {
    this.slipNumber = slipNumber;
  }

  public void shuffleGames()
  {
    // A stable sort that moves empty games to the end and otherwise keeps their order.
    Collections.sort(gameList, new Game.ComparatorNonEmptyFirst());
  }

  public void trimToCompletedGames()
  {
    if (isCompleted())
    {
      return;
    }
    shuffleGames();
    // Iterates backwards so that removals do not shift entries still to be checked.
    for (int i = gameList.size(); i > 0; i--)
    {
      if (!gameList.get(i - 1).isCompleted())
      {
        removeGameAtIndex(i - 1);
      }
    }
  }

  public void updateEntryCount(Integer entries)
  {
    for (Game game : gameList)
    {
      game.setEntryCount(entries);
    }
  }

  public void updateGameCount(int newGameCount)
  {
    if (newGameCount > gameList.size())
    {
      // add games
      int difference = newGameCount - gameList.size();
      for (int i = 0; i < difference; i++)
      {
        gameList.add(new Game(gameOption));
      }
    }
    else if (newGameCount < gameList.size())
    {
      // remove games
      while (gameList.size() > newGameCount)
      {
        // Drops trailing games. For example, going from 5 games to 3 removes index 3 twice.
        gameList.remove(newGameCount);
      }
    }
  }

  /**
   * Update the main group pick count for all games in the slip.
   * You should call {@link #willUpdateMainGroupPickCountTrimGames(int)} before
   * running this to determine if the games will be trimmed.
   *
   * @param newPickCount The new pick count for the main group in the slip's game option.
   * @see #willUpdateMainGroupPickCountTrimGames(int)
   */
  public void updateMainGroupPickCount(int newPickCount)
  {
    if (gameOption == null)
    {
      return;
    }
    // The same GroupOption is set again by each Game.updatePickCount, because the games share it.
    gameOption.mainGroupOption.pickCount = newPickCount;
    for (Game game : gameList)
    {
      game.updatePickCount(newPickCount);
    }
  }

  /**
   * Before updating the pick count of a slip line, call this to determine if updating the line will cause the
   * line to have selections trimmed.
   *
   * @param newPickCount The new pick count for the main group.
   * @return Whether updating the pick count will cause trimming of selections or not.
   */
  public boolean willUpdateMainGroupPickCountTrimGames(int newPickCount)
  {
    if (gameOption == null)
    {
      return false;
    }
    for (Game game : gameList)
    {
      // Only the main group is checked. Every game must have a non-null mainGroup.
      if (game.mainGroup.getSelectedValueList().size() > newPickCount)
      {
        return true;
      }
    }
    return false;
  }
}
