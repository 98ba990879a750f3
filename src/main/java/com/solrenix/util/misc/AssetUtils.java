package com.solrenix.util.misc;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * Reads files bundled in the app's assets.
 */
public final class AssetUtils {

    private AssetUtils() {
    }

    /**
     * The whole asset as UTF-8 text, or null when the context is null or the asset can't be read.
     */
    @Nullable
    public static String readAssetText(@NonNull String fileName, @Nullable Context context) {
        if (context == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Timber.w(e, "Could not read asset %s", fileName);
            return null;
        }
    }
}
