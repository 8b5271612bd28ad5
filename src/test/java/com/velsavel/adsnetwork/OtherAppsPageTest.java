/*
 * Tests the other-apps page under Robolectric against a loopback HTTP server. Before each test the
 * server is started, AppConstants.baseUrl is pointed at it, the start screen runs once and the
 * active network is marked validated. The server answers /exit.html with whatever the json field
 * holds and /icon.png with a blue PNG. open() then builds the page and waits until its grid
 * exists, because the grid appears only after the list fetch completes. The @After step restores
 * baseUrl, so the static value does not leak into other test classes.
 */
package com.velsavel.adsnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import app.gallery.AppConstants;

import com.calritia.video.maker.with.music.photo.animation.pcpe.ACt_SPlash;
import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.security.Permission;
import java.time.Duration;

/**
 * The other-apps page (nothing in the app opens it, so it is opened by an Intent after the start screen): the list
 * comes from AppConstants.baseUrl + "exit.html", fills the grid, a tap opens the store link; Exit and Home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherAppsPageTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so that stop() can restore the static baseUrl, which serveListAndStart() overwrites for
     * every test.
     */
    final String setting = AppConstants.baseUrl;
    HttpServer server;
    /**
     * Read by the handler at request time, so a test that sets it to null before open() makes
     * /exit.html answer 404.
     */
    String json;

    @Before
    public void serveListAndStart() throws Exception {
        // A solid blue icon lets the grid test tell the other app's cell from this app's cell by
        // the colour of one pixel.
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default;
        // the real port is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            byte[] body = x.getRequestURI().getPath().equals("/exit.html") && json != null ? json.getBytes()
                    : x.getRequestURI().getPath().equals("/icon.png") ? png.toByteArray() : null;
            // A length of -1 tells HttpServer that no body follows; otherwise the exact byte count
            // is announced before the write.
            x.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Set before the JSON is built and before any page opens, so both the fetched list and the
        // icon URLs use this server's port.
        AppConstants.baseUrl = base;
        // Two entries: another app whose icon is served, and this app's own package, whose icon
        // path answers 404.
        json = "{\"Applications\":[{\"ap_link\":\"https://play.google.com/store/apps/details?id=other.app\",\"ap_icon\":\""
                + base + "icon.png\"},{\"ap_link\":\"https://play.google.com/store/apps/details?id=" + app.getPackageName()
                + "\",\"ap_icon\":\"" + base + "own.png\"}]}";
        Robolectric.buildActivity(ACt_SPlash.class).setup(); // the start screen stores the screen width the icons use
        // Validated by default; the offline test later clears this to reach the no-connection
        // branch.
        online(true);
    }

    @After
    public void stop() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
        AppConstants.baseUrl = setting;
    }

    @Test
    public void listFillsTheGridAndATapOpensTheStoreLink() throws Exception {
        PCPE_AdnetworkE page = open();
        GridView grid = page.gridView;
        // Both entries reach the adapter. The own-app entry is not filtered out; only its click
        // target differs.
        assertEquals(2, grid.getAdapter().getCount());
        View other = null, own = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            ImageView image = cell.findViewById(R.id.grid_image);
            // Each cell shows loading_bar until its icon load ends. The loop waits up to 100
            // rounds of a 50 ms real sleep plus 100 ms of looper time for the bar to hide.
            for (int t = 0; t < 100 && cell.findViewById(R.id.loading_bar).getVisibility() == View.VISIBLE; t++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // A blue pixel at (4,4) marks the icon from /icon.png. The own.png request gets 404,
            // so the other cell never holds a blue bitmap.
            if (image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(4, 4) == Color.BLUE) other = cell;
            else own = cell;
        }
        assertTrue("the other app's icon is shown", other != null && own != null);
        other.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=other.app", store.getDataString());
        own.performClick(); // this app's own entry is not offered as itself
        // For this app's own entry the click starts a market URI with an empty id, not the listed
        // store link.
        assertEquals("market://details?id=", shadowOf(app).getNextStartedActivity().getDataString());
        // With checking on, startActivity throws when nothing resolves the intent, and the page
        // answers with the toast asserted below.
        shadowOf(app).checkActivities(true); // no store app on the device
        other.performClick();
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFetchLeavesTheGridEmptyAndNoNetworkFetchesNothing() throws Exception {
        json = null;
        // A failed fetch still creates the grid, with an empty adapter; a null grid here would
        // throw instead of reporting 0.
        assertEquals(0, open().gridView.getAdapter().getCount());
        // Drops NET_CAPABILITY_VALIDATED, so the next page sees the device as offline.
        online(false);
        PCPE_AdnetworkE page = Robolectric.buildActivity(PCPE_AdnetworkE.class, new Intent(app, PCPE_AdnetworkE.class)).setup().get();
        // One second of looper time lets the toast post; offline, no grid is ever assigned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
        assertNull(page.gridView);
    }

    @Test
    public void homeRestartsFromTheStartScreenAndExitEndsTheApp() throws Exception {
        PCPE_AdnetworkE page = open();
        // rightButton is Home.
        page.rightButton.performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(ACt_SPlash.class.getName(), home.getComponent().getClassName());
        // The start screen must open as the root of a fresh task, with the old task cleared.
        int cleared = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(cleared, home.getFlags());
        assertTrue(page.isFinishing());

        // A new page is needed because the first one is already finishing.
        PCPE_AdnetworkE exitPage = open();
        int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        // System.exit now throws instead of ending the test JVM, and its status is recorded.
        // checkPermission allows everything else, including the restore in the finally block.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) { }
            public void checkExit(int status) { exit[0] = status; throw new SecurityException("exit"); }
        });
        try {
            // leftButton is Exit. The SecurityException from checkExit leaves the click handler at
            // the exit call.
            exitPage.leftButton.performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        // exit[0] starts at -1, so 0 proves System.exit(0) was reached.
        assertEquals(0, exit[0]);
        // The page is finishing even though the handler stopped at System.exit, so finish() runs
        // before that call.
        assertTrue(exitPage.isFinishing());
    }

    private PCPE_AdnetworkE open() throws Exception {
        PCPE_AdnetworkE page = Robolectric.buildActivity(PCPE_AdnetworkE.class, new Intent(app, PCPE_AdnetworkE.class)).setup().get();
        // Real sleeps let the fetch thread progress, and looper idling runs what it posts. The
        // wait is at most 100 rounds, about 5 s of wall time.
        for (int i = 0; i < 100 && page.gridView == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // One more idle lets work queued after the grid is set, such as adapter layout, complete
        // before the caller inspects cells.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return page;
    }

    private void online(boolean validated) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh capabilities set holds VALIDATED only when asked; with false it is empty and
        // replaces whatever was set before.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (validated) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
