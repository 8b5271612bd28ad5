/*
 * Checks where the launcher goes when the media permissions are missing, and how
 * Activity_permission handles the request. continueTapped builds the permission screen from the
 * launcher's intent and taps continue, which must record a system permission request. Later steps
 * feed results back by calling onRequestPermissionsResult directly: a refusal shows a dialog, a
 * grant opens ACt_SPlash in a cleared new task, and a refusal under SDK 33 leads to the app's
 * settings page. One test instead reruns MyApplication's startup against a fake media provider.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import app.model.PhotoItem;
import com.elbelix.wedding.video.TemplateTest;
import com.velsavel.lib.album.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** The launcher's choice between the start screen and the permission screen, and the permission screen itself. */
@RunWith(RobolectricTestRunner.class)
public class StartPermissionTest {
    /**
     * The order matters because assertArrayEquals compares the requested permissions position by
     * position.
     */
    static final String[] MEDIA = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO"};
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns null if no activity starts within 20 half-second looper steps.
     */
    private Intent launch() {
        Robolectric.buildActivity(Splashscreen.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    private Activity_permission continueTapped() {
        // Every resolver query during setup returns a cursor with no first row.
        shadowOf(app.getContentResolver()).setCursor(new BaseCursor() { public boolean moveToFirst() { return false; } }); // no photos
        Activity_permission screen = Robolectric.buildActivity(Activity_permission.class, launch()).setup().get();
        screen.findViewById(R.id.txt_continue).performClick();
        // Robolectric records a permission request as a started activity with this action.
        // Consuming it here leaves the intent queue empty for the checks that follow.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        return screen;
    }

    @Test
    public void withoutMediaPermissionsLauncherOpensPermissionScreen() {
        assertEquals(Activity_permission.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void continueRequestsMediaPermissionsAndGrantedOpensStartScreen() {
        Activity_permission screen = continueTapped();
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(MEDIA, request.requestedPermissions);
        assertEquals(101, request.requestCode);
        // refused on Android 14+: the screen stays and explains, as on Android 13
        screen.onRequestPermissionsResult(101, MEDIA, new int[]{-1, -1, -1});
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The permissions are granted on the shadow as well as reported in the results, so a check
        // of the real grant state also passes.
        shadowOf(app).grantPermissions(MEDIA);
        // 0 in every slot is PERMISSION_GRANTED, just as -1 in the earlier call was
        // PERMISSION_DENIED.
        screen.onRequestPermissionsResult(101, MEDIA, new int[]{0, 0, 0});
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ACt_SPlash.class.getName(), next.getComponent().getClassName());
        // getFlags must equal exactly NEW_TASK together with CLEAR_TOP, so any extra flag on the
        // intent fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startWithMediaPermissionsLoadsThePhotoFolders() {
        // The fake provider reports this row with bucket id 7, so startup should collect exactly
        // that one bucket.
        TemplateTest.Media.paths = new String[]{"/sdcard/DCIM/Camera/a.jpg"}; // one photo in the Camera folder
        Robolectric.setupContentProvider(TemplateTest.Media.class, "media");
        shadowOf(app).grantPermissions(MEDIA);
        // Calling onCreate on the live instance reruns its startup now that the grants are
        // present.
        MyApplication.instance.onCreate(); // the process starting with the media permissions already granted
        assertEquals(List.of("7"), MyApplication.instance.bucketIds);
        assertEquals("Camera", ((PhotoItem) MyApplication.instance.getImagesForBucket("7").get(0)).title);
    }

    @Test
    public void refusedDialogOpensSettingsOrCloses() {
        Activity_permission screen = continueTapped();
        int sdk = Build.VERSION.SDK_INT;
        // The finally block restores the saved SDK_INT even when an assertion fails, so later
        // tests see the configured level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33); // the dialog is Android 13's answer
        try {
            screen.onRequestPermissionsResult(101, MEDIA, new int[]{-1, -1, -1});
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Ok only dismisses the dialog and starts nothing. A second refusal is then sent to
            // get a fresh dialog for the cancel path.
            dialog.findViewById(R.id.btn_ok).performClick();
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(app).getNextStartedActivity());
            screen.onRequestPermissionsResult(101, MEDIA, new int[]{-1, -1, -1});
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        // The looper is idled so anything cancel posts has run before the settings intent and the
        // toast are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals("Please Give Permission First !!!", ShadowToast.getTextOfLatestToast());
        // granted in the settings page: Continue goes on without asking again
        shadowOf(app).grantPermissions(MEDIA);
        // The first queued intent must be the start screen, so a permission request queued ahead
        // of it would fail this check.
        screen.findViewById(R.id.txt_continue).performClick();
        assertEquals(ACt_SPlash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
