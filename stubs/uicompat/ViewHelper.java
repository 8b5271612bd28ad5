// Stand-in for a shrinker-outlined API 26 helper (androidx/R8 outline): the SeekBar call added in API 26.
package uicompat;

import android.widget.SeekBar;

public final class ViewHelper {
    public static void configureSeekBar(SeekBar seekBar) {
        seekBar.setMin(0);
    }
}
