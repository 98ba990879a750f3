package com.solrenix.jumbolottolibrary.components.socialsyndicates;

import android.net.Uri;

import bolts.Task;

import com.obdalio.services.discovery.DiscoveryClient;

import okhttp3.HttpUrl;

public class PulpJoinerUriProvider {

    private final DiscoveryClient discoveryService;

    PulpJoinerUriProvider(DiscoveryClient discoveryService) {
        this.discoveryService = discoveryService;
    }

    /**
     * The joiner path is resolved through the discovery service for version "1.0", and the path is
     * added again on the resolved base. A null format sends A4's code.
     */
    private Uri buildJoinerUri(String code, String groupName, PulpPageSize format) {
        HttpUrl.Builder builder = HttpUrl.get("https://discoveryresolver")
            .newBuilder();
        builder.addPathSegments("pulp/joiner");
        HttpUrl joinerBaseUrl = HttpUrl.get(discoveryService.resolvePath(builder.build()
            .encodedPath(), "1.0"));
        builder = joinerBaseUrl.newBuilder();
        builder.addPathSegments("pulp/joiner");
        builder.addQueryParameter("code", code);
        builder.addQueryParameter("groupName", groupName);
        builder.addQueryParameter("format", format == null ? PulpPageSize.A4.getFormat() : format.getFormat());

        HttpUrl url = builder.build();

        return Uri.parse(url.toString());
    }

    /**
     * Resolves the joiner base URL through the Discovery Service in the background, then generates a URI for the
     * Pulp Joiner. Returns a task which resolves to the URI.
     *
     * @param groupName The name of the group
     * @param code      The invite code
     * @param format    The page size, A4 if null
     * @return A task which will resolve to the joiner URI
     */
    public Task<Uri> buildJoinerUriAsync(String groupName, String code, PulpPageSize format) {
        // Arguments are passed in a different order from buildJoinerUri (code first, then group
        // name), so swapping them here would swap the parameters.
        return Task.callInBackground(() -> buildJoinerUri(code, groupName, format));
    }
}
