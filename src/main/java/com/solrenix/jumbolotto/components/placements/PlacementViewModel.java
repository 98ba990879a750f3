/*
 * Supplies per-screen placement lists with dismissed entries filtered out. getPlacements caches
 * one source LiveData per Screen from the placement manager. It returns a LiveData that reruns the
 * filter whenever that source or the set of dismissed ids changes. dismiss records the dismissal
 * with the manager and republishes the set, so every list obtained through getPlacements filters
 * again.
 */
package com.solrenix.jumbolotto.components.placements;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.solrenix.jumbolottolibrary.components.PlacementManager;
import com.solrenix.services.dto.recommend.Placement;
import com.solrenix.util.collections.ImmutableList;

import androidx.collection.ArraySet;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PlacementViewModel extends ViewModel {

    public enum Screen {
        Cart, Receipt;
    }

    /**
     * Starts as an empty set in the constructor. dismiss adds to this same set instance and sets
     * it again to notify observers.
     */
    final MutableLiveData<Set<String>> dismissedIds = new MutableLiveData<>();
    final SimpleArrayMap<Screen, LiveData<List<Placement>>> placementsByScreen = new SimpleArrayMap<>();
    final PlacementManager placementRepository;

    PlacementViewModel(PlacementManager placementRepository) {
        this.placementRepository = placementRepository;

        dismissedIds.setValue(new ArraySet<>());
    }

    public void dismiss(String placementId) {
        placementRepository.trackDismissed(placementId);
        Set<String> ids = dismissedIds.getValue();
        // Falls back to a new set only if the value was ever cleared, since the constructor always
        // seeds one.
        if (ids == null) {
            ids = new ArraySet<>();
        }
        ids.add(placementId);
        dismissedIds.setValue(ids);
    }

    public LiveData<ImmutableList<Placement>> getPlacements(Screen screen) {
        // When placements are disabled, the returned LiveData never holds a value, so observers
        // get nothing. Nothing is cached in that case, so a later call checks the flag again.
        if (!placementRepository.isPlacementsEnabled()) {
            return new MutableLiveData<>();
        }
        LiveData<List<Placement>> placements = placementsByScreen.get(screen);
        if (placements == null) {
            switch (screen) {
                case Cart:
                    placements = placementRepository.cartPlacements();
                    break;
                case Receipt:
                    placements = placementRepository.receiptPlacements();
                    break;
                default:
                    // Cannot be reached with the two current constants. It fails loudly if a new
                    // Screen is added without a branch.
                    throw new IllegalArgumentException();
            }
            // The source is cached so repeated calls for one screen share it, but the filtered
            // LiveData below is new on each call.
            placementsByScreen.put(screen, placements);
        }
        LiveData<List<Placement>> screenData = placements;
        // re-filter whenever the placements or the dismissed ids change
        return Transformations.switchMap(
                dismissedIds,
                set -> Transformations.switchMap(
                        screenData,
                        list -> {
                            MutableLiveData<ImmutableList<Placement>> result =
                                    new MutableLiveData<>();
                            ArrayList<Placement> filtered = new ArrayList<>();
                            for (Placement p : list) {
                                // Null entries are dropped, and each id is compared as
                                // String.valueOf(getCampaignId()). For example, a dismissed "42"
                                // removes the placement whose campaign id renders as 42.
                                if (p != null && !set.contains(String.valueOf(p.getCampaignId()))) {
                                    filtered.add(p);
                                }
                            }
                            result.setValue(ImmutableList.copyOf(filtered));
                            return result;
                        }));
    }
}
