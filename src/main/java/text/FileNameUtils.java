/*
 * Appends straight into the caller's builder, so reusing that builder for a second name would
 * stack both suffixes.
 */
package text;

/**
 * Numbered file names, e.g. ("Photo", 2, ".jpg") gives "Photo2.jpg".
 */
public final class FileNameUtils {
    public static String buildName(StringBuilder prefix, int index, String ext) {
        prefix.append(index);
        prefix.append(ext);
        return prefix.toString();
    }
}
