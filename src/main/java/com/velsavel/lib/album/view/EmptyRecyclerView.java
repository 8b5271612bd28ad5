/*
 * Registers one observer on whichever adapter is set and rechecks the item count on each change,
 * showing either this list or emptyView. setAdapter and setEmptyView both recheck at once, so they
 * can be called in either order.
 */
package com.velsavel.lib.album.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows its empty view instead of itself while the adapter has no items.
 */
public class EmptyRecyclerView extends RecyclerView {
    public View emptyView;
    /**
     * Only full changes, insertions and removals alter the count, so these are the only callbacks
     * that recheck.
     */
    public final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void checkIfEmpty() {
        // Nothing is toggled until both an empty view and an adapter are present.
        if (this.emptyView != null && getAdapter() != null) {
            boolean empty = getAdapter().getItemCount() == 0;
            this.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // The old adapter is unhooked so that its later changes no longer toggle visibility.
            old.unregisterAdapterDataObserver(this.observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.observer);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }
}
