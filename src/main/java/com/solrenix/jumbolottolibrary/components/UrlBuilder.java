package com.solrenix.jumbolottolibrary.components;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.util.misc.ObjectUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

/**
 * This class is used to construct URLs for various actions based on the configuration provided.
 */
public class UrlBuilder {

    /**
     * The positional %1$s takes the single argument placed after "?".
     */
    private static String queryFormat = "?%1$s";

    private final Context context;
    private final EndpointManager endpointManager;
    private final ConfigManager configManager;

    private final String pathFormat;
    private final String pathArgFormat;
    private final String path;
    private final String sitePath;
    private final String altPathFormat;
    private final String basePath;
    private final String urlFormat;
    private final String[] primaryParams;
    private final String[] secondaryParams;

    /**
     * Initialize this {@link UrlBuilder}.
     *
     * @param context             the {@link Context}
     * @param endpointManager     the {@link EndpointManager}
     * @param configManager       the {@link ConfigManager}
     * @param pathFormat          the path format string
     * @param pathArgFormat       the path argument format string
     * @param path                the path string
     * @param sitePath            the sites path
     * @param altPathFormat       the alternative path string format
     * @param basePath            the base installation path
     * @param urlFormat           the formatting for the URL
     * @param primaryParams       a list of primary parameters
     * @param secondaryParams     a list of secondary parameters
     */
    public UrlBuilder(Context context, EndpointManager endpointManager, ConfigManager configManager,
                      String pathFormat, String pathArgFormat, String path, String sitePath, String altPathFormat,
                      String basePath, String urlFormat, String[] primaryParams, String[] secondaryParams) {
        this.context = context;
        this.endpointManager = endpointManager;
        this.configManager = configManager;
        this.pathFormat = pathFormat;
        this.pathArgFormat = pathArgFormat;
        this.path = path;
        this.sitePath = sitePath;
        this.altPathFormat = altPathFormat;
        this.basePath = basePath;
        this.urlFormat = urlFormat;
        this.primaryParams = primaryParams;
        this.secondaryParams = secondaryParams;
    }

    /**
     * Retrieves this app's version from the manifest.
     *
     * @return the version name specified by the "android:versionName" manifest attribute.
     */
    public String getAppVersion() {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Should never happen.

            return null;
        }
    }

    /**
     * A null or empty path becomes "". One leading slash is dropped, then the whole path is
     * URL-encoded, so inner slashes become %2F. For example "/a/b" becomes "a%2Fb". A non-empty
     * query string is appended after "&".
     */
    public String buildUrl(String path, String queryString) {
        String encoded = "";

        if (ObjectUtils.isNullOrEmpty(path)) {
            path = "";
        }
        try {
            encoded = URLEncoder.encode(
                    path.startsWith("/") ? path.substring(1) : path,
                    "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
            // Should not happen as UTF-8 is required on android.
        }

        // urlFormat must take basePath and then the encoded path, in that order.
        return String.format(urlFormat, basePath, encoded)
                + ((!ObjectUtils.isNullOrEmpty(queryString))
                ? "&" + queryString
                : "");
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * Build a server-based URL using an absolute URL. This is usually hard coded API endpoints.
     *
     * @param fullUrl The fully-qualified URL to append.
     * @return The full server URL.
     */
    public String buildServerUrl(String fullUrl) {
        // Strips every occurrence of the server URL, so a full URL and a bare path give the same
        // result. Server URL S plus "/x" becomes "/x", which is then re-prefixed with S.
        String path = (fullUrl != null) ? fullUrl.replace(getServerUrl(), "") : null;

        return getServerUrl() + buildUrl(path, getVersionParam());
    }

    public String buildPathUrl(boolean useApiServer) {
        if (useApiServer) {
            // The server URL becomes part of the format string, so it must not contain '%'.
            // pathFormat takes the version param as its only argument.
            return String.format(getServerUrl() + pathFormat, getVersionParam());
        }

        return String.format(pathFormat, getVersionParam());
    }

    /**
     * pathArgFormat takes arg first and then the version param.
     */
    public String buildFormattedPath(String arg) {
        return String.format(
                getServerUrl() + pathArgFormat,
                arg,
                getVersionParam());
    }

    public String getServerUrl() {
        return configManager.getServerConfiguration().getBaseURL();
    }

    /**
     * Returns secondary parameters for URL's
     *
     * @return a list of strings.
     */
    public List<String> getSecondaryParams() {
        // Arrays.asList returns a fixed-size view backed by the field array. add and remove throw,
        // while set writes through to the array.
        return Arrays.asList(secondaryParams);
    }

    /**
     * Gets the base url from the path and the server param, and returns it.
     *
     * @param useApiServer If the URL should use the API server
     * @return a url in string format
     */
    public String buildBaseUrl(boolean useApiServer) {
        // With the API server the path is encoded and the version is appended. Without it, the
        // path is concatenated raw with no version.
        return useApiServer
                ? buildServerUrl(path) : getServerUrl() + path;
    }

    /**
     * Gets the alternative URL from the formatter and the server param, and returns it.
     *
     * @param useApiServer If the URL should use the API server
     * @return a url in string format
     */
    public String buildAltUrl(boolean useApiServer) {
        return useApiServer
                ? String.format(getServerUrl() + altPathFormat, getVersionParam())
                : altPathFormat;
    }

    /**
     * Returns a query string for the application version.
     *
     * @return a query string for the application version.
     */
    public String getVersionParam() {
        // Receives null as the version if the package lookup failed.
        return context.getString(R.string.version_param_format, getAppVersion());
    }

    /**
     * Returns the default url.
     *
     * @return a string representing the url
     */
    public String buildDefaultUrl() {
        return String.format(getServerUrl() + queryFormat, getVersionParam());
    }

    public String buildUrlFor(String urlSuffix) {
        // The suffix is placed verbatim after "?".
        return String.format(getServerUrl() + queryFormat, urlSuffix);
    }

    /**
     * Returns a list of the primary params in a list.
     *
     * @return the primary params
     */
    public List<String> getPrimaryParams() {
        return Arrays.asList(primaryParams);
    }

    /**
     * Retrieves URL string for the sites backend
     *
     * @param useApiServer use API url
     * @return URL as a String
     */
    public String buildSiteUrl(boolean useApiServer) {
        return useApiServer ? buildServerUrl(sitePath) : getServerUrl() + sitePath;
    }
}
