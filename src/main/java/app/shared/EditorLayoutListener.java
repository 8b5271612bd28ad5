package app.shared;

import com.velsavel.lib.album.MyApplication;
import com.calritia.video.maker.with.music.photo.animation.pcpe.ImageEditActivity;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

import g.k_2;
import p0.c0_2;
import p0.t_2;

/**
 * Drag callback shared by ImageEditActivity (type 0) and PCPE_Act_4 (any other type). The activity
 * field is cast to the class that matches the type.
 */
public final class EditorLayoutListener extends t_2 {
    public final int type;
    public final k_2 activity;

    public EditorLayoutListener(k_2 activity, int type) {
        this.type = type;
        this.activity = activity;
        this.a = -1;
    }

    // Movement flags: drag up, down, start and end; no swipe.
    @Override
    public final int d() {
        // Both types return the same flags.
        switch (type) {
            case 0:
                return 3342336;
            default:
                return 3342336;

        }
    }

    private final void noOpSize(int i) {
    }

    // Refreshes the image list once dragging has stopped.
    @Override
    public final void h(int state) {
        switch (type) {
            case 0:
                // Only state 0 acts, so the adapter is refreshed once after a drop rather than on
                // each move.
                if (state == 0) {
                    ImageEditActivity imageEditor = (ImageEditActivity) activity;
                    imageEditor.adapter.d();
                }
                break;
            default:
                break;
        }
    }

    // Moves an item and remembers the lowest position touched.
    @Override
    public final void g(c0_2 from, int fromPosition, c0_2 to, int toPosition) {
        switch (type) {
            case 0:
                ImageEditActivity imageEditor = (ImageEditActivity) activity;
                imageEditor.adapter.g(from.c(), to.c());
                // minCount only ever decreases. Moving item 5 to 2 with minCount 4 gives min(4,
                // min(5, 2)) = 2.
                imageEditor.app.minCount = Math.min(imageEditor.app.minCount, Math.min(fromPosition, toPosition));
                // Only the ImageEditActivity path sets MyApplication.busy.
                MyApplication.busy = true;
                break;
            default:
                PCPE_Act_4 editor = (PCPE_Act_4) activity;
                editor.effectAdapter.g(from.c(), to.c());
                editor.app.minCount = Math.min(editor.app.minCount, Math.min(fromPosition, toPosition));
                break;
        }
    }
}
