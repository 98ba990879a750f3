/*
 * Base class for placement rows in a recycler. create picks the concrete item from the placement's
 * runtime type, and isSupported2 reports whether create would accept a placement. bind forwards to
 * the subclass's bindPlacement, with the placement cast to that subclass's type. The Self type
 * parameter restricts each subclass's diff methods to items of its own kind.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.services.dto.recommend.Placement;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public abstract class PlacementItem<Self extends PlacementItem<Self, Holder, PlacementT>, Holder extends RecyclerView.ViewHolder, PlacementT extends Placement> extends DisplayItem<Holder> implements DiffItem<Self> {

    final int stableId;

    @Nullable
    final Integer placementId;

    final Placement placement;

    final ProductSource source;

    protected PlacementItem(Class<Holder> holderClass, @Nullable Integer stableId, Placement placement, ProductSource source) {
        super(holderClass);
        // Without a caller id, the placement's hash code is used. For example, a null stableId
        // gives stableId equal to placement.hashCode(), while placementId stays null.
        this.stableId = stableId != null ? stableId : placement.hashCode();
        // Keeps the raw argument, so null here records that no id was supplied.
        this.placementId = stableId;
        this.placement = placement;
        this.source = source;
    }

    public static PlacementItem<?, ?, ?> create(@Nullable Integer stableId, Placement placement, ProductSource source) {
        // Any placement that is not one of these three types throws, so callers filter with
        // isSupported2 first.
        if (placement instanceof Placement.FastPlay) {
            return new FastPlayItem(stableId, (Placement.FastPlay) placement, source);
        } else if (placement instanceof Placement.NativeDraw) {
            return new NativeDrawItem(stableId, (Placement.NativeDraw) placement, source);
        } else if (placement instanceof Placement.Generic) {
            return new GenericPlacementItem(stableId, (Placement.Generic) placement, source);
        } else {
            throw new UnsupportedOperationException("Unsupported placement type; ensure placement has been filtered by " +
                    "isSupported(Campaign) first");
        }
    }

    /**
     * Returns true for exactly the three types create accepts, and false for null.
     */
    public static boolean isSupported2(Placement placement) {
        if (placement == null) {
            return false;
        }
        if (placement instanceof Placement.FastPlay) {
            return true;
        }
        if (placement instanceof Placement.NativeDraw) {
            return true;
        }
        if (placement instanceof Placement.Generic) {
            return true;
        }
        return false;
    }

    @Override
    public final void bind(Holder holder) {
        // Because of erasure this cast is unchecked here. A placement of the wrong type would
        // surface as a ClassCastException when the subclass's bindPlacement is entered.
        bindPlacement(holder, (PlacementT) placement, source);
    }

    protected abstract void bindPlacement(Holder holder, PlacementT placement, ProductSource source);

}
