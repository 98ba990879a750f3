/*
 * Keeps one Number per value from startValue to endValue inclusive, and derives all selection
 * state by scanning that list. Selections count against the GroupOption's pickCount, and
 * favourites against its favouriteCount. In ordered groups each selection carries an order index
 * for its slot. getSelectedValueListWithOrderGaps lays the selections out by slot, with null for
 * empty slots, and quick pick uses this to fill the first free slot. quickPick, reset and
 * updatePickCount change selections; the other methods only read them.
 */
package com.solrenix.jumbolottolibrary.module.ticketcreation;

import com.solrenix.util.misc.ObjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A group is a part of the Game. The game has at least one group, and it can have a group for a second
 * set of numbers. This class also holds the {@link Number} objects (which hold the selection status of the number).
 */
public class Group implements Serializable
{
  public List<Number> numberList;
  public GroupOption groupOption;

  public Group(GroupOption groupOption)
  {
    this.groupOption = groupOption;
    this.numberList = new ArrayList<>();
    // Inclusive range: start 1 and end 45 give 45 Numbers, where index i holds startValue + i.
    for (int i = groupOption.startValue; i <= groupOption.endValue; i++)
    {
      numberList.add(new Number(i));
    }
  }

  /**
   * Calculates the index of the first empty position in a game with ordered selection.
   *
   * @return The index of the first empty selection slot, or {@code -1} if no empty slots (or if the game is not ordered).
   */
  public int calculateFirstSelectionGap()
  {
    if (!groupOption.isOrdered)
    {
      return -1;
    }
    // Example: pickCount 4 with selections in slots 0, 1 and 3 gives [a, b, null, d], so the
    // method returns 2.
    List<Integer> numbersWithGaps = getSelectedValueListWithOrderGaps();
    for (int i = 0; i < numbersWithGaps.size(); i++)
    {
      Integer value = numbersWithGaps.get(i);
      if (value == null)
      {
        return i;
      }
    }
    return -1;
  }

  public Number findNumberWithOrderIndex(int orderIndex)
  {
    for (int i = 0, ic = numberList.size(); i < ic; i++)
    {
      Number numberObject = numberList.get(i);
      if (numberObject.getOrderIndex() == orderIndex)
      {
        return numberObject;
      }
    }
    return null;
  }

  public Number findNumberWithValue(int numberToLookFor)
  {
    for (int i = 0, ic = numberList.size(); i < ic; i++)
    {
      Number numberObject = numberList.get(i);
      if (numberObject.getValue() == numberToLookFor)
      {
        return numberObject;
      }
    }
    return null;
  }

  public List<Integer> getFavouriteValueList()
  {
    List<Integer> list = new ArrayList<>();
    for (int i = 0, ic = numberList.size(); i < ic; i++)
    {
      Number numberObject = numberList.get(i);
      // Only favourites that are also selected are listed, whereas
      // getRemainingPossibleFavouriteCount counts every favourite flag.
      if (numberObject.getSelected() && numberObject.getFavourite())
      {
        list.add(numberObject.getValue());
      }
    }
    return list;
  }

  public int getRemainingPossibleFavouriteCount()
  {
    int count = 0;
    for (int i = 0, ic = numberList.size(); i < ic; i++)
    {
      Number nr = numberList.get(i);
      if (nr.getFavourite())
      {
        count++;
      }
    }
    // Goes negative if more numbers are flagged favourite than favouriteCount allows.
    return groupOption.favouriteCount - count;
  }

  public List<Number> getSelectedNumberList()
  {
    List<Number> list = new ArrayList<>(groupOption.pickCount);
    for (int i = 0, ic = numberList.size(); i < ic; i++)
    {
      Number Number = numberList.get(i);
      if (Number.getSelected())
      {
        list.add(Number);
      }
    }
    // Unordered groups keep ascending value order from numberList; ordered groups are sorted by
    // slot.
    if (groupOption.isOrdered)
    {
      Collections.sort(list, new Comparator<Number>()
      {
        @Override
        public int compare(Number numberObject1, Number numberObject2)
        {
          return ObjectUtils.compare(numberObject1.getOrderIndex(), numberObject2.getOrderIndex());
        }
      });
    }
    return list;
  }

  public List<Integer> getSelectedValueList()
  {
    List<Number> nosl = getSelectedNumberList();
    List<Integer> listOfNumbersSelected = new ArrayList<>(nosl.size());

    for (int i = 0, ic = nosl.size(); i < ic; i++)
    {
      Number Number = nosl.get(i);
      if (Number.getSelected())
      {
        listOfNumbersSelected.add(Number.getValue());
      }
    }
    return listOfNumbersSelected;
  }

