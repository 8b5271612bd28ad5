/*
 * Static values shared across screens. screenWidth stays 0 until some code assigns it.
 */
package app.gallery;

/**
 * Shared values. baseUrl is the one setting for the addresses the code does not hide: the system
 * property "app.base.url", else this machine.
 */
public final class AppConstants {
    public static int screenWidth;
    public static String link = "https://play.google.com/store/apps/details?id=";
    public static String appLink = "";
    /**
     * Read once when the class loads, so setting the property later changes nothing unless baseUrl
     * is assigned again.
     */
    public static String baseUrl = System.getProperty("app.base.url", "http://127.0.0.1:8080/");
}
