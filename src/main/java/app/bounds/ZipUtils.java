/*
 * Unpacks every entry of a zip file into a destination folder and creates folders as needed.
 * Entries whose resolved path falls outside that folder are skipped. A read or write failure is
 * only printed.
 */
package app.bounds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a downloaded template zip.
 */
public final class ZipUtils {
    public static void unzip(String zipPath, String destDir) {
        File dest = new File(destDir);
        dest.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Canonical paths resolve .. and links, so an entry such as ../x.txt resolves
                // above dest and is skipped. The added separator stops a sibling folder such as
                // dest2 from passing the prefix test.
                File out = new File(dest, entry.getName());
                // Entries may not leave the destination folder.
                if (!out.getCanonicalPath().startsWith(dest.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry may come before its folder entry, or with none at all, so its
                // parents are made here.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    // zip.read returns -1 at the end of the current entry, not of the whole
                    // archive.
                    while ((n = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            // An error stops extraction at that entry. Files already written stay, and the caller
            // gets no signal.
            e.printStackTrace();
        }
    }
}
