package com.solrenix.jumbolotto.utils;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.components.links.AppLinkModel;
import com.solrenix.jumbolotto.components.links.AppLinkSource;
import com.solrenix.jumbolottolibrary.utils.TokenReplace;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeepLinkParser {

    /**
     * Non-greedy, so "{a}/{b}" gives two tokens rather than one spanning both.
     */
    private static final Pattern TOKEN_PATTERN = Pattern.compile("\\{(.+?)\\}");

    /**
     * Transform a JSONObject into a multi-valued parameter map
     * @param json The JSONObject to transform
     * @return A map of named parameters with one or more values per key
     */
    private static Map<String, List<String>> toMultiValueMap(JSONObject json) {
        // Reserved keys are skipped. An array becomes a list of its string forms; any other value
        // becomes a one-element list.
        Map<String, List<String>> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (isReservedKey(key)) {
                continue;
            }
            JSONArray array = json.optJSONArray(key);
            if (array != null) {
                List<String> values = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    values.add(array.optString(i));
                }
                map.put(key, values);
            } else {
                // Arrays.asList is fixed-size, so this entry cannot be added to later.
                map.put(key, Arrays.asList(json.optString(key)));
            }
        }
        return map;
    }

    /**
     * Transform a JSONObject into a string map consisting of Strings only
     * @param json The JSONObject to transform
     * @return A string map
     */
    private static Map<String, String> toStringMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object obj = json.opt(key);
            // Keeps scalar values only, skipping arrays, nested objects and absent values. Unlike
            // toMultiValueMap, reserved keys stay in, so tokens may refer to them.
            if (obj instanceof JSONArray || obj instanceof JSONObject || obj == null) {
                continue;
            }
            String value = json.optString(key);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static void resolveBranchLink(@NonNull Activity activity, Uri uriToParse, BranchLinkCallback callback) {
        Branch branch = Branch.getInstance();

        timber.log.Timber.i("branch init: start");

        // The callback receives the params when error is null, and the error otherwise.
        branch.initSession((referringParams, error) -> {
            timber.log.Timber.i("branch init: end");
            if (error == null) {
                callback.onSuccess(referringParams);
            } else {
                callback.onError(error);
            }
        }, uriToParse, activity);
    }

    /**
     * Get the desktop URL from the Branch response object
     * @param response The Branch response object
     * @return The desktop URL, or null if not set
     */
    public static String getDesktopUrl(JSONObject response) {
        if (response != null) {
            return response.optString("$desktop_url", null);
        }
        return null;
    }

    /**
     * Check if this URI was mapped to Branch
     * @param uri The URI to check
     * @return True if mapped to Branch
     */
    public static boolean isBranchUri(Uri uri) {
        // Matches any scheme that ends in "branch". A null uri throws.
        return uri.getScheme() != null && uri.getScheme().endsWith("branch");
    }

    /**
     * Check if this deep link parameter is a reserved link parameter
     * @param paramKey The parameter to check
     * @return True if it's reserved
     */
    public static boolean isReservedKey(String paramKey) {
        // Keys starting with ~, + or $ are reserved, and so is "jumboaction" in any letter case.
        return paramKey.startsWith("~") || paramKey.startsWith("+") || paramKey.startsWith("$") || paramKey.equalsIgnoreCase("jumboaction");
    }

    /**
     * Parse a Branch Intent JSONObject into an <code>AppLinkModel</code>
     * @param sessionParams JSONObject which holds the loaded properties
     * @return An <code>AppLinkModel</code> based on the given <code>sessionParams</code> object
     */
    public static AppLinkModel toAppLinkModel(JSONObject sessionParams) {
        // Without a jumboaction there is no link, and null is returned.
        String jumboaction = sessionParams.optString("jumboaction", null);

        if (jumboaction == null) {
            return null;
        }

        // Tokens in jumboaction are filled from the scalar session values. The non-reserved values
        // are then passed on as link parameters.
        TokenReplace tokenReplace = new TokenReplace(TOKEN_PATTERN, DeepLinkParser.toStringMap(sessionParams));
        try {
            String url = tokenReplace.parse(jumboaction, true);
            return AppLinkModel.fromUriWithParameters(AppLinkSource.URI, Uri.parse(url), toMultiValueMap(sessionParams));
        } catch (TokenReplace.NoTokenReplacementException e) {
            timber.log.Timber.w("Could not replace token in deep link %s", jumboaction);
            return null;
        }
    }

    public interface BranchLinkCallback {

        void onError(io.branch.referral.BranchError error);

        void onSuccess(JSONObject referringParams);
    }
}
