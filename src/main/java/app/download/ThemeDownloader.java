/*
 * Downloads a theme zip into a hidden .tempZIP folder under the base path, extracts it into a
 * folder named after the theme id under the default template folder, then deletes the zip. All
 * network and file work blocks the calling thread.
 */
package app.download;

import android.content.Context;

import app.bounds.ZipUtils;
import app.gallery.AppConstants;
import app.storage.FileStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a theme's zip by id from the base address and unpacks it into the template folder.
 */
public final class ThemeDownloader {
    public final Context context;

    /**
     * handle is not stored, and nothing else uses it.
     */
    public ThemeDownloader(Context context, TaskHandle handle) {
        this.context = context;
    }

    public final void download(String themeId) {
        File zip = new File(new File(FileStorage.getBasePath(this.context), ".tempZIP"), themeId + ".zip");
        zip.getParentFile().mkdirs();
        // The address is baseUrl followed by the id and .zip, so baseUrl must end with a slash.
        // For example, id 12 gives baseUrl + "12.zip".
        try (InputStream in = new URL(AppConstants.baseUrl + themeId + ".zip").openStream();
             OutputStream out = new FileOutputStream(zip)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed download returns here, so nothing is extracted and the zip is not deleted.
            return;
        }
        // Runs only after the try block has written and closed the whole zip.
        ZipUtils.unzip(zip.getAbsolutePath(), FileStorage.getTemplateRoot(this.context) + FileStorage.DEFAULT_TEMPLATE + File.separator + themeId);
        zip.delete();
    }
}
