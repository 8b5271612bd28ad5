/*
 * Hands one file path to the platform media scanner: onMediaScannerConnected asks the connection
 * to scan path, and onScanCompleted disconnects it. Both fields must be set before connect is
 * called, since the scan starts from the connected callback.
 */
package listener;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Has the media scanner index one saved file: 0 a framed photo (PCPE_ACT_F_2), 1 a downloaded
 * preview (DownloadTask), 2 a finished video (PCPE_Act_5). The caller sets path and connection and
 * connects.
 */
public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public String path;
    public MediaScannerConnection connection;

    public MediaScanClient(int type) {
    }

    @Override
    public final void onMediaScannerConnected() {
        connection.scanFile(path, null);
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}
