/*
 * Robolectric tests for the static AndroidHelper. Each test runs against a GameActivity that the
 * setup method builds fresh. Before each test, reflection clears the helper's static mActivity and
 * mFileTable, and only then does init bind the helper again. The tests change the simulated
 * package manager, files, secure settings, shared preferences and permissions, then check what the
 * helper reports: the TapTap package check, asset and file calls, the device UUID, the sharing
 * intents and the audio-permission check.
 */
package com.zendelia.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.galrovio.jasmin.GameActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelperTest {
    private Activity activity;

    /** Each test is a fresh process: the helper binds to the activity that the app starts. */
    @Before
    public void launch() throws Exception {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Static fields keep their values from one test method to the next, so the bound activity
        // is reset before init runs. getDeclaredField throws NoSuchFieldException if the helper
        // renames this field, and then every test fails in setup.
        Field bound = AndroidHelper.class.getDeclaredField("mActivity");
        bound.setAccessible(true);
        // The first null is the target object, which is allowed because the field is static; the
        // second null is the value stored.
        bound.set(null, null);
        // The table is emptied so that entries left by an earlier test cannot change what this
        // test sees through the helper.
        Field table = AndroidHelper.class.getDeclaredField("mFileTable");
        table.setAccessible(true);
        ((Map<?, ?>) table.get(null)).clear();
        // Init comes after both resets, so it binds to this test's state rather than a leftover
        // activity.
        AndroidHelper.init(UnityPlayer.currentActivity);
    }

    @Test
    public void tapTapInstalledCheck() {
        // A fresh Robolectric package manager has no package named com.taptap, so the check starts
        // false. Installing a PackageInfo with that name through the shadow must flip it to true.
        assertFalse(AndroidHelper.isTapTapInatalled());
        PackageInfo tapTap = new PackageInfo();
        tapTap.packageName = "com.taptap";
        shadowOf(activity.getPackageManager()).installPackage(tapTap);
        assertTrue(AndroidHelper.isTapTapInatalled());
    }

    @Test
    public void assetsAndFilesWithTheNameCache() throws Exception {
        assertTrue(AndroidHelper.isAssetExists("pritatix_sdk.json"));
        assertFalse(AndroidHelper.isAssetExists("missing.bin"));
        // The expected bytes are read from the source tree by a path relative to the working
        // directory, so the test must run from the module root.
        byte[] expected = Files.readAllBytes(new File("src/main/assets/pritatix_sdk.json").toPath());
        assertArrayEquals(expected, AndroidHelper.getAssetBytes("pritatix_sdk.json"));
        // A missing asset is expected to give null, not an exception.
        assertNull(AndroidHelper.getAssetBytes("missing.bin"));

        // openFileOutput writes into the activity's files dir, which is where the following check
        // expects deleteFile to have removed the file.
        try (FileOutputStream out = activity.openFileOutput("save.dat", Context.MODE_PRIVATE)) {
            out.write(1);
        }
        assertTrue(AndroidHelper.deleteFile("save.dat"));
        assertFalse(new File(activity.getFilesDir(), "save.dat").exists());
        // A second delete returns false because the file is already gone. An empty name must also
        // return false instead of throwing.
        assertFalse(AndroidHelper.deleteFile("save.dat"));
        assertFalse(AndroidHelper.deleteFile(""));
    }

    @Test
    public void deviceUuidStablePerAndroidIdRandomForTheBadIdAndStored() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        String first = AndroidHelper.getAndroidUUID();
        // The preferences are cleared between the two calls, so the equal result shows the UUID is
        // worked out again from the same ANDROID_ID, not just read back from storage.
        app.getSharedPreferences(AndroidHelper.PREFS_FILE, Context.MODE_PRIVATE).edit().clear().commit();
        assertEquals(first, AndroidHelper.getAndroidUUID());

        // For this ID the result must differ from the first UUID, repeat on the next call and
        // equal the value stored under PREFS_DEVICE_ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        app.getSharedPreferences(AndroidHelper.PREFS_FILE, Context.MODE_PRIVATE).edit().clear().commit();
        String random = AndroidHelper.getAndroidUUID();
        assertNotEquals(first, random);
        assertEquals(random, AndroidHelper.getAndroidUUID());
        assertEquals(random, app.getSharedPreferences(AndroidHelper.PREFS_FILE, Context.MODE_PRIVATE).getString(AndroidHelper.PREFS_DEVICE_ID, null));
    }

    @Test
    public void shareImageAndText() throws Exception {
        // Any bytes would do, because the test only compares them verbatim with the written file.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        assertTrue(AndroidHelper.ShareImage(png, "subject", "look"));
        // getNextStartedActivity removes the intent from the shadow's queue, so the later call
        // returns the text share's chooser, not this one.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and that inner intent carries
        // the MIME type.
        Intent image = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", image.getType());
        File written = new File(activity.getExternalFilesDir("Pictures"), "ZendeLiaShare/share.png");
        assertArrayEquals(png, Files.readAllBytes(written.toPath()));

        assertTrue(AndroidHelper.ShareText("subject", "hello"));
        Intent text = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        assertEquals("hello", text.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void recordAudioPermission() {
        // Robolectric grants no permissions by default, so the check stays false until
        // RECORD_AUDIO is granted on the application's shadow.
        assertFalse(AndroidHelper.recordAudioPermissionIn());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(AndroidHelper.recordAudioPermissionIn());
    }
}
