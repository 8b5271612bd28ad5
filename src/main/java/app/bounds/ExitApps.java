/*
 * Shared static lists for the exit page. Index i of links belongs to index i of icons, so the two
 * must change together.
 */
package app.bounds;

import java.util.ArrayList;

/**
 * The other apps listed on the exit page: links and icon addresses, index-aligned.
 */
public final class ExitApps {
    public static ArrayList links = new ArrayList();
    public static ArrayList icons = new ArrayList();
    public static String selectedLink;
}
