/*
 * Turns what the user types in PCPE_Act_3's start or end field, read as seconds, into the matching
 * selection pixel through the waveform view, then redraws.
 */
package app.shared;

import android.text.Editable;
import android.text.TextWatcher;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;

public final class ValueTextWatcher implements TextWatcher {
    public final PCPE_Act_3 activity;

    public ValueTextWatcher(PCPE_Act_3 activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only a focused field is read, so setText on an unfocused field, as UiUpdateTask does,
        // does not feed back into the pixels.
        if (activity.startField.hasFocus()) {
            try {
                // Unparseable input, such as an empty field or "-", throws and is ignored, and the
                // previous pixel stays in place.
                activity.startPixel = activity.waveformView.secondsToPixels(Double.parseDouble(activity.startField.getText().toString()));
                activity.refreshDisplay();
            } catch (NumberFormatException ignored) {
            }
        }
        if (activity.endField.hasFocus()) {
            try {
                activity.endPixel = activity.waveformView.secondsToPixels(Double.parseDouble(activity.endField.getText().toString()));
                activity.refreshDisplay();
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
