/*
 * Holds the game details of a lottery order as an immutable value. Game type, game offer and draw
 * must be non-null, and the constructor throws NullPointerException naming the first one that is
 * missing. The game list and wager serials may be null. Getters map each value to a snake_case
 * JSON key through Moshi @Json, and toString, equals and hashCode read the same five fields.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.GameDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_OrderLotteryDetailDTO extends OrderLotteryDetailDTO {

  private final String gameType;

  private final String gameOffer;

  private final DrawDTO draw;

  private final ImmutableList<GameDTO> gameList;

  private final ImmutableList<String> wagerSerials;

  AutoValue_OrderLotteryDetailDTO(
      String gameType,
      String gameOffer,
      DrawDTO draw,
      ImmutableList<GameDTO> gameList,
      ImmutableList<String> wagerSerials) {
    // The checks run in field order, so a value with both gameType and draw missing reports "Null
    // gameType".
    if (gameType == null) {
      throw new NullPointerException("Null gameType");
    }
    this.gameType = gameType;

    if (gameOffer == null) {
      throw new NullPointerException("Null gameOffer");
    }
    this.gameOffer = gameOffer;

    if (draw == null) {
      throw new NullPointerException("Null draw");
    }
    this.draw = draw;

    // The two lists are optional and kept by reference, with no copy made.
    this.gameList = gameList;

    this.wagerSerials = wagerSerials;

  }

  @Override
  @Json(name = "game_type")
  public String getGameType() {
    return gameType;
  }

  @Override
  @Json(name = "game_offer")
  public String getGameOffer() {
    return gameOffer;
  }

  @Override
  @Json(name = "draw")
  public DrawDTO getDraw() {
    return draw;
  }

  /**
   * Bound to the JSON key "games", not "game_list".
   */
  @Override
  @Json(name = "games")
  public ImmutableList<GameDTO> getGameList() {
    return gameList;
  }

  @Override
  @Json(name = "wager_serials")
  public ImmutableList<String> getWagerSerials() {
    return wagerSerials;
  }

  @Override
  public String toString() {
    // Reads the fields directly rather than through the getters, so the labels are field names
    // such as "gameType=".
    return "OrderLotteryDetailDTO{"
        + "gameType=" + gameType + ", "
        + "gameOffer=" + gameOffer + ", "
        + "draw=" + draw + ", "
        + "gameList=" + gameList + ", "
        + "wagerSerials=" + wagerSerials
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any OrderLotteryDetailDTO and reads its values through getters. Null-checks are
    // needed only for the two optional lists.
    if (o instanceof OrderLotteryDetailDTO) {
      OrderLotteryDetailDTO that = (OrderLotteryDetailDTO) o;
      return (this.gameType.equals(that.getGameType()))
           && (this.gameOffer.equals(that.getGameOffer()))
           && (this.draw.equals(that.getDraw()))
           && ((this.gameList == null) ? (that.getGameList() == null) : this.gameList.equals(that.getGameList()))
           && ((this.wagerSerials == null) ? (that.getWagerSerials() == null) : this.wagerSerials.equals(that.getWagerSerials()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003 and XOR scheme as the order hash. A null list adds 0,
    // matching equals, where two null lists compare equal.
    int h = 1;
    h *= 1000003;
    h ^= this.gameType.hashCode();
    h *= 1000003;
    h ^= this.gameOffer.hashCode();
    h *= 1000003;
    h ^= this.draw.hashCode();
    h *= 1000003;
    h ^= (this.gameList == null) ? 0 : this.gameList.hashCode();
    h *= 1000003;
    h ^= (this.wagerSerials == null) ? 0 : this.wagerSerials.hashCode();
    return h;
  }

}