  public List<Integer> getSelectedValueListWithOrderGaps()
  {
    Integer[] selectedList = new Integer[groupOption.pickCount];
    List<Number> selectedNumberList = getSelectedNumberList();
    for (Number numberObj : selectedNumberList)
    {
      // A selected number whose index is outside 0..pickCount-1, such as -1, is left out and shows
      // as a gap.
      if (numberObj.getOrderIndex() >= 0 && numberObj.getOrderIndex() < selectedList.length)
      {
        selectedList[numberObj.getOrderIndex()] = numberObj.getValue();
      }
    }
    return Arrays.asList(selectedList);
  }

  public int getToBeSelectedCount()
  {
    int count = 0;
    for (int i = 0, ic = numberList.size(); i < ic; i++)
    {
      Number nr = numberList.get(i);
      if (nr.getSelected())
      {
        count++;
      }
    }
    // Negative when more numbers are selected than pickCount, for example after pickCount is
    // lowered.
    return groupOption.pickCount - count;
  }

  public boolean hasManuallySelectedNumber()
  {
    for (int i = 0, ic = numberList.size(); i < ic; i++)
    {
      Number nr = numberList.get(i);
      if (nr.getSelectedManually())
      {
        return true;
      }
    }
    return false;
  }

  public boolean isAllFavouritesPicked()
  {
    return getRemainingPossibleFavouriteCount() == 0;
  }

  public boolean isCompleted()
  {
    return getToBeSelectedCount() == 0;
  }

  public boolean isEmpty()
  {
    for (int i = 0, ic = numberList.size(); i < ic; i++)
    {
      Number valueEntry = numberList.get(i);
      if (valueEntry.getSelected())
      {
        return false;
      }
    }
    return true;
  }

  public void quickPick()
  {
    int _size = numberList.size();
    List<Integer> _numberList = new ArrayList<>(_size);

    for (int i = 0; i < _size; i++)
    {
      Number Number = numberList.get(i);
      if (!Number.getSelected())
      {
        _numberList.add(Number.getValue());
      }
    }
    // Only unselected values are candidates, so a quick pick never repeats an existing selection.
    Collections.shuffle(_numberList);

    // Example: pickCount 6 with 2 selected takes the first 4 shuffled values; a zero or negative
    // count picks nothing.
    int pickCount = getToBeSelectedCount();
    for (int i = 0; i < pickCount; i++)
    {
      Number Number = findNumberWithValue(_numberList.get(i));
      if (Number != null)
      {
        if (groupOption.isOrdered)
        {
          // The gap is recomputed before each pick, so each call looks for the lowest slot still
          // empty at that moment.
          Number.selectWithIndex(calculateFirstSelectionGap());
        }
        else
        {
          Number.select();
        }
      }
    }
  }

  public void reset(boolean resetFavourites)
  {
    for (int i = 0, ic = numberList.size(); i < ic; i++)
    {
      Number Number = numberList.get(i);
      // Deselects non-favourite selections, favourites only when resetFavourites is true, and any
      // number holding a slot index of 0 or more, whether or not it is a favourite.
      if ((Number.getSelected() && !Number.getFavourite()) || (Number.getFavourite() && resetFavourites) || (Number.getOrderIndex() >= 0))
      {
        Number.deselect();
      }
    }
  }

  public void updatePickCount(int newPickCount)
  {
    groupOption.pickCount = newPickCount;

    // Walks from the highest value down, clearing every favourite flag in the group and
    // deselecting until the count fits. Example: 7 selected with a new count of 5 deselects the
    // two highest selected values.
    if (getSelectedValueList().size() > newPickCount)
    {
      int minRemoveFromSelectionsCount = getSelectedValueList().size() - newPickCount;
      int curRemovedFromSelectionsCount = 0;
      for (int i = numberList.size() - 1; i >= 0; i--)
      {
        Number nObj = numberList.get(i);
        nObj.unfavourite();
        if (nObj.getSelected() && curRemovedFromSelectionsCount < minRemoveFromSelectionsCount)
        {
          nObj.deselect();
          curRemovedFromSelectionsCount++;
        }
      }
    }

    if (groupOption.isOrdered)
    {
      List<Number> selectedNumberList = getSelectedNumberList();
      for (int i = 0, ic = selectedNumberList.size(); i < ic; i++)
      {
        Number nObj = selectedNumberList.get(i);
        // Selections left beyond the new last slot keep their selection but get index -1. Example:
        // with a new count of 5, a number in slot 6 becomes a gap in the ordered view.
        if (nObj.getOrderIndex() > newPickCount - 1)
        {
          nObj.selectWithIndex(-1);
        }
      }
    }
  }
}
