/*
 * ItemTouchHelper callback for drag reordering, shared by ImageEditActivity (type 0) and
 * PCPE_Act_4 (any other type). Each move goes to that screen's adapter moveItem and lowers
 * app.minCount to the smallest position touched. Type 0 also sets MyApplication.busy and refreshes
 * the whole list once the drag ends.
 */
package app.shared;

import com.velsavel.lib.album.MyApplication;
import com.calritia.video.maker.with.music.photo.animation.pcpe.ImageEditActivity;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class EditorLayoutListener extends ItemTouchHelper.Callback {
    public final int type;
    public final AppCompatActivity activity;

    public EditorLayoutListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Always returning true lets ItemTouchHelper call onMoved for every target the dragged row
        // passes.
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    // Movement flags: drag up, down, start and end; no swipe.
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Both branches return the same flags, so type does not change which gestures are allowed.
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
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int state) {
        switch (type) {
            case 0:
                // State 0 is ItemTouchHelper.ACTION_STATE_IDLE, reached when the row is released.
                // The full refresh therefore runs once per drag, not once per step.
                if (state == 0) {
                    ImageEditActivity imageEditor = (ImageEditActivity) activity;
                    imageEditor.adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    // Moves an item and remembers the lowest position touched.
    @Override
    public final void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder from, int fromPosition, RecyclerView.ViewHolder to, int toPosition, int x, int y) {
        switch (type) {
            case 0:
                ImageEditActivity imageEditor = (ImageEditActivity) activity;
                imageEditor.adapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
                // Keeps the smallest index so far. With minCount 5, a move from 3 to 2 sets it to
                // 2, and a later move from 7 to 8 leaves it at 2.
                imageEditor.app.minCount = Math.min(imageEditor.app.minCount, Math.min(fromPosition, toPosition));
                MyApplication.busy = true;
                break;
            default:
                PCPE_Act_4 editor = (PCPE_Act_4) activity;
                editor.effectAdapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
                // Moves and tracks minCount like type 0, but does not set MyApplication.busy or
                // refresh on release.
                editor.app.minCount = Math.min(editor.app.minCount, Math.min(fromPosition, toPosition));
                break;
        }
    }
}
