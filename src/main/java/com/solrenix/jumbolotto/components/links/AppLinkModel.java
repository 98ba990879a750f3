/*
 * Describes one app link as an immutable value: its type, where it came from, and optional path
 * segments and query parameters. Links come either from a Uri, through fromUri and
 * fromUriWithParameters, or from typed factories that build DRAW, TICKET, TICKET_REPLAY, PLAY and
 * MESSAGE links with no Uri. Every factory goes through AutoValueAppLinkModelBuilder, whose
 * build() returns a ParcelableAppLinkModel, so any model can be written to a Parcel.
 * AppLinkHandler later reads the segments by position and the parameters by key.
 */
package com.solrenix.jumbolotto.components.links;

import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.components.links.AutoValueAppLinkModel.AutoValueAppLinkModelBuilder;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.solrenix.util.misc.ObjectUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AppLinkModel implements Parcelable {

    public static AppLinkModel fromUri(AppLinkSource source, Uri deepLinkUri) {
        return fromUriWithParameters(source, deepLinkUri, null);
    }

    /**
     * The URI host picks the type: host "ticket-replay" with path "/abc" gives TICKET_REPLAY with
     * segments ["abc"]. A missing or unknown host gives UNKNOWN.
     */
    public static AppLinkModel fromUriWithParameters(AppLinkSource source, Uri deepLinkUri, Map<String, List<String>> additionalParameters) {
        Map<String, List<String>> parameters = new HashMap<>();
        for (String parameterName : deepLinkUri.getQueryParameterNames()) {
            parameters.put(parameterName, deepLinkUri.getQueryParameters(parameterName));
        }
        // Extra parameters replace URI parameters of the same name. A map left empty is stored as
        // null, not as an empty map.
        if (additionalParameters != null) {
            parameters.putAll(additionalParameters);
        }
        return new AutoValueAppLinkModelBuilder()
                .setType(AppLinkType.forString(deepLinkUri.getHost()))
                .setSource(source)
                .setPathSegments(ImmutableList.copyOf(deepLinkUri.getPathSegments()))
                .setQueryParameters(parameters.isEmpty() ? null : parameters)
                .build();
    }

    /**
     * A null drawId leaves the segments null, so the draw handler only opens the results list.
     */
    public static AppLinkModel createDrawLink(AppLinkSource source, String drawId) {
        return new AutoValueAppLinkModelBuilder()
                .setType(AppLinkType.DRAW)
                .setSource(source)
                .setPathSegments((drawId != null) ? ImmutableList.singleton(drawId) : null)
                .build();
    }

    /**
     * Always builds two segments in this order, which handleDraw needs before it opens a draw
     * detail.
     */
    public static AppLinkModel createDrawLinkFromPair(AppLinkSource source, String idOrSk, String retailerId) {
        return new AutoValueAppLinkModelBuilder()
                .setType(AppLinkType.DRAW)
                .setSource(source)
                .setPathSegments(ImmutableList.copyOf(ObjectUtils.listOf(new String[]{idOrSk, retailerId})))
                .build();
    }

    public static AppLinkModel createTicketReplayLink(AppLinkSource source, String ticketEplayId) {
        return new AutoValueAppLinkModelBuilder()
                .setType(AppLinkType.TICKET_REPLAY)
                .setSource(source)
                .setPathSegments(ImmutableList.singleton(ticketEplayId))
                .build();
    }

    public static AppLinkModel createTicketLink(AppLinkSource source, String ticketId) {
        return new AutoValueAppLinkModelBuilder()
                .setType(AppLinkType.TICKET)
                .setSource(source)
                .setPathSegments(ImmutableList.singleton(ticketId))
                .build();
    }

    /**
     * Segments and the tab parameter are each set only when their argument is non-null; otherwise
     * that field stays null.
     */
    public static AppLinkModel createPlayLink(AppLinkSource source, String siteProductId, final String tab) {
        AppLinkModelBuilder playModelBuilder = new AutoValueAppLinkModelBuilder()
                .setType(AppLinkType.PLAY)
                .setSource(source);
        if (siteProductId != null) {
            playModelBuilder.setPathSegments(ImmutableList.singleton(siteProductId));
        }
        if (tab != null) {
            // The tab is stored as a one-element list to match the multi-valued shape of URI
            // parameters.
            playModelBuilder.setQueryParameters(new HashMap<String, List<String>>() {
                {
                    put("tab", Collections.singletonList(tab));
                }
            });
        }
        return playModelBuilder.build();
    }

    /**
     * The message argument becomes the message_title parameter, and siteProductId becomes the
     * first segment, which handleMessage reads as the dialog body.
     */
    public static AppLinkModel createMessageLink(AppLinkSource source, String siteProductId, String message) {
        Map<String, List<String>> extraParams = new HashMap<>();
        extraParams.put("message_title", ImmutableList.singleton(message));
        return new AutoValueAppLinkModelBuilder()
                .setType(AppLinkType.MESSAGE)
                .setSource(source)
                .setPathSegments(ImmutableList.singleton(siteProductId))
                .setQueryParameters(ImmutableMap.wrap(extraParams))
                .build();
    }

    /**
     * The decoded path segments of the link, or null if none were set.
     */
    @Nullable
    public abstract ImmutableList<String> getPathSegments();

    /**
     * The query parameters of the link, or null if none were set.
     */
    @Nullable
    public abstract Map<String, List<String>> getQueryParameters();

    /**
     * The source this link came from.
     */
    public abstract AppLinkSource getSource();

    /**
     * The kind of link, which selects the handler. It is never null, because both the builder and
     * the model constructor reject a null type.
     */
    public abstract AppLinkType getType();

    /**
     * The base builder has no setType; only AutoValueAppLinkModelBuilder declares it, so every
     * factory calls setType first, while the concrete builder type is still in hand.
     */
    abstract static class AppLinkModelBuilder {
        abstract AppLinkModel build();

        abstract AppLinkModelBuilder setPathSegments(@Nullable ImmutableList<String> pathSegments);

        abstract AppLinkModelBuilder setQueryParameters(@Nullable Map<String, List<String>> queryParameters);

        abstract AppLinkModelBuilder setSource(AppLinkSource source);
    }
}
