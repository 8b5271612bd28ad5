// Stand-in for androidx core's FontsContractCompat.TypefaceResult (renamed by the shrinker).
package app.font;

import android.graphics.Typeface;

public final class FontResult {
    public int resultCode;
    public Typeface typeface;
}
