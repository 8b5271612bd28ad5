/*
 * Handles a tap on a frame row. It updates the preview image, records the chosen resource id in
 * application state and rebinds the old and new rows; for a real frame it also rewrites the frame
 * file from that resource as a PNG. It shares the selection fields with FrameAdapter, so both must
 * agree that app.selectedIndex holds a resource id and the adapter's selectedIndex holds a
 * position.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.storage.FileStorage;

import com.velsavel.lib.album.MyApplication;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;

public final class FrameSelectListener implements View.OnClickListener {
    public final FrameAdapter adapter;
    public final int imageRes;
    public final int position;

    public FrameSelectListener(FrameAdapter adapter, int res, int position) {
        this.adapter = adapter;
        this.imageRes = res;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int pos = this.position;
        FrameAdapter adapter = this.adapter;
        try {
            PCPE_Act_4 activity = adapter.activity;
            int current = activity.app.selectedIndex;
            // Tapping the frame already chosen changes nothing: no redraw and no file write.
            if (imageRes == current) {
                return;
            }
            // With -1 the preview is cleared and the output file is left as it is; export does not
            // read it then.
            if (imageRes == -1) {
                activity.previewImage.setImageDrawable(null);
            } else {
                activity.previewImage.setImageResource(imageRes);
            }
            activity.app.selectedIndex = imageRes;
            // Rebinds the previously selected row before the stored position is overwritten;
            // otherwise that row would keep its checked box.
            adapter.notifyItemChanged(adapter.selectedIndex);
            adapter.notifyItemChanged(pos);
            adapter.selectedIndex = pos;
            if (imageRes != -1) {
                File outputFile = FileStorage.getFrameFile(adapter.activity);
                // Removes the old file first, because the new image is written to the same path.
                FileStorage.deleteFile(outputFile);
                Bitmap frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), imageRes);
                JSONArray frameJson = MyApplication.bucketsJson;
                Bitmap result = android.support.v4.media.session.b_2.E(frameBitmap);
                FileOutputStream out = new FileOutputStream(FileStorage.getFrameFile(adapter.activity));
                // Writes a PNG; since PNG is lossless, the quality value of 100 does not change
                // the output.
                result.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                result.recycle();
                System.gc();
            }
        } catch (Exception ignored) {
        }
    }
}
