/*
 * Records the report reason picked with a checkable button into the Preview's sourceTag, which
 * PreviewClickListener later puts into the subject of the report email.
 */
package app.click;

import android.widget.CompoundButton;

import com.elbelix.wedding.video.Preview;

public final class ReasonCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int option;
    public final Preview preview;

    public ReasonCheckListener(Preview preview, int option) {
        this.option = option;
        this.preview = preview;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        switch (option) {
            case 0:
                if (state) {
                    try {
                        preview.sourceTag = "Copyright";
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            case 1:
                if (state) {
                    try {
                        preview.sourceTag = "Sexual";
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                }
                return;
            default:
                if (state) {
                    try {
                        preview.sourceTag = "Others";
                        return;
                    } catch (Exception e3) {
                        return;
                    }
                }
        }
    }
}
