package com.solrenix.jumbolottolibrary.utils;

import android.content.Context;

import com.solrenix.services.dto.jet.AnalyticsEvent;
import com.solrenix.services.dto.jet.Event;
import com.solrenix.services.dto.jet.adapters.JetAdapterFactory;
import com.solrenix.services.dto.jet.adapters.JetMapJsonAdapter;
import com.solrenix.util.moshi.DateJsonAdapter;
import com.solrenix.util.moshi.PrimitiveAdapterFactory;
import com.squareup.moshi.Moshi;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import timber.log.Timber;

/**
 * Class to log analytics events to a file.
 * <p>
 *     This class is used to save certain analytics events to disk.
 * </p>
 * <p>
 *     The file is kept in storage, meaning that it will never be cleared unless invoking {@link #clearAllEvents()}
 * </p>
 * <p>
 *     Each event is logged (inserted) at the beginning of the events list
 * </p>
 */
public class AnalyticsAudit
{

    /**
     * Lives in app-private storage. Each line holds one JSON-serialised event, oldest first.
     */
    final static String FILE_NAME = "analytics.log";

    // Context for accessing local files
    final Context mContext;

    // Locking object for file writes and reads so that we don't access it from multiple threads concurrently
    final Object lock = new Object();

    final Moshi mMoshi;
    private final boolean mIsDebug;

    AnalyticsAudit(Context context, boolean isDebug) {
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(PrimitiveAdapterFactory.INSTANCE);
        builder.add(Date.class, DateJsonAdapter.Companion.getISO8601());
        builder.add(AnalyticsEvent.class, JetMapJsonAdapter.INSTANCE);
        builder.add(JetAdapterFactory.INSTANCE);

        mMoshi = builder.build();

        mContext = context;
        mIsDebug = isDebug;
    }

    /**
     * Internal method to write events to disk
     * @param event Event (not-parsed) to log
     * @param parsedEvent Event (parsed) to log. This will be saved into "ParsedData"
     */
    private void logEventInternal(AnalyticsLogEventDTO event, Event parsedEvent)
    {
        // A null event is ignored and nothing is written.
        if (event == null) {
            return;
        }

        FileOutputStream fos = null;
        if (parsedEvent != null) {
            // The parsed event is written into the caller's data map, replacing any existing
            // "ParsedData" entry.
            String parsed = mMoshi.adapter(Event.class).serializeNulls().lenient().toJson(parsedEvent);
            // Flattened so the nested value carries no quote characters. For example
            // {"a":1,"b":"x"} becomes {a:1, b:x}.
            String s = parsed.replace(",\"", ", ").replace("\"", "");
            event.getData().put("ParsedData", s);
        }
        // getEvents reads one record per line, so a newline left in the output would split a
        // record in two.
        String json = mMoshi.adapter(AnalyticsLogEventDTO.class).serializeNulls().lenient().toJson(event).replace("\n", " ");

        // Acquire a lock on the lock object so we don't write concurrently
        // (and possibly corrupt the file)
        synchronized (lock) {
            try {

                // MODE_APPEND creates the file if it is absent and otherwise adds to its end.
                fos = mContext.openFileOutput(FILE_NAME, Context.MODE_APPEND);
                fos.write(json.getBytes(Charset.forName("UTF-8")));
                fos.write("\n".getBytes(Charset.forName("UTF-8")));

                fos.close();

            } catch (IOException e) {
                // On IOException the event is lost and nothing is thrown to the caller.
                Timber.d(e, "Logging analytics audit event");
            } finally {
                // We don't care if we fail to close the file
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Delete all logged events
     */
    public void clearAllEvents() {
        // Held so that a write in progress cannot recreate or interleave with the file being
        // deleted.
        synchronized (lock) {
            mContext.deleteFile(FILE_NAME);
        }
    }

    /**
     * Get all the logged events in the audit file
     * @return List of events. Empty if there are no events or there was an error reading the file
     */
    public List<AnalyticsLogEventDTO> getEvents() {
        List<AnalyticsLogEventDTO> events = new ArrayList<>();

        synchronized (lock) {

            FileInputStream fis = null;
            DataInputStream in = null;
            BufferedReader br = null;

            try {
                // A missing file throws FileNotFoundException, which is an IOException. It is
                // caught below, so the result is an empty list.
                fis = mContext.openFileInput(FILE_NAME);
                in = new DataInputStream(fis);
                br = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));

                String strLine;
                while ((strLine = br.readLine()) != null)   {
                    // Lines that parse to null are skipped. An IOException while parsing stops the
                    // loop, but events already read are still returned.
                    AnalyticsLogEventDTO event = mMoshi.adapter(AnalyticsLogEventDTO.class).serializeNulls().lenient().fromJson(strLine);
                    if (event != null) {
                        events.add(event);
                    }
                }
            } catch (IOException e) {
                Timber.d(e, "Getting analytics audit events");
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception ignored) {}
            }
        }

        // We'll want the latest items first, plus the file doesn't support do preserving order easily,
        // so we add in order and then reverse the list at the end.
        Collections.reverse(events);

        return events;
    }

    /**
     * Get the first event that matches the specified provider and event name
     * @param provider The event provider to check
     * @param eventName The event name
     * @return the matching event, if any, otherwise <code>null</code>
     */
    public AnalyticsLogEventDTO getFirstEventMatching(AnalyticsLogEventDTO.Provider provider, String eventName) {
        // Reads and parses the whole file on every call. The list is newest first, so the most
        // recent match wins. provider and eventName must be non-null, and names match ignoring
        // case.
        List<AnalyticsLogEventDTO> events = getEvents();
        for (AnalyticsLogEventDTO event: events) {
            if (provider.equals(event.getProvider()) &&
                    eventName.equalsIgnoreCase(event.getEventName())) {
                return event;
            }
        }
        return null;
    }

    /**
     * Log an event
     * @param event Event to log. If a "ParsedData" element is present this will be overwritten upon saving.
     */
    public void logEvent(AnalyticsLogEventDTO event) {
        // When mIsDebug is false, nothing is written, so the file only grows in debug builds.
        if (mIsDebug) {
            logEventInternal(event, null);
        }
    }

    /**
     * Log an event
     * @param event Event to log. If a "ParsedData" element is present this will be overwritten upon saving.
     */
    public void logEvent(AnalyticsLogEventDTO event, Event parsedEvent) {
        if (mIsDebug) {
            logEventInternal(event, parsedEvent);
        }
    }
}
