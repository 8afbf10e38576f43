/*
 * Checks the platform bridge that native game code calls, using the real AppActivity under
 * Robolectric. It covers message gating on launch completion, device and app info, the key-value
 * store, the shared device id and its permission flow, AES text, store links and update prompts,
 * and the launch view, log mode and touch settings. Each setup starts the game and clears
 * mIsGameLaunchFinished, so every test begins with native messages being dropped. Results are read
 * from platform's getters, from the preferences through AppUtils, from Robolectric shadows, and
 * from the calls NativeCalls records.
 */
package a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

import javax.crypto.Cipher;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.NativeCalls;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import android.util.Base64;

import sdk.base.launch.LaunchManager;
import sdk.base.util.AesCipher;
import sdk.base.util.AppUtils;
import sdk.track.user.UserInfo;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class PlatformDeviceTest {
    private AppActivity activity;

    @Before
    public void startGame() {
        activity = TestApp.start();
        platform.mIsGameLaunchFinished = false;
    }

    @Test
    public void messagesReachNativeOnlyAfterTheLaunchFinished() {
        // "early" is sent before setGameLaunchFinished and is dropped, not queued. Only "late"
        // appears, with its JSON text passed through unchanged.
        platform.SendMessage2Cpp("early", "1");
        platform.setGameLaunchFinished();
        platform.SendMessage2Cpp("late", "{\"a\":2}");
        assertEquals("[nativeSendMessage2Cpp(late, {\"a\":2})]", NativeCalls.calls.toString());
    }

    @Test
    public void deviceAndAppInfoAreTheRunningDevices() {
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The expected text uses the same "width*height" form as AppUtils.getResolution.
        assertEquals(metrics.widthPixels + "*" + metrics.heightPixels, platform.getDeviceResolution());
        // Version code 1 and this package name are those of the app under test.
        assertEquals(1, platform.getAppVersion());
        assertEquals("net.elrovia", platform.getPackageName());
        assertEquals("S", platform.getScreenOrientation());
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        // 3L << 30 is 3221225472 bytes, which getTotalMemory turns into 3072 MB.
        memory.totalMem = 3L << 30;
        shadowOf(activity.getSystemService(android.app.ActivityManager.class)).setMemoryInfo(memory);
        assertEquals(3072, platform.getTotalMemory());
        assertTrue(platform.isNetworkAvailable());
        assertTrue(platform.isInstalledApp("net.elrovia"));
        assertFalse(platform.isInstalledApp("org.example.absent"));
        // The agent string must begin with the fixed prefix shown, followed by the running Android
        // version.
        assertTrue(platform.getGoogleS2SAgent().startsWith("AdMob/7.10.1 (Android " + platform.getAndroidVersion()));
        assertTrue(platform.getLocalTimeZoneHour() >= 0 && platform.getLocalTimeZoneHour() < 24);
    }

    @Test
    public void theKeyValueStoreRoundTripsAndIsSharedWithUserInfo() {
        platform.setStringForKey("s", "text");
        platform.setIntForKey("i", 7);
        // 1L << 40 is larger than an int can hold, so this checks a long round trip beyond the int
        // range. "small" checks the two-argument getter with a default of 0.
        platform.setLongForKey("l", 1L << 40);
        platform.setLongForKey("small", 5);
        platform.setBoolForKey("b", true);
        assertEquals("text", platform.getStringForKey("s"));
        // A missing string reads as "", as it does in AppUtils.getStringPref.
        assertEquals("", platform.getStringForKey("absent"));
        assertEquals(7, platform.getIntForKey("i"));
        assertEquals(1L << 40, platform.getLongForKey("l"));
        assertEquals(5, platform.getLongForKey("small", 0));
        assertTrue(platform.getBoolForKey("b"));
        // UserInfo writes return_googleId into the same preferences that platform reads, which
        // shows the store is shared.
        UserInfo.setGoogleId("google-1");
        assertEquals("google-1", platform.getStringForKey("return_googleId"));
    }

    @Test
    public void theSharedDeviceIdFileIsMadeOnceAndReadBack() {
        // With the permission granted and storage mounted, the id is written to a file on external
        // storage, read back unchanged and also kept under diu_did_21038.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String id = platform.getLocalSharedDeviceId();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "game_share_info_id.txt").exists());
        assertEquals(id, platform.getLocalSharedDeviceId());
        assertEquals(id, platform.getStringForKey("diu_did_21038"));
    }

    @Test
    public void aDeniedDeviceIdAsksOnceThenMakesItsOwn() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Without the permission, the first call returns "" and requests the permission with code
        // 1, the code that AppActivity's result handler checks.
        assertEquals("", platform.getLocalSharedDeviceId());
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // An interrupted request hands back no result: the id is asked for again.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals("", platform.getLocalSharedDeviceId());
        // A real answer is recorded, even a denial, so the next call makes an id of its own. It
        // has 36 characters, the length of a UUID's text, and is stored under diu_did_21038 as
        // well.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        String id = platform.getLocalSharedDeviceId();
        assertEquals(36, id.length());
        assertEquals(id, platform.getStringForKey("diu_did_21038"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Once storage is removed, a different id comes back instead of the stored one.
        assertNotEquals(id, platform.getLocalSharedDeviceId());
    }

    @Test
    public void aesTextDecryptsBack() throws Exception {
        // The result is Base64-decoded and then decrypted with AES/CBC/PKCS7Padding using
        // AesCipher's key and IV. getStringForAES must therefore use the same mode, padding, key,
        // IV and encoding.
        String sealed = platform.getStringForAES("player 42");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        AesCipher aes = new AesCipher();
        cipher.init(Cipher.DECRYPT_MODE, aes.keySpec, aes.ivSpec);
        assertEquals("player 42", new String(cipher.doFinal(Base64.decode(sealed, Base64.DEFAULT)), "UTF-8"));
    }

    @Test
    public void storeLinksAndUpdatesOpenTheUrl() {
        platform.showMarket("market://details?id=a");
        assertEquals("market://details?id=a", shadowOf(activity).getNextStartedActivity().getDataString());
        // For Bulldog links, only the ACTION_VIEW intent is checked here.
        platform.showMarketForBulldog("market://details?id=b");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        platform.showUpdateGameDialog("market://details?id=c");
        TestApp.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The update dialog can't be dismissed with back or an outside tap, and its positive
        // button opens the given URL.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals("market://details?id=c", shadowOf(activity).getNextStartedActivity().getDataString());

        // With isForceUpdateGame cleared, only the first forceUpdateGame opens its store link and
        // finishes the game. The second call starts nothing.
        platform.isForceUpdateGame = false;
        platform.forceUpdateGame("market://details?id=d");
        platform.forceUpdateGame("market://details?id=e");
        TestApp.idle();
        assertEquals("market://details?id=d", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchViewLogModeAndTouchReachTheirHolders() {
        android.view.View launchView = LaunchManager.launchView;
        // The cover from LaunchManager.show is attached when the game starts. setLoadingFinished
        // removes it once the posted removal has run.
        assertTrue(launchView.isAttachedToWindow());
        platform.setLoadingFinished();
        TestApp.idle();
        assertNull(launchView.getParent());
        // These two settings are checked only through the static flags they set, AppUtils.debug
        // and Cocos2dxHelper.multipleTouchEnabled.
        platform.setLogMode(true);
        assertTrue(AppUtils.debug);
        platform.setMultipleTouchEnabled(false);
        assertFalse(Cocos2dxHelper.multipleTouchEnabled);
    }
}
