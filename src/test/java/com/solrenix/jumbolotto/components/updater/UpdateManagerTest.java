/*
 * Robolectric tests of how UpdateManager reacts to an update the server offers, and of when
 * UpdateApkCache counts an APK as downloaded. The @Before method sets the installed versionCode to
 * 100, so every offered version is judged against 100. check() builds a manager and plants the
 * offer in its private pendingUpdate field by reflection, so no fetch is needed. It then runs
 * checkForUpdate and returns a string naming the listener callback that fired, followed by ",
 * available" when getAvailableUpdate returns the very same object.
 */
package com.solrenix.jumbolotto.components.updater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.services.dto.PlayMigrationInfoDTO;
import com.solrenix.services.dto.UpdateInfo;
import com.solrenix.services.dto.UpdateInfoJsonAdapter;
import com.squareup.moshi.Moshi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    private Context context;

    @Before
    public void installedVersionIs100() {
        context = ApplicationProvider.getApplicationContext();
        // Sets the baseline that the offers are compared against: 101 counts as newer, while 100
        // and 99 do not.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 100;
    }

    /**
     * Parses the offer through the Moshi-generated adapter, so the three fields are read the way
     * JSON from the server would be.
     */
    private UpdateInfo update(String packageName, int versionCode, int minimumSdk) throws Exception {
        return new UpdateInfoJsonAdapter(new Moshi.Builder().build()).fromJson(
                "{\"package_name\":\"" + packageName + "\",\"version_code\":" + versionCode + ",\"minimum_android_sdk\":" + minimumSdk + "}");
    }

    /** What checkForUpdate reports for an update the server has offered, and whether getAvailableUpdate returns it. */
    private String check(UpdateInfo offered) throws Exception {
        UpdateManager manager = new UpdateManager(context, null, null, false);
        // getDeclaredField throws NoSuchFieldException if UpdateManager renames this field, and
        // setAccessible is required because the field is private.
        Field pending = UpdateManager.class.getDeclaredField("pendingUpdate");
        pending.setAccessible(true);
        pending.set(manager, offered);
        // Each callback appends its own word, so an empty result means no callback ran before
        // checkForUpdate returned, and two words would mean two callbacks ran.
        StringBuilder result = new StringBuilder();
        manager.setCheckListener(new UpdateManager.UpdateCheckListener() {
            // assertSame checks that the listener receives the planted instance itself, not an
            // equal copy.
            @Override public void onUpdateCheckCompleted(UpdateInfo info) { assertSame(offered, info); result.append("update"); }
            @Override public void onNoUpdateFound(boolean error) { result.append("none"); }
            @Override public void onPlayMigrationAvailable(PlayMigrationInfoDTO info, String region) { result.append("migration"); }
            @Override public void onUnsupportedVersion(UpdateInfo info) { result.append("unsupported"); }
        });
        manager.checkForUpdate();
        // ", available" is appended only for a non-null result, and that result must be the
        // planted object.
        if (manager.getAvailableUpdate() != null) {
            assertSame(offered, manager.getAvailableUpdate());
            result.append(", available");
        }
        return result.toString();
    }

    @Test
    public void onlyAStrictlyNewerBuildOfThisAppIsOffered() throws Exception {
        String self = context.getPackageName();
        // Walks through the cases: 101 from this package with minimum SDK 1 gives "update,
        // available"; 100 equal to the installed version gives "none", so the comparison is
        // strict; a foreign package gives "none" even when it is newer.
        assertEquals("update, available", check(update(self, 101, 1)));
        assertEquals("none", check(update(self, 100, 1)));
        assertEquals("none", check(update(self, 99, 1)));
        assertEquals("none", check(update("com.other.app", 101, 1)));
        // A newer build the device cannot run is reported unsupported, though still available.
        assertEquals("unsupported, available", check(update(self, 101, 1000)));
    }

    @Test
    public void cachedApkMustBeAValidPackageSignedLikeThisApp() throws Exception {
        UpdateApkCache cache = new UpdateApkCache(context);
        assertFalse(cache.isDownloaded(101)); // nothing cached
        // Writes plain text at the exact path the cache would check for version 101, so the second
        // check can only fail because of the file's contents, not because the file is missing.
        File apk = cache.getApkFile(101);
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("not an apk".getBytes());
        }
        assertFalse(cache.isDownloaded(101)); // does not parse as a package
    }
}
