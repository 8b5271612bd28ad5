/*
 * Downloads a whole response body over HTTP and parses it as one JSON object, blocking the calling
 * thread.
 */
package app.network;

import app.gallery.AppConstants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Blocking JSON download; null when the address cannot be read or parsed.
 */
public final class JsonFetcher {
    public static String baseUrl() {
        return AppConstants.baseUrl;
    }

    public static JSONObject fetch(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            // Ten-second limits on connecting and on each read stop a silent server from blocking
            // forever. A timeout lands in the catch and gives null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // An error status makes getInputStream throw, which also gives null.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 and must be a JSON object; an array or any other text
            // gives null.
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                // Runs on success and on failure alike.
                connection.disconnect();
            }
        }
    }
}
