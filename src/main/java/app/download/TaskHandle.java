package app.download;

/**
 * Marks who asked for a theme download; only checked for null.
 */
public final class TaskHandle {
}
