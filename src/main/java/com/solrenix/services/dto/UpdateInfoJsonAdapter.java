/*
 * Reads and writes UpdateInfo as JSON under the snake_case keys its @Json annotations declare.
 * Fields go through per-field Moshi adapters built once in the constructor, and fromJson matches
 * keys by their index in NAMES through a switch. Only package_name is strict: an explicit null for
 * it fails on read and write. Every other field is optional, and a null value is left out when
 * writing.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

/**
 * {@link JsonAdapter} for {@link UpdateInfo} values
 */
public final class UpdateInfoJsonAdapter extends JsonAdapter<UpdateInfo> {
    private static final String[] NAMES = new String[]{
        "package_name",
        "version_code",
        "version_name",
        "whats_new",
        "file_size",
        "file_url",
        "file_path",
        "minimum_version_number",
        "minimum_android_sdk",
        "play_store_package",
        "play_migration_info"
    };
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> packageNameAdapter;
    private final JsonAdapter<Integer> versionCodeInternalAdapter;
    private final JsonAdapter<String> versionNameAdapter;
    private final JsonAdapter<String> whatsNewAdapter;
    private final JsonAdapter<Long> fileSizeInternalAdapter;
    private final JsonAdapter<String> fileUrlAdapter;
    private final JsonAdapter<String> filePathAdapter;
    private final JsonAdapter<String> minimumVersionNumberAdapter;
    private final JsonAdapter<Integer> minimumSdkAdapter;
    private final JsonAdapter<String> playStorePackageAdapter;
    private final JsonAdapter<PlayMigrationInfoDTO> playMigrationInfoAdapter;

    public UpdateInfoJsonAdapter(Moshi moshi) {
        // nonNull throws JsonDataException when the JSON value is null or when toJson is given a
        // null package name. A key that is absent is never read, so packageName then stays null.
        packageNameAdapter = moshi.adapter(String.class).nonNull();
        // The remaining adapters are nullSafe, so a JSON null yields a null field instead of an
        // error.
        versionCodeInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        versionNameAdapter = moshi.adapter(String.class).nullSafe();
        whatsNewAdapter = moshi.adapter(String.class).nullSafe();
        fileSizeInternalAdapter = moshi.adapter(Long.class).nullSafe();
        fileUrlAdapter = moshi.adapter(String.class).nullSafe();
        filePathAdapter = moshi.adapter(String.class).nullSafe();
        minimumVersionNumberAdapter = moshi.adapter(String.class).nullSafe();
        minimumSdkAdapter = moshi.adapter(Integer.class).nullSafe();
        playStorePackageAdapter = moshi.adapter(String.class).nullSafe();
        playMigrationInfoAdapter = moshi.adapter(PlayMigrationInfoDTO.class).nullSafe();
    }

    @Override
    public UpdateInfo fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String packageName = null;
        Integer versionCodeInternal = null;
        String versionName = null;
        String whatsNew = null;
        // file_size is read as a Long and version_code as an Integer, matching the boxed return
        // types of the internal getters on UpdateInfo.
        Long fileSizeInternal = null;
        String fileUrl = null;
        String filePath = null;
        String minimumVersionNumber = null;
        Integer minimumSdk = null;
        String playStorePackage = null;
        PlayMigrationInfoDTO playMigrationInfo = null;
        // Keys are handled in whatever order they arrive; if a key is repeated, the last
        // occurrence wins.
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    packageName = packageNameAdapter.fromJson(reader);
                    continue;
                case 1:
                    versionCodeInternal = versionCodeInternalAdapter.fromJson(reader);
                    continue;
                case 2:
                    versionName = versionNameAdapter.fromJson(reader);
                    continue;
                case 3:
                    whatsNew = whatsNewAdapter.fromJson(reader);
                    continue;
                case 4:
                    fileSizeInternal = fileSizeInternalAdapter.fromJson(reader);
                    continue;
                case 5:
                    fileUrl = fileUrlAdapter.fromJson(reader);
                    continue;
                case 6:
                    filePath = filePathAdapter.fromJson(reader);
                    continue;
                case 7:
                    minimumVersionNumber = minimumVersionNumberAdapter.fromJson(reader);
                    continue;
                case 8:
                    minimumSdk = minimumSdkAdapter.fromJson(reader);
                    continue;
                case 9:
                    playStorePackage = playStorePackageAdapter.fromJson(reader);
                    continue;
                case 10:
                    playMigrationInfo = playMigrationInfoAdapter.fromJson(reader);
                    continue;
                // Skips keys not in NAMES, so {"package_name":"a","extra":1} reads as an update
                // with only a package name.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        // Missing keys arrive here as null; UpdateInfo's getVersionCode and getFileSize then turn
        // a null into 0, and getMinimumVersionCode parses the minimum version string.
        return new AutoValue_UpdateInfo(packageName, versionCodeInternal, versionName, whatsNew, fileSizeInternal, fileUrl, filePath, minimumVersionNumber, minimumSdk, playStorePackage, playMigrationInfo);
    }

    @Override
    public void toJson(JsonWriter writer, UpdateInfo value) throws IOException {
        writer.beginObject();
        // Written unconditionally, unlike every later key, so output always has package_name
        // first.
        writer.name("package_name");
        packageNameAdapter.toJson(writer, value.getPackageName());
        // From here on, each key is written only when its value is non-null.
        Integer versionCodeInternal = value.getVersionCodeInternal();
        if (versionCodeInternal != null) {
            writer.name("version_code");
            versionCodeInternalAdapter.toJson(writer, versionCodeInternal);
        }
        String versionName = value.getVersionName();
        if (versionName != null) {
            writer.name("version_name");
            versionNameAdapter.toJson(writer, versionName);
        }
        String whatsNew = value.getWhatsNew();
        if (whatsNew != null) {
            writer.name("whats_new");
            whatsNewAdapter.toJson(writer, whatsNew);
        }
        Long fileSizeInternal = value.getFileSizeInternal();
        if (fileSizeInternal != null) {
            writer.name("file_size");
            fileSizeInternalAdapter.toJson(writer, fileSizeInternal);
        }
        String fileUrl = value.getFileUrl();
        if (fileUrl != null) {
            writer.name("file_url");
            fileUrlAdapter.toJson(writer, fileUrl);
        }
        String filePath = value.getFilePath();
        if (filePath != null) {
            writer.name("file_path");
            filePathAdapter.toJson(writer, filePath);
        }
        String minimumVersionNumber = value.getMinimumVersionNumber();
        if (minimumVersionNumber != null) {
            writer.name("minimum_version_number");
            minimumVersionNumberAdapter.toJson(writer, minimumVersionNumber);
        }
        Integer minimumSdk = value.getMinimumSdk();
        if (minimumSdk != null) {
            writer.name("minimum_android_sdk");
            minimumSdkAdapter.toJson(writer, minimumSdk);
        }
        String playStorePackage = value.getPlayStorePackage();
        if (playStorePackage != null) {
            writer.name("play_store_package");
            playStorePackageAdapter.toJson(writer, playStorePackage);
        }
        PlayMigrationInfoDTO playMigrationInfo = value.getPlayMigrationInfo();
        if (playMigrationInfo != null) {
            writer.name("play_migration_info");
            playMigrationInfoAdapter.toJson(writer, playMigrationInfo);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(UpdateInfo)";
    }
}
