// Stand-in for androidx core's graphics Insets (renamed by the shrinker).
package app.graphics;

public final class InsetValues {
    public int left, top, right, bottom;

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
