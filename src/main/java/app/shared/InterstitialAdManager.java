/*
 * Static hub for interstitial ads, with the pending action as an abstract subclass. Offline,
 * showAd runs pendingAd at once. Online, it shows a non-cancelable loading dialog and starts a
 * load handled by AdLoadHandler, whose callbacks later run and clear pendingAd. The static fields
 * are shared by all screens, so pendingAd should be set before showAd, and only one ad flow should
 * run at a time. fetchJson is a separate helper that downloads a URL, parses it and keeps both the
 * text and the object in static fields.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import com.velsavel.lib.album.MyApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class InterstitialAdManager {


        // Raw MP3 frame data, zero-padded.
        public static final byte[] dataBytes = new byte[]{
                -1, -5, 16, -60, 0, 3, -127, -12,
                1, 38, 96, 0, 64, 32, 89, -128,
                35, 72, 0, 9, 116, 0, 1, 18,
                3, -1, -1, -1, -1, -2, -97, 99,
                -65, -47, 122, 63, 93, 1, -1, -1,
                -1, -1, -2, -115, -83, 108, 49, 66,
                -61, 2, -57, 12, 9, -122, -125, -88,
                122, 58, 104, 76, 65, 77, 69, 51,
                46, 57, 56, 46, 50, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0
        };
        /**
         * Action to run once the ad flow ends. Whoever runs it sets it back to null so it cannot
         * run twice.
         */
        public static InterstitialAdManager pendingAd = null;
        /**
         * Shared by the load and show callbacks, which check it for null and isShowing before
         * dismissing.
         */
        public static ProgressDialog loadingDialog;
        /**
         * Set by PlaybackCompletionListener to the wall-clock time a playback finished. It is not
         * read in this class.
         */
        public static long lastCompletionTime = 0;
        public static String responseText = "";
        public static JSONObject responseJson = null;
        public static long lastShownTime = 0;
        public static ArrayList recentList;
        public static ArrayList pendingList;
        public static ArrayList savedList;

        // Loads and shows an interstitial ad; without a network the pending action runs at once.
        public static void showAd(Activity activity) {

            // Offline, no dialog appears and the action runs immediately, so callers get the same
            // onAdClosed call either way.
            if (!MyApplication.isNetworkAvailable(activity)) {
                if (pendingAd != null) {
                    pendingAd.onAdClosed();
                    pendingAd = null;
                }
                return;
            }

            loadingDialog = ProgressDialog.show(activity, "", "Showing Ads...", true);
            // Non-cancelable, so the user cannot dismiss it before an ad callback does.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);

            AdRequest.Builder adBuilder = new AdRequest.Builder(2);

            InterstitialAd.load(
                    activity,
                    activity.getString(R.string.admob_interstitial_id),
                    new AdRequest(adBuilder),
                    new AdLoadHandler(activity, 0)
            );
        }

        // Runs once the ad flow is over.
        public abstract void onAdClosed();

        // Downloads the given URL and parses the body as JSON.
        public static JSONObject fetchJson(String targetUri) {
            BufferedInputStream inputStream;
            HttpURLConnection connection = null;

            StringBuilder builder = new StringBuilder();

            try {
                URL url = new URL(targetUri);
                connection = (HttpURLConnection) url.openConnection();
                inputStream = new BufferedInputStream(connection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                String line;
                // readLine strips line breaks, so the body is joined into one string without them,
                // which JSON parsing tolerates. The network I/O runs on the calling thread, which
                // Android forbids on the main thread.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }

            } catch (Exception e) {
                // A failed connection or read is only logged, and whatever was read so far,
                // possibly nothing, is parsed below.
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            // An empty body fails to parse, so a fetch that read nothing returns null.
            responseText = builder.toString();

            try {
                responseJson = new JSONObject(responseText);
            } catch (JSONException e) {
                // No object from this fetch, rather than the one an earlier fetch left.
                responseJson = null;
                Log.e("JsonParser.java", "Error parsing data " + e.toString());
            }

            // Null on any parse failure, so callers must check it.
            return responseJson;
        }
    }
