/*
 * Shows a ProgressBar while one image load runs, and hides it when the load finishes or fails.
 */
package app.gallery;

import android.widget.ProgressBar;

import app.loader.LoadingListener;

public final class ProgressBarCallback extends LoadingListener {
    public final ProgressBar progressBar;

    public ProgressBarCallback(ProgressBar progressBar) {
        super(3);
        this.progressBar = progressBar;
    }

    @Override // LoadingListener
    public final void onLoadingFailed() {
        // 8 is View.GONE, so the hidden bar takes no layout space.
        this.progressBar.setVisibility(8);
    }

    @Override // LoadingListener
    public final void onLoadingFinished() {
        this.progressBar.setVisibility(8);
    }

    @Override // LoadingListener
    public final void onLoadingStarted() {
        ProgressBar progressBar = this.progressBar;
        // Progress is reset to zero before the bar is shown (0 is View.VISIBLE), so it never
        // starts from an earlier load's value.
        progressBar.setProgress(0);
        progressBar.setVisibility(0);
    }
}
