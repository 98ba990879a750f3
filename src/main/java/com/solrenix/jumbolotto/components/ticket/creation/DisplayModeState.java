package com.solrenix.jumbolotto.components.ticket.creation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.ui.ticket.NumberSelectionView;
import com.solrenix.jumbolotto.ui.ticket.NumberSelectionView.DisplayMode;
import com.solrenix.services.dto.StatisticsType;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for keeping track of the {@link NumberSelectionView.DisplayMode} as well as
 * displaying the correct {@link StatisticsType}. The object can be passed around to all relevant
 * {@link NumberSelectionView NumberSelectionViews} which can modify the state and notify listeners.
 */
public class DisplayModeState implements Parcelable {

    /**
     * Reads in the exact order writeToParcel writes: mode name, a 0/1 flag, then the statistics
     * type name only when the flag is non-zero. An unknown enum name makes valueOf throw
     * IllegalArgumentException.
     */
    public static final Creator<DisplayModeState> CREATOR = new Creator<DisplayModeState>() {
        @Override
        public DisplayModeState createFromParcel(Parcel source) {
            DisplayMode displayMode = DisplayMode.valueOf(source.readString());
            StatisticsType statisticsType = null;
            if (source.readInt() != 0) {
                statisticsType = StatisticsType.valueOf(source.readString());
            }
            return new DisplayModeState(displayMode, statisticsType);
        }

        @Override
        public DisplayModeState[] newArray(int size) {
            return new DisplayModeState[size];
        }
    };

    /**
     * Listeners are never parcelled. Both new and restored instances start with an empty list from
     * the constructor, so listeners must re-register after restore.
     */
    private transient List<DisplayModeListener> listeners;
    private DisplayMode displayMode;
    @Nullable
    private StatisticsType statisticsType;

    public DisplayModeState(@NonNull DisplayMode displayMode, @Nullable StatisticsType statisticsType) {
        this.displayMode = displayMode;
        this.statisticsType = statisticsType;
        listeners = new ArrayList<>();
    }

    /**
     * Listeners are called in registration order while the list is iterated. Adding or removing a
     * listener inside onChanged would throw ConcurrentModificationException.
     */
    private void setState(@NonNull DisplayMode displayMode, @Nullable StatisticsType statisticsType) {
        this.displayMode = displayMode;
        this.statisticsType = statisticsType;

        for (DisplayModeListener listener : listeners) {
            listener.onChanged(this.displayMode, statisticsType);
        }
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    @Nullable
    public StatisticsType getStatisticsType() {
        return statisticsType;
    }

    /**
     * Adds a listener which will get notified when the state is changed, by calling {@link #toggle()}.
     *
     * @param listener The object that will start listening for changes.
     */
    public void addListener(@NonNull DisplayModeListener listener) {
        // The new listener immediately receives the current state, so callers need no separate
        // initial update. Adding the same listener twice means two calls per change.
        listeners.add(listener);
        listener.onChanged(displayMode, statisticsType);
    }

    /**
     * Toggles between the available {@link DisplayMode} values and calls {@link DisplayModeListener#onChanged(DisplayMode, StatisticsType)}
     * on all registered listeners.
     */
    public void toggle() {

        // STANDARD switches to HOT_AND_COLD with NumberFrequency, and switching back clears the
        // statistics type. Any other mode falls through without a state change or notification.
        switch (displayMode) {
            case STANDARD:
                setState(DisplayMode.HOT_AND_COLD, StatisticsType.NumberFrequency);
                break;
            case HOT_AND_COLD:
                setState(DisplayMode.STANDARD, null);
                break;
        }
    }

    /**
     * Removes a listener that might be listening for changes.
     *
     * @param listener The object which should stop listening for changes.
     */
    public void removeListener(@NonNull DisplayModeListener listener) {
        // Removes the first equal entry; does nothing if the listener is absent.
        listeners.remove(listener);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here must match createFromParcel. A null statistics type is encoded as
        // flag 0 with no string.
        dest.writeString(displayMode.name());
        if (statisticsType == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(statisticsType.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Listener which will get notified when the {@link DisplayMode} or {@link StatisticsType} has
     * changed.
     */
    public interface DisplayModeListener {

        /**
         * Callback for when the values for {@link DisplayMode} or {@link StatisticsType} has changed.
         */
        void onChanged(@NonNull DisplayMode displayMode, @Nullable StatisticsType statisticsType);
    }

}
