/*
 * Serializable bundle of card layout values: numbers per row for the main and supplementary
 * groups, a colour resource id, and whether the supplementary group is shown. Extra styles build
 * up in a list, either added directly or derived from a GameType. getPowerHitGameType maps those
 * styles back to a GameType. resolveThemeColor turns the stored resource id into a colour value
 * using the context's resources and theme.
 */
package com.solrenix.jumbolottolibrary.module.ticketcreation;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import com.solrenix.services.dto.GameType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A set of values regarding how to display the card of a lottery.
 */
public class CardLayoutOption implements Serializable
{
  public enum ExtraStyle
  {
    PowerHit,
    Powerpik
  }

  public int mainGroupNumberCountPerRow;
  public int suppGroupNumberCountPerRow;
  public int themeColorResource;
  public boolean showSuppGroupInCard;

  public CardLayoutOption(int mainGroupNumberCountPerRow, int suppGroupNumberCountPerRow, int themeColorResource, boolean showSuppGroupInCard)
  {
    this.mainGroupNumberCountPerRow = mainGroupNumberCountPerRow;
    this.suppGroupNumberCountPerRow = suppGroupNumberCountPerRow;
    this.themeColorResource = themeColorResource;
    this.showSuppGroupInCard = showSuppGroupInCard;
  }

  /**
   * Append-only through this class, and duplicates are kept, so adding the same style twice stores
   * it twice.
   */
  public final List<ExtraStyle> extraStyles = new ArrayList<>();

  public void addExtraStyle(ExtraStyle...extraStyles)
  {
    this.extraStyles.addAll(Arrays.asList(extraStyles));
  }

  public void addExtraStyleFromGameType(GameType gameType)
  {
    // Only the four listed game types add a style; any other type leaves the list unchanged.
    switch (gameType)
    {
      case PowerHit:
      case PowerHitSuperCombo:
        addExtraStyle(ExtraStyle.PowerHit);
        break;
      case Powerpik:
      case PowerpikSystem:
        addExtraStyle(ExtraStyle.Powerpik);
        break;
    }
  }

  public List<ExtraStyle> getExtraStyles()
  {
    // A read-only view over the live list, so styles added later still show through it.
    return Collections.unmodifiableList(this.extraStyles);
  }

  /**
   * Extracts the PowerHit card style from the extra styles applied. If no PowerHit-compatible style is applied, returns {@code null}.
   */
  public GameType getPowerHitGameType()
  {
    List<ExtraStyle> styles = this.getExtraStyles();
    // PowerHit is checked first, so a list holding both styles yields GameType.PowerHit.
    if (styles.contains(ExtraStyle.PowerHit))
    {
      return GameType.PowerHit;
    }
    else if (styles.contains(ExtraStyle.Powerpik))
    {
      return GameType.Powerpik;
    }
    else
    {
      return null;
    }
  }

  /**
   * Resolves the {@link #themeColorResource} into an actual colour.
   */
  public int resolveThemeColor(Context context)
  {
    // The theme is passed so colours defined through theme attributes resolve against the
    // context's current theme.
    return ResourcesCompat.getColor(context.getResources(), this.themeColorResource, context.getTheme());
  }
}
