/*
 * Loads a file's entire contents into memory and decodes them as UTF-8; read errors propagate as
 * IOException.
 */
package app.text;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a whole text file.
 */
public final class FileText {
    public static String readText(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
