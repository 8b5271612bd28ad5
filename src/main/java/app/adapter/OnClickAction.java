/*
 * Dispatches taps for several screens by an action code fixed at construction. The actions choose
 * a photo bucket in either SelectedPhotoAdapter layout, choose a theme template and open Preview,
 * or send the user from a permission dialog to this app's system settings page. target and payload
 * are untyped and cast per action, so each creator must pair the code with the right objects.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.DispatchWrapper;
import app.click.ThemeAdapter;
import app.click.ThemeItem;
import app.listener.ItemUpdateCallback;
import app.model.PhotoItem;
import app.storage.FileStorage;
import app.ui.support.MultiTaskRunnable;

import com.velsavel.lib.album.MyApplication;
import com.elbelix.wedding.video.Photos;
import com.elbelix.wedding.video.Preview;
import com.calritia.video.maker.with.music.photo.animation.pcpe.Activity_permission;

public final class OnClickAction implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int action;

    public OnClickAction(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        Object payload = this.payload;
        Object target = this.target;
        switch (action) {
            case 0: {
                SelectedPhotoAdapter adapter = (SelectedPhotoAdapter) target;
                MyApplication app = adapter.app;
                // Changing bucketId changes what getImagesForBucket returns for the photo list and
                // which row this adapter checks, hence the full refresh below.
                app.bucketId = (String) payload;
                DispatchWrapper wrapper = (DispatchWrapper) adapter.host;
                if (wrapper != null) {
                    wrapper.showPhotoOrHideDialog();
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                ThemeAdapter adapter = (ThemeAdapter) target;
                // Copies the tapped ThemeItem's fields into MyApplication before Preview is
                // started.
                MyApplication.tag = adapter.tag;
                MyApplication app = adapter.host.app;
                app.templateName = FileStorage.DEFAULT_TEMPLATE;
                ThemeItem item = (ThemeItem) payload;
                app.captionText = item.zipUrl;
                app.watermarkText = item.videoLink;
                // A non-numeric photoCount throws NumberFormatException here, and Preview is not
                // started.
                app.columnCount = Integer.parseInt(item.photoCount);
                MyApplication app2 = adapter.host.app;
                app2.transitionName = item.size;
                app2.effectName = item.song;
                app2.fontName = item.album;
                app2.outputName = item.artist;
                app2.outputPath = item.creditBy;
                app2.musicPath = item.uploadBy;
                app2.musicName = item.description;
                Intent intent = new Intent(adapter.host, Preview.class);
                adapter.host.startActivity(intent);
                // Finishing removes the host from the back stack once Preview is open.
                adapter.host.finish();
                return;
            }
            case 2: {
                SelectedPhotoAdapter adapter = (SelectedPhotoAdapter) target;
                MyApplication app = adapter.app;
                app.bucketId = (String) payload;
                ItemUpdateCallback cb = (ItemUpdateCallback) adapter.host;
                if (cb != null) {
                    ((Photos) cb.host).gridAdapter.notifyDataSetChanged();
                }
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                Activity_permission activity = (Activity_permission) target;
                Intent localIntent = new Intent();
                // Opens the system app-details settings for this package, addressed by a
                // "package:" URI built from the package name.
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(localIntent);
                try {
                    // Errors from posting the follow-up runnable are ignored.
                    activity.runOnUiThread(new MultiTaskRunnable(12, this));
                } catch (Exception localException) {
                }
            }
        }
    }

    /**
     * Builds the variant used by SelectedPhotoAdapter; the PhotoItem argument is not kept.
     */
    public OnClickAction(RecyclerView.Adapter target, String payload, PhotoItem source, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
}
