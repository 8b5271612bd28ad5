/*
 * RecyclerView adapter that lists PCPE_Act_3's audio sources as check boxes, each titled by its
 * AudioSource. Checked states are kept in checkedStates by position, not in the rows, so every
 * bind sets a recycled row's state afresh. Clicks go to MainClickListener with this adapter, the
 * row position and 4.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;

import app.model.AudioSource;
import app.adapter.MainClickListener;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckBoxAdapter extends RecyclerView.Adapter {
    /**
     * Maps a position to its checked state. Positions never put read as unchecked.
     */
    public final SparseBooleanArray checkedStates;
    public final ArrayList items;
    public final PCPE_Act_3 activity;
    /**
     * Starts at 0 to match the first row, which the constructor checks. This class does not change
     * it.
     */
    public int selectedIndex = 0;

    public CheckBoxAdapter(PCPE_Act_3 activity, ArrayList items) {
        checkedStates = new SparseBooleanArray();
        this.activity = activity;
        this.items = items;
        // The first item starts checked, so an untouched list has a selection at position 0.
        checkedStates.put(0, true);
    }


    // Creates a row holding a single check box.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music, viewGroup, false);
        CheckBoxViewHolder viewHolder = new CheckBoxViewHolder(view);
        viewHolder.checkBox = (CheckBox) view.findViewById(R.id.music_check);
        return viewHolder;
    }


    // Binds an item's title and checked state to its row.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CheckBoxViewHolder holder = (CheckBoxViewHolder) viewHolder;
        holder.checkBox.setText(((AudioSource) items.get(position)).title);
        // The state is set explicitly in both cases, because a recycled CheckBox would otherwise
        // keep the previous row's tick.
        boolean checked = checkedStates.get(position, false);
        holder.checkBox.setChecked(checked);
        holder.checkBox.setOnClickListener(new MainClickListener(this, position, 4));
    }


    // Number of items.
    @Override
    public final int getItemCount() {
        return items.size();
    }
}
